/*
 * A static-only holder whose init needs the Application, because
 * registerActivityLifecycleCallbacks there covers every activity the app opens, not just one.
 */
package b.b.a;

import android.app.Application;

import com.vellalia.authentication.callback.ForegroundTracker;

public final class AppSdkBootstrap {

    private AppSdkBootstrap() {
    }

    /**
     * Registers the tracker that re-runs the real-name check when the app returns to the
     * foreground.
     */
    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new ForegroundTracker());
    }
}
