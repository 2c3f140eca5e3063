/*
 * Hosts the main screen: a settings drawer, a three-tab pager driven by a bottom bar, and a search
 * button. onCreate runs startup tasks, and then deeplink() picks the path. A user already marked
 * as coming from Facebook, or one whose deferred app link arrives non-null, gets initView(), which
 * builds the tabs and checks permissions. Otherwise the activity hands off to LocalMainActivity
 * and finishes. getKey() runs alongside, fetching a page and storing a key parsed from it. Drawer
 * actions write settings through SuperSp or ThemeHelper and post EventBus events about the change.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baselocalmusic.freeplayer.ui.activities.LocalMainActivity;
import com.bratalor.fbads.AdUtil;
import com.bratalor.lib_ui.core.BaseActivity;
import com.bratalor.lib_ui.theme.ThemeHelper;
import com.facebook.applinks.AppLinkData;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.activity.Permission;
import com.cyvotec.freemusicplayer.activity.PrivacyActivity;
import com.cyvotec.freemusicplayer.activity.SearchActivity;
import com.cyvotec.freemusicplayer.app.AppContext;
import com.cyvotec.freemusicplayer.bus.FBEvent;
import com.cyvotec.freemusicplayer.bus.Forcerefresh;
import com.cyvotec.freemusicplayer.bus.PlayerSizeEvent;
import com.cyvotec.freemusicplayer.country.Country;
import com.cyvotec.freemusicplayer.country.CountryPicker;
import com.cyvotec.freemusicplayer.country.listeners.OnCountryPickerListener;
import com.cyvotec.freemusicplayer.database.cloudstore.firebase.FirestoreUtil;
import com.cyvotec.freemusicplayer.dialog.RateDialog;
import com.cyvotec.freemusicplayer.dialog.SleepDialog;
import com.cyvotec.freemusicplayer.notification.NotiManager;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.cyvotec.freemusicplayer.util.Constants;
import com.cyvotec.freemusicplayer.util.FirebaseUtil;
import com.cyvotec.freemusicplayer.util.NativeEventUtil;
import com.cyvotec.freemusicplayer.util.PermissionDialog;
import com.cyvotec.freemusicplayer.util.Utils;
import com.cyvotec.freemusicplayer.view.NoScrollViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Acts as the PermissionDialog listener, so the Allow or Deny answer from the dialog shown in
 * initView comes back through onButtonClick.
 */
public class NewMainActivity extends BaseActivity implements PermissionDialog.Listener {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.vp_main)
    NoScrollViewPager vpMain;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationView bottomNavigationBar;
    @BindView(R.id.new_toolbar)
    RelativeLayout new_toolbar;
    @BindView(R.id.loading_view)
    LinearLayout mLoadView;
    /**
     * Holds the picker built by the most recent showCountryDialog call; each call replaces it.
     */
    private CountryPicker countryPicker;

    /**
     * Set in onCreate and used as the context for later dialogs, intents and SuperSp calls.
     */
    Context mContext;
    /**
     * The order of this array is the pager index that the bottom-bar listener and onBackPressed
     * rely on: 0 home, 1 radio, 2 my music.
     */
    Fragment[] mTabFragments;
    MyFragmentAdapter mFragmentAdapter;
    NewHomeFragment homeFragment;
    NewRadioFragment radioFragment;
    NewMyFragment myFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_main);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // content.
        ButterKnife.bind(this);
        mContext = this;
        FirestoreUtil.checkFireStoreConfig();
        NotiManager.createScheduleNotification(AppContext.getAppContext());

        // deeplink() may call initView() right away, or only later from the app-link callback, or
        // never if the activity hands off and finishes.
        deeplink();
        getKey();
    }

    /**
     * Swaps the loading view for the real UI and builds the tabs; it runs only on the Facebook
     * path of deeplink().
     */
    void initView(){
        setSupportActionBar(toolBar);
        appBarLayout.setVisibility(View.VISIBLE);
        mLoadView.setVisibility(View.GONE);
        // The bound Toolbar stays the support action bar but is hidden, and the custom new_toolbar
        // with the menu and search icons is shown in its place.
        toolBar.setVisibility(View.GONE);
        new_toolbar.setVisibility(View.VISIBLE);
        vpMain.setVisibility(View.VISIBLE);
        bottomNavigationBar.setVisibility(View.VISIBLE);
        mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        bottomNavigationBar.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        homeFragment = new NewHomeFragment();
        radioFragment = new NewRadioFragment();
        myFragment = new NewMyFragment();
        mTabFragments = new Fragment[]{homeFragment, radioFragment, myFragment};
        // With only three pages, a limit of 3 keeps every page attached once it has been created,
        // so switching tabs does not rebuild them.
        vpMain.setOffscreenPageLimit(3);
        vpMain.setAdapter(mFragmentAdapter);
        // The adapter still holds an empty array at this point; the pages only appear when
        // setFragment below calls notifyDataSetChanged.
        bottomNavigationBar.setSelectedItemId(R.id.navigation_home);
        mFragmentAdapter.setFragment(mTabFragments);

        setListener();
        // On a missing permission, the dialog's answer arrives in onButtonClick.
        if (!Permission.checkPermission(this)) {
            new PermissionDialog().show(getSupportFragmentManager(), "permission");
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Maps each bottom-bar item to a pager index; it must stay in step with the order of
     * mTabFragments.
     */
    BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    vpMain.setCurrentItem(0);
                    return true;
                case R.id.navigation_radio:
                    vpMain.setCurrentItem(1);
                    return true;
                case R.id.navigation_mymusic:
                    vpMain.setCurrentItem(2);
                    return true;
            }
            // Returning false for an unknown item leaves the bottom bar's selection unchanged.
            return false;
        }
    };

    public void setListener() {
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.action_sleep: {
                        startActivity(new Intent(mContext, SleepDialog.class));
                        break;
                    }
                    case R.id.action_player: {
                        onSelectSize();
                        break;
                    }
                    case R.id.setting_country: {
                        showCountryDialog();
                        break;
                    }
                    case R.id.action_stars: {
                        // The user is recorded as having rated before the store opens, which stops
                        // onResume from offering the rate dialog again.
                        SuperSp.setUserRateStatus(mContext, true);
                        showMarket(NewMainActivity.this);
                        break;
                    }
                    case R.id.action_share: {
                        shareApp();
                        break;
                    }
                    case R.id.action_theme: {
                        showTheme();
                        break;
                    }
                    case R.id.action_policy: {
                        startActivity(new Intent(mContext, PrivacyActivity.class));
                        break;
                    }
                }

                // This uses the same gravity as openDrawer() in onViewClicked(), so both act on the
                // same drawer.
                drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        });
    }

    public void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The shared text is Constants.SHARE_TEXT followed directly by this app's package name,
        // with no separator added here.
        sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_TEXT + mContext.getApplicationContext().getPackageName());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share link using"));
    }

    /**
     * Converts the stored player size into a list index, shows a single-choice dialog, and saves
     * and broadcasts the chosen value.
     */
    public void onSelectSize() {
        int size = SuperSp.getSmallPlayerSize(mContext);
        // Any stored value outside the five known ones preselects row 1. For example, a stored
        // 160110 preselects row 2.
        int indexSize = 1;
        if (size == 10001) {
            indexSize = 0;
        } else if (size == 11264) {
            indexSize = 1;
        } else if (size == 160110) {
            indexSize = 2;
        } else if (size == 210144) {
            indexSize = 3;
        } else if (size == 260178) {
            indexSize = 4;
        }

        new MaterialDialog.Builder(mContext)
                .title(R.string.choose_size).items(R.array.pop_size).itemsCallbackSingleChoice(indexSize, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // This mapping is the inverse of the one above and must keep the same order as
                // R.array.pop_size. For example, choosing row 4 saves 260178.
                int sizeSelected = 11264;
                if (which == 0) {
                    sizeSelected = 10001;
                } else if (which == 1) {
                    sizeSelected = 11264;
                } else if (which == 2) {
                    sizeSelected = 160110;
                } else if (which == 3) {
                    sizeSelected = 210144;
                } else if (which == 4) {
                    sizeSelected = 260178;
                }
                SuperSp.saveSmallPlayerSize(mContext, sizeSelected);
                // PlayerSizeEvent carries the new value to EventBus subscribers; the saved copy in
                // SuperSp is what the next onSelectSize call reads back.
                EventBus.getDefault().post(new PlayerSizeEvent(sizeSelected));
                return true;
            }
        }).positiveText(R.string.dialog_confirm).negativeText(R.string.dialog_cancel).show();
    }

    /**
     * Opens this app's store page, trying the store app first and falling back to the web page.
     */
    public static void showMarket(final Activity activity) {
        if (activity == null) {
            return;
        }
        final String appPackageName = activity.getPackageName(); // getPackageName() from Context or Activity object
        try {
            // If the store package is not installed, getLaunchIntentForPackage returns null, so
            // the next line throws and the catch opens the browser URL instead.
            Intent marketIntent = activity.getPackageManager().getLaunchIntentForPackage("com.android.vending");
            marketIntent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity"));
            marketIntent.setData(Uri.parse("market://details?id=" + appPackageName));
            activity.startActivity(marketIntent);
        } catch (Exception anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }

    private void showTheme() {
        String theme = ThemeHelper.getThemeConfig(this);
        // An unrecognized theme string preselects index 0, the default theme.
        int indexTheme = 0;
        switch (theme) {
            case "THEME_DEFAULT":
                indexTheme = 0;
                break;
            case "THEME_2":
                indexTheme = 1;
                break;
            case "THEME_3":
                indexTheme = 2;
                break;
            case "THEME_4":
                indexTheme = 3;
                break;
            case "THEME_5":
                indexTheme = 4;
                break;
        }

        new MaterialDialog.Builder(mContext)
                .title(R.string.choose_style).items(R.array.theme_style).itemsCallbackSingleChoice(indexTheme, new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                // getTag turns the row index back into the theme string, and recreate() rebuilds
                // the activity so the new theme takes effect.
                ThemeHelper.setThemeConfig(mContext, getTag(which));
                recreate();
                return true;
            }
        }).positiveText(R.string.dialog_confirm).negativeText(R.string.dialog_cancel).show();
    }

    @Override
    public void onButtonClick(boolean isAllow) {
        if (isAllow) {
            Permission.requestPermission(NewMainActivity.this);
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_menu, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_menu: {
                // Both views are bound to this handler, so the id selects the action.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            }
            case R.id.iv_search: {
                startActivity(new Intent(NewMainActivity.this, SearchActivity.class));
                break;
            }
        }
    }

    /**
     * A pager adapter over a fixed fragment array that is supplied after construction through
     * setFragment.
     */
    private class MyFragmentAdapter extends FragmentStatePagerAdapter {
        /**
         * Starts empty, so getCount is 0 until setFragment is called.
         */
        private Fragment[] mFragments = new Fragment[0];

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragment(Fragment[] fragments) {
            mFragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and re-add all pages, so a new
            // array fully replaces the old pages.
            return POSITION_NONE;
        }
    }

    private void deeplink() {
        // A stored Facebook flag skips the network lookup on later launches; the callback below
        // sets that flag.
        if (SuperSp.isFromFacebook(AppContext.getAppContext())) {
            initView();
        } else {
            NativeEventUtil.getLogger(AppContext.getAppContext()).logDeepLink();
            AppLinkData.fetchDeferredAppLinkData(this,
                    new AppLinkData.CompletionHandler() {
                        @Override
                        public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                            // A non-null link marks the user as coming from Facebook, enables
                            // downloads, logs the event and builds the main UI.
                            if (appLinkData != null) {
                                try {
                                    SuperSp.setAppFromFb(AppContext.getAppContext(), true);
                                    SuperSp.setDownloadEnable(AppContext.getAppContext(), true);
                                    NativeEventUtil.getLogger(AppContext.getAppContext()).logDeepLinkSuccess();
                                    FirebaseUtil.addUserFacebookEvent();
                                    // initView touches views, so it is posted to the main thread
                                    // whichever thread delivers this callback.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            initView();
                                        }
                                    });

                                    // Its own try keeps a failure while posting FBEvent from
                                    // reaching the outer catch and its log line.
                                    try {
                                        EventBus.getDefault().post(new FBEvent());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    Log.e("NewMainActivity", "facebkk err " + e.toString());
                                }
                            } else {
                                // With no app link, the user goes to LocalMainActivity with the
                                // is_show_head extra, and this activity finishes without ever
                                // calling initView.
                                Intent intent = new Intent(NewMainActivity.this, LocalMainActivity.class);
                                intent.putExtra("is_show_head", true);
                                startActivity(intent);
                                finish();
                            }

                        }
                    });
        }

    }

    // Reads the InnerTube API key from the YouTube home page and stores it
    private void getKey() {

        OkHttpClient client = new OkHttpClient.Builder()
                .build();


        // The scalars converter returns the body as a plain String, and the RxJava2 adapter lets
        // the service method return an observable.
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.baseUrl("https://www.youtube.com/");
        builder.client(client);

        Retrofit retrofit = builder.build();
        TopListService topListService = retrofit.create(TopListService.class);

        // The request runs on a new thread, and the result is delivered on the main thread before
        // it is parsed.
        topListService.getSearchKey("abc")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String response) {
                        if (response != null) {
                            // Parsing uses a window of up to 200 characters starting at the quoted
                            // name. The key is the text after the first :" and before the first ",.
                            // For example, "INNERTUBE_API_KEY":"abc123","x" yields abc123. A page
                            // without the name or the closing quote keeps the stored key.
                            try {
                                int indexKey = response.indexOf("\"INNERTUBE_API_KEY\"");
                                String newResponse = response.substring(indexKey, Math.min(indexKey + 200, response.length()));
                                String key = newResponse.substring(newResponse.indexOf(":\"") + 2, newResponse.indexOf("\","));
                                SuperSp.setYoutubeApiKey(NewMainActivity.this, key);
                            } catch (IndexOutOfBoundsException e) {
                            }
                        }
                    }

                    // Network and parse errors are dropped, so any key stored earlier is left as
                    // it is.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {


                    }
                });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the 444 request returns, the activity finishes if the permission is still not
        // granted.
        if (requestCode == 444) {
            if (!Permission.checkPermission(NewMainActivity.this)) {
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back on any tab other than the first returns to home and syncs the bottom bar; only on
        // home does back take its normal action.
        if (vpMain.getCurrentItem() != 0) {
            vpMain.setCurrentItem(0);
            bottomNavigationBar.setSelectedItemId(R.id.navigation_home);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog is considered only for a user who has not rated and only at least 43200000 ms
        // (12 hours) after first install, with AdUtil.getRandomBoolean(15) also gating it.
        if (!SuperSp.isUserRatting(this) && (System.currentTimeMillis() - Utils.getAppFirstInstallTime(this)) >= 43200000 && AdUtil.getRandomBoolean(15)) {
            RateDialog.newInstance().show(getSupportFragmentManager(), "dialog");
        }
    }

    private void showCountryDialog() {
        CountryPicker.Builder builder = new CountryPicker.Builder();
        builder.with(this);
        builder.listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                // The code is stored in lower case, both success and changed flags are set, and
                // Forcerefresh is posted on EventBus.
                SuperSp.saveCountryCode(country.getCode().toLowerCase());
                SuperSp.setCountrySuccess();
                SuperSp.setUserCountryChange(true);
                EventBus.getDefault().post(new Forcerefresh());
            }
        });
        builder.canSearch(true);
        builder.sortBy(1);
        countryPicker = builder.build();
        Dialog dialog = countryPicker.showDialog(NewMainActivity.this);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                try {
                    // This also runs when the dialog is dismissed without a choice, so the success
                    // flag is set either way.
                    SuperSp.setCountrySuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The dialog returned by showDialog is shown again here after the dismiss listener is
        // attached.
        dialog.show();
    }

    /**
     * The inverse of the switch in showTheme; any index outside 0 to 4 returns THEME_DEFAULT.
     */
    private String getTag(int i) {
        String theme = "THEME_DEFAULT";
        switch (i) {
            case 0:
                theme = "THEME_DEFAULT";
                break;
            case 1:
                theme = "THEME_2";
                break;
            case 2:
                theme = "THEME_3";
                break;
            case 3:
                theme = "THEME_4";
                break;
            case 4:
                theme = "THEME_5";
                break;
        }
        return theme;
    }
}
