/*
 * Wires SetActivity's change-password row and logout button to its onViewClicked method through
 * debounced click listeners. Both views are kept so unbind can detach the listeners again.
 */
package com.beldetec.goldbird.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SetActivity_ViewBinding implements Unbinder {
  private SetActivity target;

  private View linearLayoutChangePassView;

  private View buttonLogoutView;

  public SetActivity_ViewBinding(SetActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set; a
    // missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linearLayout_changePass, "method 'onViewClicked'");
    linearLayoutChangePassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_logout, "method 'onViewClicked'");
    buttonLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners removes the views' references to the activity captured by the
    // anonymous listeners.
    linearLayoutChangePassView.setOnClickListener(null);
    linearLayoutChangePassView = null;
    buttonLogoutView.setOnClickListener(null);
    buttonLogoutView = null;
  }
}
