/*
 * Shows one goods item: a header with cover image, title and collect toggle, above a tab pager
 * with a contents page and a details page. On activity creation it reads the goods id from its
 * arguments, builds the pager and click handling, then requests the goods info. The reply flows
 * through setData into both child pages and the header. Tapping the collect icon while logged in
 * sends an add or remove request, chosen by the icon's selected state, and a success updates both
 * the stored GoodsInfo and the icon. Pay-success and collect-status events repeat the goods info
 * request.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.R;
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

//商品详情
public class ZTGoodsDetailFragment extends BaseEventFragment {

    @BindView(R.id.tabLayout)
    TabLayout       tabLayout;
    /**
     * Tab titles, kept index for index with fragments; addTab creates both lists together.
     */
    private List<String> titles;
    @BindView(R.id.viewpager)
    ViewPager       viewpager;
    @BindView(R.id.main_content)
    CoordinatorLayout mainContent;
    @BindView(R.id.back)
    TextView        back;
    @BindView(R.id.good_share)
    ImageView       goodShare;
    @BindView(R.id.good_collect)
    ImageView       goodCollect;
    @BindView(R.id.good_image)
    ImageView       goodImage;
    @BindView(R.id.book_name)
    TextView        bookName;
    @BindView(R.id.space_line)
    View            spaceLine;

    private List<Fragment>       fragments; //Fragment数据源
    private DetailInfoFragment   detailFragment;//详情
    private ZTDetailDirsFragment dirsFragment;//目录
    /**
     * Last reply from goodsinfo. It stays null until a successful load, and setData also stores a
     * null reply.
     */
    private GoodsInfo            goodsInfo;

    /**
     * Goods id sent with every request here. It is -1 when the arguments lack extra_id, and that
     * value is still sent.
     */
    private int goodsId;

    private int type;

    /**
     * Attaches the bundle as arguments, so onActivityCreated can read extra_id and EXTRA_TYPE from
     * it.
     */
    public static ZTGoodsDetailFragment getInstance(Bundle bundle) {
        ZTGoodsDetailFragment customFragment = new ZTGoodsDetailFragment();
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
        setContentViewStyle(1);
        goodsId = getArguments().getInt("extra_id", -1);
        type = getArguments().getInt("EXTRA_TYPE", -1);
        // The pager must be built before the load starts, because setData calls setData on
        // detailFragment and dirsFragment, which createFragments assigns.
        setupListeners();
        loadGoodsInfo();
    }

    private void setupListeners() {
        setupViewPager();
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                // Only back and good_collect are handled. If the user is not logged in, a collect
                // tap does nothing.
                switch (v.getId()) {
                    case R.id.back:
                        getSupportActivity().finish();
                        break;

                    case R.id.good_collect:
                        if (UserManager.isLogin(getSelfContext())) {
                            // The icon's selected state stands for the current collect state, so a
                            // selected icon means the item is collected and the tap removes it.
                            if (goodCollect.isSelected()) {
                                requestRemoveCollect();
                            } else {
                                requestAddCollect();
                            }
                        }
                        break;
                }
            }
        }, goodCollect, back);
    }

    private void requestAddCollect() {
        // Sends the goods id with the stored token. On success the model's collect flag becomes 1
        // and the icon is selected, so the next tap removes.
        getApiService().addCollect(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(ZTGoodsDetailFragment.this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                               @Override
                               public void onSuccess(Object ob) {
                                   ZTGoodsDetailFragment.this.showToast("收藏成功");
                                   // goodsInfo is null after a tap before loadGoodsInfo succeeds.
                                   if (goodsInfo != null) goodsInfo.setCollect(1L);
                                   goodCollect.setSelected(true);
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {

                               }
                           }
                );

    }

    /**
     * 取消收藏
     */
    public void requestRemoveCollect() {
        // Mirrors requestAddCollect: success sets the collect flag to 0 and deselects the icon, so
        // the next tap adds again.
        getApiService().removeCollect(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(ZTGoodsDetailFragment.this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                               @Override
                               public void onSuccess(Object response) {
                                   ZTGoodsDetailFragment.this.showToast("取消收藏成功");
                                   if (goodsInfo != null) goodsInfo.setCollect(0L);
                                   goodCollect.setSelected(false);
                               }

                               @Override
                               public void onFailure(Throwable e, String errorMsg) {

                               }
                           }
                );

    }

    private void loadGoodsInfo() {
        // Used for the first load and again after pay-success and collect-status events; each
        // success replaces the shown data through setData.
        getApiService().goodsinfo(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(ZTGoodsDetailFragment.this))
                .subscribe(new HttpSubscriber<GoodsInfo>(getSelfContext()) {
                    @Override
                    public void onSuccess(GoodsInfo bean) {
                        setData(bean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    public void setData(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        // On a null reply the field is cleared, but the header and child pages keep what they
        // showed before.
        if (goodsInfo == null) {
            return;
        }
        this.detailFragment.setData(goodsInfo);
        this.dirsFragment.setData(goodsInfo);

        ImageLoader.displayImage(goodsInfo.getCover_url(), this.goodImage, ImageLoader.getOptions());
        this.bookName.setText(goodsInfo.getTitle());
        // Any nonzero collect value selects the icon: 1 selects it and 0 clears it, which matches
        // the values the collect requests write.
        goodCollect.setSelected(goodsInfo.getCollect() != 0);

    }

    private void setupViewPager() {
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        createFragments();
        adapter.setData(fragments);
        adapter.setTitle(titles);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager);
    }

    private void createFragments() {
        detailFragment = new DetailInfoFragment();
        dirsFragment = new ZTDetailDirsFragment();
        // after the activity is made again, the pager shows the pages its manager restored
        detailFragment = restoredPage(DetailInfoFragment.class, detailFragment);
        dirsFragment = restoredPage(ZTDetailDirsFragment.class, dirsFragment);
        // Tab order follows insertion: 目录 is tab 0 and is shown first, 详情 is tab 1.
        addTab("目录", dirsFragment);
        addTab("详情", detailFragment);

    }

    private void addTab(String pTitle, Fragment pFragment) {
        // Both lists are made on first use, so later calls append. Titles and fragments stay the
        // same length because each call adds one entry to each.
        if ((this.titles == null) || (this.fragments == null)) {
            this.titles = new ArrayList();
            this.fragments = new ArrayList();
        }
        this.titles.add(pTitle);
        this.fragments.add(pFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Reloads so the header and pages show what the server reports after the payment.
        loadGoodsInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectStatusChangeEvent event) {
        // Reloads to pick up a collect change made elsewhere, which resets the icon from the
        // server's collect value.
        loadGoodsInfo();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_zt_goods_detail;
    }

}
