/*
 * Shows a paged list of subjects fetched 20 rows at a time, with pull-to-refresh and load-more
 * driven by a SmartRefreshLayout. onActivityCreated wires the views and then requests the first
 * page. Refresh resets pageIndex to 1 before reloading, while load-more reloads with the current
 * pageIndex. The shared success callback clears the adapter only for page 1, appends the rows, and
 * advances pageIndex only after a full page, otherwise it marks the list as having no more data.
 * Tapping a row opens the detail list for that row's goods id, and the search icon opens the
 * search screen.
 */
package com.galvirel.cjld.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.activity.FindDetailListActivity;
import com.galvirel.cjld.activity.SearchActivity;
import com.galvirel.cjld.adapter.FindAdapter;
import com.galvirel.cjld.bean.SubjectListBean;
import com.galvirel.cjld.util.ViewClickUtils;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FindFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    View emptyView;

    /**
     * One-based page for the next request, shared by refresh, load-more and the success callback;
     * it only moves forward after a full page succeeds, so a short or failed load leaves it on the
     * same page.
     */
    private int pageIndex=1;
    private FindAdapter adapter;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupViews has to run first because loadData's callbacks use the adapter and
        // refreshLayout it configures.
        setupViews();
        loadData();
    }

    private void setupViews(){

        adapter=new FindAdapter(getSelfContext());
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubjectListBean.RowsBean item = adapter.getItem(position);
                FindDetailListActivity.startActivity(getSelfContext(),item.getGoods_id());
            }
        });
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        // With this off, load-more is not offered when the fetched rows do not fill the screen.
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
                // Resetting to 1 makes the success callback clear the old rows instead of
                // appending to them.
                pageIndex = 1;
                loadData();
            }
        });

        // Both icons are registered, but only the search id has a branch, so tapping scan does
        // nothing here.
        ViewClickUtils.clicks(new ViewClickUtils.ClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId()==R.id.search){
                    startActivity(new Intent(getSelfContext(),SearchActivity.class));
                }
            }
        },search,scan);
    }

    private void loadData(){

        // The page size of 20 must match the size check in onSuccess, or full pages would be taken
        // for the last one.
        getApi().subjectlist(20, pageIndex)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<SubjectListBean>(getSelfContext()) {
                    @Override
                    public void onSuccess(SubjectListBean subjectListBean) {
                        if(pageIndex==1)adapter.clearData();
                        adapter.addData(subjectListBean==null?null:subjectListBean.getRows());
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // For example, 20 rows on page 1 move pageIndex to 2; if page 2 then
                        // returns 7 rows, no-more-data is set and pageIndex stays 2.
                        if(null==subjectListBean ||
                                null==subjectListBean.getRows() ||
                                subjectListBean.getRows().size()<20){
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }else{
                            pageIndex++;
                        }

                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_find;
    }
}
