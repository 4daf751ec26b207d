/*
 * Finds the points text, the refresh layout and the load-more grid for StoreActivity, either in
 * the window's decor view or in a given root. Each lookup is required and typed, so a missing id
 * fails at bind time. unbind nulls the three fields and throws on a second call. initView uses
 * these fields, so binding has to come first.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.GridViewWithLoadMore;

public class StoreActivity_ViewBinding implements Unbinder {
  private StoreActivity target;

  public StoreActivity_ViewBinding(StoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreActivity_ViewBinding(StoreActivity target, View source) {
    this.target = target;

    target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textView_points, "field 'textViewPoints'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The layout must declare the custom GridViewWithLoadMore class under this id, or the typed
    // lookup fails.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    StoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewPoints = null;
    target.swipeRefreshLayout = null;
    target.gridView = null;
  }
}
