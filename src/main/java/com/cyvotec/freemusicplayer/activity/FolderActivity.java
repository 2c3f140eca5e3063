/*
 * actionStart passes a Folder as a Serializable extra. onCreate reads it back, names the action
 * bar after it and lists the songs that DBHelper.getVideoByFolder returns for it. The item
 * listener keeps MusicItemListener's behaviour and reloads the folder from the database after each
 * favourite toggle, so the list follows what is stored. The up arrow finishes the screen.
 */
package com.cyvotec.freemusicplayer.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.MusicItemListener;
import com.cyvotec.freemusicplayer.adapter.MusicListAdapter;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.module.MusicBean;

/**
 * The songs stored in one folder, newest first.
 */
public class FolderActivity extends AppCompatActivity {
    /**
     * Intent key written by actionStart and read back in onCreate.
     */
    private static final String ARG_FOLDER = "ARG_FOLDER";
    Toolbar mGenresToolbar;
    LinearLayout adContainer;
    private Folder mFolder;
    private MusicListAdapter mAdapter;

    /**
     * Starts the screen with folder under ARG_FOLDER, the key onCreate reads it from.
     */
    public static void actionStart(Context context, Folder folder) {
        Intent intent = new Intent(context, FolderActivity.class);
        intent.putExtra(ARG_FOLDER, folder);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder);
        ButterKnife.bind(this);
        // Read without a null check, so the screen needs the ARG_FOLDER extra; both the title and
        // the song query come from it.
        mFolder = (Folder) getIntent().getSerializableExtra(ARG_FOLDER);
        setSupportActionBar(mGenresToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mGenresToolbar.setNavigationIcon(R.drawable.g1);
        getSupportActionBar().setTitle(mFolder.getFolder_name());
        RecyclerView recyclerView = findViewById(R.id.rv_folder_songs);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with the folder's songs as they are at creation time; later changes
        // arrive only through setData in the listener.
        mAdapter = new MusicListAdapter(this, DBHelper.getVideoByFolder(mFolder), new MusicItemListener(this) {
            @Override
            public void onFavoriteClick(boolean isFavorite, MusicBean data) {
                // The reload runs after super's handling, so it reflects whatever that handling
                // changed.
                super.onFavoriteClick(isFavorite, data);
                // an un-favourited song leaves the Favorites folder
                mAdapter.setData(DBHelper.getVideoByFolder(mFolder));
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still goes on to super, whose result is
        // returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
