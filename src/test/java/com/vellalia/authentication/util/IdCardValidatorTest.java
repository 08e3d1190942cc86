/*
 * Each rejected number breaks one rule: check character 8 instead of 9, 30 February, birth year
 * 2999 in the future, 17 characters, and null.
 */
package com.vellalia.authentication.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdCardValidatorTest {

    @Test
    public void acceptsAGoodNumberWithAnyCaseOfX() {
        assertTrue(IdCardValidator.isValid("110105199003071239"));
        // X as the check character, accepted in either case.
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
    }

    @Test
    public void rejectsBadCheckDateAndLength() {
        assertFalse(IdCardValidator.isValid("110105199003071238"));
        assertFalse(IdCardValidator.isValid("110105199002301231"));
        assertFalse(IdCardValidator.isValid("21010529990101123X"));
        assertFalse(IdCardValidator.isValid("11010519900307123"));
        assertFalse(IdCardValidator.isValid(null));
    }
}
