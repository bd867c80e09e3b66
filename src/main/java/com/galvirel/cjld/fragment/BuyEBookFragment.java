/*
 * Shows the user's bought items of one type in a grid with pull-to-refresh. The type comes from
 * the fragment arguments and also sets the title through AppConfig. Tapping an item opens the
 * detail screen that AppConfig picks for that item's goods id and type. Each load calls the hasBuy
 * API with the stored token, hands the rows to the adapter and ends both the refresh and load-more
 * indicators.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.adapter.BuyEBookListAdapter;
import com.galvirel.cjld.bean.HasBuyBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.manager.UserManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class BuyEBookFragment extends BaseFragment {
    @BindView(R.id.list_ebook)
    GridView listEbook;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private int listType;
    private BuyEBookListAdapter adapter;

    public static BuyEBookFragment getInstance(int type) {
        BuyEBookFragment fragment = new BuyEBookFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without EXTRA_TYPE the type is -1, and that value is used for both the title lookup and
        // the request.
        listType = getArguments().getInt("EXTRA_TYPE", -1);
        setTitle(AppConfig.getBookTypeStrById(listType));
        initView();
        loadData();
    }

    private void initView() {
        adapter = new BuyEBookListAdapter(getSelfContext());
        listEbook.setEmptyView(emptyView);
        listEbook.setAdapter(adapter);
        listEbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HasBuyBean.RowsBean item = adapter.getItem(position);
                // The item's own type, not listType, chooses the detail screen.
                AppConfig.startDetailActivityByType(getSelfContext(), item.getGoods_id(), item.getType());
            }
        });

        // Load-more is disabled, so pulling up does not fire the load-more listener below;
        // pull-down refresh alone reloads the full list.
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
        getApiService().hasBuy(listType, UserManager.getToken(getSelfContext())).compose(RxSchedulers.observableIO2Main(this)).subscribe(new HttpSubscriber<HasBuyBean>(getSelfContext()) {
            @Override
            public void onSuccess(HasBuyBean hasBuyBean) {
                // A null body reaches the adapter as null rows instead of being skipped. The
                // failure path, by contrast, keeps what is already shown.
                adapter.setData(hasBuyBean == null ? null : hasBuyBean.getRows());
                // Both finish calls are made because the response may follow either gesture.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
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
