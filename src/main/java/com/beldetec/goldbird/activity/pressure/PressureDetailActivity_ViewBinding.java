/*
 * Attaches PressureDetailActivity's four text fields to its layout and sends clicks on the doctor
 * row to onViewClicked; unbind clears them and removes that listener. The one-argument constructor
 * searches the window's decor view. A missing or wrongly typed view makes the lookup throw, with
 * the field name in the message.
 */
package com.beldetec.goldbird.activity.pressure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class PressureDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind call fail.
   */
  private PressureDetailActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View view7f0801a1;

  public PressureDetailActivity_ViewBinding(PressureDetailActivity target) {
    // The content view must be set before this constructor runs, since the lookup starts at the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PressureDetailActivity_ViewBinding(final PressureDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
    target.textViewOperateDate = Utils.findRequiredViewAsType(source, R.id.textView_operateDate, "field 'textViewOperateDate'", TextView.class);
    target.textViewSource = Utils.findRequiredViewAsType(source, R.id.textView_source, "field 'textViewSource'", TextView.class);
    target.textViewInterpretation = Utils.findRequiredViewAsType(source, R.id.textView_interpretation, "field 'textViewInterpretation'", TextView.class);
    // The doctor row has no field, so it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.linearLayout_doctor, "method 'onViewClicked'");
    view7f0801a1 = view;
    // Rapid repeat taps are ignored by the debouncing listener before onViewClicked is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PressureDetailActivity target = this.target;
    // Calling unbind twice throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
    target.textViewOperateDate = null;
    target.textViewSource = null;
    target.textViewInterpretation = null;

    // The listener captures target, so removing it stops the row from keeping the activity
    // reachable.
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
