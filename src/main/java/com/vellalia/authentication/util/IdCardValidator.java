/*
 * isValid rejects by format first, then by birth date, then by check character; getBirthDate is
 * also called directly, but only on a number that has passed isValid.
 */
package com.vellalia.authentication.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-character mainland ID number: 17 digits, a birth date in characters 7 to 14, and an
 * ISO 7064 MOD 11-2 check character.
 */
public final class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    private static final String CHECK_CHARS = "10X98765432";

    private IdCardValidator() {
    }

    public static boolean isValid(String idCard) {
        // Null and wrong lengths stop here, before getBirthDate, whose substring needs at least 14
        // characters.
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        Date birthDate = getBirthDate(idCard);
        if (birthDate == null || birthDate.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < WEIGHTS.length; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        // For 110105199003071239 the weighted sum is 190, 190 % 11 = 3, and CHECK_CHARS index 3 is
        // 9, matching the last character.
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * The birth date of characters 7 to 14 (yyyyMMdd), or null when they are no real date.
     */
    public static Date getBirthDate(String idCard) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        // Non-lenient, so 19900230 fails instead of rolling over into March.
        format.setLenient(false);
        String date = idCard.substring(6, 14);
        ParsePosition position = new ParsePosition(0);
        Date parsed = format.parse(date, position);
        // parse returns null on an error without throwing; the index check also rejects a parse
        // that stops before all eight characters.
        return position.getIndex() == date.length() ? parsed : null;
    }
}
