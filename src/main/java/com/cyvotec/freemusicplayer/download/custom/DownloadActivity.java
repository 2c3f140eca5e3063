/*
 * Lists the names of the files in the audio and video download folders named by NewPipeSettings.
 * The list is gathered once in onCreate and shown with simple_list_item_1 rows; it is not
 * refreshed while the activity stays open. An empty-state view shows when no files are found, and
 * the toolbar's home button closes the activity.
 */
package com.cyvotec.freemusicplayer.download.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The files in the app's audio and video download folders.
 */
public class DownloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.g1);
        getSupportActionBar().setTitle(R.string.my_downloads);
        final List<String> names = new ArrayList<>();
        // The audio folder is read first, so audio names come before video names in the list.
        for (String path : new String[]{NewPipeSettings.getAudioDownloadPath(this), NewPipeSettings.getVideoDownloadPath(this)}) {
            // listFiles returns null when the path is missing or is not a directory; that folder
            // is then skipped.
            File[] files = new File(path).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Only plain files are listed; subfolders and their contents are skipped.
                    if (file.isFile()) {
                        names.add(file.getName());
                    }
                }
            }
        }
        // The empty text shows only when neither folder held a file.
        findViewById(R.id.tv_my_empty).setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView recyclerView = findViewById(R.id.rv_my_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads names directly, and names is never changed after this point, so the
        // list shows the files found at creation.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names.get(position));
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow closes this screen, and the item is still passed to super afterward.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
