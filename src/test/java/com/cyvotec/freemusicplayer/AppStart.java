/*
 * Boots the main activity under Robolectric and follows one hand-off if that activity finishes,
 * then paints the window and its dialogs into a single bitmap. The shown array lets the lambdas
 * passed to waitFor read an activity that may be replaced.
 */
package com.cyvotec.freemusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the app as Android's launcher would (README) and saves what the screen shows as
 * target/screen.png, with that screen's dialogs drawn on top. -Dfacebook=true starts it as a user
 * flagged as coming from Facebook.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity[] shown = {TestSupport.startMain(Boolean.getBoolean("facebook")).get()};
        TestSupport.waitFor(() -> shown[0].isFinishing() || Boolean.getBoolean("facebook"));
        if (shown[0].isFinishing()) {
            // A finishing first screen has started another activity, so that intent is built and
            // set up to capture the screen that comes next.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            shown[0] = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        TestSupport.waitFor(() -> System.nanoTime() < 0); // lets the screen load its data
        View root = shown[0].getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Robolectric's list can hold dialogs that are dismissed or that belong to another
        // activity, so each dialog is filtered before it is drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            Context owner = dialog.getContext();
            // A dialog's context can be a wrapper, so walking the base contexts shows whether the
            // captured activity owns the dialog.
            while (owner != shown[0] && owner instanceof ContextWrapper) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Skips dialogs owned elsewhere, dialogs no longer showing, and windows not laid out
            // yet, whose zero width would draw nothing.
            if (owner != shown[0] || !dialog.isShowing() || window.getWidth() == 0) {
                continue;
            }
            canvas.save();
            // Centers the dialog on the screen bitmap; e.g. a 300 px wide dialog over a 720 px
            // root starts at x 210.
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of " + shown[0].getClass().getSimpleName() + " saved to target/screen.png");
    }
}
