/*
 * Connects SearchFragment's fields and click and text handlers to the views in its inflated
 * layout. The constructor looks up each required id, stores the cast view in the fragment's field
 * and attaches listeners that call back into the fragment. It also keeps its own references to the
 * views that got listeners. unbind may run once: it nulls the fragment's view fields and then
 * detaches those listeners.
 */
package com.galvirel.cjld.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;
import com.galvirel.cjld.widget.FlowLayout;

public class SearchFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private SearchFragment target;

  /**
   * The views that got listeners are held here so unbind can still detach them after the
   * fragment's own fields have been cleared.
   */
  private View viewSearch;

  private View viewSearchEdit;

  private TextWatcher searchEditTextWatcher;

  private View viewSearchDelete;

  private View viewSearchHistoryDelete;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // and castView fails the same way when the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    viewSearch = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'searchEdit' and method 'afterTextChanged'");
    target.searchEdit = Utils.castView(view, R.id.search_edit, "field 'searchEdit'", EditText.class);
    viewSearchEdit = view;
    // Only onTextChanged forwards to the fragment. The fragment method named afterTextChanged
    // therefore runs while the text is changing.
    searchEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The CharSequence is cast to Editable, which holds because the source view is an EditText
        // and its text is editable.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(searchEditTextWatcher);
    view = Utils.findRequiredView(source, R.id.search_delete, "field 'searchDelete' and method 'onClick'");
    target.searchDelete = Utils.castView(view, R.id.search_delete, "field 'searchDelete'", ImageView.class);
    viewSearchDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without handlers only need a field, so each one is looked up and typed in a single
    // call.
    target.headBar = Utils.findRequiredViewAsType(source, R.id.head_bar, "field 'headBar'", RelativeLayout.class);
    target.searchHotTitle = Utils.findRequiredViewAsType(source, R.id.search_hot_title, "field 'searchHotTitle'", TextView.class);
    target.searchHotList = Utils.findRequiredViewAsType(source, R.id.search_hot_list, "field 'searchHotList'", FlowLayout.class);
    target.searchHistoryTitle = Utils.findRequiredViewAsType(source, R.id.search_history_title, "field 'searchHistoryTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_history_delete, "field 'searchHistoryDelete' and method 'onClick'");
    target.searchHistoryDelete = Utils.castView(view, R.id.search_history_delete, "field 'searchHistoryDelete'", TextView.class);
    viewSearchHistoryDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchHistoryList = Utils.findRequiredViewAsType(source, R.id.search_history_list, "field 'searchHistoryList'", FlowLayout.class);
    target.tabViewpager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'tabViewpager'", ViewPager.class);
    target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", TabLayout.class);
    target.search_main = Utils.findRequiredViewAsType(source, R.id.search_main, "field 'search_main'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // Guards against unbinding twice, which would otherwise hit null listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.searchEdit = null;
    target.searchDelete = null;
    target.headBar = null;
    target.searchHotTitle = null;
    target.searchHotList = null;
    target.searchHistoryTitle = null;
    target.searchHistoryDelete = null;
    target.searchHistoryList = null;
    target.tabViewpager = null;
    target.tabIndicator = null;
    target.search_main = null;

    // The listeners are removed after the fragment's fields are cleared; the references kept in
    // this class are what make that possible.
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    ((TextView) viewSearchEdit).removeTextChangedListener(searchEditTextWatcher);
    searchEditTextWatcher = null;
    viewSearchEdit = null;
    viewSearchDelete.setOnClickListener(null);
    viewSearchDelete = null;
    viewSearchHistoryDelete.setOnClickListener(null);
    viewSearchHistoryDelete = null;
  }
}
