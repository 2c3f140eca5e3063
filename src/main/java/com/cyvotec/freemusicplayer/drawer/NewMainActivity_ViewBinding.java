/*
 * Attaches the views of NewMainActivity by resource id: the constructor looks up each one in
 * source, stores it in the activity's fields, and sends clicks on iv_menu and iv_search to
 * onViewClicked. unbind() then clears those fields and removes both click listeners; it may be
 * called only once.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.view.NoScrollViewPager;

public class NewMainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), and its null value is what marks the bindings as already released.
   */
  private NewMainActivity target;

  /**
   * Kept separately from target.ivMenu so unbind() can still detach the listener after the
   * activity's field is nulled.
   */
  private View ivMenu;

  private View ivSearch;

  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from source or has another view type, and
    // the quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", NoScrollViewPager.class);
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // The view is found once and then both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenu = view;
    // A DebouncingOnClickListener is used, so a quick repeated tap does not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.new_toolbar = Utils.findRequiredViewAsType(source, R.id.new_toolbar, "field 'new_toolbar'", RelativeLayout.class);
    target.mLoadView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'mLoadView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // A second call throws here rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.appBarLayout = null;
    target.vpMain = null;
    target.bottomNavigationBar = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.ivMenu = null;
    target.ivSearch = null;
    target.new_toolbar = null;
    target.mLoadView = null;

    // Listeners are removed through the saved views, because the activity's fields were already
    // set to null above.
    ivMenu.setOnClickListener(null);
    ivMenu = null;
    ivSearch.setOnClickListener(null);
    ivSearch = null;
  }
}
