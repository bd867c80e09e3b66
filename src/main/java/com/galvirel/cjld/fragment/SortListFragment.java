/*
 * A two-pane category browser with a list of categories on the left and a pager on the right
 * holding one goods page per category. initViews attaches both adapters while they are still
 * empty. loadCategories then fills both from the same reply, so row i of the list matches page i
 * of the pager. Tapping a row selects it and jumps the pager straight to that page.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.SortGoodsPageAdapter;
import com.galvirel.cjld.adapter.SortOneListAdapter;
import com.galvirel.cjld.bean.SortListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.CustomViewPager;

import java.util.ArrayList;

public class SortListFragment extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.fragment_container)
    CustomViewPager fragmentContainer;
    private SortOneListAdapter categoryAdapter;
    private SortGoodsPageAdapter goodsPageAdapter;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sort_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("分类");
        initViews();
        loadCategories();
    }

    private void loadCategories() {
        getApi().catlist()
                .compose(RxSchedulers.<ArrayList<SortListBean>>observableIO2Main(this))
                .subscribe(new HttpSubscriber<ArrayList<SortListBean>>(getSelfContext()) {
                    @Override
                    public void onSuccess(ArrayList<SortListBean> data) {
                      // An empty reply, like a failed one, leaves both adapters empty, and a
                      // failure is dropped silently.
                      if (data == null || data.isEmpty()) {
                          return;
                      }
                      // Keeps every page alive; with 5 categories the limit is 4. ViewPager raises
                      // limits below 1 to 1, so a single category still works.
                      fragmentContainer.setOffscreenPageLimit(data.size() - 1);
                      categoryAdapter.setData(data);
                      goodsPageAdapter.setData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                    }
                });
    }

    private void initViews() {
        categoryAdapter = new SortOneListAdapter(getSelfContext());
        listview.setAdapter(categoryAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the row that is already selected does nothing. Otherwise the selection
                // and the page change together, without the sliding animation.
                if (categoryAdapter.getSelectedPosition() != i) {
                    categoryAdapter.setSelectedPosition(i);
                    fragmentContainer.setCurrentItem(i, false);
                }
            }
        });
        fragmentContainer.setScanScroll(false);
        // The pages belong to this fragment's child manager, so they live and come back with it.
        goodsPageAdapter = new SortGoodsPageAdapter(getChildFragmentManager());
        fragmentContainer.setAdapter(goodsPageAdapter);
    }
}
