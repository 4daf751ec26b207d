/*
 * Attaches the date label, the SwipeRefreshLayout and the ListView of SugarDetailListActivity to
 * its fields, and clears them on unbind. The one-argument constructor searches the window's decor
 * view, so the lookups cover the whole screen.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarDetailListActivity_ViewBinding implements Unbinder {
  private SugarDetailListActivity target;

  public SugarDetailListActivity_ViewBinding(SugarDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SugarDetailListActivity_ViewBinding(SugarDetailListActivity target, View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    SugarDetailListActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
