/*
 * Detail page for one goods item, whose id and type come from the arguments set in getInstance.
 * onActivityCreated reads those arguments, uses the type to show or hide sections, wires the
 * clicks and fetches the goods info. setData then fills the views and picks which of the try-read,
 * buy-book and buy buttons appear. goodsInfo holds the last response for the click handlers and is
 * null until the first success. The collect icon calls the add or remove API and keeps the icon
 * and the cached collect flag in step. Pay-success and collect-change events re-fetch the info, so
 * purchase and collect state shown on screen follow the server.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.activity.OrderPayActivity;
import com.galvirel.cjld.activity.WebActivity;
import com.galvirel.cjld.adapter.GoodDetailZyAdapter;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.event.CollectStatusChangeEvent;
import com.galvirel.cjld.event.PaySuccessEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.widget.ItemListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDetailFragment extends BaseEventFragment {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.good_image)
    ImageView goodImage;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.book_buy_text)
    TextView bookBuyText;
    @BindView(R.id.book_buy_count)
    TextView bookBuyCount;
    @BindView(R.id.space_line)
    View spaceLine;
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
    @BindView(R.id.good_intro)
    WebView goodIntro;
    @BindView(R.id.good_recommend)
    WebView goodRecommend;

    @BindView(R.id.good_detail_parent)
    LinearLayout goodDetailParent;
    @BindView(R.id.book_buy_parent)
    LinearLayout book_buy_parent;
    @BindView(R.id.good_fun_parent)
    LinearLayout good_fun_parent;

    @BindView(R.id.list_zy_dir)
    ItemListView listZyDir;
    /**
     * Read from the "extra_id" argument; -1 when the argument is absent.
     */
    private int goodsId;
    private int goodsType;
    /**
     * Last loaded item, or null before the first response; the buy handlers check it before use.
     */
    private GoodsInfo goodsInfo;
    private GoodDetailZyAdapter directoryAdapter;

    /**
     * The keys "extra_id" and "EXTRA_TYPE" must match the reads in onActivityCreated; because they
     * are fragment arguments, the values are still there when the fragment is recreated.
     */
    public static GoodsDetailFragment getInstance(int id, int type) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putInt("extra_id", id);
        args.putInt("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
        setContentViewStyle(1);
        goodsId = getArguments().getInt("extra_id", -1);
        goodsType = getArguments().getInt("EXTRA_TYPE", -1);
        // setupViews runs before loadGoodsInfo because setData feeds directoryAdapter, which
        // setupViews creates, and goodsType must already be read for the visibility checks there.
        setupViews();
        loadGoodsInfo();
    }

    private void setupViews() {
        listZyDir.setVisibility(AppConfig.isShowDetailDirectory(goodsType)?View.VISIBLE:View.GONE);
        book_buy_parent.setVisibility(AppConfig.isShowPriceAndBuycount(goodsType)?View.VISIBLE:View.GONE);

        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        getSupportActivity().finish();
                        break;
                    case R.id.good_collect:
                        // Without a login the tap does nothing.
                        if (UserManager.isLogin(getSelfContext())) {
                            // The icon's selected state is the current collect state: setData sets
                            // it from the response and each collect request flips it on success.
                            if (goodCollect.isSelected()) {
                                requestRemoveCollect();
                            } else {
                                requestAddCollect();
                            }
                        }
                        break;
                    case R.id.good_buy_btn:
                        if (null != goodsInfo) {
                            // The price is turned into a string with + "" before it is passed on.
                            OrderPayActivity.startActivity(getSelfContext(),goodsId,goodsInfo.getPrice()+"",goodsInfo.getTitle());
                        }
                        break;
                    case R.id.good_buy_book:
                        if (null == goodsInfo) return;
                        WebActivity.startActivity(getSelfContext(),goodsInfo.getBuy_url());
                        break;
                    case R.id.good_try_read:
                        AppConfig.startReadActivity(getSelfContext(),goodsType,goodsId,goodsInfo,0);
                        break;
                }
            }
        }, goodCollect, back, goodBuyBtn, good_try_read,good_buy_book);

        // Directory rows are GoodsInfo items; a tap opens the detail screen chosen by that row's
        // own type and id.
        directoryAdapter=new GoodDetailZyAdapter(getSelfContext());
        listZyDir.setAdapter(directoryAdapter);
        listZyDir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsInfo item = directoryAdapter.getItem(position);
                AppConfig.startDetailActivityByType(getSelfContext(),item.getGoods_id(),item.getType());
            }
        });
    }

    /**
     * On success the cached goodsInfo is marked collected with 1 so it agrees with the icon; on
     * failure the server message is shown and the icon keeps its state.
     */
    private void requestAddCollect() {
        getApi().addCollect(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object o) {
                        showToast("收藏成功");
                        if (goodsInfo != null) {
                            goodsInfo.setCollect(1L);
                        }
                        goodCollect.setSelected(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    /**
     * Same as requestAddCollect, but clears the collect flag to 0 and deselects the icon.
     */
    public void requestRemoveCollect() {
        getApi().removeCollect(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<Object>observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object o) {
                        showToast("取消收藏成功");
                        if (goodsInfo != null) {
                            goodsInfo.setCollect(0L);
                        }
                        goodCollect.setSelected(false);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        showToast(msg);
                    }
                });
    }

    private void loadGoodsInfo() {
        // The user's token goes with the id; the collect and is_buy values in the reply drive the
        // collect icon and the buttons in setData.
        getApi().goodsinfo(goodsId, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<GoodsInfo>observableIO2Main(this))
                .subscribe(new HttpSubscriber<GoodsInfo>(getSelfContext()) {
                    @Override
                    public void onSuccess(GoodsInfo info) {
                        setData(info);
                    }

                    // Failures are silent: the views keep whatever they showed before.
                    @Override
                    public void onFailure(Throwable e, String msg) {

                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_goods_detail;
    }

    /**
     * The field is assigned before the null check, so a null response also clears goodsInfo and
     * turns off the buy handlers, while the views keep their previous content.
     */
    public void setData(GoodsInfo info) {
        goodsInfo = info;
        if (null == info) return;
        ImageLoader.displayImage(info.getCover_url(), goodImage, ImageLoader.getRoundOptions());
        bookName.setText(info.getTitle());
        // Appending "" makes a text; passing the bare number to setText would be read as a string
        // resource id.
        bookBuyCount.setText(info.getTrade_count() + "");
        goodBuyBtn.setText(AppConfig.getBookTypeStrById(goodsType)+"：￥"+info.getPrice());
        // The content and intro are HTML loaded with no base URL.
        goodIntro.loadDataWithBaseURL(null, info.getContent(),
                "text/html", "UTF-8", null);
        goodRecommend.loadDataWithBaseURL(null, info.getIntro(),
                "text/html", "UTF-8", null);
        // Any nonzero collect value counts as collected.
        goodCollect.setSelected(info.getCollect() != 0L);
        directoryAdapter.setData(info.getGoodsList());
        good_try_read.setText(AppConfig.getPlayText(goodsType));
        good_try_read.setVisibility(AppConfig.isCanRead(goodsInfo.getIs_buy()) && AppConfig.isShowReadBtn(goodsType)?View.VISIBLE:View.GONE);
        good_buy_book.setVisibility(TextUtils.isEmpty(info.getBuy_url())? View.GONE:View.VISIBLE);

        // The buy button needs the price to be shown for this type and isCanRead(is_buy) to be
        // false, so when isCanRead is true it hides and only try-read can appear; when false,
        // try-read hides.
        goodBuyBtn.setVisibility(AppConfig.isShowPriceAndBuycount(goodsType) && !AppConfig.isCanRead(goodsInfo.getIs_buy())?View.VISIBLE:View.GONE);

        // Called last so the colors are applied after every visibility above is settled.
        AppConfig.setDetailBtnColor(good_try_read,good_buy_book,goodBuyBtn);
    }

    /**
     * Delivered on the main thread, so the reload's view updates run there; after a payment it
     * refreshes is_buy and with it the buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        //支付成功后再次请求接口
        loadGoodsInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectStatusChangeEvent event) {
        //收藏状态变化后再次请求接口
        loadGoodsInfo();
    }

}
