/*
 * Shows recommended items in a vertical, stacked pager that loads 10 items per server page and
 * keeps loading in a loop. The first reply also attaches the adapter to the pager, and later
 * replies append to it. Selecting the fifth-from-last item fetches the next page. After the last
 * server page, pageIndex restarts so page 1 is asked for again. Item clicks open the detail screen
 * for the item's type, and showing the tab again retries a first load that failed.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.MainFindAdapterV2;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.bean.MainRecommend;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.widget.OrientedViewPager;
import com.galvirel.cjld.widget.VerticalStackTransformer;

public class MainFindFragmentV2 extends BaseFragment {
    @BindView(R.id.pager_find)
    OrientedViewPager pagerFind;

    private MainFindAdapterV2 adapter;
    private MainRecommend recommend;
    private int pageIndex = 1;
    /** A page is asked and not answered yet. */
    private boolean loading;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_find_v2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPager();

        loadRecommend(10);

    }


    private void initPager() {
        adapter = new MainFindAdapterV2(getSelfContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag holds the item whose goods id and type pick the detail
                // screen.
                ItemDataBean item = (ItemDataBean) v.getTag();
                AppConfig.startDetailActivityByType(getSelfContext(), item.getGoods_id(), item.getType());
            }
        });
        pagerFind.setOrientation(OrientedViewPager.Orientation.VERTICAL);
        // Keeps four pages on each side of the current one alive, giving the stack transformer
        // neighbouring cards to draw.
        pagerFind.setOffscreenPageLimit(4);
        pagerFind.setPageTransformer(true, new VerticalStackTransformer(getSelfContext()));
        pagerFind.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.i("test", "onPageSelected: " + i + "   " + adapter.getItemByPosition(i).getTitle());
                // Prefetches before the end: with 10 items loaded, selecting index 5 asks for the
                // next page; with 20, index 15. No page-count check is needed because pageIndex
                // wraps after the last page.
                if (i == adapter.getCount() - 5) {//滚动到倒数第五个
                    if (recommend != null && !loading) {
                        pageIndex++;
                        loadRecommend(10);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void loadRecommend(int pageSize) {
        String token = UserManager.getToken(getSelfContext());
        loading = true;
        getApi().find(pageSize, pageIndex, token, 4)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<MainRecommend>(getSelfContext(), false) {
                    @Override
                    public void onSuccess(MainRecommend data) {
                        loading = false;
                        recommend = data;
                        if (data.getPageNum() >= data.getPages()) {//最后一页
                            // With pageIndex at 0 the next prefetch raises it to 1, so the list
                            // starts over from the first server page.
                            pageIndex = 0;
                        }
                        // The pager has no adapter until the first successful reply, so the
                        // adapter is attached then; both branches append the rows.
                        PagerAdapter innerAdapter = pagerFind.getAdapter();
                        if (innerAdapter != null) {
                            adapter.addData(data.getRows(), data.getPageNum() >= data.getPages());
                        } else {
                            adapter.addData(data.getRows(), data.getPageNum() >= data.getPages());
                            pagerFind.setAdapter(adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        loading = false;
                        // the page that failed is asked again the next time
                        if (recommend != null) pageIndex--;
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // the first page failed: it is asked again when the tab is shown again
        if (!hidden && recommend == null && !loading) loadRecommend(10);
    }

}
