/*
 * Shows a paged grid of the user's collected items of one type, fetched with the user's token at
 * twenty rows per page. getInstance stores the type in the arguments, and onActivityCreated reads
 * it back, builds the grid in initView and requests the first page with loadData. Pull-to-refresh
 * sets page back to 1 before loading, while load-more requests whatever page is current. The
 * success callback clears the adapter only on page 1 and advances page only after a full page.
 * Tapping a cell opens the e-book detail screen for that item.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.EBookDetailActivity;
import com.galvirel.cjld.adapter.CollectEBookGridAdapter;
import com.galvirel.cjld.bean.MyCollectBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CollectEBookGridFragment extends BaseFragment {

    @BindView(R.id.list_ebook)
    GridView listEbook;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;
    private CollectEBookGridAdapter adapter;
    private int type;
    /**
     * Next page to request, starting at 1. It grows only after a full page of 20 rows, so once
     * pages 1 and 2 have each returned 20 rows it holds 3.
     */
    private int page = 1;

    public static CollectEBookGridFragment getInstance(int type) {
        CollectEBookGridFragment fragment = new CollectEBookGridFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to -1 when the fragment was built without the argument, for example without
        // going through getInstance.
        type = getArguments().getInt("EXTRA_TYPE", -1);
        initView();
        loadData();
    }

    private void initView() {
        adapter = new CollectEBookGridAdapter(getSelfContext());
        listEbook.setEmptyView(emptyView);
        listEbook.setAdapter(adapter);
        listEbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MyCollectBean.RowsBean item = adapter.getItem(i);
                // Always opens the e-book detail screen, passing the row's goods id and type.
                EBookDetailActivity.startActivity(getSelfContext(), item.getGoods_id(), item.getType());
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // Load-more stays off while the grid does not fill the screen, so a short first page
        // cannot trigger a second request by itself.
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
        getApi().myCollect(type, UserManager.getToken(getSelfContext()),page,20)
                .compose(RxSchedulers.observableIO2Main(this)).subscribe(new HttpSubscriber<MyCollectBean>(getSelfContext()) {
            @Override
            public void onSuccess(MyCollectBean data) {
                // A page-1 response, from the first load or a refresh, replaces the list; any
                // later page is appended.
                if (page == 1){
                    adapter.clearData();
                }
                adapter.addData(data == null ? null : data.getRows());
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Fewer than 20 rows marks the last page. For example, 7 rows switch the footer to
                // no-more-data and leave page unchanged, and a null body or null rows count the
                // same way.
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
        return R.layout.fragment_ebook;
    }
}
