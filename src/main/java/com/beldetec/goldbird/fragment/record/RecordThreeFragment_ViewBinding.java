/*
 * Connects RecordThreeFragment's eight EditText fields to the views found in a given root view,
 * and later releases them. The constructor looks up each id in source and assigns the view
 * straight into the fragment's package-private fields. unbind nulls those fields and can succeed
 * only once.
 */
package com.beldetec.goldbird.fragment.record;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class RecordThreeFragment_ViewBinding implements Unbinder {
  private RecordThreeFragment target;

  public RecordThreeFragment_ViewBinding(RecordThreeFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws, with the quoted
    // field name in the message.
    target.editTextDrugAllergyHistory = Utils.findRequiredViewAsType(source, R.id.editText_drugAllergyHistory, "field 'editTextDrugAllergyHistory'", EditText.class);
    target.editTextDrugTaboo = Utils.findRequiredViewAsType(source, R.id.editText_drugTaboo, "field 'editTextDrugTaboo'", EditText.class);
    target.editTextInsulinMorning = Utils.findRequiredViewAsType(source, R.id.editText_insulinMorning, "field 'editTextInsulinMorning'", EditText.class);
    target.editTextInsulinNoon = Utils.findRequiredViewAsType(source, R.id.editText_insulinNoon, "field 'editTextInsulinNoon'", EditText.class);
    target.editTextInsulinEvening = Utils.findRequiredViewAsType(source, R.id.editText_insulinEvening, "field 'editTextInsulinEvening'", EditText.class);
    target.editTextOralMorning = Utils.findRequiredViewAsType(source, R.id.editText_oralMorning, "field 'editTextOralMorning'", EditText.class);
    target.editTextOralNoon = Utils.findRequiredViewAsType(source, R.id.editText_oralNoon, "field 'editTextOralNoon'", EditText.class);
    target.editTextOralEvening = Utils.findRequiredViewAsType(source, R.id.editText_oralEvening, "field 'editTextOralEvening'", EditText.class);
  }

  @Override
  public void unbind() {
    RecordThreeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind fail at the check above.
    this.target = null;

    // Dropping these references lets the views be freed while the fragment object lives on.
    target.editTextDrugAllergyHistory = null;
    target.editTextDrugTaboo = null;
    target.editTextInsulinMorning = null;
    target.editTextInsulinNoon = null;
    target.editTextInsulinEvening = null;
    target.editTextOralMorning = null;
    target.editTextOralNoon = null;
    target.editTextOralEvening = null;
  }
}
