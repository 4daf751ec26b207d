/*
 * Binds ScalesDetailActivity's four text fields to its layout and sends clicks on the doctor row
 * to onViewClicked; unbind reverses this. The required lookups throw when an id is not found or a
 * view has the wrong type.
 */
package com.beldetec.goldbird.activity.scales;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ScalesDetailActivity_ViewBinding implements Unbinder {
  private ScalesDetailActivity target;

  /**
   * Keeps the doctor row so unbind can remove its click listener.
   */
  private View view2131231137;

  public ScalesDetailActivity_ViewBinding(ScalesDetailActivity target) {
    // Searches the whole window through its decor view for each id.
    this(target, target.getWindow().getDecorView());
  }

  public ScalesDetailActivity_ViewBinding(final ScalesDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
    target.textViewOperateDate = Utils.findRequiredViewAsType(source, R.id.textView_operateDate, "field 'textViewOperateDate'", TextView.class);
    target.textViewSource = Utils.findRequiredViewAsType(source, R.id.textView_source, "field 'textViewSource'", TextView.class);
    target.textViewInterpretation = Utils.findRequiredViewAsType(source, R.id.textView_interpretation, "field 'textViewInterpretation'", TextView.class);
    // The doctor row has no field on the activity; only its click listener is set.
    view = Utils.findRequiredView(source, R.id.linearLayout_doctor, "method 'onViewClicked'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's fields and the click listener. It throws on a second call because target
   * is set to null first.
   */
  @Override
  public void unbind() {
    ScalesDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
    target.textViewOperateDate = null;
    target.textViewSource = null;
    target.textViewInterpretation = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;
  }
}
