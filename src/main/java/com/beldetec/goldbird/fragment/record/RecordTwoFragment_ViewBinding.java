/*
 * Binds RecordTwoFragment's four EditText fields to views found by id in a given root view, and
 * unbind clears them again.
 */
package com.beldetec.goldbird.fragment.record;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class RecordTwoFragment_ViewBinding implements Unbinder {
  private RecordTwoFragment target;

  public RecordTwoFragment_ViewBinding(RecordTwoFragment target, View source) {
    this.target = target;

    // Every id is required; a missing view or one of the wrong type throws, with the quoted field
    // name in its message.
    target.editTextHabit = Utils.findRequiredViewAsType(source, R.id.editText_habit, "field 'editTextHabit'", EditText.class);
    target.editTextLabourStrength = Utils.findRequiredViewAsType(source, R.id.editText_labourStrength, "field 'editTextLabourStrength'", EditText.class);
    target.editTextEquipment = Utils.findRequiredViewAsType(source, R.id.editText_equipment, "field 'editTextEquipment'", EditText.class);
    target.editTextSymptom = Utils.findRequiredViewAsType(source, R.id.editText_symptom, "field 'editTextSymptom'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordTwoFragment target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextHabit = null;
    target.editTextLabourStrength = null;
    target.editTextEquipment = null;
    target.editTextSymptom = null;
  }
}
