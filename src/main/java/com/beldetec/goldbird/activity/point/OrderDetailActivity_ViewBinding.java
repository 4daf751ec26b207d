/*
 * Connects OrderDetailActivity's annotated fields to views found under a root view, and routes
 * taps on the confirm button to onViewClicked. The one-argument constructor searches the window's
 * decor view, so the content view must already be set. Every lookup is required: a missing id or a
 * wrong view type fails at bind time and names the field in the error. unbind clears the fields
 * and the click listener, and it may be called only once.
 */
package com.beldetec.goldbird.activity.point;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can take the click listener back off the button.
   */
  private View buttonConfirmView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised if the id is missing or the view has
    // another type.
    target.imageViewCoverPic = Utils.findRequiredViewAsType(source, R.id.imageView_coverPic, "field 'imageViewCoverPic'", ImageView.class);
    target.textViewGoodName = Utils.findRequiredViewAsType(source, R.id.textView_goodName, "field 'textViewGoodName'", TextView.class);
    target.textViewTotalPoint = Utils.findRequiredViewAsType(source, R.id.textView_total_point, "field 'textViewTotalPoint'", TextView.class);
    target.textViewAmount = Utils.findRequiredViewAsType(source, R.id.textView_amount, "field 'textViewAmount'", TextView.class);
    target.textViewOrderNo = Utils.findRequiredViewAsType(source, R.id.textView_orderNo, "field 'textViewOrderNo'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.textView_createdOn, "field 'textViewCreatedOn'", TextView.class);
    target.textViewAddressName = Utils.findRequiredViewAsType(source, R.id.textView_address_name, "field 'textViewAddressName'", TextView.class);
    target.textViewAddressMobile = Utils.findRequiredViewAsType(source, R.id.textView_address_mobile, "field 'textViewAddressMobile'", TextView.class);
    target.textViewAddressAddress = Utils.findRequiredViewAsType(source, R.id.textView_address_address, "field 'textViewAddressAddress'", TextView.class);
    // The button is looked up as a plain View first because that same View also receives the click
    // listener below, and is then cast for the typed field.
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'buttonConfirm' and method 'onViewClicked'");
    target.buttonConfirm = Utils.castView(view, R.id.button_confirm, "field 'buttonConfirm'", Button.class);
    buttonConfirmView = view;
    // ButterKnife's debouncing listener ignores further taps until the current click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverPic = null;
    target.textViewGoodName = null;
    target.textViewTotalPoint = null;
    target.textViewAmount = null;
    target.textViewOrderNo = null;
    target.textViewCreatedOn = null;
    target.textViewAddressName = null;
    target.textViewAddressMobile = null;
    target.textViewAddressAddress = null;
    target.buttonConfirm = null;

    // Removing the listener drops the listener's reference to the activity along with the button
    // reference.
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
