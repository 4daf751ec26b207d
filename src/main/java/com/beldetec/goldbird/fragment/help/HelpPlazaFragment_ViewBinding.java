/*
 * Copies the swipeRefreshLayout and listView from fragment_help onto a HelpPlazaFragment when it
 * binds and sets both to null on unbind.
 */
package com.beldetec.goldbird.fragment.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.ListViewWithLoadMore;

/**
 * Binds both fields from fragment_help. A missing id or a view of the wrong type throws at bind
 * time.
 */
public class HelpPlazaFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as gone.
   */
  private HelpPlazaFragment target;

  @UiThread
  public HelpPlazaFragment_ViewBinding(HelpPlazaFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the named type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListViewWithLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpPlazaFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.listView = null;
  }
}
