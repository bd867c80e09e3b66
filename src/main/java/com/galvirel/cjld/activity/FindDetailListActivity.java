/*
 * Shows one subject and its goods. The id goes from startActivity under "extra_id" to
 * FindDetailListFragment, and the fragment is built only when there is no saved state.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.FindDetailListFragment;

/**
 * A subject and the goods it groups.
 */
public class FindDetailListActivity extends BaseActivity {
    public static void startActivity(Context context, int goodsId) {
        context.startActivity(new Intent(context, FindDetailListActivity.class).putExtra("extra_id", goodsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // A missing id is read as 0.
            showFragment(FindDetailListFragment.getInstance(getIntent().getIntExtra("extra_id", 0)));
        }
    }
}
