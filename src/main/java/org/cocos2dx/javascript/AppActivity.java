/*
 * onCreate stores the activity in _activity and starts the real-name check. The static callbacks
 * build a script string for Cocos2dxJavascriptJavaBridge.evalString, quoting string arguments with
 * jsString and appending numbers and booleans in Java's text form, so a rewarded flag arrives as
 * true and an eCPM of 0 as 0.0.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.vellalia.authentication.AuthManager;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity. Its static callbacks hand ad events to the game's script, each as a call
 * of the script's global function of the same name.
 */
public class AppActivity extends Activity {

    public static AppActivity _activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        _activity = this;
        // init must precede the check, which returns at once without an activity; showInput true
        // asks for the identity on a first launch.
        AuthManager.getInstance().init(this);
        AuthManager.getInstance().checkAuthentication(true, true);
    }

    public static void onSuccessCallback() {
        Cocos2dxJavascriptJavaBridge.evalString("onSuccessCallback()");
    }

    public static void onfaileCallback() {
        Cocos2dxJavascriptJavaBridge.evalString("onfaileCallback()");
    }

    public static void reportAdStart(String placement) {
        Cocos2dxJavascriptJavaBridge.evalString("reportAdStart(" + jsString(placement) + ")");
    }

    public static void reportAdEnd(String placement, boolean rewarded) {
        Cocos2dxJavascriptJavaBridge.evalString("reportAdEnd(" + jsString(placement) + ", " + rewarded + ")");
    }

    public static void reportAdDownLoad(String placement) {
        Cocos2dxJavascriptJavaBridge.evalString("reportAdDownLoad(" + jsString(placement) + ")");
    }

    public static void reportAdDownLoadEcpm(double ecpm) {
        Cocos2dxJavascriptJavaBridge.evalString("reportAdDownLoadEcpm(" + ecpm + ")");
    }

    /**
     * A JS string literal in single quotes.
     */
    private static String jsString(String value) {
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled before quotes are escaped, since otherwise the backslash added
        // for a quote would be doubled too: a'b becomes 'a\'b'.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }
}
