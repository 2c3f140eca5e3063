/*
 * Shows a full list of playlists read from JSON bundled with the app, chosen by the type string
 * passed to actionStart. onCreate reads the type and, when it is present, sets up the toolbar,
 * parses the matching asset file into mPlaylistBeanList and installs the adapter. The layout
 * manager, the spacing and the row layout all depend on that same type. Tapping a row opens
 * TopListActivity with that row's playlist.
 */
package com.cyvotec.freemusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratalor.lib_ui.core.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.radio.LocalJsonResolutionUtils;
import com.cyvotec.freemusicplayer.util.CountryUtil;
import com.cyvotec.freemusicplayer.util.ImageUtil;
import com.cyvotec.freemusicplayer.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class LoadAllForLocalResActivity extends BaseActivity {
    private RecyclerView rec_load_all;
    private Toolbar tool_bar_load_all;
    private String type;
    private List<PlaylistBean> mPlaylistBeanList = new ArrayList<>();

    /**
     * The type passed here becomes the toolbar title and selects the JSON file; only "Genres" and
     * "Top World" load any data.
     */
    public static void actionStart(Context context, String type) {
        Intent intent = new Intent(context, LoadAllForLocalResActivity.class);
        intent.putExtra("playlist_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_view_all_for_local_res);
        this.tool_bar_load_all = findViewById(R.id.tool_bar_load_all);
        this.rec_load_all = findViewById(R.id.rec_load_all);
        this.type = getIntent().getStringExtra("playlist_type");
        // Without the extra the activity stays blank, with no toolbar setup and no adapter.
        if (this.type != null) {
            initView();
            loadData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initView() {
        this.tool_bar_load_all.setTitle(this.type);
        this.tool_bar_load_all.setNavigationIcon(R.drawable.g1);
        setSupportActionBar(this.tool_bar_load_all);
    }

    /**
     * Each known type maps to one asset file parsed as a list of PlaylistBean. Any other type
     * keeps the empty list from the field initializer, so no rows are shown.
     */
    private void loadData() {
        Gson gson = new Gson();
        if (this.type.equals("Genres")) {
            this.mPlaylistBeanList = gson.fromJson(LocalJsonResolutionUtils.getJson(this, "genres.json"), new TypeToken<List<PlaylistBean>>() {
            }.getType());
        } else if (this.type.equals("Top World")) {
            this.mPlaylistBeanList = gson.fromJson(LocalJsonResolutionUtils.getJson(this, "country.json"), new TypeToken<List<PlaylistBean>>() {
            }.getType());
        }
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Starts as a two-column grid, kept for "Top World"; "Genres" swaps in three columns and
        // any other type a vertical list. The spacing decoration gets the same column count as the
        // grid.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        if (this.type.equals("Genres")) {
            gridLayoutManager = new GridLayoutManager(this, 3);
            this.rec_load_all.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.global_item_margin), true));
        } else if (this.type.equals("Top World")) {
            this.rec_load_all.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.global_item_margin), true));
        } else {
            gridLayoutManager = new LinearLayoutManager(getApplicationContext());
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        this.rec_load_all.setAdapter(new GenresItemAdapter());
        this.rec_load_all.setLayoutManager(gridLayoutManager);
    }

    private class GenresItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private GenresItemAdapter() {
        }

        /**
         * All rows on one screen share a layout picked by type, so getItemViewType is not
         * overridden and one holder class serves all three layouts.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view;
            if (type.equals("Genres")) {
                view = LayoutInflater.from(LoadAllForLocalResActivity.this).inflate(R.layout.home_grid_item, viewGroup, false);
            } else if (type.equals("Top World")) {
                view = LayoutInflater.from(LoadAllForLocalResActivity.this).inflate(R.layout.country_item_playlist, viewGroup, false);
            } else {
                view = LayoutInflater.from(LoadAllForLocalResActivity.this).inflate(R.layout.artist_item_simple, viewGroup, false);
            }
            return new GenresItemHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof GenresItemHolder) {
                ((GenresItemHolder) viewHolder).bindData(mPlaylistBeanList.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return mPlaylistBeanList.size();
        }

        /**
         * mPlaylistBean is replaced on every bind, so the click listener set once in the
         * constructor opens whichever playlist the reused row currently shows.
         */
        private class GenresItemHolder extends RecyclerView.ViewHolder {
            ImageView cover;
            PlaylistBean mPlaylistBean;
            View root;
            TextView tvTitle;

            public GenresItemHolder(View view) {
                super(view);
                this.root = view.findViewById(R.id.root);
                this.cover = view.findViewById(R.id.iv_cover);
                this.tvTitle = view.findViewById(R.id.tv_title);
                this.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopListActivity.actionStart(LoadAllForLocalResActivity.this, mPlaylistBean);
                    }
                });
            }

            public void bindData(PlaylistBean playlistBean) {
                this.mPlaylistBean = playlistBean;
                String thumbnail = playlistBean.getThumbnail();
                // A thumbnail containing "http" is fetched as a URL; anything else is read as a
                // file name under genres_img in the assets, so pop.jpg loads genres_img/pop.jpg.
                // Each entry needs a non-null thumbnail, since contains is called on it directly.
                if (thumbnail.contains("http")) {
                    ImageUtil.loadImage(getApplicationContext(), thumbnail, this.cover);
                } else {
                    ImageUtil.loadImageFromAsset(LoadAllForLocalResActivity.this, "genres_img/" + thumbnail, this.cover);
                }
                String title = playlistBean.getTitle();
                if (type.equals("Top World")) {
                    // For "Top World" the title holds a country code mapped to a display name. An
                    // empty result falls back to the raw title, and the code "GLOBAL" shows as
                    // "Global".
                    title = CountryUtil.getCountryNameByCode(title);
                    if (TextUtils.isEmpty(title)) {
                        title = playlistBean.getTitle();
                    }
                    if ("GLOBAL".equals(playlistBean.getTitle())) {
                        title = "Global";
                    }
                }
                this.tvTitle.setText(title);
            }
        }
    }
}
