/*
 * Implements the ItemListener actions for the MusicBean rows that MusicListAdapter shows on the
 * list screens, working through DBHelper, PlayerQueueManager and RadioPlaying. A tap either starts
 * playback or records history, depending on the video id. The heart flips the favorite state, and
 * "more" opens a folder picker. The held Activity is used for toasts, the dialog and starting the
 * player.
 */
package com.cyvotec.freemusicplayer.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.adapter.listener.ItemListener;
import com.cyvotec.freemusicplayer.database.local.DBHelper;
import com.cyvotec.freemusicplayer.database.local.bean.Folder;
import com.cyvotec.freemusicplayer.module.MusicBean;
import com.cyvotec.freemusicplayer.radio.PlayerQueueManager;
import com.cyvotec.freemusicplayer.radio.RadioPlaying;

import java.util.ArrayList;
import java.util.List;

/**
 * What a song row does: stations play, songs go to History; the heart toggles Favorites and
 * "more" adds the song to a chosen folder.
 */
public class MusicItemListener implements ItemListener<MusicBean> {
    private final Activity mActivity;

    public MusicItemListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onItemClick(MusicBean bean) {
        // A video id starting with "http" is treated as a playable URL. The queue is replaced by a
        // one-song list before the player opens, so only this item plays.
        if (bean.getVideoId() != null && bean.getVideoId().startsWith("http")) {
            List<MusicBean> list = new ArrayList<>();
            list.add(bean);
            PlayerQueueManager.getPlayerQueueManager().setMusicBeanList(list);
            RadioPlaying.actionStart(mActivity, bean);
        } else {
            DBHelper.saveToHistory(bean);
            Toast.makeText(mActivity, R.string.home_added_history, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFavoriteClick(boolean isFavorite, MusicBean bean) {
        // isFavorite is the state before the tap, so true removes the song and false adds it.
        if (isFavorite) {
            DBHelper.deleteFromFavorite(bean);
        } else {
            DBHelper.saveToFavorite(bean);
        }
    }

    @Override
    public void onMoreItemClick(MusicBean bean) {
        List<Folder> folders = DBHelper.getFoldersToAddMusic();
        List<String> names = new ArrayList<>();
        for (Folder folder : folders) {
            names.add(folder.getFolder_name());
        }
        new MaterialDialog.Builder(mActivity)
                .title(R.string.home_add_to_folder)
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // names was built from folders in the same order, so the chosen index
                        // picks the matching folder.
                        DBHelper.saveToFolder(bean, folders.get(which));
                    }
                })
                .show();
    }

    @Override
    public void onLoadingClick(LoadState loadState) {
    }
}
