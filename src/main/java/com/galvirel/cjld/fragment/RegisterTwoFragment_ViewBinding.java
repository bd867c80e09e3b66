/*
 * Connects the six view fields of RegisterTwoFragment to views found by id in the inflated layout,
 * and releases them on unbind. Each typed lookup also checks the view's class, so the layout must
 * hold a PhoneCode at reg_verify_code. unbind may be called once; a second call throws.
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
import com.galvirel.cjld.widget.PhoneCode;

public class RegisterTwoFragment_ViewBinding implements Unbinder {
  private RegisterTwoFragment target;

  @UiThread
  public RegisterTwoFragment_ViewBinding(RegisterTwoFragment target, View source) {
    this.target = target;

    target.regPhoneText = Utils.findRequiredViewAsType(source, R.id.reg_phone_text, "field 'regPhoneText'", TextView.class);
    // PhoneCode is a widget class in this app, and the view at this id must be that class for the
    // typed lookup to succeed.
    target.regVerifyCode = Utils.findRequiredViewAsType(source, R.id.reg_verify_code, "field 'regVerifyCode'", PhoneCode.class);
    target.regPwd = Utils.findRequiredViewAsType(source, R.id.reg_pwd, "field 'regPwd'", EditText.class);
    target.regPwdDelete = Utils.findRequiredViewAsType(source, R.id.reg_pwd_delete, "field 'regPwdDelete'", ImageView.class);
    target.regCommit = Utils.findRequiredViewAsType(source, R.id.reg_commit, "field 'regCommit'", TextView.class);
    target.reg_return = Utils.findRequiredViewAsType(source, R.id.reg_return, "field 'reg_return'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regPhoneText = null;
    target.regVerifyCode = null;
    target.regPwd = null;
    target.regPwdDelete = null;
    target.regCommit = null;
    target.reg_return = null;
  }
}
