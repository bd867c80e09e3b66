/*
 * Lists every goods of one type. The int travels under "EXTRA_TYPE" from startActivity to
 * CurrentBookListFragment, and the fragment is created only on a fresh start.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.CurrentBookListFragment;

/**
 * All goods of one type.
 */
public class CurrentBookListActivity extends BaseActivity {
    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, CurrentBookListActivity.class).putExtra("EXTRA_TYPE", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // If the extra is missing, the type is read as 0.
            showFragment(CurrentBookListFragment.getInstance(getIntent().getIntExtra("EXTRA_TYPE", 0)));
        }
    }
}
