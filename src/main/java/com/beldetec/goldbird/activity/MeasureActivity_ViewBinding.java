/*
 * Connects MeasureActivity's three measurement rows to its onViewClicked method. Each row is found
 * in the view tree, kept in a field and given a debouncing click listener that passes the clicked
 * view on, so onViewClicked can switch on its id. unbind takes the three listeners off and drops
 * the views.
 */
package com.beldetec.goldbird.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Wires MeasureActivity's three rows to onViewClicked; no fields of the activity are set.
 */
public class MeasureActivity_ViewBinding implements Unbinder {
  private MeasureActivity target;

  /**
   * The three row views are kept only so unbind can remove their listeners.
   */
  private View linearLayoutSugarView;

  private View linearLayoutPressureView;

  private View linearLayoutScalesView;

  public MeasureActivity_ViewBinding(MeasureActivity target) {
    // Searches the window's decor view, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MeasureActivity_ViewBinding(final MeasureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearLayout_sugar, "method 'onViewClicked'");
    linearLayoutSugarView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_pressure, "method 'onViewClicked'");
    linearLayoutPressureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_scales, "method 'onViewClicked'");
    linearLayoutScalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MeasureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    linearLayoutSugarView.setOnClickListener(null);
    linearLayoutSugarView = null;
    linearLayoutPressureView.setOnClickListener(null);
    linearLayoutPressureView = null;
    linearLayoutScalesView.setOnClickListener(null);
    linearLayoutScalesView = null;
  }
}
