/*
 * Shows a non-cancelable storage-permission explanation with Allow and Decline buttons. Both
 * buttons go to one click handler, which reports the choice to the hosting activity through
 * Listener.
 */
package com.cyvotec.freemusicplayer.util;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.cyvotec.freemusicplayer.R;

/**
 * Explains the storage permission; the host activity's Listener gets Allow or Decline.
 */
public class PermissionDialog extends DialogFragment implements DialogInterface.OnClickListener {

    /**
     * The hosting activity must implement this interface. The dialog reaches it by casting its
     * activity, not through a registered callback.
     */
    public interface Listener {
        void onButtonClick(boolean isAllow);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back presses and outside taps cannot dismiss the dialog, so the activity always hears a
        // choice through the listener.
        setCancelable(false);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.permission_title)
                .setMessage(R.string.permission_content)
                .setPositiveButton(R.string.permission_allow, this)
                .setNegativeButton(R.string.permission_decline, this)
                .create();
    }

    /**
     * The host must implement Listener, or the cast throws ClassCastException. Allow reports true
     * and Decline reports false.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((Listener) requireActivity()).onButtonClick(which == DialogInterface.BUTTON_POSITIVE);
    }
}
