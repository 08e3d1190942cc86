/*
 * Expects MyAppliction as the application, AppActivity opened by the launcher and stored in
 * _activity, and the ad SDK initialised; ATSDK.isInitialized answers true only when init got a
 * context of this same application.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensTheGameWithTheAdSdkInitialised() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyAppliction);

        Activity game = AppRunner.start().get();

        assertTrue(game instanceof AppActivity);
        assertSame(game, AppActivity._activity);
        assertTrue(ATSDK.isInitialized(game));
    }
}
