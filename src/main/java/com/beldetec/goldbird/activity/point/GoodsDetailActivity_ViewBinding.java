/*
 * Connects GoodsDetailActivity to its layout. The constructor looks up each annotated view by id
 * and assigns it into the activity's fields. It also installs click listeners that forward to
 * onViewClicked, and keeps its own references to the clicked views. unbind reverses all of this
 * and may be called only once.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Held only so that unbind can remove the listeners set on these views.
   */
  private View textViewMinus;
  private View textViewAdd;
  private View buttonExchange;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // With only an activity given, the window's decor view is the search root, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has another type, rather than
    // leaving a null field for later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.linearLayoutTitle = Utils.findRequiredViewAsType(source, R.id.linearLayout_title, "field 'linearLayoutTitle'", LinearLayout.class);
    target.textViewBack = Utils.findRequiredViewAsType(source, R.id.textView_back, "field 'textViewBack'", TextView.class);
    target.linearLayoutBanner = Utils.findRequiredViewAsType(source, R.id.linearLayout_banner, "field 'linearLayoutBanner'", LinearLayout.class);
    target.textViewGoodName = Utils.findRequiredViewAsType(source, R.id.textView_goodName, "field 'textViewGoodName'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_point, "field 'textViewPoint'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textView_count, "field 'textViewCount'", TextView.class);
    target.linearLayoutDetail = Utils.findRequiredViewAsType(source, R.id.linearLayout_detail, "field 'linearLayoutDetail'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textView_minus, "method 'onViewClicked'");
    textViewMinus = view;
    // All three buttons share onViewClicked, which switches on the view id; the debouncing wrapper
    // drops a click that arrives before the previous bound click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_add, "method 'onViewClicked'");
    textViewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_exchange, "method 'onViewClicked'");
    buttonExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.scrollView = null;
    target.linearLayoutTitle = null;
    target.textViewBack = null;
    target.linearLayoutBanner = null;
    target.textViewGoodName = null;
    target.textViewPoint = null;
    target.textViewPrice = null;
    target.textViewCount = null;
    target.linearLayoutDetail = null;

    // The listeners reference the activity, so they are removed from the views before the
    // references are dropped.
    textViewMinus.setOnClickListener(null);
    textViewMinus = null;
    textViewAdd.setOnClickListener(null);
    textViewAdd = null;
    buttonExchange.setOnClickListener(null);
    buttonExchange = null;
  }
}
