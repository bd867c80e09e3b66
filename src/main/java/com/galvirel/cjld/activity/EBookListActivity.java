/*
 * Opens the e-book list. startActivity stores the type under "EXTRA_TYPE" and the extra int under
 * "extra_data", and onCreate passes the whole extras Bundle to EBookListFragment on a fresh start.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.EBookListFragment;

/**
 * The e-books, by category; extra 2 shows the new ones.
 */
public class EBookListActivity extends BaseActivity {
    public static void startActivity(Context context, int type, int extra) {
        context.startActivity(new Intent(context, EBookListActivity.class).putExtra("EXTRA_TYPE", type).putExtra("extra_data", extra));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(EBookListFragment.getInstance(getIntent().getExtras()));
        }
    }
}
