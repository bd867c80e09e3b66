/*
 * Shows a list of messages fetched from the API, with pull-to-refresh. Once the activity is
 * created, the list, its adapter, the empty view and the refresh listener are set up, and one load
 * runs; each pull runs the same load again. A successful load replaces the adapter's contents,
 * while a failed load only stops the refresh indicator and keeps what was shown.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.MessageAdapter;
import com.galvirel.cjld.bean.MessageBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.VerticalRefreshLayout;

import java.util.ArrayList;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.empty_view)
    View empty_view;

    /**
     * Created in setupList, so it is null until onActivityCreated has run; setData depends on that
     * order.
     */
    private MessageAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_refresh_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupList must come first, because loadMessages ends in setData, which uses the adapter.
        setupList();
        loadMessages();

    }

    private void setupList() {
        // With the empty view set, the ListView shows that view instead whenever the adapter holds
        // no items, including before the first load returns.
        dataList.setEmptyView(empty_view);
        adapter = new MessageAdapter(getSelfContext());
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // item clicks do nothing
            }
        });
        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
    }


    private void loadMessages() {
        getApi().message()
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<ArrayList<MessageBean>>(getSelfContext()) {
                    @Override
                    public void onSuccess(ArrayList<MessageBean> messageBeans) {
                        pullToRefresh.setRefreshing(false);
                        setData(messageBeans);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        pullToRefresh.setRefreshing(false);
                        setData(null);
                    }
                });
    }

    public void setData(ArrayList<MessageBean> data) {
        // A null list, as passed on failure, leaves the current items in place; an empty list
        // clears them.
        if (data == null) {
            return;
        }
        adapter.clearData();
        adapter.addData(data);
    }

}
