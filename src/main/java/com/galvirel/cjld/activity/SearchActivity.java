/*
 * Hosts SearchFragment, adding it only when no saved state exists.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.SearchFragment;

/**
 * Search.
 */
public class SearchActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new SearchFragment());
        }
    }
}
