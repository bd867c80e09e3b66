/*
 * Shows recommended items in a horizontal pager that grows one server page at a time and wraps to
 * the first item once the last page is in. loadRecommend fetches pageIndex, stores the reply in
 * recommend and appends its rows to the adapter. The page listener raises pageIndex when the last
 * item is selected, and the loading flag keeps requests from overlapping. Item clicks either open
 * a detail screen or, for a logged-in user, toggle the item's collected state. The two collect
 * requests change the view's selected state only on success.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.MainFindAdapter;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.bean.MainRecommend;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.widget.CustomViewPager;

public class MainFindFragment extends BaseFragment {
    @BindView(R.id.pager_find)
    CustomViewPager pagerFind;

    private MainFindAdapter adapter;
    /**
     * Last successful reply; its pageNum and pages decide whether more pages exist, and null means
     * no page has loaded yet.
     */
    private MainRecommend recommend;
    /**
     * Server page to ask for next, starting at 1.
     */
    private int pageIndex = 1;
    /** A page is asked and not answered yet. */
    private boolean loading;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_find;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPager();
        loadRecommend();
    }

    private void initPager() {
        adapter = new MainFindAdapter(getSelfContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item comes from the view's plain tag, and two Boolean flags sit under the
                // find_share and find_detail ids; a missing item ends the click.
                ItemDataBean item = (ItemDataBean) v.getTag();
                Boolean isShareClick = (Boolean) v.getTag(R.id.find_share);
                Boolean isToDetailClick = (Boolean) v.getTag(R.id.find_detail);
                if (item == null) {
                    return;
                }
                // A share click does nothing here; a detail click opens the screen chosen by the
                // item's type; any other click is a collect toggle.
                if (isShareClick == null || !isShareClick) {
                    if (isToDetailClick != null && isToDetailClick) {
                        //跳转
                        AppConfig.startDetailActivityByType(getSelfContext(), item.getGoods_id(), item.getType());
                    } else {
                        // Logged-out users get no response. The toggle needs v to be a
                        // LinearLayout whose first child's selected state marks the item as
                        // collected: a selected child sends a remove request, an unselected one an
                        // add request.
                        if (UserManager.isLogin(getSelfContext())) {//已登录
                            if (!(v instanceof LinearLayout)) {
                                return;
                            }
                            View child = ((LinearLayout) v).getChildAt(0);//selected表示已收藏
                            if (child.isSelected()) {
                                requestRemoveCollect(item.getGoods_id(), child);
                            } else {
                                requestAddCollect(item.getGoods_id(), child);
                            }
                        }
                    }
                }
            }
        });
        pagerFind.setAdapter(adapter);
        // Clearing first keeps listeners from piling up if initPager runs again on the same pager.
        pagerFind.clearOnPageChangeListeners();
        pagerFind.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                Log.i("test", "onPageSelected: " + i + "   " + adapter.getItemByPosition(i).getTitle());
                //滚到最后一项时加载下一页
                if (i == adapter.getCount() - 1) {
                    // Loads more only while the last reply reports fewer than pages. With pageNum
                    // 2 and pages 3, selecting the last item raises pageIndex to 3 and fetches it;
                    // loading stops a second request while one is pending.
                    if (recommend != null && recommend.getPageNum() < recommend.getPages() && !loading) {
                        pageIndex++;
                        loadRecommend();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                if (i == ViewPager.SCROLL_STATE_IDLE) {
                    // When scrolling settles on the last item and no server page is left, the
                    // pager jumps to item 0 without animation, so the list loops.
                    if (recommend != null && recommend.getPageNum() >= recommend.getPages()) {//已是最后一页
                        int count = pagerFind.getAdapter().getCount();
                        if (pagerFind.getCurrentItem() == count - 1) {
                            //从最后一项 回到第一项
                            pagerFind.setCurrentItem(0, false);
                        }
                    }
                }
            }
        });
    }

    private void loadRecommend() {
        String token = UserManager.getToken(getSelfContext());
        loading = true;
        // Asks for 2 items per page; the same first argument is the page size in
        // MainFindFragmentV2. loading is set before the call so the page listener cannot start
        // another request meanwhile.
        getApi().find(2, pageIndex, token, 4)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<MainRecommend>(getSelfContext(), false) {
                    @Override
                    public void onSuccess(MainRecommend data) {
                        loading = false;
                        recommend = data;
                        if (adapter != null) {
                            // The second argument is true when this reply is the final server
                            // page.
                            adapter.addData(data.getRows(), data.getPageNum() >= data.getPages());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // pageIndex only moves past 1 once recommend is set, so a failed first
                        // request leaves it at 1 and needs no step back.
                        loading = false;
                        // the page that failed is asked again the next time
                        if (recommend != null) pageIndex--;
                    }
                });
    }

    /**
     * 收藏
     */
    private void requestAddCollect(int goodsId, View view) {
        String token = UserManager.getToken(getSelfContext());
        // On success the given child becomes selected, so the next click removes; on failure the
        // server message is shown and the state stays as it was.
        getApi().addCollect(goodsId, token)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {
                    @Override
                    public void onSuccess(Object data) {
                        showToast("收藏成功");
                        //更新view选中
                        view.setSelected(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public void requestRemoveCollect(int goodsId, View view) {
        String token = UserManager.getToken(getSelfContext());
        // Mirrors requestAddCollect: success clears the selected state so the next click adds
        // again.
        getApi().removeCollect(goodsId, token)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<Object>(getSelfContext()) {

                    @Override
                    public void onSuccess(Object data) {
                        showToast("取消收藏成功");
                        view.setSelected(false);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }
}
