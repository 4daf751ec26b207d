/*
 * Connects GuideActivity to its layout. It finds the banner container and enter button by id in
 * the source view and assigns them to the activity. It puts debouncing click listeners on the
 * enter button and the skip text, both calling onViewClicked. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  /**
   * Kept so unbind can remove the enter button's listener.
   */
  private View view2131230844;

  /**
   * Kept so unbind can remove the skip text's listener; it is not stored on the activity.
   */
  private View view2131231775;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayoutBanner = Utils.findRequiredViewAsType(source, R.id.linearLayout_banner, "field 'linearLayoutBanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_enter, "field 'buttonEnter' and method 'onViewClicked'");
    target.buttonEnter = Utils.castView(view, R.id.button_enter, "field 'buttonEnter'", Button.class);
    view2131230844 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_skip, "method 'onViewClicked'");
    view2131231775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind fail fast.
    this.target = null;

    target.linearLayoutBanner = null;
    target.buttonEnter = null;

    view2131230844.setOnClickListener(null);
    view2131230844 = null;
    view2131231775.setOnClickListener(null);
    view2131231775 = null;
  }
}
