/*
 * Three data-free marker events for login, logout and user update, each recognized only by its
 * class.
 */
package com.galvirel.cjld.event;

/**
 * 用户登录、退出、更新事件
 */

public class UserEvent {
    public static class Login {
        public Login() {

        }
    }

    public static class LoginOut {
        public LoginOut() {

        }
    }

    public static class Update {
        public Update() {

        }
    }
}
