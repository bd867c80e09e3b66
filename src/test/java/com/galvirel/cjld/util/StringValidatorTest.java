/*
 * Checks StringValidator.isNickname's length rule, in which a Chinese character counts as two, and
 * its refusals.
 */
package com.galvirel.cjld.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The nickname rule that EditUserFragment checks before it saves a name. */
public class StringValidatorTest {

    @Test
    public void nicknameCountsChineseAsTwoAndAllowsFourToSixteen() {
        // Two Chinese characters count as 4, the minimum, while "abc" (649) counts as 3.
        assertTrue(StringValidator.isNickname("张三"));
        assertTrue(StringValidator.isNickname("user_01"));
        // Eight Chinese characters count as 16, the maximum; nine count as 18 (650), and 17 Latin
        // letters (651) also exceed it.
        assertTrue(StringValidator.isNickname("一二三四五六七八"));
        assertFalse(StringValidator.isNickname("张"));
        assertFalse(StringValidator.isNickname("abc"));
        assertFalse(StringValidator.isNickname("一二三四五六七八九"));
        assertFalse(StringValidator.isNickname("abcdefghijklmnopq"));
    }

    @Test
    public void nicknameRefusesEmptyAndOtherCharacters() {
        assertFalse(StringValidator.isNickname(""));
        assertFalse(StringValidator.isNickname(null));
        assertFalse(StringValidator.isNickname("ab cd"));
        assertFalse(StringValidator.isNickname("abcd!"));
    }
}
