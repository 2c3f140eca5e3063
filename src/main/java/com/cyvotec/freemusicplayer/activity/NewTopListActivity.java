/*
 * Shows one of the country charts that DataModule already holds, chosen by the "list_name" extra
 * that actionStart puts in the Intent. onCreate turns that name into an index into LISTS, and the
 * same index picks the toolbar title from TITLES and the list to show. Index 3 shows artists
 * through the inner ArtistAdapter, whose clicks open NewArtistListActivity. The other three show
 * songs through MusicListAdapter with a MusicItemListener. The data is read once, synchronously,
 * with no loading state.
 */
package com.cyvotec.freemusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratalor.lib_ui.core.BaseActivity;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.MusicItemListener;
import com.cyvotec.freemusicplayer.adapter.MusicListAdapter;
import com.cyvotec.freemusicplayer.adapter.listener.ListItemListener;
import com.cyvotec.freemusicplayer.data.DataModule;
import com.cyvotec.freemusicplayer.module.ArtistBean;
import com.cyvotec.freemusicplayer.module.TopCountry;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.util.Arrays;
import java.util.List;

/**
 * One chart list of DataModule's TopCountry, by name: songs, music videos, trending or artists.
 */
public class NewTopListActivity extends BaseActivity {
    /**
     * LISTS and TITLES are parallel: a name's position in LISTS is its title's position in TITLES,
     * and onCreate also relies on positions 0 to 3 to choose the data.
     */
    private static final List<String> LISTS = Arrays.asList("top_songs_list", "top_mv_list", "trending_mv_list", "artist_list");
    private static final int[] TITLES = {R.string.top_songs, R.string.top_music_video, R.string.top_trending, R.string.top_artist};

    public static void actionStart(String listName, Context context) {
        Intent intent = new Intent(context, NewTopListActivity.class);
        intent.putExtra("list_name", listName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_list);
        // The extra must be one of the four LISTS names. For example, "top_mv_list" gives 1, so
        // the title is R.string.top_music_video and the list is getTop_mv_list().
        int index = LISTS.indexOf(getIntent().getStringExtra("list_name"));
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(TITLES[index]);
        toolbar.setNavigationIcon(R.drawable.g1);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout is shared with TopListActivity, where btn_save saves a playlist; these charts
        // have nothing to save, so the button is hidden.
        findViewById(R.id.btn_save).setVisibility(View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        TopCountry topCountry = DataModule.getTopCountry();
        if (index == 3) {
            recyclerView.setAdapter(new ArtistAdapter(topCountry.getArtist_list(), new ListItemListener() {
                @Override
                public void onClick(ArtistBean item) {
                    NewArtistListActivity.actionStart(item, NewTopListActivity.this);
                }
            }));
        } else {
            // Indexes 0, 1 and 2 map in that order to top songs, top music videos and trending
            // music videos.
            recyclerView.setAdapter(new MusicListAdapter(this, index == 0 ? topCountry.getTop_songs_list()
                    : index == 1 ? topCountry.getTop_mv_list() : topCountry.getTrending_mv_list(), new MusicItemListener(this)));
        }
    }

    /**
     * Plain artist rows over the list it is given, which it holds without copying; clicks go to
     * the listener passed in.
     */
    private class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ArtistBean> mArtists;
        private final ListItemListener mListener;

        ArtistAdapter(List<ArtistBean> artists, ListItemListener listener) {
            mArtists = artists;
            mListener = listener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.artist_item_simple, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ArtistBean artist = mArtists.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(artist.getTitle());
            ImageUtil.loadImage(NewTopListActivity.this, artist.getThumbnail(), (ImageView) holder.itemView.findViewById(R.id.iv_cover));
            // The listener is replaced on every bind, so a recycled row reports the artist now
            // bound to it.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(artist);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArtists.size();
        }
    }
}
