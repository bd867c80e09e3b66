/*
 * Runs a keyword search screen made of a text box, a hot-search list fetched from the server, a
 * saved search history and a two-tab pager whose pages each receive every search.
 * onActivityCreated sets up the views, builds the tabs once, reads saved history through SpUtils
 * and then requests the hot searches. doSearch records a non-empty keyword at the front of the
 * history and forwards the keyword to both pages. onDestroyView writes the history back as a JSON
 * string.
 */
package com.galvirel.cjld.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.galvirel.cjld.R;
import com.galvirel.cjld.adapter.CustomFragmentPagerAdapter;
import com.galvirel.cjld.manager.SpUtils;
import com.galvirel.cjld.util.DisplayUtils;
import com.galvirel.cjld.util.JsonUtils;
import com.galvirel.cjld.http.HttpSubscriber;
import com.galvirel.cjld.http.RxSchedulers;
import com.galvirel.cjld.widget.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends BaseFragment {

    @BindView(R.id.head_bar)
    RelativeLayout headBar;
    @BindView(R.id.search_hot_title)
    TextView searchHotTitle;
    @BindView(R.id.search_hot_list)
    FlowLayout searchHotList;
    @BindView(R.id.search_history_title)
    TextView searchHistoryTitle;
    @BindView(R.id.search_history_delete)
    TextView searchHistoryDelete;
    @BindView(R.id.search_history_list)
    FlowLayout searchHistoryList;
    @BindView(R.id.tab_indicator)
    TabLayout tabIndicator;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.search_edit)
    EditText searchEdit;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_main)
    RelativeLayout search_main;
    /**
     * Keywords are stored newest first and without repeats. refreshHistoryView replaces a null or
     * empty value with a new list, so the later add and clear calls always have a list to work on.
     */
    private List<String> searchHistory;
    /**
     * Parallel to tabFragments: the title at index i labels the fragment at index i. Both lists
     * are filled only through addTab.
     */
    private List<String> tabTitles;
    private List<Fragment> tabFragments;
    private CustomFragmentPagerAdapter pagerAdapter;
    /**
     * Both pages are held as fields so doSearch can call searchRequest on each one directly rather
     * than going through the adapter.
     */
    private SearchBookListFragment bookListFragment;
    private SearchEBookGridFragment eBookGridFragment;

    /**
     * Rebuilds the history chips from scratch. Removing the old views first stops the chips from
     * doubling on each call, and an empty history hides the whole flow layout.
     */
    private void refreshHistoryView() {
        searchHistoryList.removeAllViews();
        if (searchHistory == null || searchHistory.isEmpty()) {
            searchHistory = new ArrayList<String>();
            searchHistoryList.setVisibility(View.GONE);
        } else {
            searchHistoryList.setVisibility(View.VISIBLE);
            for (int i = 0; i < searchHistory.size(); i++) {
                TextView view = (TextView) LayoutInflater.from(getSelfContext()).inflate(R.layout.search_tv, searchHistoryList, false);
                view.setText(searchHistory.get(i));
                // A tap copies the chip text into the box and puts the cursor at the end, but it
                // does not run the search; the user still has to press search or enter.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView view = (TextView) v;
                        searchEdit.setText(view.getText().toString());
                        searchEdit.setSelection(view.getText().toString().length());
                    }
                });
                searchHistoryList.addView(view);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        hideTitleBar();
        setContentViewStyle(1);
        setupViews();
        loadHotSearch();
    }

    private void setupViews() {
        // Acting only on ACTION_DOWN means one enter press runs one search rather than two (one
        // for down, one for up). Returning true consumes the key, so the box does not handle it
        // itself.
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        pagerAdapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        // a view made again keeps the tabs it has
        if (tabFragments == null) createTabFragments();
        pagerAdapter.setData(tabFragments);
        pagerAdapter.setTitle(tabTitles);
        tabViewpager.setAdapter(pagerAdapter);
        tabIndicator.setupWithViewPager(tabViewpager);
        tabViewpager.setCurrentItem(0);
        // Keeps every other page in memory; with two tabs the limit is 1, so neither page is torn
        // down when the user switches tabs.
        tabViewpager.setOffscreenPageLimit(tabFragments.size() - 1);
        // The saved history is a JSON array of strings under SEARCH_HISTORY. A null parse result
        // is turned into an empty list by refreshHistoryView.
        String historyJson = (String) SpUtils.getData("SEARCH_HISTORY", "");
        searchHistory = JsonUtils.parseArray(historyJson, String.class);
        refreshHistoryView();
    }

    private void createTabFragments() {
        bookListFragment = SearchBookListFragment.getInstance(10);
        eBookGridFragment = SearchEBookGridFragment.getInstance(4);
        // after the activity is made again, the pager shows the pages its manager restored
        bookListFragment = restoredPage(SearchBookListFragment.class, bookListFragment);
        eBookGridFragment = restoredPage(SearchEBookGridFragment.class, eBookGridFragment);
        // The first tab added becomes index 0, so this page is the one shown after
        // setCurrentItem(0).
        addTab("电子书", eBookGridFragment);
        addTab("其他", bookListFragment);
    }

    /**
     * Creates both lists together when either one is missing, which keeps them the same length.
     */
    private void addTab(String title, Fragment fragment) {
        if (tabTitles == null || tabFragments == null) {
            tabTitles = new ArrayList<String>();
            tabFragments = new ArrayList<Fragment>();
        }
        tabTitles.add(title);
        tabFragments.add(fragment);
    }

    /**
     * Despite its name, this runs on every text change, because the binding forwards
     * onTextChanged. The clear icon shows only while the box has text.
     */
    @OnTextChanged(R.id.search_edit)
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString())) {
            searchDelete.setVisibility(View.GONE);
        } else {
            searchDelete.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.search_delete, R.id.search_history_delete, R.id.search})
    public void onClick(View view) {
        switch (view.getId()) {
            // Clearing the box also searches with an empty keyword, which shows search_main again
            // and sends the empty keyword to both pages.
            case R.id.search_delete:
                searchEdit.setText("");
                doSearch();
                break;
            case R.id.search:
                doSearch();
                break;
            // Empties the list in memory and the stored key at once. onDestroyView will not write
            // the key back, because it saves only a non-empty history.
            case R.id.search_history_delete:
                searchHistory.clear();
                SpUtils.clearByKey("SEARCH_HISTORY");
                refreshHistoryView();
                break;
        }
    }

    /**
     * A non-empty trimmed keyword hides search_main, records the history and redraws the chips; an
     * empty one shows search_main. In both cases both pages receive the keyword, e.g. "  java "
     * reaches them as "java".
     */
    private void doSearch() {
        DisplayUtils.hideOrShowSoftKeyboard(getSelfContext(), searchEdit, true);
        String keyword = searchEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            search_main.setVisibility(View.GONE);
            addSearchHistory(keyword);
            refreshHistoryView();
        } else {
            search_main.setVisibility(View.VISIBLE);
        }
        bookListFragment.searchRequest(keyword);
        eBookGridFragment.searchRequest(keyword);
    }

    /**
     * A repeated keyword is ignored rather than moved to the front. With history [b, a], searching
     * "a" leaves [b, a], while searching "c" gives [c, b, a].
     */
    private void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        if (searchHistory.contains(keyword)) return;
        searchHistory.add(0, keyword);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a non-empty history is written; an empty one leaves the stored value as it is, and
        // the delete button has already removed it.
        if (searchHistory != null && searchHistory.size() > 0) {
            SpUtils.saveData("SEARCH_HISTORY", JsonUtils.toJSONString(searchHistory));
        }
    }

    /**
     * A failure goes through the same path as an empty reply, so the hot list is simply hidden.
     */
    private void loadHotSearch() {
        getApi().hotSearch().compose(RxSchedulers.<ArrayList<String>>observableIO2Main(this)).subscribe(new HttpSubscriber<ArrayList<String>>(getSelfContext()) {
            @Override
            public void onSuccess(ArrayList<String> data) {
                showHotSearch(data);
            }
            @Override
            public void onFailure(Throwable e, String errorMsg) {
                showHotSearch(null);
            }
        });
    }

    private void showHotSearch(ArrayList<String> data) {
        searchHotList.removeAllViews();
        if (data == null || data.isEmpty()) {
            searchHotList.setVisibility(View.GONE);
        } else {
            searchHotList.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                TextView view = (TextView) LayoutInflater.from(getSelfContext()).inflate(R.layout.search_tv, searchHotList, false);
                view.setText(data.get(i));
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TextView view = (TextView) v;
                        searchEdit.setText(view.getText().toString());
                        searchEdit.setSelection(view.getText().toString().length());
                    }
                });
                searchHotList.addView(view);
            }
        }
    }

}
