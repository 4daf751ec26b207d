/*
 * Stores the card-row LinearLayout in VipBuyActivity.linearLayoutItem and sends taps on the
 * confirm button and the terms text to onViewClicked, which tells them apart by id. The
 * one-argument constructor roots the lookups at the window's decor view, so the content view must
 * already be set, and each missing id throws. The two clickable views are kept here only so unbind
 * can remove their listeners. unbind clears target first, so a second call throws
 * IllegalStateException.
 */
package com.beldetec.goldbird.activity.vip;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class VipBuyActivity_ViewBinding implements Unbinder {
  private VipBuyActivity target;

  private View buttonConfirmView;

  private View textViewDealMemberView;

  @UiThread
  public VipBuyActivity_ViewBinding(VipBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipBuyActivity_ViewBinding(VipBuyActivity target, View source) {
    this.target = target;

    target.linearLayoutItem = Utils.findRequiredViewAsType(source, R.id.linearLayout_item, "field 'linearLayoutItem'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onViewClicked'");
    buttonConfirmView = view;
    // The debounced listener collapses rapid repeated taps, so one double tap does not open two
    // payment choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_deal_member, "method 'onViewClicked'");
    textViewDealMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutItem = null;

    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
    textViewDealMemberView.setOnClickListener(null);
    textViewDealMemberView = null;
  }
}
