/*
 * Shows the user's collected items of one type in a list that pages 20 rows at a time, with
 * pull-to-refresh and load-more. The page field is shared by both gestures: refresh resets it to 1
 * before loading, load-more reuses it, and a full successful page advances it. The first page
 * clears the adapter before adding rows, later pages append, and a short page marks the list as
 * having no more data. Tapping a row opens its goods detail screen.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.GoodsDetailActivity;
import com.galvirel.cjld.adapter.CollectBookListAdapter;
import com.galvirel.cjld.bean.MyCollectBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CollectBookListFragment extends BaseFragment {

    private int  type;
    /**
     * Next page to request, counted from 1; only changed by refresh and by a full successful page.
     */
    private int  page = 1;

    public static CollectBookListFragment getInstance(int type) {
        CollectBookListFragment fragment = new CollectBookListFragment();
        Bundle b = new Bundle();
        b.putInt("EXTRA_TYPE", type);
        fragment.setArguments(b);
        return fragment;
    }

    @BindView(R.id.data_list) ListView dataList;
    @BindView(R.id.empty_view) View  emptyView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    private CollectBookListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("EXTRA_TYPE", -1);
        setupViews();
        loadData();
    }

    private void setupViews() {
        adapter = new CollectBookListAdapter(getSelfContext());
        dataList.setEmptyView(emptyView);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row's own goods id and type are passed on, not the fragment's type
                // field.
                MyCollectBean.RowsBean item = adapter.getItem(position);
                GoodsDetailActivity.startActivity(CollectBookListFragment.this.getSelfContext(), item.getGoods_id(), item.getType());

            }
        });

        // Load-more is on, but setEnableLoadMoreWhenContentNotFull(false) keeps it from firing
        // while the rows do not fill the screen.
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page change here, because the last full response already advanced page.
                loadData();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting first makes the response take the page-1 branch and clear the old
                // rows.
                page = 1;
                loadData();
            }
        });
    }

    private void loadData() {

        getApi()
                .myCollect(type, UserManager.getToken(getSelfContext()), page, 20)
                .compose(RxSchedulers.<MyCollectBean>observableIO2Main(CollectBookListFragment.this))
                .subscribe(new HttpSubscriber<MyCollectBean>(getSelfContext()) {
                               @Override
                               public void onSuccess(MyCollectBean data) {

                                   // Clearing inside the callback rather than on refresh keeps old
                                   // rows visible until new ones arrive.
                                   if (page == 1) adapter.clearData();
                                   adapter.addData(data == null ? null : data.getRows());
                                   refreshLayout.finishLoadMore();
                                   refreshLayout.finishRefresh();
                                   // A page under 20 rows is the last one. Example: the first load
                                   // returns 20 rows, so page becomes 2; load-more then returns 7,
                                   // which are appended, page stays 2 and load-more is shown as
                                   // finished.
                                   if (data == null || data.getRows() == null || data.getRows().size() < 20) {
                                       refreshLayout.finishLoadMoreWithNoMoreData();
                                   } else {
                                       page++;
                                   }
                               }

                               @Override
                               public void onFailure(Throwable t, String msg) {
                                   // page is left as it is, so the next gesture asks for the same
                                   // page again.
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
