/*
 * onCreate sets up the toolbar, a two-column grid over mPlaylists and a retry button, then calls
 * loadData. loadData shows the progress bar and queries the playlist subcollection of the document
 * named by the db_name extra. On completion it either shows the error panel or refills mPlaylists
 * from the documents and refreshes the grid. Firestore delivers the completion on the main thread,
 * so the list changes where the adapter reads it. Retry calls loadData again.
 */
package com.cyvotec.freemusicplayer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratalor.lib_ui.core.BaseActivity;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.util.ImageUtil;
import com.cyvotec.freemusicplayer.view.GridSpacingItemDecoration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.ArrayList;
import java.util.List;

/**
 * The playlists of the Firestore collection music_db_201911/<db_name>/playlist, newest first;
 * a card opens its sub-playlists in GenresLoadActivity.
 */
public class FirebasePageLoadActivity extends BaseActivity {
    /**
     * Shared with PlaylistGridAdapter, which binds and counts straight from it; it changes only in
     * loadData's success branch.
     */
    private final List<PlaylistBean> mPlaylists = new ArrayList<>();
    private String mDbName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spot_light_all);
        // db_name selects the Firestore document whose playlist subcollection is read. It is read
        // once here and reused by every retry.
        mDbName = getIntent().getStringExtra("db_name");
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(R.string.home_genres);
        toolbar.setNavigationIcon(R.drawable.g1);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.home_item_margin_new), true));
        recyclerView.setAdapter(new PlaylistGridAdapter());
        findViewById(R.id.btn_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        // Each attempt hides the error panel and shows the progress bar, so a retry starts from
        // the loading state.
        findViewById(R.id.network_error_ll).setVisibility(View.GONE);
        findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
        // The whole subcollection is fetched in one get, newest update_date first, with no paging.
        FirebaseFirestore.getInstance().collection("music_db_201911").document(mDbName).collection("playlist")
                .orderBy("update_date", Query.Direction.DESCENDING).get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        findViewById(R.id.progress_bar).setVisibility(View.GONE);
                        // || short-circuits, so getResult is called only on a successful task. A
                        // failure and an empty result both show the error panel and leave the
                        // previous list in place.
                        if (!task.isSuccessful() || task.getResult().getDocuments().isEmpty()) {
                            findViewById(R.id.network_error_ll).setVisibility(View.VISIBLE);
                            return;
                        }
                        // Cleared only on success, so a failed retry keeps whatever the grid
                        // already shows.
                        mPlaylists.clear();
                        for (DocumentSnapshot document : task.getResult().getDocuments()) {
                            // toObject maps each document's fields onto a PlaylistBean by name.
                            mPlaylists.add(document.toObject(PlaylistBean.class));
                        }
                        ((RecyclerView) findViewById(R.id.recycler_view)).getAdapter().notifyDataSetChanged();
                    }
                });
    }

    /**
     * An adapter over mPlaylists with an anonymous ViewHolder; views are looked up by id on every
     * bind instead of being cached in the holder.
     */
    private class PlaylistGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.new_genres_playlist, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // position matches getItemCount because both read the same list.
            PlaylistBean playlist = mPlaylists.get(position);
            View view = holder.itemView;
            ((TextView) view.findViewById(R.id.tv_title)).setText(playlist.getTitle());
            ((TextView) view.findViewById(R.id.tv_count)).setText(playlist.getViews());
            ImageUtil.loadImage(FirebasePageLoadActivity.this, playlist.getThumbnail(), (ImageView) view.findViewById(R.id.iv_cover));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole PlaylistBean travels as the ARG_HOME_PLAYLIST extra for
                    // GenresLoadActivity to read.
                    startActivity(new Intent(FirebasePageLoadActivity.this, GenresLoadActivity.class)
                            .putExtra("ARG_HOME_PLAYLIST", playlist));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mPlaylists.size();
        }
    }
}
