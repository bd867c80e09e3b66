/*
 * Shows keyword search results in a list, 20 per request, with load-more at the bottom and a
 * detail screen on item tap. The parent calls searchRequest with a keyword, which resets paging
 * and fetches page 1. Reaching the end calls loadPage for the next page. Both paths share
 * pageIndex and the adapter: page 1 replaces the adapter's rows and later pages append.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.adapter.SearchBookListAdapter;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.bean.SearchListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SearchBookListFragment extends BaseFragment {

    /**
     * Search category read from the arguments; it is -1 when the EXTRA_TYPE key is absent.
     */
    private int type;
    private String keyword;
    /**
     * Next page to request, starting at 1. It advances only after a full page arrives.
     */
    private int pageIndex = 1;//页码
    private SearchBookListAdapter adapter;

    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    public static SearchBookListFragment getInstance(int type){
        SearchBookListFragment fragment = new SearchBookListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("EXTRA_TYPE",-1);
        initList();
    }

    private void initList() {
        adapter = new SearchBookListAdapter(getSelfContext());
        // The empty view shows whenever the adapter has no rows, including after an empty keyword
        // clears it.
        dataList.setEmptyView(emptyView);
        dataList.setAdapter(adapter);
        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's goods id and type decide which detail screen AppConfig opens.
                ItemDataBean bean = adapter.getItem(position);
                AppConfig.startDetailActivityByType(getSelfContext(), bean.getGoods_id(), bean.getType());
            }
        });

        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off, so only load-more and searchRequest start requests. Load-more
        // stays off while the rows do not fill the list.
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
                        // A first-page response replaces the earlier results, so a new keyword
                        // does not append to the old list.
                        if (pageIndex == 1){adapter.clearData();}
                        adapter.addData(null==extra?null:extra.getRows());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A full page of 20 means more may follow. For example, 20 rows moves
                        // pageIndex from 1 to 2, while 7 rows or a null body marks no more data
                        // and stops further load-more.
                        if (null!=extra && null!=extra.getRows() && extra.getRows().size()>=20){
                            pageIndex++;
                        }else{
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        // pageIndex is left unchanged on failure, so the next load-more asks for
                        // the same page again.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    public void searchRequest(String keyword){
        this.keyword = keyword;
        pageIndex = 1;
        // Clearing the no-more-data flag turns load-more back on after an earlier search ran out
        // of pages.
        refreshLayout.setNoMoreData(false);
        // An empty keyword only clears the rows, with no request.
        if (TextUtils.isEmpty(keyword)){
            adapter.clearData();
        }else {
            loadPage();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_loadmore_list;
    }
}
