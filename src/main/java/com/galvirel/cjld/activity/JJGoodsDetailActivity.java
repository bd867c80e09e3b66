/*
 * Opens a lecture or audio book detail. The id under "extra_id" and the type under "EXTRA_TYPE"
 * are passed as the whole extras Bundle to JJGoodsDetailFragment, on a fresh start only.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.JJGoodsDetailFragment;

/**
 * The detail of a lecture or an audio book (types 5 and 7).
 */
public class JJGoodsDetailActivity extends BaseActivity {
    public static void startActivity(Context context, int goodsId, int goodsType) {
        context.startActivity(new Intent(context, JJGoodsDetailActivity.class).putExtra("extra_id", goodsId).putExtra("EXTRA_TYPE", goodsType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(JJGoodsDetailFragment.getInstance(getIntent().getExtras()));
        }
    }
}
