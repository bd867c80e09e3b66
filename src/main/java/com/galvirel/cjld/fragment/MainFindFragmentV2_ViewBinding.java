/*
 * Binds MainFindFragmentV2's pagerFind field to the pager_find view in source, and clears it again
 * in unbind, which throws if called twice.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.OrientedViewPager;

public class MainFindFragmentV2_ViewBinding implements Unbinder {
    private MainFindFragmentV2 target;

    @UiThread
    public MainFindFragmentV2_ViewBinding(MainFindFragmentV2 target, View source) {
        this.target = target;

        // Fails when source has no pager_find view; otherwise casts it to OrientedViewPager.
        target.pagerFind = Utils.findRequiredViewAsType(source, R.id.pager_find, "field 'pagerFind'", OrientedViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFindFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerFind = null;
    }
}
