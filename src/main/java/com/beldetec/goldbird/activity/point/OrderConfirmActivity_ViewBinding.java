/*
 * Connects OrderConfirmActivity to its layout. Each annotated view is found by id and assigned
 * into the activity's fields. The address row and the minus, add and exchange views get click
 * listeners that forward to onViewClicked. The clicked views are kept here so that unbind can
 * detach their listeners; unbind clears everything and may run only once.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private OrderConfirmActivity target;

  /**
   * These references are kept only so that unbind can remove the listeners.
   */
  private View linearLayoutAddress;
  private View textViewMinus;
  private View textViewAdd;
  private View textViewExchange;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, at bind time, instead of later as a
    // null field.
    target.textViewAddressTitle = Utils.findRequiredViewAsType(source, R.id.textView_address_title, "field 'textViewAddressTitle'", TextView.class);
    target.textViewAddressContent = Utils.findRequiredViewAsType(source, R.id.textView_address_content, "field 'textViewAddressContent'", TextView.class);
    target.imageViewCoverPic = Utils.findRequiredViewAsType(source, R.id.imageView_coverPic, "field 'imageViewCoverPic'", ImageView.class);
    target.textViewGoodName = Utils.findRequiredViewAsType(source, R.id.textView_goodName, "field 'textViewGoodName'", TextView.class);
    target.textViewPoint = Utils.findRequiredViewAsType(source, R.id.textView_point, "field 'textViewPoint'", TextView.class);
    target.textViewPrice = Utils.findRequiredViewAsType(source, R.id.textView_price, "field 'textViewPrice'", TextView.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.textView_count, "field 'textViewCount'", TextView.class);
    target.textViewTotalPoint = Utils.findRequiredViewAsType(source, R.id.textView_total_point, "field 'textViewTotalPoint'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linearLayout_address, "method 'onViewClicked'");
    linearLayoutAddress = view;
    // Every listener calls the same onViewClicked, which dispatches on the view id; the debouncing
    // wrapper drops a click that arrives before the previous bound click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_minus, "method 'onViewClicked'");
    textViewMinus = view;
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
    view = Utils.findRequiredView(source, R.id.textView_exchange, "method 'onViewClicked'");
    textViewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields releases the views from the activity.
    target.textViewAddressTitle = null;
    target.textViewAddressContent = null;
    target.imageViewCoverPic = null;
    target.textViewGoodName = null;
    target.textViewPoint = null;
    target.textViewPrice = null;
    target.textViewCount = null;
    target.textViewTotalPoint = null;

    // The listeners hold the activity, so they are detached before the view references are
    // dropped.
    linearLayoutAddress.setOnClickListener(null);
    linearLayoutAddress = null;
    textViewMinus.setOnClickListener(null);
    textViewMinus = null;
    textViewAdd.setOnClickListener(null);
    textViewAdd = null;
    textViewExchange.setOnClickListener(null);
    textViewExchange = null;
  }
}
