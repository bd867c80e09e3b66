/*
 * Shows a web page. startActivity stores the address under "EXTRA_URL", and onCreate passes the
 * extras Bundle to WebFragment.newInstance on a fresh start only.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.WebFragment;

/**
 * A web page; the address is the extra EXTRA_URL.
 */
public class WebActivity extends BaseActivity {
    public static void startActivity(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("EXTRA_URL", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(WebFragment.newInstance(getIntent().getExtras()));
        }
    }
}
