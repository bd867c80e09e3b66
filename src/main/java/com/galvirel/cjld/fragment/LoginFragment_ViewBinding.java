/*
 * Connects LoginFragment's views to its fields and click handler, and later undoes that. The
 * constructor looks up each id in source and casts it into the matching TextView field on target.
 * For the five clickable ids it installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind clears the fields and detaches those listeners, and may run only once per
 * instance.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

/**
 * <p>登录界面</p>
 */
public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as released and makes a second unbind
     * throw.
     */
    private LoginFragment target;

    /**
     * These five views are kept only so unbind can remove each click listener; xieyi gets no
     * listener and so has no such field.
     */
    private View loginAccountView;
    private View registerView;
    private View lookAroundView;
    private View loginWechatView;
    private View loginQqView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView raises an exception carrying the description string when source lacks
        // the id, so a layout without this view fails at binding instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.login_account, "field 'loginAccount' and method 'onClick'");
        target.loginAccount = Utils.castView(view, R.id.login_account, "field 'loginAccount'", TextView.class);
        loginAccountView = view;
        // The same steps repeat for each clickable id: fill the field, remember the view, send
        // clicks to the one onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onClick'");
        target.register = Utils.castView(view, R.id.register, "field 'register'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.look_around, "field 'lookAround' and method 'onClick'");
        target.lookAround = Utils.castView(view, R.id.look_around, "field 'lookAround'", TextView.class);
        lookAroundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_wechat, "field 'loginWechat' and method 'onClick'");
        target.loginWechat = Utils.castView(view, R.id.login_wechat, "field 'loginWechat'", TextView.class);
        loginWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_qq, "field 'loginQq' and method 'onClick'");
        target.loginQq = Utils.castView(view, R.id.login_qq, "field 'loginQq'", TextView.class);
        loginQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Bound as a field only, with no click listener; its taps come from the spans set up in
        // LoginFragment.onViewCreated.
        target.xieyi = Utils.findRequiredViewAsType(source, R.id.xieyi, "field 'xieyi'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginFragment target = this.target;
        // Guards against a repeated unbind, which throws IllegalStateException instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginAccount = null;
        target.register = null;
        target.lookAround = null;
        target.loginWechat = null;
        target.loginQq = null;
        target.xieyi = null;

        // Removing each listener drops the anonymous listener's hold on target, so the views no
        // longer reference the fragment after unbinding.
        loginAccountView.setOnClickListener(null);
        loginAccountView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        lookAroundView.setOnClickListener(null);
        lookAroundView = null;
        loginWechatView.setOnClickListener(null);
        loginWechatView = null;
        loginQqView.setOnClickListener(null);
        loginQqView = null;
    }
}
