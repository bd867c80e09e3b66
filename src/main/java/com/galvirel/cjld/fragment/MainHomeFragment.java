/*
 * Builds the home screen by wiring views and listeners once the activity exists, then firing three
 * separate requests (banner and ad belts, the goods sections, one page of recommendations) whose
 * callbacks fill or hide each section. Each section follows one rule: null or empty data hides its
 * title and list, otherwise its adapter is created on first data and afterwards only refilled. The
 * carousel auto-advances through Handler message 0, posted 5000 ms ahead; the pager's idle
 * callback re-posts it, onResume restarts it and onPause cancels it. Pull-to-refresh reruns all
 * three requests.
 */
package com.galvirel.cjld.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.activity.CatListActivity;
import com.galvirel.cjld.activity.CurrentBookListActivity;
import com.galvirel.cjld.activity.EBookListActivity;
import com.galvirel.cjld.activity.SearchActivity;
import com.galvirel.cjld.activity.SortListActivity;
import com.galvirel.cjld.adapter.MainAudioBookAdapter;
import com.galvirel.cjld.adapter.MainBannerAdapter;
import com.galvirel.cjld.adapter.MainEBookAdapter;
import com.galvirel.cjld.adapter.MainExpSpeakAdapter;
import com.galvirel.cjld.adapter.MainLikeAdapter;
import com.galvirel.cjld.adapter.MainNewBookAdapter;
import com.galvirel.cjld.adapter.MainVideoBookAdapter;
import com.galvirel.cjld.adapter.MainZtRecommendAdapter;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.bean.MainBannerBean;
import com.galvirel.cjld.bean.MainGoodsBean;
import com.galvirel.cjld.bean.MainIconBean;
import com.galvirel.cjld.bean.MainRecommend;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.util.DisplayUtils;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.ImageLoader;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.widget.CustomViewPager;
import com.galvirel.cjld.widget.CycleIconPageIndicator;
import com.galvirel.cjld.widget.ItemGridView;
import com.galvirel.cjld.widget.ItemListView;
import com.galvirel.cjld.widget.VerticalRefreshLayout;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

public class MainHomeFragment extends BaseFragment {

    //首页
    @BindView(R.id.adv_viewpager)
    CustomViewPager advViewpager;
    @BindView(R.id.indicator)
    CycleIconPageIndicator indicator;

    //经典讲理
    @BindView(R.id.exq_speak_all)
    TextView exqSpeakAll;
    @BindView(R.id.list_exp_speak)
    ItemListView listExpSpeak;
    @BindView(R.id.title_exp_speak)
    RelativeLayout titleExpSpeak;
    @BindView(R.id.line_exq_speak)
    View lineExqSpeak;

    //有声书
    @BindView(R.id.audio_book_all)
    TextView audioBookAll;
    @BindView(R.id.list_audio_book)
    ItemListView listAudioBook;
    @BindView(R.id.title_audio_book)
    RelativeLayout titleAudioBook;
    @BindView(R.id.line_audio_book)
    View lineAudioBook;

    //电子书
    @BindView(R.id.ebook_all)
    TextView ebookAll;
    @BindView(R.id.list_ebook)
    ItemGridView gridEbook;
    @BindView(R.id.title_ebook)
    RelativeLayout titleEbook;
    @BindView(R.id.line_ebook)
    View lineEbook;

    //专题推荐
    @BindView(R.id.zhuanti_all)
    TextView zhuantiAll;
    @BindView(R.id.list_zhuanti_recommend)
    ItemListView listZhuantiRecommend;
    @BindView(R.id.title_zhuanti_recommend)
    RelativeLayout titleZhuantiRecommend;
    @BindView(R.id.line_zhuanti_recommend)
    View lineZhuantiRecommend;

    //视频
    @BindView(R.id.video_all)
    TextView videoAll;
    @BindView(R.id.list_video)
    ItemListView listVideo;
    @BindView(R.id.title_video)
    RelativeLayout titleVideo;
    @BindView(R.id.line_video)
    View lineVideo;

    //新书
    @BindView(R.id.pager_new_book)
    CustomViewPager pagerNewBook;
    @BindView(R.id.title_new_book)
    RelativeLayout titleNewBook;
    @BindView(R.id.line_new_book)
    View lineNewBook;
    @BindView(R.id.new_book_all)
    TextView newBookAll;

    //猜你喜欢
    @BindView(R.id.list_like)
    ItemListView listLike;
    @BindView(R.id.title_like)
    RelativeLayout titleLike;
    @BindView(R.id.line_like)
    View lineLike;
    @BindView(R.id.change_like)
    TextView changeLike;

    //下部分标签
    @BindView(R.id.grid_tab)
    ItemGridView gridTab;

    /**
     * Top and bottom ad belts; each carries its banner bean as a view tag, which the click handler
     * and loadAdvImage read back.
     */
    @BindView(R.id.home_top_belt)
    ImageView home_top_belt;
    @BindView(R.id.home_bottom_belt)
    ImageView home_bottom_belt;
    @BindView(R.id.home_banner)
    FrameLayout homeBanner;

    @BindView(R.id.tab_jingjiang_iv)
    ImageView tab_jingjiang_iv;
    @BindView(R.id.tab_youshengshu_iv)
    ImageView tab_youshengshu_iv;
    @BindView(R.id.tab_ebook_iv)
    ImageView tab_ebook_iv;
    @BindView(R.id.tab_video_iv)
    ImageView tab_video_iv;
    @BindView(R.id.tab_type_iv)
    ImageView tab_type_iv;

    @BindView(R.id.home_exq_speak)
    RelativeLayout homeExqSpeak;
    @BindView(R.id.home_ebook)
    RelativeLayout homeEbook;
    @BindView(R.id.home_sound_book)
    RelativeLayout homeSoundBook;
    @BindView(R.id.home_video)
    RelativeLayout homeVideo;
    @BindView(R.id.home_type)
    RelativeLayout homeType;

    @BindView(R.id.home_search)
    RelativeLayout homeSearch;


    @BindView(R.id.home_head_search)
    ImageView homeHeadSearch;
    @BindView(R.id.home_head_scan)
    ImageView homeHeadScan;

    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;

    /**
     * Created in initViews; the handler callback, the banner click listener and showBanner all
     * read it, so it has to exist before any banner response arrives.
     */
    private MainBannerAdapter bannerAdapter;//首页轮播图适配器
    private MainNewBookAdapter newBookAdapter;//新书适配器
    /**
     * These section adapters stay null until their section first receives non-empty data.
     */
    private MainExpSpeakAdapter expSpeakAdapter;
    private MainAudioBookAdapter audioBookAdapter;
    private MainEBookAdapter ebookAdapter;
    private MainZtRecommendAdapter ztRecommendAdapter;
    private MainVideoBookAdapter videoBookAdapter;
    private MainLikeAdapter likeAdapter;

    private MainGoodsBean goodsBean;

    /**
     * Stays null until initViews runs, which is what the null checks in onResume, onPause and
     * showBanner guard against; message 0 is the only message used and means advance the banner.
     */
    private Handler handler;
    /**
     * Rows per recommendation request; also the divisor when turning the server's total into a
     * page count.
     */
    private final int pageSize = 3;//一次加载的记录数
    /**
     * 1-based page to request next; advanced after each successful response and wrapped to 1 after
     * the last page, so each tap of change_like shows the next batch.
     */
    private int page = 1;
    /**
     * Set only from the first successful response, so later changes in the total are not picked
     * up; a total of 0 leaves it at 0, and it is never recomputed after that.
     */
    private int totalPages = -1;//总页数,-1表示没有初始化

    /**
     * Only message 0 is acted on; it moves the banner one page forward with a smooth scroll and
     * does not re-post itself, since the next message comes from pageChangeListener once the
     * scroll settles.
     */
    private Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 0) {
                //轮播图自动切换
                if (advViewpager == null) {
                    // Returning false here means no scroll happens and nothing settles, so no new
                    // message is posted and the auto-switch loop stops.
                    return false;
                }

                int count = bannerAdapter.getCount();
                int position = advViewpager.getCurrentItem();
                // Wraps to index 1, not 0, the same start index given to the indicator. With count
                // 5 the pages go 1, 2, 3, 4, and at 4 (count - 1) jump back to 1.
                if (position >= count - 1) {
                    position = 1;
                } else {
                    position++;
                }
                advViewpager.setCurrentItem(position, true);
            }
            return true;
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_home;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews has to run before loadAll because the response callbacks write into
        // bannerAdapter and read handler, both created there.
        initViews();
        loadAll();//加载首页数据
    }


    /**
     * The three requests do not depend on each other and may finish in any order; each callback
     * only touches its own sections.
     */
    private void loadAll() {
        loadBanner();
        loadGoods();
        loadLikeData();
    }

    private void initViews() {
        // Bound to the looper of the calling thread, here the main thread, so handleMessage may
        // change views directly.
        handler = new Handler(handlerCallback);

        //轮播图
        bannerAdapter = new MainBannerAdapter(getSelfContext());
        advViewpager.setAdapter(bannerAdapter);

        // Starts the indicator at page 1, the index the auto-switch wraps back to.
        indicator.setViewPager(advViewpager, 1);
        // Clearing first leaves pageChangeListener as the only listener on the pager right after
        // this, whatever was attached before.
        advViewpager.clearOnPageChangeListeners();
        advViewpager.addOnPageChangeListener(pageChangeListener);

        //轮播图点击事件
        advViewpager.setOnItemClickListener(new CustomViewPager.ItemClickListener() {
            @Override
            public void onClick(int position) {
                MainBannerBean.BannerBean bean = bannerAdapter.getItemByPosition(position);
                // Banners without a positive goods id are display-only and ignore taps.
                if (bean.getGoods_id() > 0) {
                    AppConfig.startDetailActivityByType(getSelfContext(), bean.getGoods_id(), bean.getType());
                }
            }
        });

        // One listener serves every view passed after it and dispatches on view id; a view added
        // to the switch only gets clicks if it is also added to that argument list.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.change_like:
                        // Requests the page already advanced by the previous success, so each tap
                        // shows the next batch.
                        loadLikeData();
                        break;
                    case R.id.exq_speak_all:

                        CurrentBookListActivity.startActivity(getSelfContext(), 5);// 更多(经典讲理)
                        break;
                    case R.id.audio_book_all:
                        CatListActivity.startActivity(getSelfContext(), 7);// 更多(有声书)

                        break;
                    case R.id.ebook_all:
                        EBookListActivity.startActivity(getSelfContext(), 4, 0);// 更多(电子书)

                        break;
                    case R.id.video_all:
                        CatListActivity.startActivity(getSelfContext(), 3);// 更多(视频)

                        break;
                    case R.id.zhuanti_all:
                        CurrentBookListActivity.startActivity(getSelfContext(), 6);//更多(专题推荐)
                        break;
                    case R.id.new_book_all:
                        EBookListActivity.startActivity(getSelfContext(), 4, 2);// 更多(新书)

                        break;
                    case R.id.home_exq_speak:
                        CurrentBookListActivity.startActivity(getSelfContext(), 5);// 经典讲理(底部导航)
                        break;
                    case R.id.home_ebook:
                        EBookListActivity.startActivity(getSelfContext(), 4, 0);// 电子书(底部导航)

                        break;
                    case R.id.home_sound_book:
                        CatListActivity.startActivity(getSelfContext(), 7);// 有声书(底部导航)
                        break;
                    case R.id.home_video:
                        CatListActivity.startActivity(getSelfContext(), 3);// 视频(底部导航)
                        break;
                    case R.id.home_type:
                        startActivity(new Intent(getSelfContext(), SortListActivity.class));// 分类(底部导航)

                        break;
                    case R.id.home_head_scan:
                        break;
                    case R.id.home_search:
                        startActivity(new Intent(getSelfContext(), SearchActivity.class));// 搜索
                        break;

                    case R.id.home_top_belt:
                        // The tag is the first top bean stored by showBanner; it is null until a
                        // banner response contains one, so earlier taps do nothing.
                        MainBannerBean.TopBean topBean = (MainBannerBean.TopBean) home_top_belt.getTag();
                        if (topBean != null) {
                            AppConfig.startDetailActivityByType(getSelfContext(), topBean.getGoods_id(), topBean.getType());
                        }
                        break;

                    case R.id.home_bottom_belt:
                        // Same as the top belt, using the first down bean stored by showBanner.
                        MainBannerBean.DownBean downBean = (MainBannerBean.DownBean) home_bottom_belt.getTag();
                        if (downBean != null) {
                            AppConfig.startDetailActivityByType(getSelfContext(), downBean.getGoods_id(), downBean.getType());
                        }
                        break;
                }
            }
        }, changeLike, exqSpeakAll, audioBookAll, ebookAll, videoAll, zhuantiAll, homeExqSpeak,
                homeEbook, homeSoundBook, homeVideo, homeType, homeSearch,
                homeHeadScan, home_top_belt, home_bottom_belt,
                newBookAll);

        //下拉刷新监听
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reruns all three requests; the spinner is not tied to them but cleared after a
                // fixed 1500 ms, whether or not the responses have arrived.
                loadAll();
                // A separate Handler on the main looper used only for this delay.
                new android.os.Handler().postDelayed(new Runnable() {
                    public void run() {
                        pullToRefresh.setRefreshing(false);

                    }
                }, 1500);
            }
        });
    }

    /**
     * 猜你喜欢
     */
    private void loadLikeData() {
        // Sends the current page and size together with the user's token from UserManager.
        getApiService().mainRecommend(pageSize, page, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<MainRecommend>observableIO2Main(this))
                .subscribe(new HttpSubscriber<MainRecommend>(getSelfContext()) {
                    @Override
                    public void onSuccess(MainRecommend mainRecommend) {
                        if (totalPages == -1) {
                            // Example: total 10 with pageSize 3 gives ceil(3.33) = 4 pages; the
                            // double cast keeps the fraction that integer division would drop.
                            totalPages = (int) Math.ceil(mainRecommend.getTotal() / (double) pageSize);
                        }

                        // No recommendations at all: hide the section and leave page as it is.
                        if (totalPages <= 0) {
                            showLike(null);//显示数据
                            return;
                        }

                        // Advancing after the fetch keeps page pointing at the next request. With
                        // 4 pages the requests go 1, 2, 3, 4, then page wraps and the fifth tap
                        // fetches page 1 again.
                        if (page == totalPages) {
                            page = 1;
                        } else {
                            page++;
                        }
                        showLike(mainRecommend.getRows());//显示数据
                    }

                    @Override
                    public void onFailure(Throwable e, String errorInfo) {
                        // On failure page is not advanced, so the next tap asks for the same page
                        // again.
                        showLike(null);//显示数据
                    }
                });
    }

    //点击变更，猜你喜欢数据显示
    private void showLike(List<ItemDataBean> data) {
        // Null covers both an empty page and a failed request.
        if (data == null || data.isEmpty()) {
            titleLike.setVisibility(View.GONE);
            listLike.setVisibility(View.GONE);
            return;
        }
        titleLike.setVisibility(View.VISIBLE);
        listLike.setVisibility(View.VISIBLE);
        // Adapter and item listener are set up once, on the first non-empty data; later calls only
        // swap the rows. The listener reads likeAdapter at tap time, so it sees the latest rows.
        if (likeAdapter == null) {
            likeAdapter = new MainLikeAdapter(getSelfContext());
            listLike.setAdapter(likeAdapter);
            listLike.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDataBean itemDataBean = likeAdapter.getItem(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(),
                            itemDataBean.getType());
                }
            });
        }
        likeAdapter.setData(data);
    }

    private void loadGoods() {
        getApiService().mainGoods().compose(RxSchedulers.<MainGoodsBean>observableIO2Main(this))
                .subscribe(new HttpSubscriber<MainGoodsBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(MainGoodsBean mainGoodsBean) {
                        // Kept as the last successful response; a failure leaves the previous
                        // value in place.
                        goodsBean = mainGoodsBean;
                        showExpSpeak(mainGoodsBean.getJingjiang());//经典讲理
                        showAudioBook(mainGoodsBean.getAudio());//有声书
                        showEbook(mainGoodsBean.getBook());//电子书
                        showVideo(mainGoodsBean.getVideo());//视频
                        showZtRecommend(mainGoodsBean.getZhuanti());//专题推荐
                        showNewBook(mainGoodsBean.getNew_book());//新书
                        // Each show method decides its own visibility, so a missing list in the
                        // response hides only that section.
                        showIcons(mainGoodsBean.getIcon());//显示图标
                    }

                    @Override
                    public void onFailure(Throwable e, String errorInfo) {
                        // Passing null hides every list section; showIcons(null) returns early, so
                        // the tab icons keep whatever they last showed.
                        showExpSpeak(null);//经典讲理
                        showAudioBook(null);//有声书
                        showEbook(null);//电子书
                        showVideo(null);//视频
                        showZtRecommend(null);//专题推荐
                        showNewBook(null);//新书
                        showIcons(null);//显示图标
                    }
                });
    }

    private void showIcons(MainIconBean iconBean) {
        if (iconBean == null) {
            return;
        }

        // Each icon path from the response is appended to AppConfig.defaultUrl, and each call
        // pairs it with that tab's own local drawable for its display options.
        ImageLoader.displayImage(AppConfig.defaultUrl + iconBean.getJingjiang_icon(), tab_jingjiang_iv,
                ImageLoader.getDisplayOptions(R.drawable.ic_main_exq_speak));
        ImageLoader.displayImage(AppConfig.defaultUrl + iconBean.getAudio_book_icon(), tab_youshengshu_iv,
                ImageLoader.getDisplayOptions(R.drawable.ic_main_sound_book));
        ImageLoader.displayImage(AppConfig.defaultUrl + iconBean.getBook_icon(), tab_ebook_iv,
                ImageLoader.getDisplayOptions(R.drawable.ic_main_ebook));
        ImageLoader.displayImage(AppConfig.defaultUrl + iconBean.getVideo_icon(), tab_video_iv,
                ImageLoader.getDisplayOptions(R.drawable.ic_main_video));
        ImageLoader.displayImage(AppConfig.defaultUrl + iconBean.getCat_icon(), tab_type_iv,
                ImageLoader.getDisplayOptions(R.drawable.ic_main_type));

    }

    /**
     * Same show-or-hide pattern as the lists, but shown in a CustomViewPager, whose item clicks
     * arrive as a page position through ItemClickListener instead of AdapterView.
     */
    private void showNewBook(List<ItemDataBean> data) {
        if (data == null || data.isEmpty()) {
            titleNewBook.setVisibility(View.GONE);
            pagerNewBook.setVisibility(View.GONE);
            return;
        }
        titleNewBook.setVisibility(View.VISIBLE);
        pagerNewBook.setVisibility(View.VISIBLE);
        if (newBookAdapter == null) {
            newBookAdapter = new MainNewBookAdapter(getSelfContext());

            pagerNewBook.setAdapter(newBookAdapter);

            pagerNewBook.setOnItemClickListener(new CustomViewPager.ItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Looks the item up by pager position in the adapter, which holds the rows
                    // from the latest setData.
                    ItemDataBean itemDataBean = newBookAdapter.getItemByPosition(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(), itemDataBean.getType());
                }
            });
        }
        newBookAdapter.setData(data);
    }

    /**
     * Title and list are hidden or shown together, so the topic section never shows a heading
     * without rows.
     */
    private void showZtRecommend(List<ItemDataBean> data) {
        if (data == null || data.isEmpty()) {
            titleZhuantiRecommend.setVisibility(View.GONE);
            listZhuantiRecommend.setVisibility(View.GONE);
            return;
        }
        titleZhuantiRecommend.setVisibility(View.VISIBLE);
        listZhuantiRecommend.setVisibility(View.VISIBLE);
        if (ztRecommendAdapter == null) {
            ztRecommendAdapter = new MainZtRecommendAdapter(getSelfContext());
            listZhuantiRecommend.setAdapter(ztRecommendAdapter);
            listZhuantiRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDataBean itemDataBean = ztRecommendAdapter.getItem(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(),
                            itemDataBean.getType());
                }
            });
        }
        ztRecommendAdapter.setData(data);
    }

    /**
     * Video section; once its adapter exists, a later non-empty response only replaces the rows
     * and keeps the click listener already attached.
     */
    private void showVideo(List<ItemDataBean> data) {
        if (data == null || data.isEmpty()) {
            titleVideo.setVisibility(View.GONE);
            listVideo.setVisibility(View.GONE);
            return;
        }
        titleVideo.setVisibility(View.VISIBLE);
        listVideo.setVisibility(View.VISIBLE);
        if (videoBookAdapter == null) {
            videoBookAdapter = new MainVideoBookAdapter(getSelfContext());
            listVideo.setAdapter(videoBookAdapter);
            listVideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDataBean itemDataBean = videoBookAdapter.getItem(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(),
                            itemDataBean.getType());
                }
            });
        }

        videoBookAdapter.setData(data);
    }

    /**
     * Same pattern as the lists, laid out in an ItemGridView, which takes AdapterView item clicks
     * the same way.
     */
    private void showEbook(List<ItemDataBean> data) {
        //数据判断
        if (data == null || data.isEmpty()) {
            titleEbook.setVisibility(View.GONE);
            gridEbook.setVisibility(View.GONE);
            return;
        }

        titleEbook.setVisibility(View.VISIBLE);
        gridEbook.setVisibility(View.VISIBLE);

        if (ebookAdapter == null) {
            ebookAdapter = new MainEBookAdapter(getSelfContext());
            gridEbook.setAdapter(ebookAdapter);
            gridEbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDataBean itemDataBean = ebookAdapter.getItem(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(),
                            itemDataBean.getType());
                }
            });
        }

        ebookAdapter.setData(data);
    }

    /**
     * Audio book section; each tapped row opens the detail screen chosen by its goods id and type.
     */
    private void showAudioBook(List<ItemDataBean> data) {
        //数据判断
        if (data == null || data.isEmpty()) {
            titleAudioBook.setVisibility(View.GONE);
            listAudioBook.setVisibility(View.GONE);
            return;
        }

        titleAudioBook.setVisibility(View.VISIBLE);
        listAudioBook.setVisibility(View.VISIBLE);

        if (audioBookAdapter == null) {
            audioBookAdapter = new MainAudioBookAdapter(getSelfContext());
            listAudioBook.setAdapter(audioBookAdapter);
            listAudioBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDataBean itemDataBean = audioBookAdapter.getItem(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(),
                            itemDataBean.getType());
                }
            });
        }

        audioBookAdapter.setData(data);
    }


    /**
     * Section filled from the jingjiang list of the goods response; null from a failed request
     * hides it.
     */
    private void showExpSpeak(List<ItemDataBean> data) {
        if (data == null || data.isEmpty()) {
            titleExpSpeak.setVisibility(View.GONE);
            listExpSpeak.setVisibility(View.GONE);
            return;
        }

        titleExpSpeak.setVisibility(View.VISIBLE);
        listExpSpeak.setVisibility(View.VISIBLE);

        if (expSpeakAdapter == null) {
            expSpeakAdapter = new MainExpSpeakAdapter(getSelfContext());
            listExpSpeak.setAdapter(expSpeakAdapter);
            listExpSpeak.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ItemDataBean itemDataBean = expSpeakAdapter.getItem(position);
                    AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(),
                            itemDataBean.getType());
                }
            });
        }

        expSpeakAdapter.setData(data);
    }

    /**
     * Both outcomes end in showBanner; null on failure hides the carousel and both ad belts.
     */
    private void loadBanner() {
        getApiService().mainBanner().compose(RxSchedulers.<MainBannerBean>observableIO2Main(this))
                .subscribe(new HttpSubscriber<MainBannerBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(MainBannerBean mainBannerBean) {
                        showBanner(mainBannerBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorInfo) {
                        showBanner(null);
                    }
                });
    }

    private void showBanner(MainBannerBean mainBannerBean) {
        if (mainBannerBean == null) {
            homeBanner.setVisibility(View.GONE);
            home_bottom_belt.setVisibility(View.GONE);
            home_top_belt.setVisibility(View.GONE);
            return;
        }

        // Only the first top entry is used; it goes into the view's tag for the click handler and
        // for the resize check in loadAdvImage.
        if (mainBannerBean.getTop() == null || mainBannerBean.getTop().size() == 0) {
            home_top_belt.setVisibility(View.GONE);
        } else {
            home_top_belt.setVisibility(View.VISIBLE);
            home_top_belt.setTag(mainBannerBean.getTop().get(0));
            loadAdvImage(home_top_belt, mainBannerBean.getTop().get(0).getAdv_img());
        }

        // Same for the bottom belt, using the first down entry.
        if (mainBannerBean.getDown() == null || mainBannerBean.getDown().size() == 0) {
            home_bottom_belt.setVisibility(View.GONE);
        } else {
            home_bottom_belt.setVisibility(View.VISIBLE);
            home_bottom_belt.setTag(mainBannerBean.getDown().get(0));
            loadAdvImage(home_bottom_belt, mainBannerBean.getDown().get(0).getAdv_img());
        }

        //轮播
        if (mainBannerBean.getBanner() == null || mainBannerBean.getBanner().isEmpty()) {
            homeBanner.setVisibility(View.GONE);
            return;
        }

        homeBanner.setVisibility(View.VISIBLE);
        // The indicator is told after the adapter changes so its page count matches the new data.
        bannerAdapter.setData(mainBannerBean.getBanner());
        indicator.notifyDataSetChanged();

        //启动循环切换消息，避免多次重复发
        if (handler != null) {
            // Removing first keeps at most one pending switch when responses arrive repeatedly; a
            // single banner gets no timer because there is nothing to cycle to.
            handler.removeMessages(0);
            if (mainBannerBean.getBanner().size() > 1) {
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    }

    /**
     * 加载广告图
     */
    private void loadAdvImage(final ImageView imageView, String url) {
        // Loads through the library instance with a listener so the view can be resized once the
        // bitmap arrives; only the completion callback does any work.
        com.galvirel.cjld.manager.ImageLoader.getInstance().displayImage(AppConfig.defaultUrl + url,
                imageView, ImageLoader.getOptions(),
                new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Views without a bean tag are left at their layout size.
                        if (imageView.getTag() == null) {
                            return;
                        }

                        int width = DisplayUtils.getScreenWidth(getSelfContext());
                        // Keeps the image's aspect ratio at full screen width. Example: a 750 x
                        // 200 image on a screen 1080 pixels wide gives rate 0.2667 and height 288.
                        float rate = (float) loadedImage.getHeight() / loadedImage.getWidth();
                        float height = rate * width;//根据比率修改高度

                        // The existing layout params are changed in place.
                        imageView.getLayoutParams().width = width;
                        imageView.getLayoutParams().height = (int) height;
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });


    }


    @Override
    public void onResume() {
        super.onResume();

        // Restarts the five-second auto-switch on every resume; removing first stops duplicate
        // messages from piling up.
        if (handler != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (handler != null) {
            // Cancels the pending switch so the banner stays put while the fragment is paused.
            handler.removeMessages(0);
        }
    }

    /**
     * Drives the auto-switch loop: each time scrolling settles, whether after a user swipe or
     * after handleMessage, the five-second timer starts over.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(int i) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

            // State 0 is ViewPager.SCROLL_STATE_IDLE. Restarting here means a manual swipe
            // postpones the next automatic move by a full 5000 ms.
            if (state == 0) {
                // No null check is needed here: the listener is attached in initViews only after
                // handler has been assigned.
                handler.removeMessages(0);

                // With one banner or none, nothing is posted and the loop ends.
                if (bannerAdapter.getCount() > 1) {
                    handler.sendEmptyMessageDelayed(0, 5000);
                }
            }
        }
    };
}
