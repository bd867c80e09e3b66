/*
 * Binds the four payment-screen views to OrderPayFragment's fields and clears them again on
 * unbind. The constructor must run on the UI thread after the layout is inflated. unbind can run
 * only once: it nulls target first, so a second call throws.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
  private OrderPayFragment target;

  @UiThread
  public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
    this.target = target;

    // The description string names the field in the exception that is raised when the id is
    // missing from source.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.wechat_layout = Utils.findRequiredView(source, R.id.wechat_layout, "field 'wechat_layout'");
    target.alipay_layout = Utils.findRequiredView(source, R.id.alipay_layout, "field 'alipay_layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.price = null;
    target.name = null;
    target.wechat_layout = null;
    target.alipay_layout = null;
  }
}
