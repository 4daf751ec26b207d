/*
 * Connects VipMineActivity to its layout as its @BindView and @OnClick annotations ask. The
 * constructor looks up four display views and stores them in the activity's fields. It then gives
 * each of three clickable views a debouncing click listener that forwards to onViewClicked. unbind
 * clears those fields and listeners and can succeed only once.
 */
package com.beldetec.goldbird.activity.vip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class VipMineActivity_ViewBinding implements Unbinder {
  private VipMineActivity target;

  private View view7f0803db;

  private View view7f08043a;

  private View view7f080088;

  /**
   * Uses the window's decor view as the search root, so every id must be found inside the
   * activity's view tree.
   */
  public VipMineActivity_ViewBinding(VipMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VipMineActivity_ViewBinding(final VipMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another type; the
    // quoted text names the field in that error.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewVip = Utils.findRequiredViewAsType(source, R.id.textView_vip, "field 'textViewVip'", TextView.class);
    // Each clickable view is kept in its own field so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.textView_deal_member, "method 'onViewClicked'");
    view7f0803db = view;
    // The debouncing listener suppresses rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_update, "method 'onViewClicked'");
    view7f08043a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_update, "method 'onViewClicked'");
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    VipMineActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewMobile = null;
    target.textViewTime = null;
    target.textViewVip = null;

    // Listeners are removed before the references are dropped so the views stop holding the
    // activity through them.
    view7f0803db.setOnClickListener(null);
    view7f0803db = null;
    view7f08043a.setOnClickListener(null);
    view7f08043a = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
  }
}
