/*
 * Lists book orders of one type, passed in as an argument, in a pull-to-refresh ListView. On
 * activity creation it reads the type, builds the adapter and listeners, then requests the list
 * with the user's token. Each response stops the refresh spinner, and a non-null body replaces the
 * adapter's rows. The empty view shows whenever the adapter has no rows.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.BookOrderListAdapter;
import com.galvirel.cjld.bean.OrderListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.galvirel.cjld.widget.VerticalRefreshLayout;

public class BookOrderListFragment extends BaseFragment {
    private int listType;
    private BookOrderListAdapter adapter;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    @BindView(R.id.empty_view)
    View empty_view;


    public static BookOrderListFragment getInstance(int type) {
        BookOrderListFragment fragment = new BookOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fragment created without EXTRA_TYPE gets -1, which is sent to the order API unchanged.
        listType = getArguments().getInt("EXTRA_TYPE", -1);
        // initView must run first, because the request's callbacks use adapter and initView
        // creates it.
        initView();
        loadData();
    }

    private void initView() {
        dataList.setEmptyView(empty_view);
        adapter = new BookOrderListAdapter(getSelfContext());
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
                // Each pull reloads the same list type in full; loadData sends no page or offset.
                loadData();
            }
        });
    }

    private void loadData() {
        getApiService().order(listType, UserManager.getToken(getSelfContext())).compose(RxSchedulers.observableIO2Main(this)).subscribe(new HttpSubscriber<OrderListBean>(getSelfContext()) {
            @Override
            public void onSuccess(OrderListBean orderListBean) {
                pullToRefresh.setRefreshing(false);
                setData(orderListBean);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the spinner stops, and setData(null) leaves the rows already shown in
                // place.
                pullToRefresh.setRefreshing(false);
                setData(null);
            }
        });
    }

    public void setData(OrderListBean orderListBean) {
        if (orderListBean == null) {
            return;
        }
        // Clearing before adding makes each successful load replace the list instead of appending
        // to it.
        adapter.clearData();
        adapter.addData(orderListBean.getRows());
    }


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_refresh_list;
    }
}
