/*
 * Hosts LoginFragment, adding it only when no saved state exists.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.LoginFragment;

/**
 * Log in or register.
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new LoginFragment());
        }
    }
}
