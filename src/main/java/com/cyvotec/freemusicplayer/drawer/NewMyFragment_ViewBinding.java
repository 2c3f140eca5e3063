/*
 * Connects NewMyFragment to its inflated layout. The constructor looks up each annotated view by
 * id, casts it to the field's type and stores it on the fragment. For the seven clickable views it
 * also installs a debounced listener that calls the fragment's handler, and keeps those views in
 * private fields so unbind can still reach them after nulling the fragment's fields. The
 * constructor must run after the layout is inflated, and unbind works once; a second call throws.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.ads.NativeAdLayout;
import com.cyvotec.freemusicplayer.R;

public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, where a null value marks the bindings as already cleared.
   */
  private NewMyFragment target;

  /**
   * Private copies of the clickable views, separate from the fragment's fields, because unbind
   * clears those first and then needs these to remove the listeners.
   */
  private View rlDownloadTask;

  private View llLocalMusic;

  private View cvRecently;

  private View cvMyFavorite;

  private View btnEdit;

  private View rlCreateFolder;

  private View llRadio;

  @UiThread
  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails, and the quoted text names
    // the field in the error.
    target.ivDownloadCover = Utils.findRequiredViewAsType(source, R.id.iv_download_cover, "field 'ivDownloadCover'", ImageView.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tvDownload'", TextView.class);
    target.ivDownloadArrow = Utils.findRequiredViewAsType(source, R.id.iv_download_arrow, "field 'ivDownloadArrow'", ImageView.class);
    // One lookup serves both the field and the click handler, so the description names both;
    // castView then checks that the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_download_task, "field 'rlDownloadTask' and method 'onDownClicked'");
    target.rlDownloadTask = Utils.castView(view, R.id.rl_download_task, "field 'rlDownloadTask'", LinearLayout.class);
    rlDownloadTask = view;
    // DebouncingOnClickListener ignores taps that arrive before the re-enable it posts after a
    // click has run, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownClicked();
      }
    });
    target.ivLocalMusic = Utils.findRequiredViewAsType(source, R.id.iv_local_music, "field 'ivLocalMusic'", ImageView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_local_music, "field 'llLocalMusic' and method 'onLocalMusic'");
    // Cast to the general ViewGroup, matching the fragment's field, so any layout container with
    // this id passes.
    target.llLocalMusic = Utils.castView(view, R.id.ll_local_music, "field 'llLocalMusic'", ViewGroup.class);
    llLocalMusic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalMusic();
      }
    });
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_recently, "field 'cvRecently' and method 'onRecently'");
    target.cvRecently = Utils.castView(view, R.id.cv_recently, "field 'cvRecently'", CardView.class);
    cvRecently = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecently();
      }
    });
    target.dddd = Utils.findRequiredViewAsType(source, R.id.dddd, "field 'dddd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_my_favorite, "field 'cvMyFavorite' and method 'onFavorite'");
    target.cvMyFavorite = Utils.castView(view, R.id.cv_my_favorite, "field 'cvMyFavorite'", CardView.class);
    cvMyFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavorite();
      }
    });
    target.tvPlaylist = Utils.findRequiredViewAsType(source, R.id.tv_playlist, "field 'tvPlaylist'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'rvPlaylist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_create_folder, "field 'rlCreateFolder' and method 'onCreateFolder'");
    target.rlCreateFolder = Utils.castView(view, R.id.rl_create_folder, "field 'rlCreateFolder'", RelativeLayout.class);
    rlCreateFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateFolder();
      }
    });
    target.importYoutube = Utils.findRequiredViewAsType(source, R.id.import_youtube, "field 'importYoutube'", RelativeLayout.class);
    target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", NativeAdLayout.class);
    // The description uses the fragment's field name ll_radio, while the private copy here is
    // named llRadio.
    view = Utils.findRequiredView(source, R.id.ll_radio, "field 'll_radio' and method 'onFavRadio'");
    target.ll_radio = Utils.castView(view, R.id.ll_radio, "field 'll_radio'", LinearLayout.class);
    llRadio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFavRadio();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMyFragment target = this.target;
    // Clearing target before anything else makes a repeat call fail at this point rather than
    // partway through the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that belong to the layout being
    // torn down.
    target.ivDownloadCover = null;
    target.tvDownload = null;
    target.ivDownloadArrow = null;
    target.rlDownloadTask = null;
    target.ivLocalMusic = null;
    target.tvLocal = null;
    target.llLocalMusic = null;
    target.lll = null;
    target.cvRecently = null;
    target.dddd = null;
    target.cvMyFavorite = null;
    target.tvPlaylist = null;
    target.btnEdit = null;
    target.rvPlaylist = null;
    target.rlCreateFolder = null;
    target.importYoutube = null;
    target.mAdContainer = null;
    target.ll_radio = null;

    // The fragment's fields are already null by now, so the listeners are removed through the
    // private copies, and then those copies are cleared too.
    rlDownloadTask.setOnClickListener(null);
    rlDownloadTask = null;
    llLocalMusic.setOnClickListener(null);
    llLocalMusic = null;
    cvRecently.setOnClickListener(null);
    cvRecently = null;
    cvMyFavorite.setOnClickListener(null);
    cvMyFavorite = null;
    btnEdit.setOnClickListener(null);
    btnEdit = null;
    rlCreateFolder.setOnClickListener(null);
    rlCreateFolder = null;
    llRadio.setOnClickListener(null);
    llRadio = null;
  }
}
