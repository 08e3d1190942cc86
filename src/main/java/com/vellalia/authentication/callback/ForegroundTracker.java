/*
 * Triggers an authentication re-check through AuthManager whenever the app comes back to the
 * foreground, using activity lifecycle callbacks. onActivityStarted and onActivityStopped keep a
 * count of started activities, and onActivityResumed records that the first resume has happened.
 */
package com.vellalia.authentication.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.vellalia.authentication.AuthManager;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    private boolean firstResume = true;

    public boolean isReturningToForeground() {
        // The firstResume flag rules out the initial launch: the first start also makes the count
        // 1, but no resume has happened yet.
        return 1 == startedCount && !firstResume;
    }

    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (firstResume) {
            firstResume = false;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The count is incremented before the check, so a start from zero activities reads as 1.
        startedCount++;
        if (isReturningToForeground()) {
            AuthManager.getInstance().checkAuthentication(false,true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
