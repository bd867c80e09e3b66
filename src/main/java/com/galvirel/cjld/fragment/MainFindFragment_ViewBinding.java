/*
 * Binds MainFindFragment's pagerFind field to the pager_find view as a CustomViewPager, and
 * releases it in unbind.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.CustomViewPager;

public class MainFindFragment_ViewBinding implements Unbinder {
    private MainFindFragment target;

    @UiThread
    public MainFindFragment_ViewBinding(MainFindFragment target, View source) {
        this.target = target;

        target.pagerFind = Utils.findRequiredViewAsType(source, R.id.pager_find, "field 'pagerFind'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainFindFragment target = this.target;
        // target is set to null by the first unbind, so a repeated call throws instead of clearing
        // the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pagerFind = null;
    }
}
