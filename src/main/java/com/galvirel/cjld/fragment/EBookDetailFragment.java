/*
 * Shows one book's detail page for a goods id and type taken from the fragment arguments. The
 * views are wired first, then the goods record is fetched with the user's token, and setData fills
 * the cover, text, HTML blocks, related list and button states from it. The fetched record is kept
 * in goodsInfo and read by the click handlers, so the read, buy and cover taps do nothing until a
 * record has loaded. Collect taps call the add or remove endpoint based on the icon's selected
 * state. Pay-success and collect-change events refetch the record, so the page re-renders from
 * server data.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.BookDirsActivity;
import com.galvirel.cjld.activity.OnlineReadActivity;
import com.galvirel.cjld.activity.OrderPayActivity;
import com.galvirel.cjld.activity.WebActivity;
import com.galvirel.cjld.adapter.GoodDetailZyAdapter;
import com.galvirel.cjld.bean.GoodsInfo;
import com.galvirel.cjld.dialog.BookImageDialog;
import com.galvirel.cjld.event.CollectStatusChangeEvent;
import com.galvirel.cjld.event.PaySuccessEvent;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.widget.ItemListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EBookDetailFragment extends BaseEventFragment {
    @BindView(R.id.good_image) ImageView goodImage;
    @BindView(R.id.good_name) TextView goodName;
    @BindView(R.id.good_author_tag) TextView goodAuthorTag;
    @BindView(R.id.good_author) TextView goodAuthor;
    @BindView(R.id.good_about) RelativeLayout goodAbout;

    @BindView(R.id.good_recommend) WebView goodRecommend;
    @BindView(R.id.good_recommend_parent) LinearLayout goodRecommendParent;

    @BindView(R.id.tab_line) View tabLine;
    @BindView(R.id.good_intro) WebView goodIntro;

    @BindView(R.id.good_name_title) TextView goodNameTitle;
    @BindView(R.id.good_name_value) TextView goodNameValue;
    @BindView(R.id.good_author_title) TextView goodAuthorTitle;
    @BindView(R.id.good_author_value) TextView goodAuthorValue;
    @BindView(R.id.good_publisher_title) TextView goodPublisherTitle;
    @BindView(R.id.good_publisher_value) TextView goodPublisherValue;
    @BindView(R.id.good_time_title) TextView goodTimeTitle;
    @BindView(R.id.good_time_value) TextView goodTimeValue;

    @BindView(R.id.good_detail_parent) LinearLayout goodDetailParent;
    @BindView(R.id.back) TextView back;
    @BindView(R.id.good_share) ImageView goodShare;
    @BindView(R.id.good_collect) ImageView goodCollect;
    @BindView(R.id.good_try_read) TextView goodTryRead;
    @BindView(R.id.good_buy_book) TextView good_buy_book;
    @BindView(R.id.good_buy_btn) TextView goodBuyBtn;
    @BindView(R.id.good_pub_time) TextView goodPubTime;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.good_dirs) TextView goodDirs;

    @BindView(R.id.list_zy_dir) ItemListView listZyDir;
    @BindView(R.id.list_zy_dir_title) TextView listZyDirTitle;


    @BindView(R.id.good_btn_parent)LinearLayout good_btn_parent;
    /**
     * Read from "extra_id" and is -1 when that key is absent; it is sent as is to every request
     * and to the read and pay screens.
     */
    private int goodsId;


    private GoodsInfo goodsInfo;
    private GoodDetailZyAdapter zyAdapter;
    /**
     * Read from "EXTRA_TYPE" and is -1 when absent; AppConfig uses it to choose the try-read label
     * and whether the directory link may show.
     */
    private int type;

    /**
     * Created on the first cover tap and reused for later taps.
     */
    private BookImageDialog imageDialog;

    /**
     * The bundle should carry the "extra_id" and "EXTRA_TYPE" ints that onActivityCreated reads
     * back.
     */
    public static EBookDetailFragment getInstance(Bundle args) {
        EBookDetailFragment fragment = new EBookDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
        setContentViewStyle(1);
        // getArguments() is dereferenced here, so the fragment must be created with a non-null
        // bundle, as getInstance allows.
        goodsId = getArguments().getInt("extra_id", -1);
        type = getArguments().getInt("EXTRA_TYPE", -1);
        // Views and the adapter are set up before the request starts, because setData writes into
        // them when the response arrives.
        initViews();
        requestGoodsInfo();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ebook_detail;
    }

    private void initViews() {
        goodRecommend.setBackgroundColor(0); // 设置背景色
        goodRecommend.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        goodRecommend.setVerticalScrollBarEnabled(false);
        // One listener serves the seven views passed after it and branches on the tapped view's
        // id.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.back:
                        getSupportActivity().finish();
                        break;
                    case R.id.good_collect:
                        // A guest's tap is ignored, and the icon's selected state stands for the
                        // current collect flag, so it decides whether to add or remove.
                        if (UserManager.isLogin(getSelfContext())){
                            if (goodCollect.isSelected()){
                                requestRemoveCollect();
                            }else{
                                requestAddCollect();
                            }
                        }
                        break;
                    case R.id.good_try_read:
                        // Returning here only leaves this onClick call; nothing else runs for the
                        // tap.
                        if (goodsInfo == null)
                            return;
                        OnlineReadActivity.startActivity(getSelfContext(),goodsId,goodsInfo.getTitle());
                        break;
                    case R.id.good_buy_book:
                        //去购买
                        if (goodsInfo == null)
                            return;
                        WebActivity.startActivity(getSelfContext(),goodsInfo.getBuy_url());
                        break;
                    case R.id.good_buy_btn:
                        //购买电子书
                        if(goodsInfo!=null){
                            // The price is passed on as its string form, built by concatenating it
                            // with an empty string.
                            OrderPayActivity.startActivity(getSelfContext(),goodsId,goodsInfo.getPrice()+"",goodsInfo.getTitle());
                        }
                        break;
                    case R.id.good_dirs:
                        // The tag is set in setData and is null before a load or after a null
                        // response, so a tap then does nothing; a record without a goods book
                        // opens the directory screen with an empty catalog.
                        GoodsInfo info = (GoodsInfo) v.getTag();
                        if (info != null)
                            BookDirsActivity.startActivity(getSelfContext(),info.getGoodsBook() == null?"":info.getGoodsBook().getCatalog());
                        break;
                    case R.id.good_image:
                        if (goodsInfo == null)
                            return;
                        if(imageDialog == null){
                            imageDialog = new BookImageDialog(getSelfContext());
                        }
                        imageDialog.setImage(goodsInfo.getCover_url());
                        break;
                }
            }
        }, goodDirs, goodCollect, back, goodTryRead, goodBuyBtn, goodImage, good_buy_book);

        zyAdapter = new GoodDetailZyAdapter(getSelfContext());
        listZyDir.setAdapter(zyAdapter);
        // Tapping a related item opens the detail screen chosen by that item's own type, not this
        // page's type.
        listZyDir.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsInfo appInfo = zyAdapter.getItem(position);
                AppConfig.startDetailActivityByType(getSelfContext(),appInfo.getGoods_id(),appInfo.getType());
            }
        });

    }

    /**
     * On success the cached flag and the icon are both set, so the next tap calls remove; on
     * failure neither changes and the icon keeps its old state.
     */
    private void requestAddCollect() {
        getApi().addCollect(goodsId, UserManager.getToken(getSelfContext())).compose(RxSchedulers.<Object>observableIO2Main(this)).subscribe(new HttpSubscriber<Object>(getSelfContext()) {
            @Override
            public void onSuccess(Object entity) {
                showToast("收藏成功");
                // A collect tap before the first load completes reaches here with a null goodsInfo.
                if (goodsInfo != null) goodsInfo.setCollect(1);
                goodCollect.setSelected(true);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Mirrors requestAddCollect with the opposite flag value and icon state.
     */
    public void requestRemoveCollect() {
        getApi().removeCollect(goodsId, UserManager.getToken(getSelfContext())).compose(RxSchedulers.<Object>observableIO2Main(this)).subscribe(new HttpSubscriber<Object>(getSelfContext()) {
            @Override
            public void onSuccess(Object entity) {
                showToast("取消收藏成功");
                if (goodsInfo != null) goodsInfo.setCollect(0);
                goodCollect.setSelected(false);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * Each successful response goes through setData, whether it is the first load or a refetch
     * triggered by an event.
     */
    private void requestGoodsInfo() {
        getApi().goodsinfo(goodsId, UserManager.getToken(getSelfContext())).compose(RxSchedulers.<GoodsInfo>observableIO2Main(this)).subscribe(new HttpSubscriber<GoodsInfo>(getSelfContext()) {
            @Override
            public void onSuccess(GoodsInfo entity) {
                setData(entity);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }
        });
    }

    /**
     * A null record clears the directory tag so that tap does nothing; every other view keeps what
     * an earlier load put there.
     */
    public void setData(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        if (goodsInfo == null){
            goodDirs.setTag(null);
            return;
        }

        ImageLoader.displayImage(goodsInfo.getCover_url(),goodImage, ImageLoader.getRoundOptions());
        goodName.setText(goodsInfo.getTitle());
        // The author is shown inside 【 】 brackets.
        goodAuthor.setText("【" + goodsInfo.getAuthor() + "】");
        // A book with publish date D shows D followed by 出版; a missing goods book or an empty date
        // shows nothing.
        goodPubTime.setText(goodsInfo.getGoodsBook() == null || TextUtils.isEmpty(goodsInfo.getGoodsBook().getPublish_date())?"":goodsInfo.getGoodsBook().getPublish_date()+"出版");
        // The HTML is loaded with no base URL and decoded as UTF-8.
        goodIntro.loadDataWithBaseURL(null, goodsInfo.getIntro(), "text/html", "UTF-8", null);
        goodRecommend.loadDataWithBaseURL(null, goodsInfo.getContent(), "text/html", "UTF-8", null);

        goodBuyBtn.setText("电子书："+"￥"+goodsInfo.getPrice());

        goodNameValue.setText(goodsInfo.getTitle());
        goodAuthorValue.setText(goodsInfo.getAuthor());
        goodPublisherValue.setText(goodsInfo.getGoodsBook() == null || TextUtils.isEmpty(goodsInfo.getGoodsBook().getPublish())?"":goodsInfo.getGoodsBook().getPublish());
        goodTimeValue.setText(goodsInfo.getGoodsBook() == null || TextUtils.isEmpty(goodsInfo.getGoodsBook().getPublish_date())?"":goodsInfo.getGoodsBook().getPublish_date());

        goodDirs.setTag(goodsInfo);

        // The directory link shows only when all four hold: the type allows it, the book is not a
        // new book, a goods book exists, and its catalog is non-empty.
        goodDirs.setVisibility(AppConfig.isShowDetailDirectory(type)
                && !AppConfig.isNewBook(goodsInfo.getBook_type())
                && goodsInfo.getGoodsBook() != null
                && !TextUtils.isEmpty(goodsInfo.getGoodsBook().getCatalog())?View.VISIBLE:View.GONE);
        // Any nonzero collect value counts as collected.
        goodCollect.setSelected(goodsInfo.getCollect() != 0);


        zyAdapter.setData(goodsInfo.getGoodsList());
        // The list title and the list are shown or hidden together, and both are hidden for a null
        // or empty list.
        listZyDirTitle.setVisibility(goodsInfo.getGoodsList() == null || goodsInfo.getGoodsList().isEmpty()?View.GONE:View.VISIBLE);
        listZyDir.setVisibility(goodsInfo.getGoodsList() == null || goodsInfo.getGoodsList().isEmpty()?View.GONE:View.VISIBLE);

        goodTryRead.setText(AppConfig.getPlayText(type));

        // The e-book buy button is hidden when the purchase state allows reading or when the book
        // is a new book; the try-read button is hidden only for new books.
        goodBuyBtn.setVisibility(AppConfig.isCanRead(this.goodsInfo.getIs_buy()) || AppConfig.isNewBook(goodsInfo.getBook_type())?View.GONE:View.VISIBLE);
        goodTryRead.setVisibility(AppConfig.isNewBook(goodsInfo.getBook_type())?View.GONE:View.VISIBLE);

        // The external buy link shows only when a buy URL is present.
        good_buy_book.setVisibility(TextUtils.isEmpty(goodsInfo.getBuy_url())?View.GONE:View.VISIBLE);

        // Called after every visibility has been decided, and it is given all three buttons.
        AppConfig.setDetailBtnColor(goodTryRead,good_buy_book,goodBuyBtn);
    }



    /**
     * Events arrive on the main thread, and the refetch brings the purchase state, and with it the
     * buttons, up to date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event){
        requestGoodsInfo();
    }

    /**
     * A collect change made on another screen reaches this page through this refetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectStatusChangeEvent event){
        requestGoodsInfo();
    }
}
