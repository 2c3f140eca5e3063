/*
 * Callback for list rows: item taps, favorite toggles, "more" taps and taps on the loading footer.
 */
package com.cyvotec.freemusicplayer.adapter.listener;

import com.cyvotec.freemusicplayer.adapter.LoadState;

public interface ItemListener<T> {

    void onItemClick(T data);

    void onFavoriteClick(boolean isFavorite, T data);

    void onMoreItemClick(T data);

    void onLoadingClick(LoadState loadState);
}
