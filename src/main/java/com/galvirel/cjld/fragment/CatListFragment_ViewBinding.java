/*
 * Binds the category list and the page container to views looked up by id, and nulls them on
 * unbind; a missing or wrongly typed view fails the lookup with the quoted field name.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.CustomViewPager;

public class CatListFragment_ViewBinding implements Unbinder {

    private CatListFragment target;

    @UiThread
    public CatListFragment_ViewBinding(CatListFragment target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", CustomViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CatListFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree.
        target.listview = null;
        target.fragmentContainer = null;
    }
}
