/*
 * Binds the collection list fragment's three view fields to views found by id in the inflated
 * layout, and nulls them on unbind. A missing or wrongly typed view fails at bind time with the
 * quoted field name in the message.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectBookListFragment_ViewBinding implements Unbinder {

    private CollectBookListFragment target;

    @UiThread
    public CollectBookListFragment_ViewBinding(CollectBookListFragment target, View source) {
        this.target = target;

        target.dataList = Utils.findRequiredViewAsType(source, R.id.data_list, "field 'dataList'", ListView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        CollectBookListFragment target = this.target;
        // Reading and clearing target first makes unbind one-shot: a second call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the view tree.
        target.dataList = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
