/*
 * Connects RegisterOneFragment's phone field, next button and back arrow to views in the inflated
 * layout, and nulls them on unbind. A second unbind throws because target has already been
 * cleared.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class RegisterOneFragment_ViewBinding implements Unbinder {
  private RegisterOneFragment target;

  @UiThread
  public RegisterOneFragment_ViewBinding(RegisterOneFragment target, View source) {
    this.target = target;

    target.regPhoneEdit = Utils.findRequiredViewAsType(source, R.id.reg_phone_edit, "field 'regPhoneEdit'", EditText.class);
    target.regNext = Utils.findRequiredViewAsType(source, R.id.reg_next, "field 'regNext'", TextView.class);
    target.reg_return = Utils.findRequiredViewAsType(source, R.id.reg_return, "field 'reg_return'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before the views are released, so the
    // binding holds no reference to the fragment afterward.
    RegisterOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regPhoneEdit = null;
    target.regNext = null;
    target.reg_return = null;
  }
}
