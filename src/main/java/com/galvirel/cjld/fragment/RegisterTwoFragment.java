/*
 * Second registration step. It shows the masked phone number, collects the verification code and a
 * password, and submits the registration. Create it through getInstance, because onActivityCreated
 * reads the number from the arguments Bundle under extra_id. On success every back-stack entry is
 * popped.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.galvirel.cjld.widget.PhoneCode;

//注册-验证手机号&设置密码
public class RegisterTwoFragment extends BaseFragment {


    @BindView(R.id.reg_phone_text)
    TextView regPhoneText;
    @BindView(R.id.reg_verify_code)
    PhoneCode regVerifyCode;
    @BindView(R.id.reg_pwd)
    EditText regPwd;
    @BindView(R.id.reg_pwd_delete)
    ImageView regPwdDelete;
    @BindView(R.id.reg_commit)
    TextView regCommit;
    @BindView(R.id.reg_return)
    ImageView reg_return;
    /**
     * Set from the arguments in onActivityCreated and sent later with the registration request.
     */
    private String phoneNumber;

    public static RegisterTwoFragment getInstance(String telnum) {
        RegisterTwoFragment fragment = new RegisterTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_id", telnum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        phoneNumber = getArguments().getString("extra_id");
        // Keeps the first three characters and everything from index 7 on. For example,
        // 12345678901 shows as 123****8901. A number shorter than seven characters makes substring
        // throw.
        regPhoneText.setText("已发送至"+phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7));

        // The delete icon only empties the password field. Commit validates and submits, and the
        // back arrow pops one back-stack entry.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.reg_commit:
                        submitRegister();
                        break;
                    case R.id.reg_pwd_delete:
                        regPwd.setText("");
                        break;
                    case R.id.reg_return:
                        getSupportActivity().getSupportFragmentManager().popBackStack();
                        break;
                }
            }
        }, regCommit,regPwdDelete,reg_return);
    }

    /**
     * The order of the checks decides which toast appears: an empty code is reported before a
     * short password. For example, a code with the password abc12 fails the six-character check.
     */
    private void submitRegister() {
        String verify = regVerifyCode.getPhoneCode();
        String pwd = regPwd.getText().toString().trim();
        if (TextUtils.isEmpty(verify)){
            showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd) || pwd.length()<6){
            showToast("密码不得少于6位");
            return;
        }
        getApiService().register(phoneNumber,pwd,verify)
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {

                    @Override
                    public void onSuccess(Object extra) {
                        // Passing null with POP_BACK_STACK_INCLUSIVE pops all back-stack entries,
                        // not just this fragment.
                        getSupportActivity().getSupportFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        showToast("注册成功,请登录");
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_register_two;
    }
}
