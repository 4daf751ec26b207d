/*
 * Binds the detail screen's picture, name, address and two number views to the activity's fields
 * by resource id. It also sets a click listener on each of the chat, telephone and mobile layouts,
 * and each listener forwards the clicked view to onViewClicked. The three layouts are kept in
 * fields so unbind can remove their listeners. unbind nulls the target first, so calling it twice
 * throws, and then it clears the five view fields and detaches each of the three listeners.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class DrugstoreDetailActivity_ViewBinding implements Unbinder {
  private DrugstoreDetailActivity target;

  /**
   * Kept only so that unbind can reach these views to remove their listeners.
   */
  private View chatLayoutView;
  private View telephoneLayoutView;
  private View mobileLayoutView;

  public DrugstoreDetailActivity_ViewBinding(DrugstoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous click listeners below can capture it.
   */
  public DrugstoreDetailActivity_ViewBinding(final DrugstoreDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewUserPic = Utils.findRequiredViewAsType(source, R.id.imageView_userPic, "field 'imageViewUserPic'", ImageView.class);
    target.textViewDrugstoreName = Utils.findRequiredViewAsType(source, R.id.textView_drugstoreName, "field 'textViewDrugstoreName'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
    target.textViewTelephone = Utils.findRequiredViewAsType(source, R.id.textView_telephone, "field 'textViewTelephone'", TextView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
    // Any missing layout makes this lookup fail during binding, so a layout without all three rows
    // cannot be shown.
    view = Utils.findRequiredView(source, R.id.linearLayout_chat, "method 'onViewClicked'");
    chatLayoutView = view;
    // DebouncingOnClickListener calls doClick only when clicks are enabled, so rapid repeat taps
    // on these rows are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_telephone, "method 'onViewClicked'");
    telephoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_mobile, "method 'onViewClicked'");
    mobileLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DrugstoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewUserPic = null;
    target.textViewDrugstoreName = null;
    target.textViewAddress = null;
    target.textViewTelephone = null;
    target.textViewMobile = null;

    // Removing the listeners keeps the views from calling onViewClicked on an activity that has
    // been unbound.
    chatLayoutView.setOnClickListener(null);
    chatLayoutView = null;
    telephoneLayoutView.setOnClickListener(null);
    telephoneLayoutView = null;
    mobileLayoutView.setOnClickListener(null);
    mobileLayoutView = null;
  }
}
