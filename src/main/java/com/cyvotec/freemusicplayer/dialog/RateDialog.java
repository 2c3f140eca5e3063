/*
 * Shows an AlertDialog that asks the user to rate the app. Rate first stores the rated flag in
 * SuperSp and then calls NewMainActivity.showMarket. Later has no listener, so it just closes the
 * dialog.
 */
package com.cyvotec.freemusicplayer.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyvotec.freemusicplayer.R;
import com.cyvotec.freemusicplayer.drawer.NewMainActivity;
import com.cyvotec.freemusicplayer.sp.SuperSp;

/**
 * Asks the user to rate the app: Rate stores the flag and opens the store page, Later dismisses.
 */
public class RateDialog extends DialogFragment {

    public static RateDialog newInstance() {
        return new RateDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached, so the dialog can only be built
        // while attached.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_content)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is saved before the market opens, so it is set whatever
                        // showMarket then does.
                        SuperSp.setUserRateStatus(requireActivity(), true);
                        NewMainActivity.showMarket(requireActivity());
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .create();
    }
}
