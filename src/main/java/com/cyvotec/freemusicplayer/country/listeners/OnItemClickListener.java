/*
 * Callback that receives the country whose list row was clicked.
 */
package com.cyvotec.freemusicplayer.country.listeners;

import com.cyvotec.freemusicplayer.country.Country;

public interface OnItemClickListener {

    void onItemClicked(Country country);
}
