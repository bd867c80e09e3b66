/*
 * Shows the signed-in user's profile page: nickname and avatar come from the user saved on the
 * device, and collect and order counts come from the server. onActivityCreated wires the click
 * handlers, paints the saved user at once and starts the member request. The reply lands in
 * showMemberInfo, which fills the count views and caches the bean in memberInfo for the store
 * click. Showing the fragment again after it was hidden re-requests the counts, while login,
 * logout and profile-update events repaint only the name and avatar. Several handlers open their
 * screen only when UserManager.isLogin(context) returns true.
 */
package com.galvirel.cjld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.AboutActivity;
import com.galvirel.cjld.activity.EditUserActivity;
import com.galvirel.cjld.activity.FeedbackActivity;
import com.galvirel.cjld.activity.MessageActivity;
import com.galvirel.cjld.activity.MyCollectActivity;
import com.galvirel.cjld.activity.OrderListActivity;
import com.galvirel.cjld.activity.WebActivity;
import com.galvirel.cjld.bean.User;
import com.galvirel.cjld.bean.UserMemberBean;
import com.galvirel.cjld.event.UserEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.UserManager;
import com.jakewharton.rxbinding2.view.RxView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseEventFragment {

    @BindView(R.id.homepage_setting)
    TextView homepageSetting;
    @BindView(R.id.homepage_message)
    TextView homepage_message;
    @BindView(R.id.homepage_title_frame)
    FrameLayout homepageTitleFrame;
    @BindView(R.id.homepage_avatar)
    CircleImageView homepageAvatar;
    @BindView(R.id.homepage_p)
    TextView homepage_p;
    @BindView(R.id.user_p)
    TextView user_p;
    @BindView(R.id.homepage_nickname)
    TextView homepageNickname;
    @BindView(R.id.homepage_order_num)
    TextView homepageOrderNum;
    @BindView(R.id.homepage_order_num_explain)
    TextView homepageOrderNumExplain;
    @BindView(R.id.homepage_order)
    RelativeLayout homepageOrder;
    @BindView(R.id.homepage_collect_num)
    TextView homepageCollectNum;
    @BindView(R.id.homepage_collect_num_explain)
    TextView homepageCollectNumExplain;
    @BindView(R.id.homepage_collect)
    RelativeLayout homepageCollect;
    @BindView(R.id.homepage_store)
    TextView homepageStore;
    @BindView(R.id.homepage_feedback)
    TextView homepageFeedback;
    @BindView(R.id.homepage_about)
    TextView homepageAbout;

    /**
     * Last member reply. It is null before the first reply and after any failed request, and the
     * store click does nothing while it is null.
     */
    private UserMemberBean memberInfo;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clicks are bound first. The saved user is then painted at once, while the counts wait on
        // the network reply.
        bindClicks();
        refreshUserInfo();
        requestMemberInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs when a fragment transaction hides or shows this fragment. Each time it becomes
        // visible again the counts are fetched anew, so purchases or collects made on other
        // screens show up. Name and avatar are not refreshed here; the user events below handle
        // those.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestMemberInfo();
        }
    }

    /**
     * 刷新用户信息
     */
    private void refreshUserInfo() {
        // Logged in: nickname and icon come from the user saved on the device, not from the member
        // reply.
        if (UserManager.isLogin()) {
            User user = UserManager.getUser(getSelfContext());
            homepageNickname.setText(user.getMember_name());

            String icon = user.getIcon();
            ImageLoader.displayImage(icon, homepageAvatar, ImageLoader.getHeadOptions());
        } else {
            // Logged out: the nickname is blanked and the loader is given a null address rather
            // than the previous user's icon.
            homepageNickname.setText("");
            ImageLoader.displayImage(null, homepageAvatar, ImageLoader.getHeadOptions());
        }
    }

    /**
     * 请求用户信息
     */
    private void requestMemberInfo() {
        // Sends the saved token to getmember. The compose step applies the project's IO-to-main
        // scheduling and is handed this fragment, and both callbacks write to views.
        getApiService().getmember(UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<UserMemberBean>(getSelfContext(), false) {
                    @Override
                    public void onSuccess(UserMemberBean userMemberBean) {
                        showMemberInfo(userMemberBean);
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                        // On any failure the counts are blanked and memberInfo becomes null, so
                        // old numbers are not kept on screen. The store link stays inert until a
                        // later request succeeds.
                        showMemberInfo(null);
                    }
                });
    }

    /**
     * 显示用户信息
     */
    private void showMemberInfo(UserMemberBean info) {
        // The bean is cached before the null check, so a null argument also clears the cache.
        memberInfo = info;
        if (info == null) {
            homepageCollectNumExplain.setText("");
            homepageCollectNum.setText("");

            homepageOrderNum.setText("");
            homepageOrderNumExplain.setText("");
            return;
        }
        // Example: collect_count 3 and order_count 5 give "3" and "收藏3个作品" in the collect row, and
        // "5" and "已购5个作品" in the order row.
        homepageCollectNumExplain.setText("收藏" + info.getCollect_count() + "个作品");
        // The empty-string prefix turns the count into a String, so setText treats it as text. An
        // int passed alone would be looked up as a string resource id.
        homepageCollectNum.setText("" + info.getCollect_count());

        homepageOrderNum.setText("" + info.getOrder_count());
        homepageOrderNumExplain.setText("已购" + info.getOrder_count() + "个作品");
    }

    /**
     * All three user events repaint name and avatar on the main thread; none of them re-requests
     * the counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent.Update event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent.Login event) {
        refreshUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent.LoginOut event) {
        refreshUserInfo();
    }

    private void bindClicks() {
        // Each view gets its own click stream. throttleFirst(2, SECONDS) lets the first click
        // through and drops any further click in the next two seconds, so a quick double tap opens
        // one screen, not two.
        RxView.clicks(homepageAvatar)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only calls the context-taking isLogin check that other handlers here use
                        // as a login gate; no screen is opened from this handler.
                        UserManager.isLogin(getSelfContext());
                    }
                });

        RxView.clicks(homepageAbout)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(getSelfContext(), AboutActivity.class);
                        startActivity(intent);
                    }
                });
        RxView.clicks(homepage_p)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(getSelfContext(), WebActivity.class);
                        // Both text links open WebActivity with a fixed page address under the
                        // EXTRA_URL key, and neither checks login.
                        intent.putExtra("EXTRA_URL", "http://client.example/uploads/privacy.html");
                        startActivity(intent);
                    }
                });
        RxView.clicks(user_p)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(getSelfContext(), WebActivity.class);
                        intent.putExtra("EXTRA_URL", "http://client.example/uploads/deal.html");
                        startActivity(intent);
                    }
                });

        RxView.clicks(homepageFeedback)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Feedback, collect list and order list all return early when the login
                        // check fails, so none of them opens for a logged-out user.
                        if (!UserManager.isLogin(getSelfContext())) return;

                        Intent intent = new Intent(getSelfContext(), FeedbackActivity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(homepageStore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Needs a member reply first. Before it arrives, or after a failed
                        // request, the tap is ignored.
                        if (memberInfo == null) return;

                        WebActivity.startActivity(getSelfContext(), memberInfo.getStore_url());
                    }
                });
        RxView.clicks(homepageCollect)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager.isLogin(getSelfContext())) return;

                        Intent intent = new Intent(getSelfContext(), MyCollectActivity.class);
                        startActivity(intent);
                    }
                });


        RxView.clicks(homepageOrder)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (!UserManager.isLogin(getSelfContext())) return;

                        Intent intent = new Intent(getSelfContext(), OrderListActivity.class);
                        startActivity(intent);
                    }
                });

        RxView.clicks(homepageSetting)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Settings and messages open without a login check.
                        startActivity(new Intent(getSelfContext(), EditUserActivity.class));
                    }
                });

        RxView.clicks(homepage_message)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(getSelfContext(), MessageActivity.class));
                    }
                });
    }
}
