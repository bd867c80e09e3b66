/*
 * Shows one category's goods in a list that loads further pages of 20 as the user scrolls to the
 * end. getInstance puts the category id into the arguments, and onActivityCreated reads it, sets
 * up the list and load-more listener, then fetches the first page. Each successful reply adds rows
 * and then either advances pageNumber or tells the refresh layout that no more data remains.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.adapter.SortGoodsListAdapter;
import com.galvirel.cjld.bean.GoodsListBean;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SortGoodsListFragment extends BaseFragment {

    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View empty_view;
    /**
     * Read from the arguments in onActivityCreated; it is -1 if the argument is absent.
     */
    private int sortId;
    private SortGoodsListAdapter goodsAdapter;
    /**
     * The next page to request, counted from 1. It advances only after a full page arrives
     * successfully.
     */
    private Integer pageNumber = 1;

    /**
     * This factory stores the id in the arguments, so the id survives when the system recreates
     * the fragment.
     */
    public static SortGoodsListFragment getInstance(int sortId) {
        SortGoodsListFragment fragment = new SortGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", sortId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loadmore_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        sortId = getArguments().getInt("extra_id", -1);
        initList();
        loadGoodsPage();
    }

    private void initList() {
        dataList.setEmptyView(empty_view);
        goodsAdapter = new SortGoodsListAdapter(getSelfContext());
        dataList.setAdapter(goodsAdapter);
        // The tapped row's goods id and type decide which detail screen AppConfig opens.
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ItemDataBean item = goodsAdapter.getItem(position);
                AppConfig.startDetailActivityByType(getSelfContext(), item.getGoods_id(), item.getType());
            }
        });
        // Pull-to-refresh is off. Loading more is on, but not while the list is shorter than the
        // screen.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadGoodsPage();
            }
        });
    }

    private void loadGoodsPage() {
        getApi().sortGoodsList(sortId, pageNumber, 20)
                .compose(RxSchedulers.<GoodsListBean>observableIO2Main(this))
                .subscribe(new HttpSubscriber<GoodsListBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(GoodsListBean data) {
                        // The first page replaces whatever the adapter holds; later pages are
                        // appended to it.
                        if (pageNumber == 1) {
                            goodsAdapter.clearData();
                        }
                        goodsAdapter.addData(data == null ? null : data.getRows());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // 判断是否还有下一页
                        if (data == null || data.getRows() == null || data.getRows().size() < 20) {
                            // A page shorter than 20 rows ends paging. For example, page 1 returns
                            // 20 rows, so pageNumber becomes 2; page 2 then returns 7, so no more
                            // data is flagged and pageNumber stays 2.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            pageNumber++;
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // pageNumber is left unchanged, so the next load-more request asks for the
                        // same page again.
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
