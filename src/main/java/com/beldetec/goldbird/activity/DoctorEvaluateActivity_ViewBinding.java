/*
 * Fills the activity's swipe-refresh layout and load-more list fields from its view tree and
 * clears both on unbind. ButterKnife reaches this class by the activity's class name when it binds
 * the activity.
 */
package com.beldetec.goldbird.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

public class DoctorEvaluateActivity_ViewBinding implements Unbinder {
  private DoctorEvaluateActivity target;

  public DoctorEvaluateActivity_ViewBinding(DoctorEvaluateActivity target) {
    // When no root is given, the window's decor view is searched, so this must run after the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorEvaluateActivity_ViewBinding(DoctorEvaluateActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  public void unbind() {
    DoctorEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
