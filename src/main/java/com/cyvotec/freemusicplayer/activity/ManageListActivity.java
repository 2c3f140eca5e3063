/*
 * onCreate loads DBHelper.getFoldersToManage into mFolders and shows them through an anonymous
 * adapter that reuses FolderAdapter's holder and cover binding. Every row's delete control is made
 * visible. A tap deletes that folder through DBHelper, reloads the whole list and redraws it.
 * mFolders is replaced rather than edited, and the adapter reads the field on every call, so it
 * always sees the current list.
 */
package com.cyvotec.freemusicplayer.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.FolderAdapter;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;

import java.util.List;

/**
 * The user's folders, each with a delete control.
 */
public class ManageListActivity extends AppCompatActivity {
    /**
     * Replaced as a whole after each delete; the adapter reads this field on every call, so the
     * new list takes effect after notifyDataSetChanged.
     */
    private List<Folder> mFolders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_list);
        Toolbar toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.g1);
        getSupportActionBar().setTitle(R.string.my_edit);
        mFolders = DBHelper.getFoldersToManage();
        RecyclerView recyclerView = findViewById(R.id.rv_my_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<FolderAdapter.FolderHolder>() {
            @Override
            public FolderAdapter.FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated with the parent for its layout params but not attached,
                // since RecyclerView attaches it itself.
                return new FolderAdapter.FolderHolder(LayoutInflater.from(ManageListActivity.this).inflate(R.layout.item_folder, parent, false));
            }

            @Override
            public void onBindViewHolder(FolderAdapter.FolderHolder holder, int position) {
                // final so that the click listener deletes the folder bound at this moment, not
                // whatever the position holds later.
                final Folder folder = mFolders.get(position);
                holder.name.setText(folder.getFolder_name());
                FolderAdapter.bindCover(ManageListActivity.this, folder, holder.cover);
                holder.delete.setVisibility(View.VISIBLE);
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DBHelper.deleteFolder(folder);
                        // Reloading from the database and then redrawing everything keeps rows and
                        // positions in step with what is stored, instead of removing one row
                        // locally.
                        mFolders = DBHelper.getFoldersToManage();
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mFolders.size();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen; every item still reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
