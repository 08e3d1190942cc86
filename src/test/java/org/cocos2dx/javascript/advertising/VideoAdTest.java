/*
 * Watches VideoAd only through the scripts it hands the game:
 * Cocos2dxJavascriptJavaBridge.evalString logs each script under its class name as tag, and
 * scripts() reads them back in order. One show is expected to report start, eCPM 0.0, success and
 * a rewarded end.
 */
package org.cocos2dx.javascript.advertising;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class VideoAdTest {

    /** What the game's script was handed through the JS bridge. */
    private static List<String> scripts() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void callWithNoAdCachedLoadsAndShowsItAndTheReloadOnCloseServesTheNext() throws Exception {
        AppRunner.start();
        // ATRewardVideoAd.show passes an ATAdInfo with eCPM 0, which Java writes as 0.0 in the
        // script.
        List<String> oneShow = List.of("reportAdStart('level')", "reportAdDownLoadEcpm(0.0)", "onSuccessCallback()",
                "reportAdEnd('level', true)");
        VideoAd.getInstance().showVideoAd("level");
        assertEquals(oneShow, scripts());

        VideoAd.getInstance().showVideoAd("level");
        assertEquals(List.of(oneShow, oneShow).stream().flatMap(List::stream).collect(Collectors.toList()), scripts());
    }

    @Test
    public void emptyPlacementOnlyLoads() throws Exception {
        AppRunner.start();
        VideoAd.getInstance().showVideoAd("");
        // Two calls with an empty placement are expected to hand the script nothing.
        VideoAd.getInstance().showVideoAd("");
        assertEquals(List.of(), scripts());
    }

    @Test
    @Config(application = Application.class)
    public void loadBeforeTheSdkIsInitialisedFails() {
        Robolectric.buildActivity(AppActivity.class).setup();
        VideoAd.getInstance().showVideoAd("level");
        assertEquals(List.of("onfaileCallback()"), scripts());
    }
}
