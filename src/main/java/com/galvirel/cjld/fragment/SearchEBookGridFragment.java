/*
 * Shows keyword search results in a grid and pages them like the list search. searchRequest sets
 * the keyword and restarts at page 1, and load-more at the bottom fetches later pages of 20. A tap
 * on a cell opens the detail screen chosen by the item's type. Both request paths share pageIndex,
 * keyword and the adapter: page 1 replaces the grid's data and later pages append.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.adapter.SearchEBookGridAdapter;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.bean.SearchListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchEBookGridFragment extends BaseFragment {

    /**
     * Category passed to the search API, read from the arguments in onActivityCreated; it is -1
     * when EXTRA_TYPE was not set.
     */
    private int type;
    private String keyword;
    /**
     * Page number for the next request. searchRequest resets it to 1, and it grows by one only
     * after a full page.
     */
    private int pageIndex = 1;//页码
    private SearchEBookGridAdapter adapter;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.list_ebook)
    GridView listEbook;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static SearchEBookGridFragment getInstance(int type){
        SearchEBookGridFragment fragment = new SearchEBookGridFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("EXTRA_TYPE",-1);
        initGrid();
    }

    private void initGrid() {
        adapter = new SearchEBookGridAdapter(getSelfContext());
        // The grid swaps to the empty view whenever the adapter holds no items.
        listEbook.setEmptyView(emptyView);
        listEbook.setAdapter(adapter);
        listEbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemDataBean bean = adapter.getItem(position);
                // The tapped cell's goods id and type decide which detail screen AppConfig opens.
                AppConfig.startDetailActivityByType(getSelfContext(), bean.getGoods_id(), bean.getType());
            }
        });
        refreshLayout.setEnableLoadMore(true);
        // With pull-to-refresh off, requests come only from load-more and searchRequest. Load-more
        // waits until the cells fill the grid.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadPage();
            }
        });
    }

    private void loadPage(){
        getApiService().search(keyword, type, pageIndex, 20)
                .compose(RxSchedulers.<SearchListBean>observableIO2Main(this))
                .subscribe(new HttpSubscriber<SearchListBean>(getSelfContext()) {

                    @Override
                    public void onSuccess(SearchListBean extra) {
                        // Page 1 clears the old results first, so each new keyword starts from an
                        // empty grid.
                        if (pageIndex == 1){adapter.clearData();}
                        adapter.addData(null==extra?null:extra.getRows());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Fewer than 20 rows means the last page was reached. For example, 12 rows
                        // keeps pageIndex as it is and disables further load-more, while 20 rows
                        // moves it to the next page.
                        if (null!=extra && null!=extra.getRows() && extra.getRows().size()>=20){
                            pageIndex++;
                        }else{
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // Failure only closes the loading indicators, and the same page is
                        // requested again on the next load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    public void searchRequest(String keyword){
        this.keyword = keyword;
        pageIndex = 1;
        // Resetting the no-more-data flag lets load-more work again for the new keyword.
        refreshLayout.setNoMoreData(false);
        if (TextUtils.isEmpty(keyword)){
            // An empty keyword empties the grid without calling the server.
            adapter.clearData();
        }else {
            loadPage();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ebook;
    }
}
