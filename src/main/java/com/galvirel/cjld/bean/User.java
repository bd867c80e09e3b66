/*
 * Holds the user's name, sex, icon and token; sex is an int whose values are not set out here. The
 * token is an ordinary field, so it is written out with the rest whenever a User is serialized.
 */
package com.galvirel.cjld.bean;

import java.io.Serializable;

/**
 * The logged-in user, as login and setting answer it.
 */
public class User implements Serializable {
    private String member_name;
    private int sex;
    private String icon;
    private String token;

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
