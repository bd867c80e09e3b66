/*
 * Opens the sound player. startActivity stores the mode, the GoodsInfo and the start index under
 * "EXTRA_MODE", "EXTRA_DATA" and "EXTRA_POSITION", and onCreate passes that Bundle to
 * SoundDetailFragment. This screen answers false to hasFloatWindow.
 */
package com.galvirel.cjld.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.fragment.SoundDetailFragment;

/**
 * The sound player: a play list from a goods, or the one playing (mode 1).
 */
public class SoundDetailActivity extends BaseActivity {
    public static void startActivity(Context context, int innerType, GoodsInfo goods, int playIndex) {
        // GoodsInfo can go through putExtra only because it is Parcelable or Serializable.
        context.startActivity(new Intent(context, SoundDetailActivity.class)
                .putExtra("EXTRA_MODE", innerType).putExtra("EXTRA_DATA", goods)
                .putExtra("EXTRA_POSITION", playIndex));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            showFragment(SoundDetailFragment.getInstance(getIntent().getExtras()));
        }
    }

    /**
     * Overrides BaseActivity's hook so this screen reports no float window.
     */
    @Override
    protected boolean hasFloatWindow() {
        return false;
    }
}
