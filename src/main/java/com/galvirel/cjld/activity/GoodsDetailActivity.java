/*
 * Opens a goods detail. startActivity stores the id under "extra_id" and the type under
 * "EXTRA_TYPE", and onCreate reads both ints back, each defaulting to 0, and passes them
 * separately to GoodsDetailFragment.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.GoodsDetailFragment;

/**
 * The detail of a text, audio or video goods (types 1 to 3).
 */
public class GoodsDetailActivity extends BaseActivity {
    public static void startActivity(Context context, int goodsId, int goodsType) {
        context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("extra_id", goodsId).putExtra("EXTRA_TYPE", goodsType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the other detail screens, the fragment gets two ints here, not the extras
            // Bundle.
            showFragment(GoodsDetailFragment.getInstance(getIntent().getIntExtra("extra_id", 0), getIntent().getIntExtra("EXTRA_TYPE", 0)));
        }
    }
}
