/*
 * Binds SugarDetailActivity's eleven view fields to views under a root view and sends clicks on
 * the doctor row to its onViewClicked. unbind later clears those fields and that listener, and may
 * run only once.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarDetailActivity_ViewBinding implements Unbinder {
  private SugarDetailActivity target;

  /**
   * Kept only so that unbind can remove the doctor row's listener; the row itself has no field on
   * the activity.
   */
  private View view7f0801a1;

  /**
   * Searches the whole window's decor view, so the activity's content must be in place before this
   * runs.
   */
  public SugarDetailActivity_ViewBinding(SugarDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a wrong view type throws with the field name in the
   * message. Once this constructor returns, initData can use every field without null checks.
   */
  public SugarDetailActivity_ViewBinding(final SugarDetailActivity target, View source) {
    this.target = target;

    View view;
    target.textViewValue = Utils.findRequiredViewAsType(source, R.id.textView_value, "field 'textViewValue'", TextView.class);
    target.textViewOperateDate = Utils.findRequiredViewAsType(source, R.id.textView_operateDate, "field 'textViewOperateDate'", TextView.class);
    target.textViewSource = Utils.findRequiredViewAsType(source, R.id.textView_source, "field 'textViewSource'", TextView.class);
    target.textViewType = Utils.findRequiredViewAsType(source, R.id.textView_type, "field 'textViewType'", TextView.class);
    target.linearLayoutType1 = Utils.findRequiredViewAsType(source, R.id.linearLayout_type_1, "field 'linearLayoutType1'", LinearLayout.class);
    target.textViewRecordFlag1 = Utils.findRequiredViewAsType(source, R.id.textView_record_flag_1, "field 'textViewRecordFlag1'", TextView.class);
    target.linearLayoutProgress1 = Utils.findRequiredViewAsType(source, R.id.linearLayout_progress_1, "field 'linearLayoutProgress1'", LinearLayout.class);
    target.linearLayoutType2 = Utils.findRequiredViewAsType(source, R.id.linearLayout_type_2, "field 'linearLayoutType2'", LinearLayout.class);
    target.textViewRecordFlag2 = Utils.findRequiredViewAsType(source, R.id.textView_record_flag_2, "field 'textViewRecordFlag2'", TextView.class);
    target.linearLayoutProgress2 = Utils.findRequiredViewAsType(source, R.id.linearLayout_progress_2, "field 'linearLayoutProgress2'", LinearLayout.class);
    target.textViewInterpretation = Utils.findRequiredViewAsType(source, R.id.textView_interpretation, "field 'textViewInterpretation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_doctor, "method 'onViewClicked'");
    view7f0801a1 = view;
    // The listener holds the activity, so unbind must detach it; debouncing drops rapid repeat
    // taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before nulling the field; a null target means unbind already
    // ran, and it throws.
    SugarDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewValue = null;
    target.textViewOperateDate = null;
    target.textViewSource = null;
    target.textViewType = null;
    target.linearLayoutType1 = null;
    target.textViewRecordFlag1 = null;
    target.linearLayoutProgress1 = null;
    target.linearLayoutType2 = null;
    target.textViewRecordFlag2 = null;
    target.linearLayoutProgress2 = null;
    target.textViewInterpretation = null;

    // Clearing the listener removes the reference from the view to the activity that the anonymous
    // listener holds.
    view7f0801a1.setOnClickListener(null);
    view7f0801a1 = null;
  }
}
