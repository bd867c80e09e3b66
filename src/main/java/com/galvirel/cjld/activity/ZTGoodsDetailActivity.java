/*
 * Opens a subject's detail. The id under "extra_id" and the type under "EXTRA_TYPE" are passed as
 * the whole extras Bundle to ZTGoodsDetailFragment, created only when there is no saved state.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.ZTGoodsDetailFragment;

/**
 * The detail of a subject.
 */
public class ZTGoodsDetailActivity extends BaseActivity {
    public static void startActivity(Context context, int goodsId, int goodsType) {
        context.startActivity(new Intent(context, ZTGoodsDetailActivity.class).putExtra("extra_id", goodsId).putExtra("EXTRA_TYPE", goodsType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(ZTGoodsDetailFragment.getInstance(getIntent().getExtras()));
        }
    }
}
