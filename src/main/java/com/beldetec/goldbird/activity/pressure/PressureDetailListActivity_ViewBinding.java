/*
 * Binds the detail list screen's date header, refresh layout and list view, and releases them on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Every lookup is required, so a missing id fails at once.
 */
package com.beldetec.goldbird.activity.pressure;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class PressureDetailListActivity_ViewBinding implements Unbinder {
  private PressureDetailListActivity target;

  public PressureDetailListActivity_ViewBinding(PressureDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PressureDetailListActivity_ViewBinding(PressureDetailListActivity target, View source) {
    this.target = target;

    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textViewDate'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    PressureDetailListActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDate = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
