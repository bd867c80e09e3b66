/*
 * Runs a phone-and-password login screen. After the activity is created, one click listener is
 * attached to six bound views and dispatched by view id. The login button runs login, which checks
 * the trimmed fields and calls the login API. On a non-null user it stores the user through
 * UserManager, opens MainActivity and finishes the hosting activity. The back control pops the
 * fragment back stack, and the forgot-password link opens ChangePwdActivity.
 */
package com.galvirel.cjld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.MainActivity;
import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.ChangePwdActivity;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;

public class AccountLoginFragment extends BaseFragment {
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_phone_delete)
    ImageView loginPhoneDelete;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_pwd_delete)
    ImageView loginPwdDelete;
    @BindView(R.id.login_input_parent)
    LinearLayout loginInputParent;
    @BindView(R.id.forget_pwd)
    TextView forgetPwd;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_return)
    ImageView loginReturn;
    @BindView(R.id.login_wx)
    TextView login_wx;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the bound view fields, so they must already be set here. The trailing arguments
        // list every view that receives this listener.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.login_return:
                        getSupportActivity().getSupportFragmentManager().popBackStack();
                        break;
                    case R.id.login_phone_delete:
                        loginPhone.setText("");
                        break;
                    case R.id.login_pwd_delete:
                        loginPwd.setText("");
                        break;
                    case R.id.login_btn:
                        login();
                        break;
                    case R.id.forget_pwd:
                        startActivity(new Intent(getSelfContext(), ChangePwdActivity.class));
                        break;
                }
            }
        }, loginBtn, loginPhoneDelete, loginPwdDelete, login_wx, loginReturn, forgetPwd);
    }

    private void login() {
        String phone = loginPhone.getText().toString().trim();
        String pwd = loginPwd.getText().toString().trim();
        // Phone is checked before password, so with both empty only the phone prompt appears.
        // Input made only of whitespace trims to empty and is rejected too.
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // The request is composed through RxSchedulers.observableIO2Main with this fragment, and
        // HttpSubscriber hands the parsed User to onSuccess.
        getApiService().LoginRequest(phone, pwd).compose(RxSchedulers.observableIO2Main(this)).subscribe(new HttpSubscriber<User>(getSelfContext()) {
            @Override
            public void onSuccess(User user) {
                // A null User in a successful response counts as a failed login, and the user
                // stays on this screen.
                if (user == null) {
                    showToast("登录失败，请重新登录");
                } else {
                    // The user is stored before MainActivity starts. The hosting activity is
                    // finished afterwards, so back navigation does not return to the login screen.
                    UserManager.bindUser(getSelfContext(), user);
                    startActivity(new Intent(getSelfContext(), MainActivity.class));
                    getActivity().finish();
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_account_login;
    }
}
