/*
 * Shows a paged grid of goods for one book type, optionally narrowed to a category picked from a
 * strip of tappable labels. When the arguments mark a new-book listing, the strip is hidden and
 * goods load at once. Otherwise categories load first, and the first label is clicked in code,
 * which selects it and starts the goods load. Pull-to-refresh and label clicks set page back to 1
 * so the next answer replaces the grid, while load-more requests the page that the last full
 * answer advanced to. A counter shared by loadGoods and its callbacks drops answers that a newer
 * request has superseded.
 */
package com.galvirel.cjld.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.EBookListAdapter;
import com.galvirel.cjld.bean.EbookCatBean;
import com.galvirel.cjld.bean.GoodsListBean;
import com.galvirel.cjld.bean.ItemDataBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class EBookListFragment extends BaseFragment {
    @BindView(R.id.list_ebook)
    GridView listEbook;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.empty_view)
    View emptyView;

    @BindView(R.id.type_list)
    FlowLayout typeList;

    /**
     * The label now marked selected; it is null until the first click and is compared by identity,
     * so a repeat tap is ignored.
     */
    private TextView selectedTypeView;

    private int type;

    private EBookListAdapter adapter;

    /**
     * Category whose id is sent with each goods request; it stays null on the new-book path, so no
     * category filter is sent there.
     */
    private EbookCatBean selectedCat;

    private int extraData;

    public static EBookListFragment getInstance(Bundle bundle) {
        EBookListFragment fragment = new EBookListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ebook_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments() must be set, as getInstance does; a missing key gives type -1 and
        // extraData 0.
        type = getArguments().getInt("EXTRA_TYPE", -1);
        extraData = getArguments().getInt("extra_data", 0);

        setTitle(AppConfig.isNewBook(extraData) ? "重磅推荐" : AppConfig.getBookTypeStrById(type));

        initList();

        if (AppConfig.isNewBook(extraData)) {
            typeList.setVisibility(View.GONE);
            loadGoods();
        } else {
            typeList.setVisibility(View.VISIBLE);
            loadCategories();
        }
    }

    /**
     * Rebuilds the strip from scratch on each call. Each label keeps its bean as its tag, which
     * the click listener reads back into selectedCat. Null or empty input hides the strip.
     */
    private void showCategoryTypes(ArrayList<EbookCatBean> catBeans) {
        typeList.removeAllViews();
        if (catBeans == null || catBeans.isEmpty()) {
            typeList.setVisibility(View.GONE);
        } else {
            typeList.setVisibility(View.VISIBLE);
            for (int i = 0; i < catBeans.size(); i++) {
                TextView textView = (TextView) LayoutInflater.from(getSelfContext()).inflate(R.layout.type_tv, typeList, false);
                textView.setTag(catBeans.get(i));
                textView.setText(catBeans.get(i).getCat_name());
                textView.setOnClickListener(clickListener);
                typeList.addView(textView);
            }

        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TextView current = (TextView) v;

            // A tap on the label that is already selected neither restyles anything nor reloads.
            if (selectedTypeView == current) {
                return;
            }
            if (selectedTypeView != null) {
                selectedTypeView.setSelected(false);
                selectedTypeView.setTextColor(Color.parseColor("#ff343434"));
            }
            selectedTypeView = current;

            current.setSelected(true);
            current.setTextColor(Color.parseColor("#ffffffff"));
            selectedCat = (EbookCatBean) current.getTag();

            // Reset so the answer clears the grid instead of appending to the previous category's
            // rows.
            page = 1;
            loadGoods();
        }
    };

    private void loadCategories() {
        getApiService().bookcatList()
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<ArrayList<EbookCatBean>>(getSelfContext()) {
                    @Override
                    public void onSuccess(ArrayList<EbookCatBean> data) {
                        showCategoryTypes(data);

                        // Clicking the first label in code selects it and triggers the first goods
                        // load; with no labels, no goods are requested.
                        if (typeList.getChildCount() > 0) {
                            typeList.getChildAt(0).callOnClick();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the strip is hidden and no goods are requested at all.
                        showCategoryTypes(null);
                    }
                });
    }

    private void initList() {
        adapter = new EBookListAdapter(getSelfContext());
        // Only extraData 2 sets this flag, the same value that loadGoods forwards to the server.
        adapter.setNewBook(extraData == 2);
        listEbook.setEmptyView(emptyView);
        listEbook.setAdapter(adapter);

        listEbook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemDataBean itemDataBean = adapter.getItem(position);
                AppConfig.startDetailActivityByType(getSelfContext(), itemDataBean.getGoods_id(), itemDataBean.getType());
            }
        });

        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Load-more requests the current page, which the last successful full answer has already
        // advanced.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadGoods();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                loadGoods();
            }
        });
    }

    /**
     * One-based number of the next page to request.
     */
    private int page = 1;
    /** The latest goods request; an older one's late answer is dropped. */
    private int goodsRequest;

    private void loadGoods() {
        // Each call takes a new number that its callbacks compare with the field. For example,
        // tapping category A (request 1) and then B (request 2) means a late answer for A sees 1
        // != 2 and returns without touching the grid.
        final int request = ++goodsRequest;
        // Sends no category id when none is selected and the third argument only when it is 2. The
        // page size of 20 is what the more-data check below relies on.
        getApiService().goodsList(
                selectedCat == null ? null : selectedCat.getCat_id(),
                type,
                (extraData == 2) ? extraData : null,
                page,
                20
        ).compose(RxSchedulers.observableIO2Main(this)).subscribe(new HttpSubscriber<GoodsListBean>(getSelfContext()) {
            @Override
            public void onSuccess(GoodsListBean data) {
                if (request != goodsRequest) return;
                // On page 1 the old rows are cleared first, so refreshes and category changes
                // replace the grid rather than append to it.
                if (page == 1) {
                    adapter.clearData();
                }
                adapter.addData(data == null ? null : data.getRows());

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                //判断是否还有更多
                if (data == null || data.getRows() == null || data.getRows().size() < 20) {
                    // Fewer than 20 rows marks the last page: 7 rows stops load-more and leaves
                    // page as it is, while exactly 20 rows moves page from 1 to 2 for the next
                    // load-more.
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    page += 1;
                }

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                if (request != goodsRequest) return;
                // Failure only stops the indicators; page and rows are kept, so the next load-more
                // retries the same page.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        });
    }
}
