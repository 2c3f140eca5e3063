/*
 * Callback that receives the country chosen in the picker.
 */
package com.cyvotec.freemusicplayer.country.listeners;

import com.cyvotec.freemusicplayer.country.Country;

public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
