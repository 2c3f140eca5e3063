/*
 * Shows each PlaylistBean as an item_home_playlist row with its title, description and a cover
 * loaded from assets through the bean's thumbnail name. Tapping a row opens TopListActivity for
 * that bean. The adapter keeps the list reference it was given and takes its row count from that
 * list's size.
 */
package com.cyvotec.freemusicplayer.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.activity.TopListActivity;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.util.List;

/**
 * Rows of bundled playlists whose thumbnails are asset file names; a click opens the playlist.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity mActivity;
    private final List<PlaylistBean> mPlaylists;

    public PlaylistAdapter(Activity activity, List<PlaylistBean> playlists) {
        mActivity = activity;
        mPlaylists = playlists;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the activity's inflater, passing the parent with attachToRoot false so
        // RecyclerView supplies the layout params and adds the row itself.
        return new RecyclerView.ViewHolder(mActivity.getLayoutInflater().inflate(R.layout.item_home_playlist, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlaylistBean bean = mPlaylists.get(position);
        View view = holder.itemView;
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_description)).setText(bean.getDescription());
        // The thumbnail is passed to loadImageFromAsset, so it is treated as an asset name rather
        // than a URL.
        ImageUtil.loadImageFromAsset(mActivity, bean.getThumbnail(), (ImageView) view.findViewById(R.id.iv_cover));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the bean captured when this row was bound, so each row opens the playlist
                // at its own position.
                TopListActivity.actionStart(mActivity, bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPlaylists.size();
    }
}
