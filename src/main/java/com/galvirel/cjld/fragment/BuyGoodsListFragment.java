/*
 * Shows the purchased items of one type in a pull-to-refresh list and opens a goods detail screen
 * when a row is tapped. The fragment is built through getInstance, which stores the type in its
 * arguments; onActivityCreated reads it back, wires the views and runs the first request. Each
 * request fetches the whole list for that type with the current user's token and replaces the
 * adapter contents, with no paging.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.GoodsDetailActivity;
import com.galvirel.cjld.adapter.BuyBookListAdapter;
import com.galvirel.cjld.bean.HasBuyBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BuyGoodsListFragment extends BaseFragment {

    /**
     * Item type sent with every request; read from the arguments in onActivityCreated, and -1 when
     * the key is missing.
     */
    private int type;

    public static BuyGoodsListFragment getInstance(int type) {
        BuyGoodsListFragment fragment = new BuyGoodsListFragment();
        Bundle b = new Bundle();
        b.putInt("EXTRA_TYPE", type);
        fragment.setArguments(b);
        return fragment;
    }

    @BindView(R.id.data_list) ListView dataList;
    @BindView(R.id.empty_view) View  emptyView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    private BuyBookListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is only non-null when the fragment was created through getInstance, so
        // this line depends on that factory being used.
        type = getArguments().getInt("EXTRA_TYPE", -1);
        setupViews();

        loadData();
    }

    private void setupViews() {
        adapter = new BuyBookListAdapter(getSelfContext());
        dataList.setEmptyView(emptyView);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's own goods id and type are passed on, so the detail screen
                // follows each item rather than the fragment's type field.
                HasBuyBean.RowsBean item = adapter.getItem(position);
                GoodsDetailActivity.startActivity(getSelfContext(), item.getGoods_id(), item.getType());
            }
        });

        // Load-more is switched off, so after the first load only pull-to-refresh calls loadData;
        // both listeners reload the same full list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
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
                loadData();
            }
        });
    }

    private void loadData() {
        getApi()
                .hasBuy(type, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.<HasBuyBean>observableIO2Main(BuyGoodsListFragment.this))
                .subscribe(new HttpSubscriber<HasBuyBean>(getSelfContext()) {
                               @Override
                               public void onSuccess(HasBuyBean data) {

                                   // setData replaces rather than appends, so a refresh never
                                   // duplicates rows; a null response hands null to the adapter.
                                   adapter.setData(data == null ? null : data.getRows());
                                   // Both finish calls run whichever gesture started the request,
                                   // so whichever indicator is showing stops.
                                   refreshLayout.finishLoadMore();
                                   refreshLayout.finishRefresh();
                               }

                               @Override
                               public void onFailure(Throwable t, String msg) {
                                   // On failure the adapter keeps its old rows; only the refresh
                                   // indicators are stopped.
                                   refreshLayout.finishLoadMore();
                                   refreshLayout.finishRefresh();
                               }
                           }
                );


    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loadmore_list;
    }

}
