/*
 * Validates form input: digits, phone numbers, passwords, SMS codes, email, nicknames, usernames
 * and remarks. Most checks return false on null or empty input. isRemark returns true instead, and
 * isNumeric and getStringLength have no such guard. Nickname and remark lengths are weighted by
 * getStringLength, counting each ideograph in the range 4E00–9FA5 as two. isNewNickname counts
 * every char as one.
 */
package com.galvirel.cjld.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 字符串验证工具
 */
public class StringValidator {

    /**
     * 判断字符串是否是数字
     */
    public static boolean isNumeric(String value) {
        // The star quantifier lets an empty string match, so isNumeric("") is true. The pattern is
        // compiled anew on each call.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(value).matches();
    }

    /**
     * 是否是合法的手机号码 以1开头，共11位
     */
    public static boolean isPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        // Requires a leading 1 followed by exactly ten digits, eleven chars in total.
        String regex = "^1{1}\\d{10}$";
        return phoneNum.matches(regex);
    }

    /**
     * 是否是合法的密码
     * 长度在6-16之间 不能全为中文 不能含有空格
     */
    public static boolean isPwd(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            return false;
        }
        //不能全为中文，不含空格
        String regexChinese = "^[\\u4e00-\\u9fa5]+$";
        // A password made only of ideographs is rejected whatever its length. Mixed text
        // containing ideographs still passes if it has no space and 6–16 chars.
        if (pwd.matches(regexChinese) || pwd.contains(" ")){
            return false;
        }

        //长度在6-16之间
        return pwd.length() >= 6 && pwd.length() <= 16;
    }

    /**
     * 短信验证码处理
     */
    public static boolean isSmsCode(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // After the empty check this is always true, so any non-empty string is accepted.
        return value.length() >= 1;
    }

    /**
     * 是否是合法的邮箱 例如xxx@qq.com
     */
    public static boolean isEmail(String mail) {
        if (TextUtils.isEmpty(mail)) {
            return false;
        }
        // The domain needs at least one label ending in "-" or "." and a final part of 2–5 letters
        // or digits. The 50-char cap is applied only after the pattern matches.
        String regex = "^[A-Za-z\\d]+([-_.][A-Za-z\\d]+)*@([A-Za-z\\d]+[-.])+[A-Za-z\\d]{2,5}$";
        if (mail.matches(regex)) {
            return mail.length() <= 50;
        }
        return false;
    }

    /**
     * 昵称校验
     * 长度(一个中文长度为2，英文为1)4-16 支持（中文，英文大小写，数字，下划线）
     */
    public static boolean isNickname(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String regex = "^[_a-zA-Z\\u4e00-\\u9fa5\\d]+$";
        if (name.matches(regex)) {
            // Weighted length: "中文" counts 4 and passes, while "abc" counts 3 and fails.
            int nameLength = getStringLength(name);
            return nameLength >= 4 && nameLength <= 16;
        }
        return false;
    }

    /**
     * 获取字符长度 1中文=2长度 1英文=1长度
     */
    public static int getStringLength(String value) {
        // Walks the string one char at a time. A char outside the Basic Multilingual Plane is two
        // chars, each counted as 1.
        int valueLength = 0;
        String chinese = "[\\u4e00-\\u9fa5]";
        /* 获取字段值的长度，如果含中文字符，则每个中文字符长度为2，否则为1 */
        for (int i = 0; i < value.length(); i++) {
            /* 获取一个字符 */
            String temp = value.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                /* 中文字符长度为2 */
                valueLength += 2;
            } else {
                /* 其他字符长度为1 */
                valueLength += 1;
            }
        }
        return valueLength;
    }

    /**
     * 用户名校验
     * 长度(一个中文长度为1，英文为1)4-16 支持（中文，英文大小写，数字，下划线）
     */
    public static boolean isNewNickname(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String regex = "^[_a-zA-Z\\u4e00-\\u9fa5\\d]+$";
        if (name.matches(regex)) {
            // Plain char count: a two-ideograph name has length 2 and fails here, though it passes
            // isNickname.
            int nameLength = name.length();
            return nameLength >= 4 && nameLength <= 16;
        }
        return false;
    }

    /**
     * 备注校验 可为空，长度(一个中文长度为2，英文为1)不超过16 支持（中文，英文大小写，数字，下划线）
     */
    public static boolean isRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            return true;
        }
        String regex = "^[_a-zA-Z\\u4e00-\\u9fa5\\d]+$";
        if (remark.matches(regex)) {
            int nameLength = getStringLength(remark);
            // Accepts a weighted length up to 16, such as eight ideographs.
            return !(nameLength > 16);
        }
        return false;
    }
}
