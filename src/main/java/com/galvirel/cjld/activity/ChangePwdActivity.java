package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.ChangePwdFragment;

/**
 * A new password, with a code sent to the phone.
 */
public class ChangePwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start, so a recreation never makes a second fragment.
        if (savedInstanceState == null) {
            showFragment(new ChangePwdFragment());
        }
    }
}
