/*
 * Resets a forgotten password: the user enters a phone number, requests a verify code by SMS,
 * types a new password twice and submits. One click listener is attached to the confirm, back,
 * send-code and three clear buttons and dispatches on the view id. A successful code request
 * starts a countdown that disables the send button until it ends, and a successful reset shows a
 * toast and closes the hosting activity.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.ApiClient;
import com.galvirel.cjld.http.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class ChangePwdFragment extends BaseFragment {


    @BindView(R.id.login_return) ImageView loginReturn;
    @BindView(R.id.login_phone) EditText loginPhone;
    @BindView(R.id.login_phone_delete) ImageView loginPhoneDelete;
    @BindView(R.id.verify_code_et) EditText verifyCodeEt;
    @BindView(R.id.send_verify_code) TextView sendVerifyCode;
    @BindView(R.id.login_pwd) EditText loginPwd;
    @BindView(R.id.login_pwd_delete) ImageView loginPwdDelete;
    @BindView(R.id.login_affirm_pwd) EditText loginAffirmPwd;
    @BindView(R.id.login_affirm_pwd_delete) ImageView loginAffirmPwdDelete;
    @BindView(R.id.confirm) TextView confirm;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
        setContentViewStyle(1);

        // verifyCodeEt is not in the argument list, so it gets no click handling; a view added to
        // this switch must also be added to the arguments below or its case never runs.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.login_phone_delete:
                        loginPhone.setText("");
                        break;
                    case R.id.send_verify_code:
                        requestVerifyCode();
                        break;
                    case R.id.login_pwd_delete:
                        loginPwd.setText("");
                        break;
                    case R.id.login_affirm_pwd_delete:
                        loginAffirmPwd.setText("");
                        break;
                    case R.id.confirm:
                        submit();
                        break;
                    case R.id.login_return:
                        getSupportActivity().finish();
                        break;
                }
            }
        }, confirm, loginPhoneDelete, loginPwdDelete, loginReturn, loginAffirmPwdDelete, sendVerifyCode);
    }

    private void submit() {

        // All four inputs are trimmed, so surrounding spaces never reach the checks or the
        // request.
        String phone = loginPhone.getText().toString().trim();
        String pwd = loginPwd.getText().toString().trim();
        String affirmPwd = loginAffirmPwd.getText().toString().trim();
        String verifyCode = verifyCodeEt.getText().toString().trim();

        // Each AppConfig check returns a message: empty means the value passed, otherwise the
        // message is shown and submission stops. The checks run in the order phone, code,
        // password, so only the first problem is reported.
        if (!TextUtils.isEmpty(AppConfig.isLawfulPhone(phone))) {
            showToast(AppConfig.isLawfulPhone(phone));
            return;
        }

        if (!TextUtils.isEmpty(AppConfig.isLawfulVerifyCode(verifyCode))) {
            showToast(AppConfig.isLawfulVerifyCode(verifyCode));
            return;
        }

        if (!TextUtils.isEmpty(AppConfig.isLawfulPwd(pwd))) {
            showToast(AppConfig.isLawfulPwd(pwd));
            return;
        }
        // Compared after trimming, so "abc1 " and "abc1" count as equal.
        if (!pwd.equals(affirmPwd)) {
            showToast("两次密码输入不一致");
            return;
        }

        ApiClient.getInstance()
                .getApi()
                .forgetpwd(phone,pwd, Integer.parseInt(verifyCode))
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast("密码重置成功");
                        // Closing the activity ends the flow; the back button does the same
                        // without a request.
                        getSupportActivity().finish();
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {

                    }
                });

    }

    private void requestVerifyCode() {
        String phone = loginPhone.getText().toString().trim();
        // Only emptiness is checked here, not the phone format that submit enforces.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        getApi()
                .sendPhonecode(phone, 2)
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast("短信发送成功");
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button usable.
                        startCountdown(60);
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {

                    }
                });
    }

    // Emits the seconds left until the verify code may be sent again
    private void startCountdown(int remainSecond) {

        // intervalRange(start, count, ...) emits start up to start+count-1, one per second with no
        // initial delay; for remainSecond 60 that is 0 to 59, for 30 it is 30 to 59.
        Flowable
                .intervalRange(60 - remainSecond, remainSecond, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // Turns the emitted index into seconds left: 0 becomes 60 and 59 becomes
                        // 1, so the label counts down to 1 and never shows 0.
                        return 60 - aLong;
                    }
                })
                .compose(RxSchedulers.<Long>flowableIO2Main())
                .compose(RxSchedulers.<Long>flowableIO2Main(this))
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Requesting 60 covers every value this range can emit when remainSecond
                        // is at most 60.
                        s.request(60);
                        // Disabled before the first tick so repeated taps cannot send another code
                        // during the countdown.
                        sendVerifyCode.setEnabled(false);
                    }

                    @Override
                    public void onNext(Long aLong) {
                        sendVerifyCode.setText(aLong + "秒后重发");
                    }

                    @Override
                    public void onError(Throwable t) {
                        // After an error the button is usable again but keeps the last countdown
                        // text.
                        sendVerifyCode.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                        sendVerifyCode.setEnabled(true);
                        // Restores the original label once the last tick has been shown.
                        sendVerifyCode.setText("发送验证码");
                    }
                });

    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_change_pwd;
    }
}
