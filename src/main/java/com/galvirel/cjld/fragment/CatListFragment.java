/*
 * Shows a category list beside a paged container, where tapping a category switches to that
 * category's page. onActivityCreated reads the type from the arguments, sets the title from it,
 * creates both adapters and then requests the categories. The same list is handed to the side list
 * adapter and the page adapter, so a list position is also a page index.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.galvirel.cjld.R;
import com.galvirel.cjld.AppConfig;
import com.galvirel.cjld.adapter.CustomGoodsPageAdapter;
import com.galvirel.cjld.adapter.SortOneListAdapter;
import com.galvirel.cjld.bean.SortListBean;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.CustomViewPager;

import java.util.ArrayList;

public class CatListFragment extends BaseFragment {

    private SortOneListAdapter    sortAdapter;
    private CustomGoodsPageAdapter pageAdapter;

    public static CatListFragment getInstance(int type){
        CatListFragment fragment = new CatListFragment();
        Bundle b = new Bundle();
        b.putInt("EXTRA_TYPE",type);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Content type from the arguments, -1 when missing; 7 selects the audio category request, and
     * the value is also given to the page adapter.
     */
    private int type;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = getArguments().getInt("EXTRA_TYPE", -1);
        setTitle(AppConfig.getBookTypeStrById(type));
        setupViews();
        loadCategories();
    }

    private void loadCategories() {
        // type 7 loads the audio categories, any other type the video categories
        (type == 7 ? getApi().audiocatlist() : getApi().videocatlist())
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new HttpSubscriber<ArrayList<SortListBean>>(getSelfContext()) {
                    @Override
                    public void onSuccess(ArrayList<SortListBean> data) {
                        // A null or empty result leaves both adapters untouched.
                        if (data==null||data.isEmpty()) return;
                        // One less than the category count keeps every page loaded from any
                        // position; with 5 categories the limit is 4, so from page 0 pages 1 to 4
                        // are all kept.
                        fragmentContainer.setOffscreenPageLimit(data.size()-1);
                        sortAdapter.setData(data);
                        pageAdapter.setData(data);
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {

                    }
                });
    }

    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.fragment_container) CustomViewPager fragmentContainer;

    private void setupViews() {
        sortAdapter = new SortOneListAdapter(getSelfContext());
        listview.setAdapter(sortAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the already selected row does nothing, so no redundant page switch
                // happens.
                if (sortAdapter.getSelectedPosition() != position) {
                    sortAdapter.setSelectedPosition(position);
                    // Passing false jumps straight to the page without a scroll animation.
                    fragmentContainer.setCurrentItem(position,false);
                }
            }
        });

        fragmentContainer.setScanScroll(false);
        // The page adapter takes the type at construction, so setupViews must run after type is
        // read in onActivityCreated.
        pageAdapter = new CustomGoodsPageAdapter(getChildFragmentManager(),type);
        fragmentContainer.setAdapter(pageAdapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_sort_list;
    }
}
