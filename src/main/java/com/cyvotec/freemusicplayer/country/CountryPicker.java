/*
 * Builds a country-choice dialog. The Builder fills the context, listener, search flag and sort
 * mode of a single CountryPicker. showDialog then lists every code from Locale.getISOCountries
 * with its display name, sorts by name when sortBy is 1, and puts the list and a search box into a
 * new title-less Dialog. Tapping a row calls listener.onSelectCountry and dismisses the dialog.
 * showDialog returns the dialog without showing it, so the caller must call show(). with() and
 * listener() must be set first, since inflation uses the context and a tap uses the listener.
 */
package com.cyvotec.freemusicplayer.country;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.country.listeners.OnCountryPickerListener;
import com.cyvotec.freemusicplayer.country.listeners.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A dialog listing every ISO country, optionally searchable and sorted by name (sortBy 1).
 */
public class CountryPicker {
    /**
     * Used only to inflate the dialog layout; the Dialog itself is built on the Activity passed to
     * showDialog.
     */
    private Context context;
    /**
     * Called on each row tap; it must be set through the Builder before a country is picked.
     */
    private OnCountryPickerListener listener;
    /**
     * When false the search box is hidden, so the list always shows every country.
     */
    private boolean canSearch;
    /**
     * Only the value 1 sorts; the default 0, or any other value, keeps the order from
     * getISOCountries.
     */
    private int sortBy;

    public static class Builder {
        /**
         * Each Builder wraps one picker, and build returns that same instance, so a setter called
         * after build still changes it.
         */
        private final CountryPicker picker = new CountryPicker();

        public Builder with(Context context) {
            picker.context = context;
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            picker.listener = listener;
            return this;
        }

        public Builder canSearch(boolean canSearch) {
            picker.canSearch = canSearch;
            return this;
        }

        public Builder sortBy(int sortBy) {
            picker.sortBy = sortBy;
            return this;
        }

        public CountryPicker build() {
            return picker;
        }
    }

    public Dialog showDialog(Activity activity) {
        final List<Country> all = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            // An empty language with the code as the region makes getDisplayCountry give the
            // country name in the device's default language.
            all.add(new Country(code, new Locale("", code).getDisplayCountry()));
        }
        if (sortBy == 1) {
            Collections.sort(all, new Comparator<Country>() {
                @Override
                public int compare(Country a, Country b) {
                    // Case-insensitive, so names that differ only in capital letters sort next to
                    // each other.
                    return a.getName().compareToIgnoreCase(b.getName());
                }
            });
        }
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent because the Dialog's window becomes its parent through
        // setContentView.
        View view = LayoutInflater.from(context).inflate(R.layout.country_picker_dialog, null);
        final CountryAdapter adapter = new CountryAdapter(new OnItemClickListener() {
            @Override
            public void onItemClicked(Country country) {
                listener.onSelectCountry(country);
                dialog.dismiss();
            }
        });
        // countries must be set before the adapter is attached, since getItemCount reads its size.
        adapter.countries = all;
        RecyclerView rv = view.findViewById(R.id.rv_countries);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        EditText search = view.findViewById(R.id.et_country_search);
        // The watcher is attached even when the box is hidden; a hidden box gets no input, so the
        // full list stays.
        search.setVisibility(canSearch ? View.VISIBLE : View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query is trimmed and lowercased, and an empty query matches every name
                // because contains("") is true.
                String q = s.toString().trim().toLowerCase();
                List<Country> found = new ArrayList<>();
                for (Country c : all) {
                    // A country matches on a name substring or an exact code, so "us" keeps code
                    // US plus names such as Australia or Russia.
                    if (c.getName().toLowerCase().contains(q) || c.getCode().equalsIgnoreCase(q)) {
                        found.add(c);
                    }
                }
                // Each change builds a new list from all, which is never modified, so deleting
                // characters widens the results again.
                adapter.countries = found;
                adapter.notifyDataSetChanged();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * A static nested class, so it holds no reference to the picker; showDialog swaps its
     * package-visible countries field and then redraws.
     */
    private static class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final OnItemClickListener clickListener;
        List<Country> countries;

        CountryAdapter(OnItemClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of simple_list_item_1 is a TextView, which is why onBindViewHolder casts
            // itemView straight to TextView.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final Country country = countries.get(position);
            ((TextView) holder.itemView).setText(country.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the country captured at bind time, so the listener gets the row that
                    // was tapped.
                    clickListener.onItemClicked(country);
                }
            });
        }

        @Override
        public int getItemCount() {
            return countries.size();
        }
    }
}
