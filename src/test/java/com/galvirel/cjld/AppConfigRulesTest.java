/*
 * Checks the AppConfig validators, which return "" to accept and a fixed message to refuse. Each
 * case sits just inside or just outside a bound.
 */
package com.galvirel.cjld;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The form rules that the new-password screen shows (AppConfig.isLawful*): "" means accepted. */
public class AppConfigRulesTest {

    @Test
    public void phoneIsElevenCharactersStartingWithOne() {
        assertEquals("", AppConfig.isLawfulPhone("13800000000"));
        assertEquals("请输入有效的手机号", AppConfig.isLawfulPhone("23800000000"));
        // Ten digits is refused even though the first digit is 1, so the length is checked as well
        // as the first digit.
        assertEquals("请输入有效的手机号", AppConfig.isLawfulPhone("1380000000"));
        assertEquals("请输入有效的手机号", AppConfig.isLawfulPhone(""));
    }

    @Test
    public void codeIsFourToEightAndPasswordSixToTwenty() {
        assertEquals("", AppConfig.isLawfulVerifyCode("1234"));
        assertEquals("", AppConfig.isLawfulVerifyCode("12345678"));
        assertEquals("验证码错误", AppConfig.isLawfulVerifyCode("123"));
        assertEquals("验证码错误", AppConfig.isLawfulVerifyCode("123456789"));
        assertEquals("", AppConfig.isLawfulPwd("abcdef"));
        // Twenty characters is accepted and twenty-one is refused in the next lines, so these
        // cases pin the length bounds.
        assertEquals("", AppConfig.isLawfulPwd("a2345678901234567890"));
        assertEquals("请输入6~20位由数字和字母组成的密码", AppConfig.isLawfulPwd("abcde"));
        assertEquals("请输入6~20位由数字和字母组成的密码", AppConfig.isLawfulPwd("a23456789012345678901"));
    }
}
