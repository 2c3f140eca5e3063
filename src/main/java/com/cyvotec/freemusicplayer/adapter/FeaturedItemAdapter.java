/*
 * Binds a capped list of PlaylistBeans into cells of a layout chosen by the caller, which must
 * contain iv_cover and tv_title. setItemSize sets the cap, and setHomePlaylists swaps the list and
 * redraws. getItemCount and onBindViewHolder both use the cap, so when the list is longer, the
 * last visible cell becomes a "View all" link and the playlist at that position is not shown.
 * Clicks go to IHomeListener.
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

import com.bumptech.glide.Glide;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.home.IHomeListener;
import com.cyvotec.freemusicplayer.module.PlaylistBean;
import com.cyvotec.freemusicplayer.util.CountryUtil;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of at most itemSize playlists; with more playlists than that, the last cell is "View all".
 */
public class FeaturedItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final IHomeListener mListener;
    private final int mLayoutRes;
    /**
     * Starts at 0, which shows no cells until setItemSize is called.
     */
    private int mItemSize;
    private List<PlaylistBean> mPlaylists = new ArrayList<>();

    public FeaturedItemAdapter(Context context, IHomeListener listener, int layoutRes) {
        mContext = context;
        mListener = listener;
        mLayoutRes = layoutRes;
    }

    public void setItemSize(int itemSize) {
        mItemSize = itemSize;
    }

    public void setHomePlaylists(List<PlaylistBean> playlists) {
        mPlaylists = playlists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView cover = holder.itemView.findViewById(R.id.iv_cover);
        TextView title = holder.itemView.findViewById(R.id.tv_title);
        // With a cap of 6 and 10 playlists the count is 6: positions 0 to 4 show playlists and
        // position 5 is "View all". With 6 or fewer playlists, every one is shown.
        if (mPlaylists.size() > mItemSize && position == mItemSize - 1) {
            // Clears any image a recycled cell still holds, since this cell has no cover.
            Glide.with(mContext).clear(cover);
            title.setText(R.string.home_view_all);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link always opens the genres list, whatever playlists the adapter holds.
                    mListener.onViewAllClick("genres");
                }
            });
            return;
        }
        PlaylistBean bean = mPlaylists.get(position);
        String thumbnail = bean.getThumbnail();
        // A thumbnail containing "http" is loaded as a URL; anything else is taken as a file name
        // under the app's genres_img assets.
        if (thumbnail != null && thumbnail.contains("http")) {
            ImageUtil.loadImage(mContext, thumbnail, cover);
        } else {
            ImageUtil.loadImageFromAsset(mContext, "genres_img/" + thumbnail, cover);
        }
        // Country playlists are titled by region code.
        title.setText("country".equals(bean.getType()) ? ("GLOBAL".equals(bean.getTitle()) ? "Global"
                : CountryUtil.getCountryNameByCode(bean.getTitle())) : bean.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPlaylistItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Math.min(mPlaylists.size(), mItemSize);
    }
}
