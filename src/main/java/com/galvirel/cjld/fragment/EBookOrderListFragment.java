/*
 * Lists orders of one type for the signed-in user, fetching the whole list with the token kept by
 * UserManager and showing the empty view when the adapter has no rows. Each pull-to-refresh
 * repeats the same request, with no paging. Both callbacks stop the refresh spinner and then go
 * through setData, which replaces the rows on success and keeps the old rows when given null.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.EBookOrderListAdapter;
import com.galvirel.cjld.bean.OrderListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.widget.VerticalRefreshLayout;

public class EBookOrderListFragment extends BaseFragment {
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    @BindView(R.id.empty_view)
    View empty_view;

    private EBookOrderListAdapter adapter;

    private int type;

    public static EBookOrderListFragment getInstance(int type) {
        EBookOrderListFragment fragment = new EBookOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before loadOrders, which sends it as the order type; a missing key gives -1.
        type = getArguments().getInt("EXTRA_TYPE", -1);
        initListView();

        loadOrders();

    }

    private void initListView() {
        dataList.setEmptyView(empty_view);
        adapter = new EBookOrderListAdapter(getSelfContext());
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.getItem(position);
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads the full list, since there is no page state to reset.
                loadOrders();
            }
        });
    }

    private void loadOrders() {
        getApiService().order(type, UserManager.getToken(getSelfContext()))
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<OrderListBean>(getSelfContext()) {

                    @Override
                    public void onSuccess(OrderListBean data) {
                        pullToRefresh.setRefreshing(false);
                        setData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        pullToRefresh.setRefreshing(false);
                        setData(null);
                    }
                });
    }

    /**
     * Null returns before anything is cleared, so a failed reload keeps the rows already shown;
     * otherwise the rows are swapped by one clear followed by one add.
     */
    public void setData(OrderListBean orders) {
        if (orders == null) {
            return;
        }

        adapter.clearData();

        adapter.addData(orders.getRows());
    }
}
