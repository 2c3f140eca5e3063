/*
 * Turns a list of Folders into item_folder rows showing each folder's name and cover, and passes a
 * tapped folder to IFolderListener. The list is held as given, not copied, so changes to it show
 * only after the caller notifies the adapter.
 */
package com.cyvotec.freemusicplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.util.ImageUtil;

import java.util.List;

/**
 * Rows of folders (thumbnail and name); a click goes to the listener.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {
    private final Context mContext;
    private final List<Folder> mFolders;
    private final IFolderListener mListener;

    public interface IFolderListener {
        void onFolderItemClick(Folder folder);
    }

    public FolderAdapter(Context context, List<Folder> folders, RecyclerView recyclerView, IFolderListener listener) {
        mContext = context;
        mFolders = folders;
        mListener = listener;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        final Folder folder = mFolders.get(position);
        holder.name.setText(folder.getFolder_name());
        bindCover(mContext, folder, holder.cover);
        // The listener is set on each bind, so a recycled row passes on the folder it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onFolderItemClick(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFolders.size();
    }

    /**
     * Loads a thumbnail starting with "http" through ImageUtil; any other value, including null,
     * gets the default folder icon. Setting the icon explicitly also replaces a cover left on a
     * recycled view.
     */
    public static void bindCover(Context context, Folder folder, ImageView view) {
        String thumb = folder.getThumbnail();
        if (thumb != null && thumb.startsWith("http")) {
            ImageUtil.loadImage(context, thumb, view);
        } else {
            view.setImageResource(R.drawable.my_ic_folder);
        }
    }

    /**
     * Looks up the row's views once, when it is created, instead of on every bind.
     */
    public static class FolderHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;
        public final TextView delete;

        public FolderHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.iv_folder_cover);
            name = view.findViewById(R.id.tv_folder_name);
            delete = view.findViewById(R.id.tv_folder_delete);
        }
    }
}
