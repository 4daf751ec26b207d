/*
 * Sets AttacheActivity's swipe refresh layout and load-more list view from views found under the
 * decor view or a given root, and clears them in unbind, which throws if called a second time.
 */
package com.beldetec.goldbird.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

public class AttacheActivity_ViewBinding implements Unbinder {
  private AttacheActivity target;

  /**
   * Looks up under the window's decor view, so the content layout must already be set.
   */
  public AttacheActivity_ViewBinding(AttacheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttacheActivity_ViewBinding(AttacheActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    AttacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
