/*
 * Shows a paged list of goods of one type, titled from that type and loaded twenty rows per
 * request. getInstance puts the type into the arguments, and onActivityCreated reads it, sets the
 * title, resets page, builds the list and loads the first page. Pull-to-refresh reloads from page
 * 1, and load-more requests the current page. The success callback replaces the rows on page 1,
 * appends them otherwise and advances page only after a full page. Tapping a row opens a detail
 * screen chosen by the row's type.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.CurrentBookListAdapter;
import com.galvirel.cjld.bean.GoodsListBean;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CurrentBookListFragment extends BaseFragment {


    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    private CurrentBookListAdapter adapter;
    private int type;
    /**
     * Next page to request. It advances only after a response with a full 20 rows.
     */
    private int page = 1;

    public static CurrentBookListFragment getInstance(int type) {
        CurrentBookListFragment fragment = new CurrentBookListFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("EXTRA_TYPE", -1);
        // The title is looked up from the type id, and it is -1 when the argument is absent.
        setTitle(AppConfig.getBookTypeStrById(type));
        // a view made again starts its new list from the first page
        page = 1;
        initView();
        loadData();
    }

    private void initView() {
        adapter = new CurrentBookListAdapter(getSelfContext());
        dataList.setEmptyView(emptyView);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                ItemDataBean itemDataBean = adapter.getItem(i);
                // AppConfig picks the detail screen from the row's type, so rows of different
                // types can open different screens.
                AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(), itemDataBean.getType());
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more is blocked while the list is shorter than the screen, so a first page with a
        // few rows does not request page 2.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {
        // Requests by type, page and a fixed page size of 20. The 20 here must match the size
        // checked in onSuccess.
        getApi().goodsList(type, page, 20)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<GoodsListBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        // Page 1 comes from the first load or a refresh, and it replaces the old
                        // rows instead of adding to them.
                        if (page == 1){
                            adapter.clearData();
                        }
                        adapter.addData(data == null ? null : data.getRows());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A short page ends paging. With 12 rows the footer shows no-more-data and
                        // page stays put, and a null body or null rows are treated the same.
                        if (data == null || data.getRows() == null || data.getRows().size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loadmore_list;
    }

}
