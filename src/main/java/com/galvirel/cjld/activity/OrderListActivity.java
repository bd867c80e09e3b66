/*
 * Hosts OrderListFragment, adding it only when no saved state exists.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;

import com.galvirel.cjld.fragment.OrderListFragment;

/**
 * The user's orders.
 */
public class OrderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(new OrderListFragment());
        }
    }
}
