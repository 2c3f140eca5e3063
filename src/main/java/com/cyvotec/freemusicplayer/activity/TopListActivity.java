/*
 * Lists the songs of the PlaylistBean passed in the Intent and lets the user save that playlist as
 * a folder. actionStart either takes a PlaylistBean or rebuilds one from a saved Folder, using the
 * reverse of the field mapping in savePlaylist. onCreate shows a loading state, fetches the songs
 * with NewPipeHelper on an IO thread and delivers them to the adapter on the main thread.
 * onDestroy cancels that fetch.
 */
package com.cyvotec.freemusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratalor.lib_ui.core.BaseActivity;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.LoadState;
import com.cyvotec.freemusicplayer.adapter.MusicItemListener;
import com.cyvotec.freemusicplayer.adapter.MusicListAdapter;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.util.NewPipeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The songs of one YouTube playlist; "Save" keeps the playlist in My music.
 */
public class TopListActivity extends BaseActivity {
    private static final String ARG_PLAYLIST = "playlist";
    private PlaylistBean mPlaylist;
    private Disposable mDisposable;

    public static void actionStart(Context context, PlaylistBean playlist) {
        Intent intent = new Intent(context, TopListActivity.class);
        intent.putExtra(ARG_PLAYLIST, playlist);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the bean from a folder saved by savePlaylist. db_type_id goes back to id, unique_id
     * to playlistId, folder_name to title and db_type to type, so a saved genres folder opens
     * again with type "genres".
     */
    public static void actionStart(Context context, Folder folder) {
        PlaylistBean playlist = new PlaylistBean();
        playlist.setId(folder.getDb_type_id());
        playlist.setPlaylistId(folder.getUnique_id());
        playlist.setTitle(folder.getFolder_name());
        playlist.setThumbnail(folder.getThumbnail());
        playlist.setType(folder.getDb_type());
        actionStart(context, playlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_list);
        // The playlist extra is required: onCreate and savePlaylist both read from it.
        mPlaylist = getIntent().getParcelableExtra(ARG_PLAYLIST);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(mPlaylist.getTitle());
        toolbar.setNavigationIcon(R.drawable.g1);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePlaylist();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        MusicListAdapter adapter = new MusicListAdapter(this, new ArrayList<>(), new MusicItemListener(this));
        recyclerView.setAdapter(adapter);
        // Loading is shown before the request is made, so the list shows progress until the result
        // or error arrives.
        adapter.setLoadState(LoadState.LOADING);
        mDisposable = Observable.fromCallable(new Callable<List<MusicBean>>() {
                    @Override
                    public List<MusicBean> call() throws Exception {
                        // Called on an IO thread because of subscribeOn, so a slow fetch does not
                        // hold up the UI.
                        return NewPipeHelper.getPlaylistSongs(mPlaylist.getPlaylistId());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MusicBean>>() {
                    @Override
                    public void accept(List<MusicBean> songs) {
                        adapter.setData(songs);
                        adapter.setLoadState(LoadState.LOAD_END);
                        // The empty message appears only after a successful fetch that returns no
                        // songs; on error the adapter's error state is shown instead.
                        findViewById(R.id.tv_empty).setVisibility(songs.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        adapter.setLoadState(LoadState.LOAD_ERROR);
                    }
                });
    }

    /**
     * Genres playlists are stored as database folders, the others as YouTube playlist folders.
     */
    private void savePlaylist() {
        // Any type other than "genres" is saved with db_type "playlist", so when reopened through
        // actionStart(Folder) it comes back typed "playlist", not with its original type.
        boolean genres = "genres".equals(mPlaylist.getType());
        Folder folder = new Folder();
        folder.setFolder_type(genres ? "FOLDER_TYPE_DATABASE" : "FOLDER_TYPE_YOUTUBE");
        folder.setDb_type(genres ? "genres" : "playlist");
        folder.setDb_type_id(mPlaylist.getId());
        folder.setUnique_id(mPlaylist.getPlaylistId());
        folder.setFolder_name(mPlaylist.getTitle());
        folder.setThumbnail(mPlaylist.getThumbnail());
        // Timestamps are epoch milliseconds stored as strings; a new folder's update time equals
        // its creation time.
        folder.setCreate_time("" + System.currentTimeMillis());
        folder.setUpdate_time(folder.getCreate_time());
        DBHelper.createUserFolder(folder);
        Toast.makeText(this, R.string.home_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // mDisposable is set in onCreate, so it is non-null here. Disposing drops a fetch still
        // running, so its callback never reaches the destroyed views.
        mDisposable.dispose();
        super.onDestroy();
    }
}
