/*
 * Binds the six views of one reminder row into the row holder's fields and clears them again. The
 * constructor looks each view up by id inside the row's inflated view and casts it to the field's
 * type, with the quoted field name used in the error message when a lookup fails. Rows are bound
 * once when they are first inflated, and the same holder is then reused as the row is recycled.
 */
package com.beldetec.goldbird.activity.remind;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MedicationReminderSetActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicationReminderSetActivity.MyAdapter.ViewHolder target;

  public MedicationReminderSetActivity$MyAdapter$ViewHolder_ViewBinding(
      MedicationReminderSetActivity.MyAdapter.ViewHolder target, View source) {
    this.target = target;

    // All six lookups search only within source, so the row layout must contain every one of these
    // ids.
    target.textViewDrugName = Utils.findRequiredViewAsType(source, R.id.textView_drugName, "field 'textViewDrugName'", TextView.class);
    target.textViewDosage = Utils.findRequiredViewAsType(source, R.id.textView_dosage, "field 'textViewDosage'", TextView.class);
    target.textViewMedicalInformation = Utils.findRequiredViewAsType(source, R.id.textView_medicalInformation, "field 'textViewMedicalInformation'", TextView.class);
    target.textViewMedicationCycle = Utils.findRequiredViewAsType(source, R.id.textView_medicationCycle, "field 'textViewMedicationCycle'", TextView.class);
    target.linearLayoutEdit = Utils.findRequiredViewAsType(source, R.id.linearLayout_edit, "field 'linearLayoutEdit'", LinearLayout.class);
    target.linearLayoutDelete = Utils.findRequiredViewAsType(source, R.id.linearLayout_delete, "field 'linearLayoutDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MedicationReminderSetActivity.MyAdapter.ViewHolder target = this.target;
    // unbind can succeed only once: target is nulled before the fields are cleared, so a second
    // call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDrugName = null;
    target.textViewDosage = null;
    target.textViewMedicalInformation = null;
    target.textViewMedicationCycle = null;
    target.linearLayoutEdit = null;
    target.linearLayoutDelete = null;
  }
}
