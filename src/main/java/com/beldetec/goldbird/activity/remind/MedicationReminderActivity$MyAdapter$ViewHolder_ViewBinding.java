/*
 * Looks up the six views of one medication reminder row inside the given row view and stores them
 * in the holder's fields, failing when any required id is missing or has another view type. unbind
 * clears those fields and the stored holder, so a second call throws instead of clearing twice.
 */
package com.beldetec.goldbird.activity.remind;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MedicationReminderActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedicationReminderActivity.MyAdapter.ViewHolder target;

  public MedicationReminderActivity$MyAdapter$ViewHolder_ViewBinding(MedicationReminderActivity.MyAdapter.ViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear; null afterwards marks the binding as released.
    this.target = target;

    // The string names the field in the error raised when the id is not found in this row.
    target.textViewDrugName = Utils.findRequiredViewAsType(source, R.id.textView_drugName, "field 'textViewDrugName'", TextView.class);
    target.textViewDosage = Utils.findRequiredViewAsType(source, R.id.textView_dosage, "field 'textViewDosage'", TextView.class);
    target.textViewMedicalInformation = Utils.findRequiredViewAsType(source, R.id.textView_medicalInformation, "field 'textViewMedicalInformation'", TextView.class);
    target.textViewMedicationCycle = Utils.findRequiredViewAsType(source, R.id.textView_medicationCycle, "field 'textViewMedicationCycle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.imageViewComplete = Utils.findRequiredViewAsType(source, R.id.imageView_complete, "field 'imageViewComplete'", ImageView.class);
  }

  @Override
  public void unbind() {
    MedicationReminderActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewDrugName = null;
    target.textViewDosage = null;
    target.textViewMedicalInformation = null;
    target.textViewMedicationCycle = null;
    target.textViewTime = null;
    target.imageViewComplete = null;
  }
}
