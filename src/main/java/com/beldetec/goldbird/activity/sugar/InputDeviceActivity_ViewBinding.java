/*
 * Wires InputDeviceActivity's views from a root view. It fills editTextSn and routes clicks on the
 * bind button to onViewClicked, and it keeps that button so unbind can detach the listener and
 * drop both references.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class InputDeviceActivity_ViewBinding implements Unbinder {
  private InputDeviceActivity target;

  private View view2131230835;

  public InputDeviceActivity_ViewBinding(InputDeviceActivity target) {
    // With no root given, the activity's decor view is searched, so the content view must already
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InputDeviceActivity_ViewBinding(final InputDeviceActivity target, View source) {
    this.target = target;

    View view;
    target.editTextSn = Utils.findRequiredViewAsType(source, R.id.editText_sn, "field 'editTextSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button_binding, "method 'onViewClicked'");
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputDeviceActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextSn = null;

    view2131230835.setOnClickListener(null);
    view2131230835 = null;
  }
}
