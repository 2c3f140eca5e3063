/*
 * Builds the home screen as a fixed five-row list: a banner carousel, a horizontal chart strip,
 * two grids and a vertical playlist list. When the view is created, bundled JSON is parsed into
 * discover sections and default playlists. startLoadData then picks one of two paths. Users not
 * flagged by SuperSp.isFromFacebook get the fixed layout at once. Flagged users get a banner built
 * from country chart data, taken from a cached copy when its country matches or else fetched by
 * reqCountry. isLoading blocks overlapping loads and is cleared when either view builder runs or
 * the view is destroyed, while isForceLoad makes the next flagged load skip the cache.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bratalor.fbads.AdUtil;
import com.bratalor.fbads.admob_ad.AdmobInterstitialSingleton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.activity.FirebasePageLoadActivity;
import com.cyvotec.freemusicplayer.activity.LoadAllForLocalResActivity;
import com.cyvotec.freemusicplayer.activity.NewTopListActivity;
import com.cyvotec.freemusicplayer.activity.TopListActivity;
import com.cyvotec.freemusicplayer.adapter.FeaturedItemAdapter;
import com.cyvotec.freemusicplayer.adapter.PlaylistAdapter;
import com.cyvotec.freemusicplayer.adapter.listener.DataListener;
import com.cyvotec.freemusicplayer.bus.FBEvent;
import com.cyvotec.freemusicplayer.bus.Forcerefresh;
import com.cyvotec.freemusicplayer.country.Country;
import com.cyvotec.freemusicplayer.country.CountryPicker;
import com.cyvotec.freemusicplayer.country.listeners.OnCountryPickerListener;
import com.cyvotec.freemusicplayer.data.DataModule;
import com.cyvotec.freemusicplayer.home.IHomeListener;
import com.cyvotec.freemusicplayer.module.ArtistBean;
import com.cyvotec.freemusicplayer.module.DiscoverModule;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.module.TopCountry;
import com.cyvotec.freemusicplayer.notification.NotiManager;
import com.cyvotec.freemusicplayer.radio.LocalJsonResolutionUtils;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.cyvotec.freemusicplayer.util.CountryUtil;
import com.cyvotec.freemusicplayer.util.ImageUtil;
import com.cyvotec.freemusicplayer.util.LocalDefaultPlaylist;
import com.cyvotec.freemusicplayer.util.TopChartsUtil;
import com.cyvotec.freemusicplayer.util.Utils;
import com.cyvotec.freemusicplayer.view.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Its state lives in fields that the inner adapters and holders read directly, so those fields
 * must be filled before an adapter is attached. onCreateView rebuilds the state each time a view
 * is made, and the EventBus registration made there is undone in onDestroyView.
 */
public class NewHomeFragment extends Fragment {
    /**
     * Outer list holding the five home rows. startLoadData hides it, and loadNormalUserView or
     * loadFbUserView shows it again.
     */
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    /**
     * Shown whenever mRvContent is hidden: visible from startLoadData until a view builder runs.
     */
    @BindView(R.id.loading_view)
    View mLoadingView;

    Unbinder unbinder;

    /**
     * The four fixed chart playlists built in initData. For users not flagged as from Facebook
     * they are the banner's data and the targets its cards open.
     */
    List<PlaylistBean> mTopList;
    /**
     * Maps a banner slot to the name of the TopCountry list that filled it. loadFbUserView writes
     * keys from 0 up to one less than the number of non-empty lists.
     */
    private Map<Integer, String> mStringMap = new LinkedHashMap<>();
    /**
     * Filled from string resources in initData, in the same order as topArrays and topImages.
     */
    String[] topTitles;

    /**
     * When set, the next flagged load skips the cache and goes to the network. startLoadData
     * clears it once it is used.
     */
    private boolean isForceLoad = false;
    private boolean isLoading = false;

    /**
     * Column count of the Genres and Top World grids. initFeatureData reads it for both the
     * GridLayoutManager and the spacing decoration.
     */
    int spanCount = 2;
    /**
     * Playlist ids for the four fixed charts. This array, topImages and topTitles are parallel:
     * index i of each describes the same chart, so all three must keep the same length and order.
     */
    String[] topArrays = new String[]{
            "PLD7SPvDoEddZUrho5ynsBfaI7nqhaNN5c",
            "PLMC9KNkIncKtGvr2kFRuXBVmBev6cAJ2u",
            "PLDIoUOhQQPlXzhp-83rECoLaV6BwFtNC4",
            "PLDzVECoc2lpT4biDRzalgokYNDXfaFHio"
    };
    /**
     * Asset file names loaded with ImageUtil.loadImageFromAsset for the banner card at the same
     * index.
     */
    String[] topImages = new String[]{
            "top_song.webp",
            "top_mv.webp",
            "top_trend.webp",
            "top_artist.webp"
    };

    /**
     * Sections parsed from the bundled discover.json. observeData starts no load while this is
     * null.
     */
    private DiscoverModule mDiscoverModule;

    /**
     * Default playlists parsed from LocalDefaultPlaylist.PLAYLIST_DATA. They fill the Playlist For
     * You row.
     */
    private List<PlaylistBean> mLocalDefaultPlaylist = new ArrayList<>();

    private CountryPicker countryPicker;
    /**
     * Set by loadFbUserView from DataModule. BannerViewHolder reads its update time when it is
     * built, so a flagged banner must not be created before loadFbUserView runs.
     */
    private TopCountry mTopCountry;
    /**
     * One card per non-empty chart list for flagged users: the first entry of each, in the same
     * slot order as mStringMap.
     */
    private List<MusicBean> bannerList = new ArrayList<>();

    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout mSwipeLayout;
    /**
     * Set once loadFromLocal has parsed the discover data. Swipe refresh starts a load only after
     * that.
     */
    boolean loadStorage = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_fragment_top, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Lets countryNotice and forceRefresh receive events on the main thread. onDestroyView
        // unregisters, which must happen before the next onCreateView registers again, since
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);

        // Runs the local parsing and then starts the first load from within onCreateView.
        observeData();
        return view;
    }

    /**
     * initData and loadFirebaseData run while the merge arguments are being built, before
     * subscribe. Both return Observable.just, so the merged stream completes synchronously on this
     * thread. onComplete therefore sees mDiscoverModule already parsed.
     */
    void observeData() {
        Observable.merge(
                initData(),
                loadFirebaseData())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer o) {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // If discover.json gave no module, nothing is loaded from here.
                        if (mDiscoverModule == null) {
                            return;
                        }

                        // Flagged users without a chosen country are asked for one first, and the
                        // dialog's buttons start the load later. Everyone else loads immediately.
                        if (SuperSp.isFromFacebook(getContext())) {
                            if (SuperSp.isCountrySet()) {
                                startLoadData();
                            } else {
                                showToastDialog();
                            }
                        } else {
                            startLoadData();
                        }
                    }
                });
    }

    /**
     * Builds the four fixed chart playlists and the default playlists, and installs the
     * swipe-refresh rule. The returned value only signals completion.
     */
    private Observable<Integer> initData() {
        topTitles = new String[]{
                getResources().getString(R.string.top_songs),
                getResources().getString(R.string.top_music_video),
                getResources().getString(R.string.top_trending),
                getResources().getString(R.string.top_artist)
        };

        mTopList = new ArrayList<>();
        // Index i pairs topArrays, topTitles and topImages, so each bean gets the id, title and
        // image of the same chart.
        for (int i = 0; i < topArrays.length; i++) {
            PlaylistBean homePlaylist = new PlaylistBean();
            homePlaylist.setId(topArrays[i]);
            homePlaylist.setPlaylistId(topArrays[i]);
            homePlaylist.setTitle(topTitles[i]);
            homePlaylist.setThumbnail(topImages[i]);
            homePlaylist.setType("curated_playlist");
            mTopList.add(homePlaylist);
        }

        String playlistData = LocalDefaultPlaylist.PLAYLIST_DATA;

        try {
            JSONArray jsonArray = new JSONArray(playlistData);
            // A recreated view parses the list again, so the entries added before are dropped.
            mLocalDefaultPlaylist.clear();
            //解析数组中的数据
            for (int i = 0; i < jsonArray.length(); i++) {
                // getString throws if a key is missing, and that ends the loop. Earlier entries
                // stay in the list and later ones are skipped.
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                String playlistTitle = jsonObj.getString("name");
                String playlistId = jsonObj.getString("playlistId");
                String playlistCod = jsonObj.getString("id");
                String playlistThumbnail = jsonObj.getString("thumbnail");
                String description = jsonObj.getString("description");
                PlaylistBean bean = new PlaylistBean();
                bean.setTitle(playlistTitle);
                bean.setId(playlistCod);
                bean.setPlaylistId(playlistId);
                bean.setDescription(description);
                bean.setThumbnail(playlistThumbnail);
                bean.setType("curated_playlist");
                mLocalDefaultPlaylist.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a load only stops the spinner, because the running load will end
                // in a view builder on its own.
                if (isLoading) {
                    mSwipeLayout.setRefreshing(false);
                    return;
                }
                long refreshTime = System.currentTimeMillis() - SuperSp.getLastRefreshTime(getContext());
                // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, or two days, which fits in an int
                // before it is widened for the long comparison. A pull within two days of the last
                // stored refresh time only stops the spinner.
                if (refreshTime > 2 * 24 * 60 * 60 * 1000) {
                    isForceLoad = true;
                    // The forced load starts only once the local discover data is in. The spinner
                    // is stopped by whichever view builder ends the load.
                    if (loadStorage) {
                        startLoadData();
                    }
                } else {
                    mSwipeLayout.setRefreshing(false);
                }
            }
        });
        // observeData ignores the emitted value and only needs completion.
        return Observable.just(1);
    }

    private Observable<Integer> loadFirebaseData() {
        // Parsing runs here synchronously, not inside the returned Observable.
        loadFromLocal();
        return Observable.just(2);
    }

    private void loadFromLocal() {
        String jsonStr = LocalJsonResolutionUtils.getJson(getActivity(), "discover.json");//将json数据变成字符串
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Gson fills the DiscoverModule fields whose names match the JSON keys. HTML escaping is
        // off, so characters such as '<' and '&' keep their plain form.
        mDiscoverModule = gson.fromJson(jsonStr, new TypeToken<DiscoverModule>() {
        }.getType());
        // Swipe refresh checks this flag before starting a load.
        loadStorage = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Picks up a country chosen elsewhere. The flag is cleared first so the reload happens
        // once, and isForceLoad makes it fetch rather than reuse the cache of the previous
        // country.
        if (SuperSp.isUserCountryChange()) {
            SuperSp.setUserCountryChange(false);
            isForceLoad = true;
            startLoadData();
        }
        NotiManager.initData();
    }

    /**
     * isLoading is set here and cleared only when loadNormalUserView or loadFbUserView runs, or the
     * view is destroyed. Until then, later calls return at once.
     */
    private void startLoadData() {
        if (isLoading) {
            return;
        }

        isLoading = true;
        mLoadingView.setVisibility(View.VISIBLE);
        mRvContent.setVisibility(View.GONE);
        if (SuperSp.isFromFacebook(getContext())) {
            // A forced load goes straight to the network and clears the flag, so a later load may
            // use the cache again.
            if (isForceLoad) {
                isForceLoad = false;
                reqCountry();
                return;
            }

            // The cache is used only if it was stored for the country now selected. Otherwise the
            // charts are fetched.
            if (SuperSp.getTopCache() != null && SuperSp.getCacheCode().equals(SuperSp.getCountryCode())) {
                try {
                    Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                    TopCountry tempList = gson.fromJson(SuperSp.getTopCache(), new TypeToken<TopCountry>() {
                    }.getType());
                    // A cache that parses but has no top songs counts as unusable and is fetched
                    // again. Any parse error takes the same path.
                    if (tempList != null && tempList.getTop_songs_list() != null && tempList.getTop_songs_list().size() > 0) {
                        DataModule.setTopCountry(tempList);
                        loadFbUserView();
                    } else {
                        reqCountry();
                    }
                } catch (Exception e) {
                    reqCountry();
                }
            } else {
                reqCountry();
            }
        } else {
            // Unflagged users need no network data, so the fixed layout is shown at once.
            loadNormalUserView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void countryNotice(FBEvent fbEvent) {
        // Each FBEvent re-asks flagged users who still have no country. Others ignore the event.
        if (SuperSp.isFromFacebook(getContext()) && !SuperSp.isCountrySet()) {
            showToastDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forceRefresh(Forcerefresh forcerefresh) {
        // The flag is set even when a load is already running and startLoadData returns early. It
        // then stays set for the next flagged load.
        isForceLoad = true;
        startLoadData();
    }

    /**
     * Asks flagged users to choose a country before any charts are fetched. Either button ends in
     * a load.
     */
    private void showToastDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(R.string.select_country);
        builder.content(R.string.country_content);
        builder.positiveText(R.string.dialog_confirm);
        builder.negativeText(R.string.dialog_cancel);
        // Not cancelable, so the user must press one of the two buttons.
        builder.cancelable(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                showCountryDialog();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Declining loads charts for the country code already stored and records the
                // country step as done.
                startLoadData();
                SuperSp.setCountrySuccess();
            }
        });
        builder.show();
    }

    /**
     * Opens a searchable country list. The chosen code is stored for reqCountry, and the load runs
     * when the list closes.
     */
    private void showCountryDialog() {
        CountryPicker.Builder builder = new CountryPicker.Builder();
        builder.with(getActivity());
        builder.listener(new OnCountryPickerListener() {
            @Override
            public void onSelectCountry(Country country) {
                // Codes are stored in lower case. reqCountry lowers them again before mapping
                // them.
                SuperSp.saveCountryCode(country.getCode().toLowerCase());
                SuperSp.setCountrySuccess();
            }
        });
        builder.canSearch(true);
        builder.sortBy(1);
        countryPicker = builder.build();
        Dialog dialog = countryPicker.showDialog(getActivity());
        // The load runs on dismiss rather than on selection, so it runs whenever the picker
        // closes, with or without a choice.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                startLoadData();
                SuperSp.setCountrySuccess();
            }
        });
        dialog.show();
    }


    /**
     * Ends a load for unflagged users, or when a chart fetch or parse fails. It clears isLoading,
     * stops the spinner, swaps the loading view for the list and attaches a new five-row adapter.
     */
    private void loadNormalUserView() {
        isLoading = false;
        mSwipeLayout.setRefreshing(false);
        mLoadingView.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        // A new adapter each time makes every row bind again against the current fields.
        BaseHomeAdapter homeYoutubePlaylistAdapter = new BaseHomeAdapter();
        mRvContent.setAdapter(homeYoutubePlaylistAdapter);
        // Storing the time here starts the two-day swipe window for this path.
        SuperSp.setLastRefreshTime(getContext(),System.currentTimeMillis());
    }

    private void loadFbUserView() {
        // Also reached from the async chart callback. Once the fragment is detached there is no
        // view to fill.
        if (!NewHomeFragment.this.isAdded()) {
            return;
        }

        // A new list, so cards from an earlier load are not kept.
        bannerList = new ArrayList<>();
        isLoading = false;
        mSwipeLayout.setRefreshing(false);
        mLoadingView.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        // index counts the non-empty lists found so far, and each list found takes the next slot.
        // Example: if only top_mv_list is empty, top_songs_list gets slot 0, trending_mv_list slot
        // 1 and artist_list slot 2, and bannerList holds three cards.
        int index = 0;
        // Reads the TopCountry held by DataModule. The cached path in startLoadData stores it
        // there before calling this.
        mTopCountry = DataModule.getTopCountry();
        List<MusicBean> top_songs_list = mTopCountry.getTop_songs_list();
        List<MusicBean> top_mv_list = mTopCountry.getTop_mv_list();
        List<MusicBean> trending_mv_list = mTopCountry.getTrending_mv_list();
        List<ArtistBean> artist_list = mTopCountry.getArtist_list();

        if (top_songs_list != null && top_songs_list.size() != 0) {
            index += 1;
            mStringMap.put(0, "top_songs_list");
            bannerList.add(top_songs_list.get(0));
        }

        if (top_mv_list != null && top_mv_list.size() != 0) {
            index += 1;
            mStringMap.put(index - 1, "top_mv_list");
            bannerList.add(top_mv_list.get(0));
        }

        if (trending_mv_list != null && trending_mv_list.size() != 0) {
            index += 1;
            mStringMap.put(index - 1, "trending_mv_list");
            bannerList.add(trending_mv_list.get(0));
        }

        if (artist_list != null && artist_list.size() != 0) {
            // An artist is not a MusicBean, so the first artist's thumbnail, title and view count
            // are copied into one to fit the banner list.
            ArtistBean artistBean = artist_list.get(0);
            MusicBean musicBean = new MusicBean();
            musicBean.setThumbnails(artistBean.getThumbnail());
            musicBean.setTitle(artistBean.getTitle());
            musicBean.setViewCount(artistBean.getViewCount());
            index += 1;
            mStringMap.put(index - 1, "artist_list");
            bannerList.add(musicBean);
        }

        // Attached last, after bannerList, mStringMap and mTopCountry are filled, because the
        // banner row reads them when it binds.
        BaseHomeAdapter homeYoutubePlaylistAdapter = new BaseHomeAdapter();
        mRvContent.setAdapter(homeYoutubePlaylistAdapter);
    }

    /**
     * Outer list adapter with five rows in fixed order: banner, Top Charts, Genres, Top World,
     * Playlist For You. The row position decides both the view type and the data bound.
     */
    private class BaseHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int TYPE_BANNER = 1;
        private int TYPE_TOP_CHARTS = 2;
        private int TYPE_GENRES = 3;
        private int TYPE_TOP_WORLD = 4;
        private int TYPE_PLAYLIST = 5;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only the banner row has its own layout. The four section rows share home_item_layout
            // and differ only in what bindData puts in them.
            if (viewType == TYPE_BANNER) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_item, parent, false);
                return new BannerHolder(view);
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_layout, parent, false);
                return new UniversalHolder(view, viewType);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof UniversalHolder) {
                UniversalHolder viewHolder = (UniversalHolder) holder;
                // Without parsed discover data the section rows are left unbound.
                if (mDiscoverModule != null) {
                    if (position == 1) {
                        // The title string is also the key that UniversalHolder.bindData switches
                        // on, so it must match those literals exactly.
                        viewHolder.bindData("Top Charts", mDiscoverModule.getTopcharts(), 9);
                    } else if (position == 2) {
                        // spanCount is a shared field read when the grid is built, so it is set
                        // just before each grid row binds.
                        spanCount = 2;
                        viewHolder.bindData("Genres", mDiscoverModule.getGenres(), 6);
                    } else if (position == 3) {
                        spanCount = 2;
                        viewHolder.bindData("Top World", mDiscoverModule.getTop_country(), 6);
                    } else if (position == 4) {
                        viewHolder.bindData("Playlist For You", mLocalDefaultPlaylist, 6);
                    }
                }

            } else if (holder instanceof BannerHolder) {
                BannerHolder viewHolder = (BannerHolder) holder;
                viewHolder.bindData();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_BANNER;
            } else if (position == 1) {
                return TYPE_TOP_CHARTS;
            } else if (position == 2) {
                return TYPE_GENRES;
            } else if (position == 3) {
                return TYPE_TOP_WORLD;
            } else if (position == 4) {
                return TYPE_PLAYLIST;
            } else {
                // Positions past 4 do not arise while getItemCount returns 5.
                return TYPE_TOP_WORLD;
            }
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }



    /**
     * Holder for one section row: a header with a title and a view-all link above an inner
     * RecyclerView. bindData replaces the inner list's adapter and layout manager on each bind.
     */
    class UniversalHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlChannel;
        TextView tvChannel;
        TextView tvViewAll;
        RecyclerView rvContent;
        /**
         * Item layout passed to FeaturedItemAdapter. bindData sets it before initFeatureData reads
         * it.
         */
        int mItemResId;


        public UniversalHolder(@NonNull View itemView, int type) {
            super(itemView);
            rlChannel = itemView.findViewById(R.id.rl_channel);
            tvChannel = itemView.findViewById(R.id.tv_channel);
            tvViewAll = itemView.findViewById(R.id.tv_view_all);
            rvContent = itemView.findViewById(R.id.rv_content);
        }

        /**
         * Sets the header, then shapes the inner list by type: a horizontal strip for Top Charts,
         * a grid for Genres and Top World, a vertical list for Playlist For You. A type matching
         * none of these only gets its title.
         */
        public void bindData(String type, List<PlaylistBean> homePlaylists, int itemSize) {
            tvChannel.setText(type);

            // Built on each bind and passed to the grid's FeaturedItemAdapter.
            IHomeListener mIHomeListener = new IHomeListener() {
                @Override
                public void onViewAllClick(String type) {
                    Log.d("NewHomeFragment", "onViewAllClick");
                    // Opens the list page for the genres collection, whatever type is passed in.
                    Intent intent = new Intent(getContext(), FirebasePageLoadActivity.class);
                    intent.putExtra("db_name", "genres");
                    startActivity(intent);
                }

                @Override
                public void onPlaylistItemClick(PlaylistBean value) {
                    // When AdUtil.getRandomBoolean(70) returns true, an interstitial is shown
                    // before the playlist page opens.
                    if (AdUtil.getRandomBoolean(70)) {
                        AdmobInterstitialSingleton.getInstance(requireActivity()).showInterstitial();
                    }
                    // Genre and other playlists both open TopListActivity with the clicked bean.
                    if ("genres".equals(value.getType())) {
                        TopListActivity.actionStart(getContext(), value);
                    } else {
                        TopListActivity.actionStart(getContext(), value);
                    }
                }
            };

            if (type.equals("Top Charts")) {
                rlChannel.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.GONE);


                // This row lists every entry of homePlaylists horizontally. itemSize is not
                // applied in this branch.
                ChartsAdapter countryAdapter = new ChartsAdapter(homePlaylists);
                rvContent.setAdapter(countryAdapter);


                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                rvContent.setLayoutManager(layoutManager);
            } else if (type.equals("Genres")) {
                rlChannel.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.VISIBLE);
                mItemResId = R.layout.country_item_playlist;
                initFeatureData(type, itemSize, mIHomeListener, homePlaylists);
            } else if (type.equals("Top World")) {
                rlChannel.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.VISIBLE);
                mItemResId = R.layout.country_item_playlist;
                initFeatureData(type, itemSize, mIHomeListener, homePlaylists);
            } else if (type.equals("Playlist For You")) {
                rlChannel.setVisibility(View.VISIBLE);
                tvViewAll.setVisibility(View.GONE);
                LinearLayoutManager layoutManagerPlaylist = new LinearLayoutManager(getContext());
                rvContent.setLayoutManager(layoutManagerPlaylist);
                // Reads mLocalDefaultPlaylist directly, which is the same list onBindViewHolder
                // passes in for this row.
                PlaylistAdapter mPlaylistAdapter = new PlaylistAdapter(requireActivity(), mLocalDefaultPlaylist);
                rvContent.setAdapter(mPlaylistAdapter);
            }
        }

        /**
         * Turns rvContent into a grid with spanCount columns, filled by a FeaturedItemAdapter
         * given itemSize and the playlists. The view-all link opens the full list for this type.
         */
        void initFeatureData(String type, int itemSize, IHomeListener mIHomeListener, List<PlaylistBean> homePlaylists) {
            tvViewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoadAllForLocalResActivity.actionStart(requireActivity(), type);
                }
            });
            FeaturedItemAdapter adapter = new FeaturedItemAdapter(getContext(), mIHomeListener, mItemResId);
            GridLayoutManager gridLayoutManagerFeature = new GridLayoutManager(getContext(), spanCount);
            // Holders bind again as the outer list scrolls. Adding a decoration on every bind
            // would stack the spacing, so it is added only when the inner list has none.
            if (rvContent.getItemDecorationCount() == 0) {
                rvContent.addItemDecoration(new GridSpacingItemDecoration(spanCount, getContext().getResources().getDimensionPixelOffset(R.dimen.home_item_margin_new), true));
            }
            rvContent.setAdapter(adapter);
            rvContent.setLayoutManager(gridLayoutManagerFeature);
            adapter.setItemSize(itemSize);
            adapter.setHomePlaylists(homePlaylists);
        }
    }

    /**
     * Card in the banner carousel, used for both kinds of user. It reads the fragment's topTitles,
     * topImages, mTopList, bannerList and mStringMap by position.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        ImageView mCover;
        TextView mDescription0;
        TextView mDescription;
        TextView mDescription2;
        String itemName;
        /**
         * Position from the last bind. The click listener reads it, so the card opens the chart it
         * currently shows.
         */
        int current;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_title);
            mCover = itemView.findViewById(R.id.iv_cover);
            mDescription = itemView.findViewById(R.id.tv_description);
            mDescription2 = itemView.findViewById(R.id.tv_description2);
            mDescription0 = itemView.findViewById(R.id.tv_description0);

            // For flagged users the card shows the chart's update time from mTopCountry.
            // loadFbUserView sets that field before the banner is built.
            if (SuperSp.isFromFacebook(getContext())) {
                mDescription0.setText(getResources().getText(R.string.week_update) + ":" + mTopCountry.getUpdate_time());
            }
        }

        /**
         * Position i indexes bannerList and mStringMap. For Facebook users the slot's list name
         * picks the entry of topTitles and topImages, since empty lists take no slot; otherwise i
         * does. Each holds four entries, and neither banner list ever exceeds four.
         */
        void bindView(int i) {
            current = i;
            itemName = mStringMap.get(i);
            // Example: with top_mv_list empty, slot 1 holds trending_mv_list, so kind is 2 and the
            // card takes the third title and image.
            int kind = SuperSp.isFromFacebook(getContext()) ? Arrays.asList("top_songs_list", "top_mv_list", "trending_mv_list", "artist_list").indexOf(itemName) : i;
            // Set here: the banner's adapter replaces a click listener set when the holder is made.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SuperSp.isFromFacebook(getContext())) {
                        // Flagged cards open the chart by its list name.
                        NewTopListActivity.actionStart(itemName, getContext());
                    } else {
                        // Other cards open the fixed playlist at the bound position.
                        TopListActivity.actionStart(getContext(), mTopList.get(current));
                    }
                }
            });
            mTitle.setText(topTitles[kind]);
            if (SuperSp.isFromFacebook(getContext())) {
                MusicBean musicBean = bannerList.get(i);
                String thumbnail = musicBean.getThumbnails();
                // A null thumbnail comes back null, so TextUtils.isEmpty sends it to the chart's
                // asset image below.
                thumbnail = processThumbnail(thumbnail);
                mDescription.setText(musicBean.getTitle());
                mDescription2.setText(musicBean.getChannelTitle());
                if (TextUtils.isEmpty(thumbnail)) {
                    ImageUtil.loadImageFromAsset(getContext(), topImages[kind], mCover);
                } else {
                    ImageUtil.loadImage(getContext(), thumbnail, mCover);
                }

            } else {
                // Unflagged cards always show the asset image at their own position.
                ImageUtil.loadImageFromAsset(getContext(), topImages[i], mCover);
            }
            mTitle.setText(topTitles[kind]);
        }

    }

    // Switches small thumbnail sizes to 720x405; otherwise strips the size suffix after the last '='
    private String processThumbnail(String thumbnail) {
        // Example: "…=w64-h36-l90-rj" becomes "…=w720-h405-p-l90-rj" and is then kept whole.
        if (thumbnail != null) {
            if (thumbnail.contains("w64-h36-p-l90-rj")) {
                thumbnail = thumbnail.replace("w64-h36-p-l90-rj", "w720-h405-p-l90-rj");
            }
            if (thumbnail.contains("w64-h36-l90-rj")) {
                thumbnail = thumbnail.replace("w64-h36-l90-rj", "w720-h405-p-l90-rj");
            }
        }
        // Without the large size marker, the text from the last '=' onward is cut, so "a/b=s88"
        // becomes "a/b". A string with no '=' makes substring throw, and a null one makes contains
        // throw. Both are caught, and the value as it stood is returned.
        try {
            if (!thumbnail.contains("w720-h405-p-l90-rj")) {
                thumbnail = thumbnail.substring(0, thumbnail.lastIndexOf("="));
            }
        } catch (Exception e) {

        }

        return thumbnail;
    }

    /**
     * Banner adapter for flagged users over bannerList. Binding ignores the data item and uses
     * only the position, which bindView maps through bannerList and mStringMap.
     */
    private class BannerImageAdapter extends BannerAdapter<MusicBean, BannerViewHolder> {
        public BannerImageAdapter(List<MusicBean> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_big_item, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, MusicBean data, int position, int size) {
            if (holder instanceof BannerViewHolder) {
                holder.bindView(position);
            }
        }
    }

    /**
     * The same card for unflagged users, over the four mTopList entries. bindView reads titles and
     * images by position.
     */
    private class BannerNormalAdapter extends BannerAdapter<PlaylistBean, BannerViewHolder> {
        public BannerNormalAdapter(List<PlaylistBean> datas) {
            super(datas);
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_big_item, parent, false);
            return new BannerViewHolder(view);
        }

        @Override
        public void onBindView(BannerViewHolder holder, PlaylistBean data, int position, int size) {
            if (holder != null) {
                holder.bindView(position);
            }
        }
    }

    /**
     * Row 0 of the outer list. It hosts the carousel and picks the carousel's adapter by user kind
     * on each bind.
     */
    private class BannerHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public BannerHolder(@NonNull View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.banner);
        }

        void bindData() {
            if (SuperSp.isFromFacebook(getContext())) {
                // Each bind gives the banner a new adapter over the current bannerList. The
                // indicator margin is 18 passed through Utils.convertToPx, and start begins the
                // carousel.
                banner.setAdapter(new BannerImageAdapter(bannerList))
                        .setIndicator(new CircleIndicator(getContext()))
                        .setIndicatorMargins(new IndicatorConfig.Margins(Utils.convertToPx(18, getContext())))
                        .start();
            } else {
                banner.setAdapter(new BannerNormalAdapter(mTopList))
                        .setIndicator(new CircleIndicator(getContext()))
                        .start();
            }
        }
    }

    /**
     * Horizontal adapter for the Top Charts row, one card per playlist.
     */
    private class ChartsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        List<PlaylistBean> dataList = new ArrayList<>();

        public ChartsAdapter(List<PlaylistBean> dataList) {
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.home_charts_item, parent, false);
            return new ChartsAdapter.ChartsHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (dataList != null && dataList.size() > 0) {
                PlaylistBean homePlaylist = dataList.get(position);
                ChartsAdapter.ChartsHolder chartsHolder = (ChartsAdapter.ChartsHolder) holder;
                chartsHolder.bindData(homePlaylist);
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ChartsHolder extends RecyclerView.ViewHolder {
            LinearLayout llRoot;
            ImageView imageView;
            TextView tvTitle;

            public ChartsHolder(@NonNull View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.iv);
                tvTitle = itemView.findViewById(R.id.tv_title);
                llRoot = itemView.findViewById(R.id.ll_root);
            }

            public void bindData(final PlaylistBean homePlaylist) {
                // The icon is an asset named after the playlist id: id "pop" loads
                // "charts_img/pop.webp".
                String iconName = homePlaylist.getId() + ".webp";
                ImageUtil.loadImageFromAsset(getContext(), "charts_img/" + iconName, imageView);
                String topTitle = homePlaylist.getTitle();
                tvTitle.setText(topTitle);
                llRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopListActivity.actionStart(getContext(), homePlaylist);
                    }
                });
            }
        }
    }

    /**
     * Fetches chart data for the stored country. The load ends in loadFbUserView when the parse
     * reports success, or in loadNormalUserView when parsing throws or the request fails.
     */
    private void reqCountry() {
        // Stored before the request, so a failed fetch still counts toward the two-day swipe
        // limit.
        SuperSp.setLastRefreshTime(getContext(),System.currentTimeMillis());

        // The stored code is lowered and mapped by CountryUtil. The result becomes the url path
        // and, unless it is GLOBAL, the country part of the query.
        String country_code = CountryUtil.getCountryCode(SuperSp.getCountryCode().toLowerCase());
        String url = "https://charts.youtube.com/" + country_code;
        // The two bodies differ only in chart_params_id. The GLOBAL one ends with weekly%3A0%3A0,
        // and the other appends %3A and the code, where %3A is a percent-encoded colon.
        String input = "GLOBAL".equals(country_code) ?
                "{\"context\":{\"client\":{\"clientName\":\"WEB_MUSIC_ANALYTICS\",\"clientVersion\":\"0.2\",\"hl\":\"en-us\",\"gl\":\"US\",\"experimentIds\":null,\"theme\":\"MUSIC\"},\"capabilities\":{},\"request\":{\"internalExperimentFlags\":[]}},\"browseId\":\"FEmusic_analytics_charts_home\",\"query\":\"chart_params_type=WEEK&perspective=CHART&flags=viral_video_chart&selected_chart=TRACKS&chart_params_id=weekly%3A0%3A0\"}"
                : "{\"context\":{\"client\":{\"clientName\":\"WEB_MUSIC_ANALYTICS\",\"clientVersion\":\"0.2\",\"hl\":\"en-us\",\"gl\":\"US\",\"experimentIds\":null,\"theme\":\"MUSIC\"},\"capabilities\":{},\"request\":{\"internalExperimentFlags\":[]}},\"browseId\":\"FEmusic_analytics_charts_home\",\"query\":\"chart_params_type=WEEK&perspective=CHART&flags=viral_video_chart&selected_chart=TRACKS&chart_params_id=weekly%3A0%3A0%3A" + country_code + "\"}";
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), input);
        // A new client and Retrofit instance are built on every call.
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // The scalars converter hands the response body to onNext as a raw String.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.baseUrl("https://charts.youtube.com/youtubei/v1/");
        builder.client(okHttpClient);
        Retrofit retrofit = builder.build();
        HomeYoutubeService service = retrofit.create(HomeYoutubeService.class);
        // The request runs on a new thread, and its result arrives on the main thread, where the
        // views are changed.
        service.getTopVideoList(url, "json", "YOUR_API_KEY", body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String response) {
                // The response may arrive after the fragment is detached or its view destroyed; it
                // is then dropped.
                if (NewHomeFragment.this.isAdded() && getView() != null) {
                    try {
                        // parseTopChartsData works on the raw text for this country. The flagged
                        // layout is built only if it calls success.
                        TopChartsUtil.parseTopChartsData(response, country_code, getContext(), new DataListener() {

                            @Override
                            public void success(List<ArtistBean> datas) {
                                loadFbUserView();
                            }
                        });
                    } catch (Exception e) {
                        // A parse that throws falls back to the fixed layout, which also clears
                        // isLoading.
                        loadNormalUserView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed request falls back to the fixed layout, as a failed parse does.
                if (NewHomeFragment.this.isAdded() && getView() != null) {
                    loadNormalUserView();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
        // A request still running is dropped, so the next view starts its own load.
        isLoading = false;
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
