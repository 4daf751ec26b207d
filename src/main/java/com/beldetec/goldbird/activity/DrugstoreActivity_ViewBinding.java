/*
 * Finds the map container, the swipe-refresh layout and the list in the activity's content by
 * resource id and assigns them to its fields. The lookup fails on a missing view or a wrong type.
 * unbind throws if called a second time and otherwise nulls the three fields.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class DrugstoreActivity_ViewBinding implements Unbinder {
  private DrugstoreActivity target;

  public DrugstoreActivity_ViewBinding(DrugstoreActivity target) {
    // With no source view given, the window's decor view is used, so the lookup covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DrugstoreActivity_ViewBinding(DrugstoreActivity target, View source) {
    this.target = target;

    target.frameLayoutMap = Utils.findRequiredViewAsType(source, R.id.frameLayout_map, "field 'frameLayoutMap'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    DrugstoreActivity target = this.target;
    // The target reference is nulled before the fields are cleared, so a second unbind throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayoutMap = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
