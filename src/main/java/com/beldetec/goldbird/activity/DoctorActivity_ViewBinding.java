/*
 * Finds DoctorActivity's refresh layout and list in its view tree, stores them in the activity's
 * fields, and clears both in unbind.
 */
package com.beldetec.goldbird.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

/**
 * Binds DoctorActivity's refresh layout and list, failing at once if either id is missing.
 */
public class DoctorActivity_ViewBinding implements Unbinder {
  private DoctorActivity target;

  public DoctorActivity_ViewBinding(DoctorActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorActivity_ViewBinding(DoctorActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    DoctorActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    // Nulling the fields lets the activity drop its references to both views.
    target.listView = null;
  }
}
