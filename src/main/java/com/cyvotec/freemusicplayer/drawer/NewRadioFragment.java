/*
 * Fills the radio tab with one row for each folder name under the radiotopics and radiodb asset
 * folders. addFolders lists the asset folder, keeps the names sorted and without duplicates, and
 * adds one item_radio_folder row for each. A tap logs a click event and opens
 * LocalRadioListActivity with the folder name and a type of 1 for topics or 0 for countries.
 */
package com.cyvotec.freemusicplayer.drawer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.util.FirebaseUtil;

import java.io.IOException;
import java.util.Set;
import java.util.TreeSet;

/**
 * The radio tab: the station topics and countries shipped in assets.
 */
public class NewRadioFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_radio, container, false);
        // Topics pass type 1 and countries pass type 0; LocalRadioListActivity receives this as
        // the type extra.
        addFolders(inflater, (LinearLayout) view.findViewById(R.id.ll_radio_topics), "radiotopics", 1);
        addFolders(inflater, (LinearLayout) view.findViewById(R.id.ll_radio_countries), "radiodb", 0);
        return view;
    }

    private void addFolders(LayoutInflater inflater, LinearLayout list, String dir, final int type) {
        // The TreeSet removes duplicate folder names and sorts them alphabetically.
        Set<String> names = new TreeSet<>();
        try {
            // some hosts list nested files as "folder/file": keep the folder part
            for (String path : getResources().getAssets().list(dir)) {
                // A path with no slash splits into just itself, so plain names are kept whole.
                names.add(path.split("/")[0]);
            }
        } catch (IOException e) {
            // If listing the assets fails, this section stays empty and no rows are added.
            return;
        }
        for (final String name : names) {
            TextView row = (TextView) inflater.inflate(R.layout.item_radio_folder, list, false);
            row.setText(name);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click event is logged before the activity starts.
                    FirebaseUtil.addClickRadioEvent();
                    Intent intent = new Intent(getActivity(), LocalRadioListActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            });
            // Rows are added in the TreeSet's sorted order.
            list.addView(row);
        }
    }
}
