/*
 * Opens the catalogue screen. startActivity puts the catalogue HTML under "extra_data", and
 * onCreate hands that same string to BookDirsFragment.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.fragment.BookDirsFragment;

/**
 * The catalogue of an e-book.
 */
public class BookDirsActivity extends BaseActivity {
    public static void startActivity(Context context, String catalogHtml) {
        context.startActivity(new Intent(context, BookDirsActivity.class).putExtra("extra_data", catalogHtml));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is shown only on a fresh start. On recreation savedInstanceState is
        // non-null, so a second copy is not added.
        if (savedInstanceState == null) {
            showFragment(BookDirsFragment.getInstance(getIntent().getStringExtra("extra_data")));
        }
    }
}
