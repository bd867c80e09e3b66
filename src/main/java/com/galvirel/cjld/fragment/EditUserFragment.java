/*
 * Drives the profile screen: it shows the stored user's avatar, nickname and sex, and lets a
 * logged-in user change each one. A nickname is typed into the comment_layout overlay and checked
 * before sending. Sex is picked in sex_panel. An avatar goes through a permission request, the
 * MultiImageActivity picker, a MultiImageEvent delivered by EventBus, and an upload whose returned
 * path is then sent. All three paths end in updateUserInfo, which on success stores the returned
 * User, redraws through refreshUserInfo and posts UserEvent.Update; login and logout events also
 * trigger a redraw.
 */
package com.galvirel.cjld.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.ChangePwdActivity;
import com.galvirel.cjld.activity.MultiImageActivity;
import com.galvirel.cjld.bean.UpLoadHeadBean;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.util.DisplayUtils;
import com.galvirel.cjld.util.KeyboardUtils;
import com.galvirel.cjld.util.StringValidator;
import com.galvirel.cjld.event.MultiImageEvent;
import com.galvirel.cjld.event.UserEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.UserManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditUserFragment extends BaseEventFragment {
    @BindView(R.id.edit_avatar)
    CircleImageView editAvatar;
    @BindView(R.id.edit_change_avatar)
    FrameLayout editChangeAvatar;
    @BindView(R.id.edit_nickname)
    TextView editNickname;
    @BindView(R.id.edit_change_nickname)
    FrameLayout editChangeNickname;
    @BindView(R.id.edit_sex)
    TextView editSex;
    @BindView(R.id.edit_change_sex)
    FrameLayout editChangeSex;
    @BindView(R.id.sex_male)
    FrameLayout sexMale;
    @BindView(R.id.sex_female)
    FrameLayout sexFemale;
    @BindView(R.id.sex_cancel)
    TextView sexCancel;
    /**
     * Overlay holding the male, female and cancel choices; a click that reaches the panel
     * background closes it without saving.
     */
    @BindView(R.id.sex_panel)
    FrameLayout sex_panel;
    @BindView(R.id.comment_edit)
    EditText comment_edit;
    @BindView(R.id.delete_edit)
    ImageView deleteEdit;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.submit_layout)
    RelativeLayout submitLayout;
    /**
     * Overlay for typing a new nickname; it stays open until updateUserInfo succeeds or a click
     * reaches the layout itself.
     */
    @BindView(R.id.comment_layout)
    FrameLayout comment_layout;
    /**
     * Visible only while a user is logged in, as set by refreshUserInfo.
     */
    @BindView(R.id.login_out)
    LinearLayout login_out;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_edit_user;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("个人中心");
        initCommentEdit();
        // Fills the header from the stored user, or resets it when nobody is logged in.
        refreshUserInfo();
    }

    /**
     * Keeps submit's selected state and the clear button in step with whether the field holds any
     * text. For example, typing "a" selects submit and shows deleteEdit, and clearing back to ""
     * hides deleteEdit. Only emptiness is checked here; the length and character rules are applied
     * later in clickSubmit.
     */
    private void initCommentEdit() {
        text.setText("4-16位字符，仅支持中文/英文/数字/下划线");
        comment_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is measured before trimming, so text made only of spaces still selects
                // submit, although clickSubmit trims it to "" and rejects it.
                if (s.toString().length() > 0) {
                    submit.setSelected(true);
                    deleteEdit.setVisibility(View.VISIBLE);
                } else {
                    deleteEdit.setVisibility(View.GONE);
                    submit.setSelected(false);
                }
            }
        });
    }

    @OnClick(R.id.edit_change_nickname)
    public void onChangeNicknameClick(View view) {
        if (UserManager.isLogin(getSelfContext())) {
            comment_layout.setVisibility(View.VISIBLE);
            // requestFocus has no effect on a view that is not focusable, so both flags are set
            // first.
            comment_edit.setFocusable(true);
            comment_edit.setFocusableInTouchMode(true);
            comment_edit.requestFocus();
            KeyboardUtils.controlKeyboardLayout(comment_layout, comment_layout);
            // clickCommentLayout calls the same helper with true at the point where it closes the
            // overlay.
            DisplayUtils.hideOrShowSoftKeyboard(getActivity(), comment_edit, false);
        }
    }

    /**
     * Setting null clears the field, which runs afterTextChanged with empty text: deleteEdit is
     * hidden and submit is deselected.
     */
    @OnClick(R.id.delete_edit)
    public void deleteEditClick(View view) {
        comment_edit.setText(null);
    }

    @OnClick(R.id.comment_layout)
    public void clickCommentLayout(View view) {
        comment_layout.setVisibility(View.GONE);
        DisplayUtils.hideOrShowSoftKeyboard(getActivity(), comment_layout, true);
    }

    /**
     * Written only by clickSubmit; updateUserInfo receives the value through its own parameter of
     * the same name.
     */
    private String nickname;

    /**
     * Trims the input and checks it with StringValidator.isNickname. On failure it shows a toast
     * and leaves the overlay open. On success it sends only the nickname, with sex and avatar
     * passed as null.
     */
    @OnClick(R.id.submit)
    public void clickSubmit(View view) {
        nickname = comment_edit.getText().toString().trim();
        if (!StringValidator.isNickname(nickname)) {
            Toast.makeText(getActivity(), "请输入4-16位字符，仅支持中文/英文/数字/下划线", Toast.LENGTH_SHORT).show();
            return;
        }
        updateUserInfo(nickname, null, null);
    }

    /**
     * The panel opens only when logged in; the choice is applied by onSexMaleClick or
     * onSexFemaleClick.
     */
    @OnClick(R.id.edit_change_sex)
    public void onChangeSexClick(View view) {
        if (UserManager.isLogin(getSelfContext())) {
            sex_panel.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.edit_change_pwd)
    public void onChangePwdClick(View view) {
        if (UserManager.isLogin(getSelfContext())) {
            startActivity(new Intent(getSelfContext(), ChangePwdActivity.class));
        }
    }

    @OnClick(R.id.sex_panel)
    public void onSexPanelClick(View view) {
        sex_panel.setVisibility(View.GONE);
    }

    @OnClick(R.id.sex_cancel)
    public void onSexCancelClick(View view) {
        sex_panel.setVisibility(View.GONE);
    }

    /**
     * Code 1 is the value setSex shows as male. The panel closes at once, before the request
     * finishes.
     */
    @OnClick(R.id.sex_male)
    public void onSexMaleClick(View view) {
        updateUserInfo(null, 1, null);
        sex_panel.setVisibility(View.GONE);
    }

    /**
     * Nothing is redrawn here directly; onEvent(UserEvent.LoginOut) redraws when that event is
     * received.
     */
    @OnClick(R.id.login_out)
    public void onLoginOutClick(View view) {
        UserManager.loginOut(getSelfContext());
    }

    /**
     * Code 2 is the value setSex shows as female.
     */
    @OnClick(R.id.sex_female)
    public void onSexFemaleClick(View view) {
        updateUserInfo(null, 2, null);
        sex_panel.setVisibility(View.GONE);
    }

    /**
     * Asks for camera and both storage permissions in one request. RxPermissions' request emits a
     * single true only when every listed permission is granted, so one denial shows the toast
     * instead of opening the picker.
     */
    @OnClick(R.id.edit_change_avatar)
    public void onEditChangeAvatarClick(View view) {
        if (UserManager.isLogin(getSelfContext())) {
            new RxPermissions(this)
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            MultiImageActivity.startMultiImageActivity(getActivity(), null, 1);
                        } else {
                            showToast("必要的权限未允许");
                        }
                    });
        }
    }

    /**
     * Uses only the first path in the event, so the image list must hold at least one entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在UI线程执行
    public void onEvent(MultiImageEvent event) {
        uploadHead(event.getImages().get(0));
    }

    /**
     * Sends the file as a multipart part named "file" under its own file name. Changing the avatar
     * takes two requests: this upload, then updateUserInfo with the server's file path. onFailure
     * is empty, so a failed upload sends no profile change.
     */
    public void uploadHead(String filePath) {
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        getApi().upload(body).compose(RxSchedulers.<UpLoadHeadBean>observableIO2Main(this))
                .subscribe(new HttpSubscriber<UpLoadHeadBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(UpLoadHeadBean bean) {
                        showToast("图片上传成功");
                        //修改头像
                        updateUserInfo(null, null, bean.getFile_path());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                    }
                });
    }

    /**
     * Returns silently when logged out; otherwise it sends the three values with the stored token.
     */
    private void updateUserInfo(String nickname, Integer sex, String headPicUrl) {
        if (!UserManager.isLogin(getSelfContext())) {
            return;
        }
        getApi().setting(nickname, sex, headPicUrl, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<User>observableIO2Main(this))
                .subscribe(new HttpSubscriber<User>(getSelfContext()) {
                    @Override
                    public void onSuccess(User user) {
                        comment_layout.setVisibility(View.GONE);
                        showToast("修改成功");
                        // Must come before refreshUserInfo, which reads the user back from
                        // UserManager rather than using the returned object.
                        UserManager.updateUser(getSelfContext(), user);
                        //刷新数据
                        refreshUserInfo();
                        // Tells other EventBus subscribers that the stored user has changed.
                        EventBus.getDefault().post(new UserEvent.Update());
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                    }
                });
    }

    /**
     * 刷新user显示
     */
    private void refreshUserInfo() {
        // The logged-out branch clears every field, and the -1 passed to setSex hides the sex
        // label.
        if (!UserManager.isLogin()) {
            login_out.setVisibility(View.GONE);
            editAvatar.setImageResource(R.drawable.ic_default_head);
            setSex(editSex, -1);
            editNickname.setText("");
            return;
        }
        // Reached only when isLogin() is true, and the user read here is dereferenced without a
        // null check.
        User user = UserManager.getUser(getSelfContext());
        login_out.setVisibility(View.VISIBLE);
        // The icon path is joined to AppConfig.defaultUrl with no separator added.
        ImageLoader.displayImage(AppConfig.defaultUrl + user.getIcon(), editAvatar,
                ImageLoader.getHeadOptions());
        //设置性别
        setSex(editSex, user.getSex());
        //名字
        editNickname.setText(user.getMember_name());
    }

    /**
     * Maps a sex code to the label: 1 shows "男", 2 shows "女", and any other value hides the view,
     * e.g. -1 from the logged-out branch or 0.
     */
    public void setSex(TextView tv, int flag) {
        switch (flag) {
            case 1:
                //男
                tv.setVisibility(View.VISIBLE);
                tv.setText("男");
                break;
            case 2:
                //女
                tv.setVisibility(View.VISIBLE);
                tv.setText("女");
                break;
            default:
                tv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Login and logout both redraw the header from UserManager's current state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent.Login event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent.LoginOut event) {
        refreshUserInfo();
    }
}
