/*
 * Binds the exchange list screen's refresh layout and load-more list to the views with those ids,
 * searching the window's decor view when only the activity is given. Unbind sets both fields to
 * null and throws if the bindings were already cleared.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

public class ExchangeListActivity_ViewBinding implements Unbinder {
  private ExchangeListActivity target;

  public ExchangeListActivity_ViewBinding(ExchangeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExchangeListActivity_ViewBinding(ExchangeListActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The lookup expects a ListViewWithLoadMore, so the listView element in the layout must be
    // that class or the bind throws.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    ExchangeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
