/*
 * Shows one purchasable item: cover, title, trade count, price, buy and collect buttons, and a
 * two-tab pager with a directory page and a detail page. The item id and type come from the
 * fragment arguments. onActivityCreated builds the pager and click handlers before requesting the
 * item, and the reply goes through setData, which fills the header and forwards the item to both
 * child pages. The collect button's selected state doubles as the collected flag and decides
 * whether a tap adds or removes the collect. Payment-success and collect-change events make it
 * fetch the item again.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.OrderPayActivity;
import com.galvirel.cjld.activity.WebActivity;
import com.galvirel.cjld.adapter.CustomFragmentPagerAdapter;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.event.CollectStatusChangeEvent;
import com.galvirel.cjld.event.PaySuccessEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.util.ViewClickUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JJGoodsDetailFragment extends BaseEventFragment {

    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.good_share)
    ImageView goodShare;
    @BindView(R.id.good_collect)
    ImageView goodCollect;
    @BindView(R.id.good_buy_btn)
    TextView goodBuyBtn;
    @BindView(R.id.good_try_read)
    TextView good_try_read;
    @BindView(R.id.good_buy_book)
    TextView good_buy_book;
    @BindView(R.id.good_image)
    ImageView goodImage;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_buy_text)
    TextView bookBuyText;
    @BindView(R.id.book_buy_count)
    TextView bookBuyCount;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.space_line)
    View spaceLine;

    /**
     * Latest item from the server. It is null until the first successful reply, and the buy
     * buttons do nothing while it is null.
     */
    private GoodsInfo goodsInfo;
    /**
     * Argument extra_id, or -1 when absent; it is the product id in every request.
     */
    private int goodsId;
    /**
     * Argument EXTRA_TYPE, or -1 when absent; it is only passed on to the directory page.
     */
    private int goodsType;
    private DetailInfoFragment detailFragment;
    private DetailDirsFragment dirsFragment;
    private List<String> titles;
    private List<Fragment> fragments;

    /**
     * Attaches the caller's bundle, which must carry extra_id and EXTRA_TYPE for the requests to
     * name a real item.
     */
    public static JJGoodsDetailFragment getInstance(Bundle bundle) {
        JJGoodsDetailFragment fragment = new JJGoodsDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        hideTitleBar();
        setContentViewStyle(1);

        // getArguments() is read without a null check, so the fragment needs a bundle, such as the
        // one set by getInstance.
        goodsId = getArguments().getInt("extra_id", -1);
        goodsType = getArguments().getInt("EXTRA_TYPE", -1);

        // bindClickListeners also builds the pager and both child pages. It must run before
        // requestGoodsInfo, because setData writes to detailFragment and dirsFragment.
        bindClickListeners();
        requestGoodsInfo();
    }

    private void bindClickListeners() {
        initViewPager();
        // One listener serves the four views passed after it, and the switch picks the action by
        // view id.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.back:
                        getSupportActivity().finish();
                        break;

                    case R.id.good_collect:
                        if (!UserManager.isLogin(getSelfContext())) return;

                        // Selected means already collected, so a tap removes the collect;
                        // otherwise it adds one.
                        if (goodCollect.isSelected()) {
                            requestRemoveCollect();
                        } else {
                            requestAddCollect();
                        }
                        break;

                    case R.id.good_buy_btn:
                        if (goodsInfo != null) {
                            // The pay screen receives the id, the title and the price turned into
                            // a String by String.valueOf.
                            OrderPayActivity.startActivity(getSelfContext(),
                                    goodsId,
                                    String.valueOf(goodsInfo.getPrice()),
                                    goodsInfo.getTitle());
                        }
                        break;

                    case R.id.good_buy_book:
                        if (goodsInfo != null) {
                            WebActivity.startActivity(getSelfContext(), goodsInfo.getBuy_url());
                        }
                        break;
                }
            }
        }, goodCollect, back, goodBuyBtn, good_buy_book);
    }

    private void requestAddCollect() {
        int productId = goodsId;
        // On success the stored flag becomes 1 and the button is selected, so the next tap takes
        // the remove path. A failed call leaves both untouched.
        getApiService().addCollect(productId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object bean) {
                        showToast("收藏成功");
                        // A collect that succeeds before the item info arrives finds goodsInfo null.
                        if (goodsInfo != null) goodsInfo.setCollect(1L);
                        goodCollect.setSelected(true);
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                    }
                });
    }

    public void requestRemoveCollect() {
        int productId = goodsId;
        getApiService().removeCollect(productId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object bean) {
                        showToast("取消收藏成功");
                        if (goodsInfo != null) goodsInfo.setCollect(0L);
                        goodCollect.setSelected(false);
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                    }
                });
    }

    private void requestGoodsInfo() {
        getApiService().goodsinfo(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<GoodsInfo>(getSelfContext()) {
                    @Override
                    public void onSuccess(GoodsInfo goodsBean) {
                        setData(goodsBean);
                    }

                    @Override
                    public void onFailure(Throwable error, String msg) {
                    }
                });
    }

    /**
     * @param goodsInfo 设置音频信息
     */
    public void setData(GoodsInfo goodsInfo) {
        // The reply is stored even when null, which disables the buy buttons; the views then keep
        // what they showed.
        this.goodsInfo = goodsInfo;
        if (goodsInfo == null) return;

        detailFragment.setData(goodsInfo);
        dirsFragment.setData(goodsInfo, goodsType);

        ImageLoader.displayImage(goodsInfo.getCover_url(), goodImage, ImageLoader.getOptions());
        bookName.setText(goodsInfo.getTitle());
        bookBuyCount.setText("" + goodsInfo.getTrade_count());

        // Example: a price of 12 gives "音频：￥12" on the buy button.
        goodBuyBtn.setText("音频：￥" + goodsInfo.getPrice());
        // Any non-zero collect value counts as collected; the collect calls above store 1 and 0.
        goodCollect.setSelected(goodsInfo.getCollect() != 0L);
        // The audio buy button hides when AppConfig.isCanRead accepts the item's is_buy value. The
        // book button hides when buy_url is null or empty.
        goodBuyBtn.setVisibility(AppConfig.isCanRead(this.goodsInfo.getIs_buy()) ? View.GONE : View.VISIBLE);
        good_buy_book.setVisibility(TextUtils.isEmpty(goodsInfo.getBuy_url()) ? View.GONE : View.VISIBLE);
        AppConfig.setDetailBtnColor(good_try_read, good_buy_book, goodBuyBtn);
    }

    private void initViewPager() {
        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        initFragments();
        adapter.setData(fragments);
        adapter.setTitle(titles);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    private void initFragments() {
        detailFragment = new DetailInfoFragment();
        dirsFragment = new DetailDirsFragment();
        // after the activity is made again, the pager shows the pages its manager restored
        detailFragment = restoredPage(DetailInfoFragment.class, detailFragment);
        dirsFragment = restoredPage(DetailDirsFragment.class, dirsFragment);
        // Tab order is fixed: directory at index 0, detail at index 1. Titles and fragments are
        // added in pairs, so the two lists stay aligned by index.
        addTab("目录", dirsFragment);
        addTab("详情", detailFragment);
    }

    private void addTab(String title, Fragment fragment) {
        // Both lists are created on first use and only appended to afterwards.
        if (titles == null || fragments == null) {
            titles = new ArrayList<>();
            fragments = new ArrayList<>();
        }
        titles.add(title);
        fragments.add(fragment);
    }

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // After a payment the item is fetched again, so is_buy and the trade count are re-read and
        // the buy button's visibility is recomputed.
        requestGoodsInfo();
    }

    /**
     * 收藏状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectStatusChangeEvent event) {
        // A collect change reported from another screen reloads the item, which resets the collect
        // button from the server's value.
        requestGoodsInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_jj_goods_detail;
    }
}
