/*
 * start follows the manifest's launch intent, creates only that launcher activity, takes the
 * intent it started from Robolectric's shadow, and fully sets up the activity that intent names.
 * It needs a launcher that starts another activity in onCreate; otherwise an intent is null and
 * activityClass throws.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does: the launcher activity that the manifest names, then the
 * activity that it opens.
 */
public final class AppRunner {

    private AppRunner() {
    }

    public static ActivityController<? extends Activity> start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> launcher = Robolectric.buildActivity(activityClass(launch), launch).create();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        // setup runs create, start, post-create and resume and makes the activity visible, so
        // dialogs opened in onCreate are showing.
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(activityClass(next), next).setup();
        // A launcher that called finish is destroyed, as Android would do once it leaves.
        if (launcher.get().isFinishing()) {
            launcher.destroy();
        }
        return opened;
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
