/*
 * Attaches the title, divider and container views of a category row holder to an inflated row, and
 * later releases them. ButterKnife.bind in the holder's constructor builds this class, and unbind
 * can run only once.
 */
package com.galvirel.cjld.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galvirel.cjld.R;

public class SortOneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SortOneListAdapter.ViewHolder target;

  @UiThread
  public SortOneListAdapter$ViewHolder_ViewBinding(SortOneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The divider is typed only as View, so this lookup checks that the id exists but does no type
    // cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SortOneListAdapter.ViewHolder target = this.target;
    // A second unbind call lands here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
    target.parent = null;
  }
}
