/*
 * onMeasure takes the full offered width, and takes as height the platform dimension
 * status_bar_height, looked up by name in the android package. If that dimension is not found, the
 * id is 0 and the height is 0.
 */
package com.bratalor.lib_ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * An empty view exactly as tall as the system status bar.
 */
public class StatusBarView extends View {
    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), id > 0 ? getResources().getDimensionPixelSize(id) : 0);
    }
}
