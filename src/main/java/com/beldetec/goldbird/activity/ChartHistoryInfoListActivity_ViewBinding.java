/*
 * Connects the chat-history screen to its layout and lets it release the views. One constructor
 * searches the activity's window, and the other searches any given root view. Each looks up the
 * refresh layout, the load-more list and the empty-state container by id. unbind nulls those three
 * fields.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

public class ChartHistoryInfoListActivity_ViewBinding implements Unbinder {
  private ChartHistoryInfoListActivity target;

  public ChartHistoryInfoListActivity_ViewBinding(ChartHistoryInfoListActivity target) {
    // The window's decor view is the root of the whole activity layout, so all three ids are
    // looked up in it.
    this(target, target.getWindow().getDecorView());
  }

  public ChartHistoryInfoListActivity_ViewBinding(ChartHistoryInfoListActivity target,
      View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
    target.linearLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.linearLayout_empty, "field 'linearLayoutEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChartHistoryInfoListActivity target = this.target;
    // A second unbind call throws here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
    target.linearLayoutEmpty = null;
  }
}
