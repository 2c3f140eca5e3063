/*
 * Connects FolderActivity to its layout. The constructor finds the genres toolbar and the ad
 * container by id and stores them in the activity's fields. unbind later clears both fields so the
 * views can be released.
 */
package com.cyvotec.freemusicplayer.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvotec.freemusicplayer.R;

public class FolderActivity_ViewBinding implements Unbinder {
    private FolderActivity target;

    public FolderActivity_ViewBinding(FolderActivity folderActivity, View view) {
        this.target = folderActivity;
        folderActivity.mGenresToolbar = Utils.findRequiredViewAsType(view, R.id.genres_toolbar, "field 'mGenresToolbar'", Toolbar.class);
        folderActivity.adContainer = Utils.findRequiredViewAsType(view, R.id.ad_container, "field 'adContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A second call finds target already null and throws, so unbind may run only once per
        // binding.
        FolderActivity folderActivity = this.target;
        if (folderActivity != null) {
            this.target = null;
            folderActivity.mGenresToolbar = null;
            folderActivity.adContainer = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
