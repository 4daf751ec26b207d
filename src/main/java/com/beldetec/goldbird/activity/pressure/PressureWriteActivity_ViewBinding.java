/*
 * Binds the reading entry screen's three input fields and its date label, and routes clicks on the
 * date row and the save button to onViewClicked. Both click targets are kept in fields so unbind
 * can detach their listeners. Every lookup is required, so a layout without one of these ids fails
 * during binding. The one-argument constructor searches the activity's decor view.
 */
package com.beldetec.goldbird.activity.pressure;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class PressureWriteActivity_ViewBinding implements Unbinder {
  private PressureWriteActivity target;

  /**
   * Holds the date row only so that unbind can remove its click listener.
   */
  private View view7f0801bb;

  /**
   * Holds the save button only so that unbind can remove its click listener.
   */
  private View view7f080085;

  public PressureWriteActivity_ViewBinding(PressureWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PressureWriteActivity_ViewBinding(final PressureWriteActivity target, View source) {
    this.target = target;

    target.editTextHighPressure = Utils.findRequiredViewAsType(source, R.id.editText_highPressure, "field 'editTextHighPressure'", EditText.class);
    target.editTextLowPressure = Utils.findRequiredViewAsType(source, R.id.editText_lowPressure, "field 'editTextLowPressure'", EditText.class);
    target.editTextHeartRate = Utils.findRequiredViewAsType(source, R.id.editText_heartRate, "field 'editTextHeartRate'", EditText.class);
    target.textViewOperateDate = Utils.findRequiredViewAsType(source, R.id.textView_operateDate, "field 'textViewOperateDate'", TextView.class);
    view7f0801bb = Utils.findRequiredView(source, R.id.linearLayout_operateDate, "method 'onViewClicked'");
    // DebouncingOnClickListener filters rapid repeat taps before it calls onViewClicked with the
    // clicked view.
    view7f0801bb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f080085 = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    // Both listeners call the same handler, which uses the view's id to tell the date row from the
    // save button.
    view7f080085.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PressureWriteActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextHighPressure = null;
    target.editTextLowPressure = null;
    target.editTextHeartRate = null;
    target.textViewOperateDate = null;

    // Listeners are detached before the views are dropped, so those views no longer call back into
    // the activity.
    view7f0801bb.setOnClickListener(null);
    view7f0801bb = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
  }
}
