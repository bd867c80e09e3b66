/*
 * Shows goods of one category in one sort order, paged twenty rows at a time with load-more only.
 * getInstance stores the category id and sort type, and onActivityCreated reads both, resets page,
 * builds the list and loads page 1. Each successful load replaces the list on page 1 or appends to
 * it, and it advances page only after a full page. Pull-to-refresh is disabled, so a new view is
 * the only thing that restarts paging from page 1. Tapping a row opens the detail screen for its
 * type.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.SortGoodsListAdapter;
import com.galvirel.cjld.bean.GoodsListBean;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class CustomGoodsListFragment extends BaseFragment {

    private SortGoodsListAdapter adapter;
    private int categoryId;
    private int sortType;

    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Boxed Integer, but page == 1 still compares by value because the int literal forces
     * unboxing.
     */
    private Integer page = 1;

    public static CustomGoodsListFragment getInstance(int id, int sort_type) {
        CustomGoodsListFragment fragment = new CustomGoodsListFragment();
        Bundle args = new Bundle();
        args.putInt("extra_id", id);
        args.putInt("extra_sort_type", sort_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The category falls back to -1 if absent.
        categoryId = getArguments().getInt("extra_id", -1);
        // No default is given, so a missing sort type reads as 0.
        sortType = getArguments().getInt("extra_sort_type");
        // a view made again starts its new list from the first page
        page = 1;
        initView();
        loadData();
    }

    private void initView() {
        dataList.setEmptyView(empty_view);
        adapter = new SortGoodsListAdapter(getSelfContext());
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ItemDataBean bean = adapter.getItem(i);
                AppConfig.startDetailActivityByType(getSelfContext(), bean.getGoods_id(), bean.getType());
            }
        });
        refreshLayout.setEnableLoadMore(true);
        // Refresh is turned off, so only load-more reaches loadData after the first load.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadData() {
        // Passes the category, the sort type, a fixed 0, the page and a page size of 20. The 20
        // must agree with the check in onSuccess.
        getApi().goodsList(categoryId, sortType, 0, page, 20)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<GoodsListBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        if (page == 1) {
                            adapter.clearData();
                        }
                        adapter.addData(data == null ? null : data.getRows());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A page shorter than 20 rows ends paging. For example, 5 rows switch the
                        // footer to no-more-data and page does not advance, and a null body or
                        // null rows do the same.
                        if (data == null || data.getRows() == null || data.getRows().size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loadmore_list;
    }

}
