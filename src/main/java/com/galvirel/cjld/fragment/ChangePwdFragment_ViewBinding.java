/*
 * Binds the ten view fields of the password reset screen to views found by id in the inflated
 * layout, and nulls them all when unbound. Each lookup checks both presence and type, so a layout
 * missing one of these ids or holding a different widget class fails at bind time with the quoted
 * field name, rather than later at first use.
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

public class ChangePwdFragment_ViewBinding implements Unbinder {

    /**
     * Holds the fragment from construction until unbind, and null afterwards.
     */
    private ChangePwdFragment target;

    @UiThread
    public ChangePwdFragment_ViewBinding(ChangePwdFragment target, View source) {
        this.target = target;

        // Each lookup is independent, so the order of these assignments does not matter.
        target.loginReturn = Utils.findRequiredViewAsType(source, R.id.login_return, "field 'loginReturn'", ImageView.class);
        target.loginPhone = Utils.findRequiredViewAsType(source, R.id.login_phone, "field 'loginPhone'", EditText.class);
        target.loginPhoneDelete = Utils.findRequiredViewAsType(source, R.id.login_phone_delete, "field 'loginPhoneDelete'", ImageView.class);
        target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
        target.sendVerifyCode = Utils.findRequiredViewAsType(source, R.id.send_verify_code, "field 'sendVerifyCode'", TextView.class);
        target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
        target.loginPwdDelete = Utils.findRequiredViewAsType(source, R.id.login_pwd_delete, "field 'loginPwdDelete'", ImageView.class);
        target.loginAffirmPwd = Utils.findRequiredViewAsType(source, R.id.login_affirm_pwd, "field 'loginAffirmPwd'", EditText.class);
        target.loginAffirmPwdDelete = Utils.findRequiredViewAsType(source, R.id.login_affirm_pwd_delete, "field 'loginAffirmPwdDelete'", ImageView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePwdFragment target = this.target;
        // Reading and clearing target first makes unbind one-shot: a second call throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is nulled here, so the fragment holds no reference
        // to the view tree after unbind.
        target.loginReturn = null;
        target.loginPhone = null;
        target.loginPhoneDelete = null;
        target.verifyCodeEt = null;
        target.sendVerifyCode = null;
        target.loginPwd = null;
        target.loginPwdDelete = null;
        target.loginAffirmPwd = null;
        target.loginAffirmPwdDelete = null;
        target.confirm = null;
    }
}
