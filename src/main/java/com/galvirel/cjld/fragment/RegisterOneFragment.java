/*
 * First registration step. It reads the phone number, asks the server to send a verification code
 * and, on success, pushes RegisterTwoFragment carrying that number. Click handling is attached in
 * onActivityCreated, once the bound views exist, and the back arrow pops this fragment off the
 * back stack.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;

//注册-获取手机号
public class RegisterOneFragment extends BaseFragment {


    @BindView(R.id.reg_phone_edit)
    EditText regPhoneEdit;
    @BindView(R.id.reg_next)
    TextView regNext;
    @BindView(R.id.reg_return)
    ImageView reg_return;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One listener serves both views and dispatches on the view id; any other id does nothing.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.reg_next:
                        sendVerifyCode();
                        break;
                    case R.id.reg_return:
                        getSupportActivity().getSupportFragmentManager().popBackStack();
                        break;
                }
            }
        }, regNext,reg_return);
    }

    /**
     * Only the emptiness of the trimmed text is checked, so any non-empty string is sent to the
     * server.
     */
    private void sendVerifyCode() {
        // phoneNumber is final so that the anonymous success callback can pass it on to the next
        // step.
        final String phoneNumber = regPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入手机号");
            return;
        }
        getApiService().sendPhonecode(phoneNumber, 1)
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {

                    @Override
                    public void onSuccess(Object extra) {
                        showToast("短信发送成功");
                        // The number reaches the next step through the arguments Bundle that
                        // getInstance builds.
                        toNewFragment(RegisterTwoFragment.getInstance(phoneNumber));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_register_one;
    }
}
