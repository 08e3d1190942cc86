/*
 * Drives the real-name flow end to end through the launched app, using the input dialog's fields
 * and buttons (found by name through ResourceUtils), the saved leyo_real_name record, and
 * whichever dialog Robolectric reports as latest. Every test starts from a first launch with no
 * record, at about 08:00 local time, so the play-time rule always blocks a minor.
 */
package com.vellalia.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellalia.authentication.util.ResourceUtils;

import org.cocos2dx.javascript.AppRunner;
import org.cocos2dx.javascript.MyAppliction;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    private final TimeZone originalZone = TimeZone.getDefault();

    private ActivityController<? extends Activity> controller;

    private Activity game;

    private Dialog input;

    @Before
    public void startAppAtEightInTheMorning() throws Exception {
        // A zone in which it is now about 08:00, outside the minors' play time.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Offset in -12..+11 that brings UTC to 8: at 03 UTC, floorMod(17, 24) - 12 = 5; at 20
        // UTC, floorMod(0, 24) - 12 = -12.
        int offset = Math.floorMod(8 - utcHour + 12, 24) - 12;
        // %+03d gives a signed two-digit hour such as GMT+05:00 or GMT-12:00, and
        // Calendar.getInstance in AuthManager reads this default zone.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.US, "GMT%+03d:00", offset)));
        controller = AppRunner.start();
        game = controller.get();
        // With no saved record, the last dialog opened at start is the input dialog.
        input = ShadowDialog.getLatestDialog();
    }

    @After
    public void restoreZoneAndTestMode() {
        TimeZone.setDefault(originalZone);
        // IsTest is static, so a test that sets it would otherwise leave it on for the tests that
        // follow.
        MyAppliction.IsTest = false;
    }

    private View view(Dialog dialog, String id) {
        return dialog.findViewById(ResourceUtils.getIdId(game, id));
    }

    private void submit(String name, String idCard) {
        ((EditText) view(input, "et_name")).setText(name);
        ((EditText) view(input, "et_idcard")).setText(idCard);
        view(input, "dialog_button_positive").performClick();
    }

    private Map<String, ?> saved() {
        return game.getSharedPreferences("leyo_real_name", Context.MODE_PRIVATE).getAll();
    }

    @Test
    public void inputDialogTipsUntilAValidAdultIsSaved() {
        assertTrue(input.isShowing());
        TextView tip = (TextView) view(input, "tv_tip");
        assertEquals(View.INVISIBLE, tip.getVisibility());

        submit("", "110105199003071239");
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals("姓名不能为空", tip.getText().toString());
        // Wrong check character: this number's sum gives 9, not 8.
        submit("张三", "110105199003071238");
        assertEquals("身份证号码不合法", tip.getText().toString());
        assertTrue(input.isShowing());

        submit("张三", "110105199003071239");
        assertFalse(input.isShowing());
        assertEquals(Map.of("verified", true, "adult", true), saved());
        // An adult gets no warning, so no newer dialog appears.
        assertSame(input, ShadowDialog.getLatestDialog());
    }

    @Test
    public void fixedPairsAreRefusedOutsideTestMode() {
        submit("成年", "88888888");
        assertEquals("身份证号码不合法", ((TextView) view(input, "tv_tip")).getText().toString());
        assertTrue(input.isShowing());
        assertEquals(Map.of(), saved());

        MyAppliction.IsTest = true;
        submit("成年", "88888888");
        assertEquals(Map.of("verified", true, "adult", true), saved());
        assertSame(input, ShadowDialog.getLatestDialog());
    }

    @Test
    public void minorOutsidePlayTimeIsWarnedAgainOnReturnAndCanOnlyExit() {
        // Born 2020-01-01, so a minor, and 08:00 is never play time.
        submit("李四", "110105202001014569");
        assertEquals(Map.of("verified", true, "adult", false), saved());
        assertFalse(input.isShowing());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("健康游戏提示", ((TextView) view(warning, "dialog_title")).getText().toString());

        // Stopping and restarting brings the game back to the foreground, where a new warning is
        // expected instead of the old one.
        controller.pause().stop();
        controller.restart();
        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(warning, again);
        assertTrue(again.isShowing());

        view(again, "dialog_button_positive").performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void playTimeIsFridayToSundayFromEightToNinePm() {
        assertFalse(AuthManager.isPlayTime(at(Calendar.FRIDAY, 19, 59)));
        assertTrue(AuthManager.isPlayTime(at(Calendar.FRIDAY, 20, 0)));
        assertTrue(AuthManager.isPlayTime(at(Calendar.SUNDAY, 20, 59)));
        assertFalse(AuthManager.isPlayTime(at(Calendar.SUNDAY, 21, 0)));
        assertFalse(AuthManager.isPlayTime(at(Calendar.THURSDAY, 20, 30)));
    }

    /**
     * Moves the current date to that weekday within the same week; only the day and the hour count
     * for isPlayTime.
     */
    private static Calendar at(int day, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.set(Calendar.DAY_OF_WEEK, day);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time;
    }
}
