/*
 * Hosts MessageFragment, adding it only when no saved state exists.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.MessageFragment;

/**
 * The messages to the user.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new MessageFragment());
        }
    }
}
