/*
 * Sets up each process of the app when it starts. A process other than the main one first gets its
 * own WebView data directory. Then the bootstrap SDK starts, followed by the ad SDK. The static
 * app field holds the instance once onCreate has run.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;

import b.b.a.AppSdkBootstrap;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.DeviceInfoCallback;

public class MyAppliction extends Application {

    private static final String TAG = SplashActivity.class.getSimpleName();
    public static MyAppliction app;

    public static boolean IsTest = false;
    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            String packageName = getPackageName();
            if (!packageName.equals(processName)) {
                // From API 28, the processes of one app cannot share a WebView data directory, so
                // any process other than the main one gets its own suffix.
                WebView.setDataDirectorySuffix(processName);
            }
        }

        AppSdkBootstrap.init(this);

        initSdk();
    }

    private void initSdk() {
        initAtSdk();
    }

    private void initAtSdk() {
        //在初始化之前可以设置是否允许输出debug日志，有助于排除一些问题
        ATSDK.setNetworkLogDebug(false);
        Log.i(TAG, "TopOn SDK version: " + ATSDK.getSDKVersionName());

        ATSDK.init(this, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");

        ATSDK.integrationChecking(this);
        ATSDK.testModeDeviceInfo(this, new DeviceInfoCallback() {
            @Override
            public void deviceInfo(String s) {
                Log.i(TAG, "deviceInfo: " + s);
            }
        });
    }
}
