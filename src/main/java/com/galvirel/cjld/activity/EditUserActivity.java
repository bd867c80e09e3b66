package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.EditUserFragment;

/**
 * The user's head image, name and sex; log out.
 */
public class EditUserActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start, so a recreation never makes a second fragment.
        if (savedInstanceState == null) {
            showFragment(new EditUserFragment());
        }
    }
}
