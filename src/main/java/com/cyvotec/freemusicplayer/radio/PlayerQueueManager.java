/*
 * Process-wide radio state held in one instance: the station list, the current station and a
 * playing flag. The player screen, station list and RadioService read and write it directly.
 * Stations are matched by videoId, not by object identity. The list is kept apart from the current
 * station, so the current one need not be in the list.
 */
package com.cyvotec.freemusicplayer.radio;

import com.cyvotec.freemusicplayer.module.MusicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The radio queue shared by the player screen, the station list and RadioService.
 */
public class PlayerQueueManager {
    /**
     * Created eagerly when the class loads, so every caller shares this single instance.
     */
    private static final PlayerQueueManager INSTANCE = new PlayerQueueManager();

    private List<MusicBean> musicBeanList = new ArrayList<>();
    private MusicBean currentMusic;
    private boolean playing;
    private long currentStartTime;

    public static PlayerQueueManager getPlayerQueueManager() {
        return INSTANCE;
    }

    public void setMusicBeanList(List<MusicBean> list) {
        // Copies the list, so later changes to the caller's list do not reach the queue. A null
        // argument throws NullPointerException.
        musicBeanList = new ArrayList<>(list);
    }

    public MusicBean getCurrentMusic() {
        return currentMusic;
    }

    /**
     * Returns true when the bean is the station already current; otherwise makes it current.
     */
    public boolean setCurrentMusic(MusicBean bean) {
        // Returns true without replacing the current bean when the new bean has the same videoId.
        // Passing null always clears the current station and returns false.
        if (bean != null && currentMusic != null && bean.getVideoId().equals(currentMusic.getVideoId())) {
            return true;
        }
        currentMusic = bean;
        return false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public int getIndexByBean(MusicBean bean) {
        // A null bean or a videoId missing from the list returns -1. Callers that add one to the
        // result land on index 0.
        for (int i = 0; bean != null && i < musicBeanList.size(); i++) {
            if (bean.getVideoId().equals(musicBeanList.get(i).getVideoId())) {
                return i;
            }
        }
        return -1;
    }

    public MusicBean getBeanByIndex(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getSize()-1.
        return musicBeanList.get(index);
    }

    public int getSize() {
        return musicBeanList.size();
    }

    public void setCurrentStartTime(long time) {
        currentStartTime = time;
    }
}
