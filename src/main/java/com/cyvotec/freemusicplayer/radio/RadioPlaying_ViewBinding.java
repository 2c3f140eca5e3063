/*
 * Connects the RadioPlaying layout to the activity's view fields and arrow-button clicks, and
 * clears them again. The constructor looks up each view by id in the given root and stores it on
 * the target, failing if a view is absent or of the wrong type. The next and previous buttons get
 * listeners that forward to onViewClicked. unbind nulls every field and detaches those listeners,
 * and it may run only once.
 */
package com.cyvotec.freemusicplayer.radio;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratalor.lib_ui.view.StatusBarView;
import com.cyvotec.freemusicplayer.R;

public class RadioPlaying_ViewBinding implements Unbinder {
  private RadioPlaying target;

  /**
   * Kept so unbind can remove the click listener after the target's fields are nulled.
   */
  private View ivNext;

  private View ivPrevious;

  public RadioPlaying_ViewBinding(final RadioPlaying target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.iv_play_pause, "field 'ivPlayPause'", ImageView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", StatusBarView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onViewClicked'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    ivNext = view;
    // The debouncing listener ignores a second click that arrives before the first is handled, so
    // a fast double tap changes the station once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onViewClicked'");
    target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    ivPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.img_radio_save = Utils.findRequiredViewAsType(source, R.id.img_radio_save, "field 'img_radio_save'", ImageView.class);
  }

  @Override
  public void unbind() {
    RadioPlaying target = this.target;
    // A second call throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivPlayPause = null;
    target.progressbar = null;
    target.mAdContainer = null;
    target.status = null;
    target.imageView2 = null;
    target.tvTitle = null;
    target.ivNext = null;
    target.ivPrevious = null;
    target.llBg = null;
    target.img_radio_save = null;

    // Removing the listeners stops the views from holding the anonymous classes that reference the
    // activity.
    ivNext.setOnClickListener(null);
    ivNext = null;
    ivPrevious.setOnClickListener(null);
    ivPrevious = null;
  }
}
