/*
 * Connects GenresLoadActivity to its layout. The constructor finds the progress bar, toolbar,
 * recycler view, retry button and error panel by id, stores them in the activity's fields and
 * routes retry taps to onViewClicked. unbind clears those fields, detaches the retry listener and
 * drops both references. A second call to unbind throws.
 */
package com.cyvotec.freemusicplayer.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvotec.freemusicplayer.R;

public class GenresLoadActivity_ViewBinding implements Unbinder {
    private GenresLoadActivity target;
    private View btnRetry;

    public GenresLoadActivity_ViewBinding(final GenresLoadActivity genresLoadActivity, View view) {
        this.target = genresLoadActivity;
        genresLoadActivity.mProgressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        genresLoadActivity.mToolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        genresLoadActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The retry view is looked up once and serves both as the typed button field and as the
        // click target. Its reference is kept so that unbind can remove the listener.
        View retryView = Utils.findRequiredView(view, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
        genresLoadActivity.mBtnRetry = Utils.castView(retryView, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        this.btnRetry = retryView;
        // The debouncing listener ignores taps that arrive before the main thread has moved past
        // the first one, so a burst of taps starts a single retry.
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                genresLoadActivity.onViewClicked();
            }
        });
        genresLoadActivity.mNetworkErrorLl = Utils.findRequiredViewAsType(view, R.id.network_error_ll, "field 'mNetworkErrorLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GenresLoadActivity genresLoadActivity = this.target;
        if (genresLoadActivity != null) {
            this.target = null;
            genresLoadActivity.mProgressBar = null;
            genresLoadActivity.mToolBar = null;
            genresLoadActivity.mRecyclerView = null;
            genresLoadActivity.mBtnRetry = null;
            genresLoadActivity.mNetworkErrorLl = null;
            this.btnRetry.setOnClickListener(null);
            this.btnRetry = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
