/*
 * Builds the login entry screen: the bound buttons share one click handler that opens account
 * login or registration, or goes straight to the main screen. onViewCreated turns the agreement
 * line in xieyi into rich text with two tappable 《》 titles. Each title opens WebActivity with a
 * page address in the EXTRA_URL extra, drawn bold in the app's red with no underline.
 */
package com.galvirel.cjld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirel.cjld.BaseApplication;
import com.galvirel.cjld.MainActivity;
import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.WebActivity;

/**
 * <p> 登录 界面 </p>
 */

public class LoginFragment extends BaseFragment {
    @BindView(R.id.login_account)
    TextView loginAccount;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.look_around)
    TextView lookAround;
    @BindView(R.id.login_wechat)
    TextView loginWechat;
    @BindView(R.id.login_qq)
    TextView loginQq;
    @BindView(R.id.xieyi)
    TextView xieyi;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login;
    }

    /**
     * Dispatches on the clicked view's id; account login and registration hand over to a new
     * fragment through toNewFragment.
     */
    @OnClick({R.id.login_account, R.id.register, R.id.look_around, R.id.login_wechat, R.id.login_qq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_account://账号登录
                toNewFragment(new AccountLoginFragment());
                break;
            case R.id.register://注册
                toNewFragment(new RegisterOneFragment());
                break;
            case R.id.look_around://随便看看
                // When the application already records a MainActivity, finishing the host activity
                // returns to it; otherwise MainActivity is started first and the host finished
                // after, so the login screen is not left behind it.
                BaseApplication instance = BaseApplication.getInstance();
                if (instance.isExistActivity(MainActivity.class)) {//直接finish
                    getSupportActivity().finish();
                } else {
                    Intent intent = new Intent(getSelfContext(), MainActivity.class);
                    startActivity(intent);
                    getSupportActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        xieyi.setText("登录注册表示同意《长江乐读用户服务协议》和《长江乐读隐私政策》");

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = "登录注册表示同意《长江乐读用户服务协议》和《长江乐读隐私政策》";
        builder.append(content);

        //设置局部字体颜色、点击事件
        int xieyi1Start = content.indexOf("《");
        // The span includes both brackets: the 8 characters before the first 《 give xieyi1Start 8,
        // and the 12-character bracketed title gives an exclusive xieyi1End of 20.
        int xieyi1End = xieyi1Start + "《长江乐读用户服务协议》".length();
        // A tap opens WebActivity and passes the agreement page address under the EXTRA_URL key.
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("EXTRA_URL", "http://app-server.example/uploads/deal.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.text_color_red_1));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        }, xieyi1Start, xieyi1End, 0);

        // lastIndexOf finds the second 《 at 21, after the first title ending at 20 and one joining
        // character; the 10-character title then gives xieyi2End 31, the full length of content.
        int xieyi2Start = content.lastIndexOf("《");
        int xieyi2End = xieyi2Start + "《长江乐读隐私政策》".length();
        builder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("EXTRA_URL", "http://app-server.example/uploads/privacy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getActivity().getResources().getColor(R.color.text_color_red_1));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        }, xieyi2Start, xieyi2End, 0);

        //设置xieyi的点击事件生效
        xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // Replaces the plain text set earlier; without the LinkMovementMethod the spans would be
        // drawn but would not receive taps.
        xieyi.setText(builder, TextView.BufferType.SPANNABLE);
    }
}
