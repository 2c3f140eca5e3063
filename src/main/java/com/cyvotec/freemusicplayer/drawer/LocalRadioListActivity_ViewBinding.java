/*
 * Connects LocalRadioListActivity's toolbar, recycler view and progress bar fields to views found
 * by id in the given root view. Each lookup uses ButterKnife's required-view helpers, which check
 * the type. unbind nulls these fields and drops the activity reference. A second unbind throws
 * IllegalStateException, because the reference is already gone.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotec.freemusicplayer.R;

public class LocalRadioListActivity_ViewBinding implements Unbinder {
  private LocalRadioListActivity target;

  public LocalRadioListActivity_ViewBinding(LocalRadioListActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", Toolbar.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LocalRadioListActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call fails the null
    // check above.
    this.target = null;

    target.toolBar = null;
    target.recycleView = null;
    target.progressBar = null;
  }
}
