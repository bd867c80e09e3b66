/*
 * Shows the entries of one subject, picked by the id passed to getInstance. It loads them with the
 * subjectinfo API, puts them in the adapter and sets the title. Pull-to-refresh repeats the same
 * request, and tapping a row opens a detail screen chosen from the item's goods id and type.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.FindDetailListAdapter;
import com.galvirel.cjld.bean.SubjectInfoModel;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.VerticalRefreshLayout;

public class FindDetailListFragment extends BaseFragment {
    @BindView(R.id.data_list)
    ListView dataList;
    @BindView(R.id.pull_to_refresh)
    VerticalRefreshLayout pullToRefresh;
    @BindView(R.id.empty_view)
    View empty_view;

    private FindDetailListAdapter adapter;
    private int extraId;

    /**
     * Puts the id in the arguments bundle so it is still available when the system recreates the
     * fragment.
     */
    public static FindDetailListFragment getInstance(int extraId) {
        FindDetailListFragment fragment = new FindDetailListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_id", extraId);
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
        // Defaults to -1 when the argument is missing, and the request is still sent with that
        // value.
        extraId = getArguments().getInt("extra_id", -1);

        initList();
        loadData();
    }

    private void initList() {
        // The list shows empty_view while the adapter holds no rows.
        dataList.setEmptyView(empty_view);
        adapter = new FindDetailListAdapter(getSelfContext());
        dataList.setAdapter(adapter);

        dataList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SubjectInfoModel.SubjectInfoBean info = adapter.getItem(position);
                // AppConfig picks the detail screen from the item type and passes it the goods id.
                AppConfig.startDetailActivityByType(getSelfContext(), info.getGoods_id(), info.getType());
            }
        });

        pullToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        getApi().subjectinfo(extraId)
                .compose(RxSchedulers.<SubjectInfoModel> observableIO2Main(this))
                .subscribe(new HttpSubscriber<SubjectInfoModel>(getSelfContext()) {
                    @Override
                    public void onSuccess(SubjectInfoModel bean) {
                        // The refresh spinner is stopped on both the success and failure paths, so
                        // a failed pull does not leave it spinning.
                        pullToRefresh.setRefreshing(false);
                        setData(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String errorMsg) {
                        pullToRefresh.setRefreshing(false);
                        // setData returns early on null, so after a failure the list keeps
                        // whatever rows it already showed.
                        setData(null);
                    }
                });
    }

    public void setData(SubjectInfoModel body) {
        if (body == null) return;
        // Falls back to the title "发现详情" when the response has no subject.
        setTitle(body.getSubject() == null ? "发现详情" : body.getSubject().getTitle());
        adapter.setData(body.getSubjectInfo());
    }
}
