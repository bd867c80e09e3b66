/*
 * Shows CatListFragment for one goods type. startActivity stores the int under "EXTRA_TYPE", and
 * onCreate reads it back on a fresh start only.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.CatListFragment;

/**
 * The categories of one type (3 video, 7 audio book) and their goods.
 */
public class CatListActivity extends BaseActivity {
    public static void startActivity(Context context, int type) {
        context.startActivity(new Intent(context, CatListActivity.class).putExtra("EXTRA_TYPE", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // If the extra is missing, the type falls back to 0.
            showFragment(CatListFragment.getInstance(getIntent().getIntExtra("EXTRA_TYPE", 0)));
        }
    }
}
