package com.cyvotec.freemusicplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyvotec.freemusicplayer.drawer.NewMainActivity;
import com.cyvotec.freemusicplayer.sp.SuperSp;
import com.facebook.internal.FacebookInitProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a device would under Robolectric, and waits for its background work. */
public class TestSupport {

    /** Does the host's part that a device does (see README), then launches NewMainActivity. */
    public static ActivityController<NewMainActivity> startMain(boolean fromFacebook) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        SuperSp.setAppFromFb(app, fromFacebook);
        return Robolectric.buildActivity(NewMainActivity.class).setup();
    }

    /** Runs the main looper until the condition holds (false after 10 s). */
    public static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return false;
    }

    public static File writeJson(String name, String json) throws Exception {
        File file = new File(Files.createTempDirectory("data").toFile(), name);
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return file;
    }
}
