/*
 * Shows songs as item_music rows and, only while the load state is LOADING or LOAD_ERROR, one
 * extra list_load_more footer after the last song. Taps go to the ItemListener: a row tap, the
 * favorite icon, the more button, or the footer, which passes the current load state. setData and
 * setLoadState each swap their value and redraw the whole list, so the footer appears or
 * disappears from the load state alone. The favorite icon is read from DBHelper each time a row is
 * bound.
 */
package com.cyvotec.freemusicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.listener.ItemListener;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.util.List;

/**
 * The song list: one row per song, plus a footer row while loading or after a failed load.
 */
public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Song rows use view type 0, so only the footer slot reports this value.
     */
    private static final int TYPE_FOOTER = 1;
    private final Context mContext;
    private final ItemListener<MusicBean> mListener;
    private List<MusicBean> mData;
    /**
     * Starts at LOAD_END, so the list has no footer until setLoadState is called with LOADING or
     * LOAD_ERROR.
     */
    private LoadState mLoadState = LoadState.LOAD_END;

    public MusicListAdapter(Context context, List<MusicBean> data, ItemListener<MusicBean> listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    public void setData(List<MusicBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setLoadState(LoadState loadState) {
        mLoadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Any state other than LOADING or LOAD_ERROR, including LOAD_END, gives no footer row.
     */
    private boolean hasFooter() {
        return mLoadState == LoadState.LOADING || mLoadState == LoadState.LOAD_ERROR;
    }

    @Override
    public int getItemCount() {
        // For example, 10 songs while LOADING gives 11 items, and position 10 is the footer; with
        // no footer the count is just 10.
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position mData.size() is the slot after the last song, and it exists only when hasFooter
        // adds it to the count.
        return position == mData.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.list_load_more : R.layout.item_music;
        // ViewHolder is abstract, so an empty anonymous subclass wraps the row, and child views
        // are looked up by id on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The spinner shows only while loading and the failure text only after an error, so
            // each footer bind shows one or the other.
            view.findViewById(R.id.progressBar).setVisibility(mLoadState == LoadState.LOADING ? View.VISIBLE : View.GONE);
            view.findViewById(R.id.tv_load_failed).setVisibility(mLoadState == LoadState.LOAD_ERROR ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mLoadState when tapped rather than when bound, so the listener gets
                    // the state as it is at tap time.
                    mListener.onLoadingClick(mLoadState);
                }
            });
            return;
        }
        MusicBean bean = mData.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) view.findViewById(R.id.tv_description)).setText(bean.getChannelTitle());
        ImageUtil.loadImage(mContext, bean.getThumbnails(), (ImageView) view.findViewById(R.id.iv_cover));
        // Read on every bind, so any full redraw brings the icon in line with the database.
        boolean favorite = DBHelper.isFavoriteVideo(bean);
        ImageView ivFavorite = view.findViewById(R.id.iv_favorite);
        ivFavorite.setImageResource(favorite ? R.drawable.list_fav_on : R.drawable.list_fav_off);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(bean);
            }
        });
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the favorite state as it was at bind time, then redraws all rows so the
                // icon is read from DBHelper again.
                mListener.onFavoriteClick(favorite, bean);
                notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMoreItemClick(bean);
            }
        });
    }
}
