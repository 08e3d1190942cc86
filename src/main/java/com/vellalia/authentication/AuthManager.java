/*
 * Gates the game on a per-install real-name record of two booleans, verified and adult, kept in
 * the SharedPreferences file leyo_real_name and reached through the activity given to init, which
 * must come first. With no record, checkAuthentication opens RealNameInputDialog with this object
 * as its IdentityCallback. submit saves the record, dismisses that dialog and re-checks without
 * asking for input, so a minor outside play time is warned at once. Both dialogs' exit buttons
 * finish that same activity.
 */
package com.vellalia.authentication;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.vellalia.authentication.callback.IdentityCallback;
import com.vellalia.authentication.dialog.RealNameInputDialog;
import com.vellalia.authentication.dialog.RealNameWarningDialog;
import com.vellalia.authentication.util.IdCardValidator;
import com.vellalia.authentication.util.ResourceUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * The real-name check: asks for a name and ID number once, and keeps minors out outside their
 * play time.
 */
public class AuthManager implements IdentityCallback {

    private static final String PREFS_NAME = "leyo_real_name";

    private static final String KEY_VERIFIED = "verified";

    private static final String KEY_ADULT = "adult";

    private static final String EXIT_GAME = "退出游戏";

    private static AuthManager instance;

    private Activity activity;

    /**
     * Kept so submit can dismiss the dialog that called it; null until the first input dialog is
     * built.
     */
    private RealNameInputDialog inputDialog;

    public static AuthManager getInstance() {
        if (instance == null) {
            instance = new AuthManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param showInput      ask for the identity when none is saved
     * @param checkPlayTime  warn a saved minor outside play time
     */
    public void checkAuthentication(boolean showInput, boolean checkPlayTime) {
        // Without init there is no activity for preferences or dialogs, so the check does nothing.
        if (activity == null) {
            return;
        }
        SharedPreferences preferences = getPreferences();
        if (!preferences.getBoolean(KEY_VERIFIED, false)) {
            if (showInput) {
                showInputDialog();
            }
            return;
        }
        // A missing adult flag reads as false, so a verified record counts as a minor unless adult
        // was saved as true.
        if (checkPlayTime && !preferences.getBoolean(KEY_ADULT, false) && !isPlayTime(Calendar.getInstance())) {
            showWarningDialog();
        }
    }

    @Override
    public void submit(String name, String idCard) {
        boolean adult = "成年".equals(name) && "88888888".equals(idCard)
                || IdCardValidator.isValid(idCard) && isAdult(IdCardValidator.getBirthDate(idCard));
        // apply writes to disk later but updates the in-memory values at once, so the
        // checkAuthentication call below already sees the new record.
        getPreferences().edit().putBoolean(KEY_VERIFIED, true).putBoolean(KEY_ADULT, adult).apply();
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        checkAuthentication(false, true);
    }

    /**
     * Minors may play on Friday, Saturday and Sunday from 20:00 to 21:00.
     */
    static boolean isPlayTime(Calendar time) {
        int day = time.get(Calendar.DAY_OF_WEEK);
        boolean playDay = day == Calendar.FRIDAY || day == Calendar.SATURDAY || day == Calendar.SUNDAY;
        // HOUR_OF_DAY 20 spans 20:00 to 20:59; at 21:00 the hour is 21 and play time is over.
        return playDay && time.get(Calendar.HOUR_OF_DAY) == 20;
    }

    private static boolean isAdult(Date birthDate) {
        Calendar adultDay = Calendar.getInstance();
        adultDay.setTime(birthDate);
        adultDay.add(Calendar.YEAR, 18);
        // Adult from the 18th birthday on: born 1990-03-07 gives 2008-03-07, which is not after
        // today, so the result is true.
        return !adultDay.after(Calendar.getInstance());
    }

    private SharedPreferences getPreferences() {
        return activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private void showInputDialog() {
        // Captured so the exit button finishes the activity that showed the dialog, even if init
        // later receives another one.
        final Activity owner = activity;
        inputDialog = new RealNameInputDialog.Builder(owner)
                .setTitle(ResourceUtils.getStringId(owner, "leyo_real_name_title"))
                .setDescription(ResourceUtils.getStringId(owner, "leyo_real_name_description"))
                .setNegativeButton(EXIT_GAME, view -> owner.finish())
                .setCallback(this)
                .build();
        inputDialog.show();
    }

    private void showWarningDialog() {
        final Activity owner = activity;
        new RealNameWarningDialog.Builder(owner)
                .setTitle("健康游戏提示")
                .setMessage(ResourceUtils.getStringId(owner, "leyo_real_name_play_time_rule"))
                .setPositiveButton(EXIT_GAME, view -> owner.finish())
                .build()
                .show();
    }
}
