/*
 * Shows the playlists of one genre as a two-column grid, fetched from Firestore six at a time with
 * the newest update_date first. onCreate reads the genre from the intent and starts loadData. Each
 * successful page is appended to mPlaylistBeanList, and a startAfter query for the following page
 * is kept in nextGroup. initRecyclerView then either installs the adapter or announces the new
 * rows. When the footer row comes into view, the scroll listener calls loadData again, with
 * isLoading blocking overlapping requests, until a short page sets mCurrentPageToken to the end
 * marker; a failure shows a retry panel that reruns loadData.
 */
package com.cyvotec.freemusicplayer.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bratalor.lib_ui.core.BaseActivity;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.util.ImageUtil;
import com.cyvotec.freemusicplayer.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class GenresLoadActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the genre's PlaylistBean.
     */
    private static String ARG_PLAYLIST = "ARG_HOME_PLAYLIST";
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    /**
     * Null until the last page has been seen, then set to PAGE_TOKEN_END; loadData and the scroll
     * listener stop fetching once it matches.
     */
    public String mCurrentPageToken;
    DiscoverAdapter mDiscoverAdapter;
    @BindView(R.id.network_error_ll)
    LinearLayout mNetworkErrorLl;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    /**
     * Query for the page after the last fetched document; it stays null until a page returns
     * documents, so the first request uses firstGroup.
     */
    Query nextGroup;
    private PlaylistBean mPlaylistBean = null;
    private List<PlaylistBean> mPlaylistBeanList = new ArrayList<>();
    Query firstGroup = null;
    private FirebaseStorage storage = null;
    /**
     * Set when a request is sent and cleared once its successful result is applied; the scroll
     * listener asks for nothing more while it is set.
     */
    private boolean isLoading = false;
    public String PAGE_TOKEN_END = "end";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_spot_light_all);
        ButterKnife.bind(this);
        this.storage = FirebaseStorage.getInstance();
        this.storage.getReference();
        // The intent must carry a PlaylistBean under ARG_PLAYLIST: its title names the toolbar
        // below and its id picks the Firestore subcollection in loadData, so a missing extra fails
        // at the title line.
        this.mPlaylistBean = getIntent().getParcelableExtra(ARG_PLAYLIST);
        setSupportActionBar(this.mToolBar);
        setSupportActionBar(this.mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.mToolBar.setNavigationIcon(R.drawable.g1);
        getSupportActionBar().setTitle(this.mPlaylistBean.getTitle());
        // Two columns; the same count is passed to GridSpacingItemDecoration when the adapter is
        // installed.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mRecyclerView.setLayoutManager(gridLayoutManager);
        loadData();
    }

    /**
     * Lists the loaded playlists followed by one footer row, which shows a spinner while more
     * pages may come and hides it once allDataLoad is set.
     */
    private class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int LOADING_TYPE = 2;
        private int NORMAL_TYPE = 1;
        private boolean allDataLoad = false;

        DiscoverAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == this.NORMAL_TYPE) {
                return new GenresHolder(LayoutInflater.from(GenresLoadActivity.this).inflate(R.layout.new_genres_playlist, viewGroup, false));
            }
            return new LoadViewHolder(LayoutInflater.from(GenresLoadActivity.this).inflate(R.layout.list_load_more, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            if (viewHolder instanceof GenresHolder) {
                ((GenresHolder) viewHolder).bindAlbumData(position);
            } else if (viewHolder instanceof LoadViewHolder) {
                ((LoadViewHolder) viewHolder).bindData(this.allDataLoad);
            }
        }

        @Override
        public int getItemCount() {
            // An empty list shows no rows, not even the footer, so the footer appears only after
            // the first page; with 6 playlists the count is 7.
            if (mPlaylistBeanList.size() == 0) {
                return mPlaylistBeanList.size();
            }
            return mPlaylistBeanList.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            // The row just past the last playlist is the footer (position 6 when six are loaded);
            // every other row is a playlist card.
            return position == mPlaylistBeanList.size() ? this.LOADING_TYPE : this.NORMAL_TYPE;
        }

        public void setAllDataLoad() {
            this.allDataLoad = true;
            // Posting defers the full refresh to a later turn of the UI thread, outside the scroll
            // callback that may be calling this; rebinding the footer then hides its spinner.
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    DiscoverAdapter.this.notifyDataSetChanged();
                }
            });
        }

        public boolean getAllDataLoad() {
            return this.allDataLoad;
        }
    }

    @OnClick({R.id.btn_retry})
    public void onViewClicked() {
        // The error panel hides and the spinner shows while retrying.
        this.mNetworkErrorLl.setVisibility(View.GONE);
        this.mProgressBar.setVisibility(View.VISIBLE);
        loadData();
    }

    /**
     * Swaps the spinner for the retry panel; rows already in the grid are left in place.
     */
    private void handleError() {
        this.mNetworkErrorLl.setVisibility(View.VISIBLE);
        this.mProgressBar.setVisibility(View.GONE);
    }

    private class LoadViewHolder extends RecyclerView.ViewHolder {
        ProgressBar mProgressBar;

        public LoadViewHolder(View view) {
            super(view);
            this.mProgressBar = view.findViewById(R.id.progressBar);
        }

        /**
         * INVISIBLE hides the spinner but keeps the footer's space in the grid.
         */
        public void bindData(boolean allDataLoad) {
            if (allDataLoad) {
                this.mProgressBar.setVisibility(View.INVISIBLE);
            } else {
                this.mProgressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadData() {
        // Fetching continues until the end marker is stored; a null token means no page has ended
        // the list yet.
        if (this.mCurrentPageToken == null || !this.mCurrentPageToken.equals(this.PAGE_TOKEN_END)) {
            FirebaseFirestore firebase = FirebaseFirestore.getInstance();
            // Rebuilt on each call but used only while nextGroup is still null, that is, for the
            // first page.
            this.firstGroup = firebase.collection("music_db_201911").document("genres").collection("playlist").document(this.mPlaylistBean.getId()).collection("playlist").limit(6L).orderBy("update_date", Query.Direction.DESCENDING);
            // continue after the last loaded page if there is one
            Query query = this.nextGroup != null ? this.nextGroup : this.firstGroup;
            this.isLoading = true;
            query.get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                @Override
                public void onComplete(Task<QuerySnapshot> task) {
                    if (task.isSuccessful()) {
                        List<DocumentSnapshot> documents = task.getResult().getDocuments();
                        // A page with fewer than six documents after earlier pages marks the end,
                        // for example 6 loaded and then 4 returned, or 12 loaded and then 0
                        // returned. A short first page does not set the marker; a later request
                        // that returns nothing ends the list instead.
                        if (mPlaylistBeanList.size() != 0 && (documents.size() == 0 || documents.size() < 6)) {
                            mCurrentPageToken = PAGE_TOKEN_END;
                            if (!isFinishing() && mDiscoverAdapter != null) {
                                mDiscoverAdapter.setAllDataLoad();
                            }
                        }
                        // An empty first page, with nothing loaded yet, is handled as an error and
                        // shows the retry panel instead of an empty grid.
                        if (mPlaylistBeanList.size() == 0 && documents.size() == 0 && !PAGE_TOKEN_END.equals(mCurrentPageToken)) {
                            handleError();
                            return;
                        }
                        for (DocumentSnapshot documentSnapshot : documents) {
                            PlaylistBean playlistBean = documentSnapshot.toObject(PlaylistBean.class);
                            mPlaylistBeanList.add(playlistBean);
                        }
                        // nextGroup moves forward only when documents arrived, so an empty page
                        // leaves the cursor where it was.
                        if (documents.size() > 0) {
                            DocumentSnapshot lastDocument = documents.get(documents.size() - 1);
                            nextGroup = firebase.collection("music_db_201911").document("genres").collection("playlist").document(mPlaylistBean.getId()).collection("playlist").limit(6L).orderBy("update_date", Query.Direction.DESCENDING).startAfter(lastDocument);
                        }
                        if (!isFinishing()) {
                            if (mProgressBar != null) {
                                mProgressBar.setVisibility(View.GONE);
                            }
                            isLoading = false;
                            initRecyclerView();
                        }
                        return;
                    }
                    // Failed queries end here and show the retry panel.
                    handleError();
                }
            });
        }
    }

    /**
     * The first call installs the adapter, the spacing and the scroll listener; later calls only
     * report the rows just appended.
     */
    private void initRecyclerView() {
        if (this.mDiscoverAdapter == null) {
            this.mDiscoverAdapter = new DiscoverAdapter();
            // Spacing uses the same two columns as the layout manager set in onCreate.
            this.mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.home_item_margin_new), true));
            this.mRecyclerView.setAdapter(this.mDiscoverAdapter);
            this.mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // GridLayoutManager extends LinearLayoutManager, so the cast holds. The check
                    // fires when the footer (position equal to the list size) is on screen and no
                    // request is running.
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == mPlaylistBeanList.size() && !isLoading) {
                        if (!PAGE_TOKEN_END.equals(mCurrentPageToken)) {
                            loadData();
                        } else if (!mDiscoverAdapter.getAllDataLoad()) {
                            // Reaching the footer after the end marker hides the spinner if
                            // setAllDataLoad has not been called yet.
                            mDiscoverAdapter.setAllDataLoad();
                        }
                    }
                }
            });
            return;
        }
        // Once the end token is set nothing is notified here; the footer refresh comes from
        // setAllDataLoad. Otherwise a full page of six was added before the footer.
        if (!this.PAGE_TOKEN_END.equals(this.mCurrentPageToken)) {
            // Assumes exactly six playlists were appended: with 12 in the list, rows 6 to 11 are
            // reported and the footer moves to 12.
            this.mDiscoverAdapter.notifyItemRangeInserted(this.mPlaylistBeanList.size() - 6, 6);
        }
    }

    /**
     * One playlist card; it remembers its adapter position so that a tap opens TopListActivity for
     * that playlist.
     */
    private class GenresHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView album;
        int position;
        View root;
        TextView type;
        TextView viewCount;

        GenresHolder(View view) {
            super(view);
            this.root = view.findViewById(R.id.root);
            this.viewCount = view.findViewById(R.id.tv_count);
            this.album = view.findViewById(R.id.iv_cover);
            this.type = view.findViewById(R.id.tv_title);
            this.root.setOnClickListener(this);
        }

        void bindAlbumData(int position) {
            // Stored for onClick and refreshed on every bind, because holders are reused for other
            // positions.
            this.position = position;
            String title = mPlaylistBeanList.get(position).getTitle();
            String thumbnail = mPlaylistBeanList.get(position).getThumbnail();
            // Only thumbnails containing "http" are loaded; otherwise a recycled card's earlier
            // cover is cleared.
            if (thumbnail != null && thumbnail.contains("http")) {
                ImageUtil.loadImage(GenresLoadActivity.this, thumbnail, this.album);
            } else {
                Glide.with(GenresLoadActivity.this).clear(this.album);
            }
            this.type.setText(title);
            this.viewCount.setVisibility(View.VISIBLE);
            this.viewCount.setText(mPlaylistBeanList.get(position).getViews());
        }

        @Override
        public void onClick(View view) {
            TopListActivity.actionStart(GenresLoadActivity.this, mPlaylistBeanList.get(this.position));
        }
    }
}
