/*
 * onCreate connects the list to mSongs through a SimpleAdapter, then either calls loadSongs at
 * once or asks for the read permission, and onRequestPermissionsResult calls loadSongs once it is
 * granted. loadSongs fills mSongs with maps holding a content uri, a title and an artist, and play
 * turns the chosen map into a new MediaPlayer. mPlayer is the one shared player: play swaps it
 * only after the new source is accepted, and onDestroy releases whatever remains. The play/pause
 * button and the completion listener keep the button label in step with the player.
 */
package com.baselocalmusic.freeplayer.ui.activities;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.baselocalmusic.freeplayer.App;
import com.cyvotec.freemusicplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's songs from MediaStore; a tapped song plays with a play/pause control.
 */
public class LocalMainActivity extends AppCompatActivity {
    /**
     * Request code that onRequestPermissionsResult matches to recognise this permission request.
     */
    private static final int REQUEST_READ = 31;
    /**
     * Backs the SimpleAdapter directly. Each map needs 'title' and 'artist' for the two text rows
     * and 'uri' for play. The list is cleared and refilled in place, so the adapter keeps the same
     * reference.
     */
    private final List<Map<String, Object>> mSongs = new ArrayList<>();
    private MediaPlayer mPlayer;
    private TextView mPlayPause;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_main);
        // The header shows only when the starting intent sets is_show_head to true; without that
        // extra it stays hidden.
        findViewById(R.id.tv_local_head).setVisibility(getIntent().getBooleanExtra("is_show_head", false) ? View.VISIBLE : View.GONE);
        mPlayPause = findViewById(R.id.tv_local_play_pause);
        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After pausing, the label switches to the play string; after starting, it
                // switches to the pause string.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    mPlayPause.setText(R.string.my_play);
                } else {
                    mPlayer.start();
                    mPlayPause.setText(R.string.my_pause);
                }
            }
        });
        ListView listView = findViewById(R.id.lv_local_songs);
        // simple_list_item_2 shows the 'title' value in text1 and the 'artist' value in text2.
        listView.setAdapter(new SimpleAdapter(this, mSongs, android.R.layout.simple_list_item_2,
                new String[]{"title", "artist"}, new int[]{android.R.id.text1, android.R.id.text2}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mSongs directly, because the adapter shows that list in the
                // same order.
                play(mSongs.get(position));
            }
        });
        // From API 33, reading audio needs READ_MEDIA_AUDIO; older releases use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_READ);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Songs load only when this request's first result is granted. A denial, or an empty
        // result from a cancelled dialog, leaves the list empty and shows no message.
        if (requestCode == REQUEST_READ && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        }
    }

    private void loadSongs() {
        // Clearing first makes a repeated call replace the list instead of appending duplicates.
        mSongs.clear();
        // The query goes through App's stored context, so App.initApp must already have run. Only
        // rows flagged as music are returned, sorted by title, with columns in the order read
        // below: 0 id, 1 title, 2 artist.
        Cursor cursor = App.getContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, MediaStore.Audio.Media.TITLE);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Map<String, Object> song = new HashMap<>();
                // The playable uri is the audio collection uri with the row's id appended.
                song.put("uri", ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)));
                song.put("title", cursor.getString(1));
                song.put("artist", cursor.getString(2));
                mSongs.add(song);
            }
            cursor.close();
        }
        ((SimpleAdapter) ((ListView) findViewById(R.id.lv_local_songs)).getAdapter()).notifyDataSetChanged();
    }

    private void play(Map<String, Object> song) {
        // Each song gets a fresh player. If setDataSource throws, only that new player is released
        // and the message shown, so the current song keeps playing.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(this, (Uri) song.get("uri"));
        } catch (Exception e) {
            player.release();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // The old player is released only at this point, after the new source has been accepted.
        releasePlayer();
        mPlayer = player;
        // prepareAsync below returns at once; playback starts in this listener when preparation
        // finishes.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // When a song ends the label returns to play. mPlayer stays set, so the next tap
                // starts that song again from the beginning.
                mPlayPause.setText(R.string.my_play);
            }
        });
        mPlayer.prepareAsync();
        ((TextView) findViewById(R.id.tv_local_playing)).setText((String) song.get("title"));
        // The label switches to pause immediately, even though sound begins only in onPrepared.
        mPlayPause.setText(R.string.my_pause);
        findViewById(R.id.ll_local_player).setVisibility(View.VISIBLE);
    }

    /**
     * Setting mPlayer to null after release stops a later call, such as onDestroy after play, from
     * releasing it a second time.
     */
    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        releasePlayer();
        super.onDestroy();
    }
}
