/*
 * Shows the payment-success layout, and its back button closes this screen.
 */
package com.galvirel.cjld.activity;

import android.os.Bundle;
import android.view.View;

import com.galvirel.cjld.R;

/**
 * 支付成功: the payment went through; the button goes back.
 */
public class OrderSuccessActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_success);
        setTitle("支付成功");
        findViewById(R.id.order_success_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whatever screen started this one.
                finish();
            }
        });
    }
}
