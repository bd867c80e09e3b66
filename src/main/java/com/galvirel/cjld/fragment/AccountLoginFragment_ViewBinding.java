/*
 * ButterKnife view binder for AccountLoginFragment. The constructor looks up each of the nine
 * annotated views by id in the given root and writes it into the fragment's field, and unbind
 * clears those fields again. The binder holds its target only until unbind.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class AccountLoginFragment_ViewBinding implements Unbinder {
  private AccountLoginFragment target;

  @UiThread
  public AccountLoginFragment_ViewBinding(AccountLoginFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class, and the quoted field name appears in that error.
    target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
    target.loginPhoneDelete = Utils.findRequiredViewAsType(source, R.id.login_phone_delete, "field 'loginPhoneDelete'", ImageView.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    target.loginPwdDelete = Utils.findRequiredViewAsType(source, R.id.login_pwd_delete, "field 'loginPwdDelete'", ImageView.class);
    target.loginInputParent = Utils.findRequiredViewAsType(source, R.id.login_input_parent, "field 'loginInputParent'", LinearLayout.class);
    target.forgetPwd = Utils.findRequiredViewAsType(source, R.id.forget_pwd, "field 'forgetPwd'", TextView.class);
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    target.loginReturn = Utils.findRequiredViewAsType(source, R.id.login_return, "field 'loginReturn'", ImageView.class);
    target.login_wx = Utils.findRequiredViewAsType(source, R.id.login_wx, "field 'login_wx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLoginFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binder no longer holds the fragment while the fields
    // are nulled.
    this.target = null;

    target.loginPhone = null;
    target.loginPhoneDelete = null;
    target.loginPwd = null;
    target.loginPwdDelete = null;
    target.loginInputParent = null;
    target.forgetPwd = null;
    target.loginBtn = null;
    target.loginReturn = null;
    target.login_wx = null;
  }
}
