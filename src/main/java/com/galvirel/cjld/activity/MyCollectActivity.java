package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.MyCollectFragment;

/**
 * What the user has collected.
 */
public class MyCollectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a first start, so a recreation makes no second fragment.
        if (savedInstanceState == null) {
            showFragment(new MyCollectFragment());
        }
    }
}
