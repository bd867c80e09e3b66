/*
 * Hosts SortListFragment, adding it only when no saved state exists.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.SortListFragment;

/**
 * All categories and their goods.
 */
public class SortListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new SortListFragment());
        }
    }
}
