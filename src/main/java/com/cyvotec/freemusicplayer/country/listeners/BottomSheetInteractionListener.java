/*
 * Steps that a country bottom sheet implements: styling, building its views, its list and the
 * search field.
 */
package com.cyvotec.freemusicplayer.country.listeners;

import android.view.View;

public interface BottomSheetInteractionListener {
    void setCustomStyle(View view);

    void initiateUi(View view);

    void setupRecyclerView(View view);

    void setSearchEditText();

}
