/*
 * Starts the payment screen. startActivity stores the goods id, price string and name under these
 * keys, and onCreate hands the whole extras Bundle to OrderPayFragment on a fresh start.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.OrderPayFragment;

/**
 * Paying for a goods.
 */
public class OrderPayActivity extends BaseActivity {
    /**
     * The keys are public so other code can read these extras by the same names. KEY_ORDER_ID
     * holds the goods id given to startActivity.
     */
    public static final String KEY_PRICE = "KEY_PRICE";
    public static final String KEY_NAME = "KEY_NAME";
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";

    public static void startActivity(Context context, int goodsId, String price, String name) {
        context.startActivity(new Intent(context, OrderPayActivity.class).putExtra(KEY_ORDER_ID, goodsId).putExtra(KEY_PRICE, price)
                .putExtra(KEY_NAME, name));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(OrderPayFragment.getInstance(getIntent().getExtras()));
        }
    }
}
