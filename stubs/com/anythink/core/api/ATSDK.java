/*
 * Stand-in for TopOn's ad SDK entry point (no registry serves the SDK). It holds only the members
 * the app calls: it records the ids given to init and marks the SDK initialised for that
 * application, which the rewarded-video stand-in reads. It reaches no ad network.
 */
package com.anythink.core.api;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class ATSDK {

    private static final String TAG = "ATSDK";

    private static Context initializedApp;

    private static String appId;

    private static String appKey;

    private static boolean networkLogDebug;

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    public static String getSDKVersionName() {
        // A fixed string here; the real SDK returns its own version name.
        return "stand-in";
    }

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
        initializedApp = context.getApplicationContext();
    }

    /**
     * Whether init ran for the application of this context.
     */
    public static boolean isInitialized(Context context) {
        return initializedApp != null && initializedApp == context.getApplicationContext();
    }

    public static void integrationChecking(Context context) {
        if (isInitialized(context)) {
            Log.i(TAG, "integration: initialised with app id " + appId + " and app key " + appKey
                    + ", network log debug " + networkLogDebug);
        } else {
            Log.w(TAG, "integration: init has not run");
        }
    }

    public static void testModeDeviceInfo(Context context, DeviceInfoCallback callback) {
        callback.deviceInfo("{\"package\":\"" + context.getPackageName()
                + "\",\"brand\":\"" + Build.BRAND + "\",\"model\":\"" + Build.MODEL
                + "\",\"android\":\"" + Build.VERSION.RELEASE + "\",\"sdk\":" + Build.VERSION.SDK_INT + "}");
    }
}
