package com.cyvotec.freemusicplayer.dialog;

/**
 * Result of a confirm/cancel dialog.
 */
public interface IDialogInterface {
    void OnPositiveClick();

    void OnNegativeClick();
}
