/*
 * onCreate reads the ArtistBean from the intent, titles the toolbar with it and shows an empty
 * song list in the loading state. NewPipeHelper.getChannelSongs runs for the artist's id on an IO
 * thread. Its songs or its error come back on the main thread and set the adapter's data and final
 * load state. The save menu action stores the artist as a folder record through DBHelper.
 * onDestroy disposes the subscription held in mDisposable.
 */
package com.cyvotec.freemusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.LoadState;
import com.cyvotec.freemusicplayer.adapter.MusicItemListener;
import com.cyvotec.freemusicplayer.adapter.MusicListAdapter;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.module.ArtistBean;
import com.cyvotec.freemusicplayer.module.MusicBean;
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
 * An artist's songs read through NewPipe; the artist can be saved as a folder.
 */
public class NewArtistListActivity extends AppCompatActivity {
    /**
     * Intent key for the artist, written by actionStart and read in onCreate as a Parcelable.
     */
    private static final String ARG_ARTIST = "ARG_ARTIST";
    private ArtistBean mArtist;
    private Disposable mDisposable;

    public static void actionStart(ArtistBean bean, Context context) {
        Intent intent = new Intent(context, NewArtistListActivity.class);
        intent.putExtra(ARG_ARTIST, bean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        // Read without a null check, so the screen must be started with the ARG_ARTIST extra, as
        // actionStart does.
        mArtist = getIntent().getParcelableExtra(ARG_ARTIST);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.g1);
        getSupportActionBar().setTitle(mArtist.getTitle());
        RecyclerView recyclerView = findViewById(R.id.rv_my_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and is filled once by the subscription below.
        MusicListAdapter adapter = new MusicListAdapter(this, new ArrayList<>(), new MusicItemListener(this));
        recyclerView.setAdapter(adapter);
        // The loading state is shown before the request starts; LOAD_END or LOAD_ERROR replaces it
        // when the request finishes.
        adapter.setLoadState(LoadState.LOADING);
        // fromCallable defers the call until subscribe. subscribeOn runs it on the IO pool, and
        // observeOn delivers the outcome on the main thread, where the adapter may be changed.
        mDisposable = Observable.fromCallable(new Callable<List<MusicBean>>() {
                    @Override
                    public List<MusicBean> call() throws Exception {
                        return NewPipeHelper.getChannelSongs(mArtist.getId());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<MusicBean>>() {
                    @Override
                    public void accept(List<MusicBean> songs) {
                        adapter.setData(songs);
                        adapter.setLoadState(LoadState.LOAD_END);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Any exception thrown by the call ends up here; the list stays empty and
                        // only the error state is shown.
                        adapter.setLoadState(LoadState.LOAD_ERROR);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item is added in code, with the id that onOptionsItemSelected checks, and
        // always appears in the bar.
        menu.add(Menu.NONE, R.id.my_action_save, Menu.NONE, R.string.my_save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else if (item.getItemId() == R.id.my_action_save) {
            // Builds the folder record from the artist: its title as name, its id as unique_id,
            // its thumbnail, fixed folder and db types, and the current epoch milliseconds as a
            // decimal string for both the create and update times.
            Folder folder = new Folder();
            folder.setFolder_name(mArtist.getTitle());
            folder.setFolder_type("FOLDER_TYPE_YOUTUBE");
            folder.setDb_type("artist");
            folder.setUnique_id(mArtist.getId());
            folder.setThumbnail(mArtist.getThumbnail());
            folder.setCreate_time("" + System.currentTimeMillis());
            folder.setUpdate_time(folder.getCreate_time());
            DBHelper.createUserFolder(folder);
            Toast.makeText(this, R.string.my_saved, Toast.LENGTH_SHORT).show();
            // Returning true marks save as handled, so super is skipped for it; the up arrow and
            // any other item go on to super.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a pending result from reaching the adapter after the activity is
        // destroyed.
        mDisposable.dispose();
        super.onDestroy();
    }
}
