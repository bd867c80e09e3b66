/*
 * Shows the categories of one media type in a list beside a page container that holds one page per
 * category. Both adapters get the same fetched list, so a list position and a page index name the
 * same category, and list clicks move the container to that page. type is read from the arguments
 * before initViews, because the page adapter is built with it. It is also read before
 * loadSortList, which uses it to choose the endpoint.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.CustomGoodsPageAdapter;
import com.galvirel.cjld.adapter.SortOneListAdapter;
import com.galvirel.cjld.bean.SortListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.CustomViewPager;

import java.util.ArrayList;

public class EBookListFragmentNew extends BaseFragment {

    @BindView(R.id.listview)
    ListView listview;

    @BindView(R.id.list_ebook)
    GridView listEbook;

    @BindView(R.id.fragment_container)
    CustomViewPager fragmentContainer;

    private int type;

    /**
     * Puts type under the key that onActivityCreated reads back.
     */
    public static EBookListFragmentNew getInstance(int type) {
        EBookListFragmentNew fragment = new EBookListFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sort_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        type = getArguments().getInt("EXTRA_TYPE", -1);

        setTitle(AppConfig.getBookTypeStrById(type));

        initViews();

        loadSortList();
    }

    private void loadSortList() {
        // type 7 loads the audio categories, every other type the video categories
        (type == 7 ? getApiService().audiocatlist() : getApiService().videocatlist())
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<ArrayList<SortListBean>>(getSelfContext()) {
                    @Override
                    public void onSuccess(ArrayList<SortListBean> data) {
                        // A null or empty answer leaves both adapters untouched.
                        if (data == null || data.isEmpty()) {
                            return;
                        }
                        // Keeps every page other than the current one alive. For example, 5
                        // categories give a limit of 4, so switching pages never rebuilds one.
                        fragmentContainer.setOffscreenPageLimit(data.size() - 1);
                        sortAdapter.setData(data);
                        pageAdapter.setData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    private SortOneListAdapter sortAdapter;

    private CustomGoodsPageAdapter pageAdapter;

    private void initViews() {
        sortAdapter = new SortOneListAdapter(getSelfContext());

        listview.setAdapter(sortAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click on the row that is already selected does nothing; otherwise the
                // container jumps to the matching page without the scroll animation.
                if (sortAdapter.getSelectedPosition() != position) {
                    sortAdapter.setSelectedPosition(position);
                    fragmentContainer.setCurrentItem(position, false);
                }
            }
        });

        fragmentContainer.setScanScroll(false);
        // The pages are held by this fragment's child manager, so they live and come back with it.
        pageAdapter = new CustomGoodsPageAdapter(getChildFragmentManager(), type);
        fragmentContainer.setAdapter(pageAdapter);

    }

    private int pageIndex = 1;
}
