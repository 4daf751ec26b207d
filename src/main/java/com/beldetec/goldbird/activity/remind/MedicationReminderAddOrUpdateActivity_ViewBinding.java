/*
 * Binds the add/edit activity to its layout with ButterKnife. The constructor looks up each view
 * by id under the given root, assigns it to the activity's fields, and routes clicks on five views
 * to onViewClicked. unbind reverses this by nulling the fields and detaching the listeners, and it
 * may run only once.
 */
package com.beldetec.goldbird.activity.remind;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Each view field keeps a clickable view, so unbind can remove its listener after the target's
 * fields are cleared.
 */
public class MedicationReminderAddOrUpdateActivity_ViewBinding implements Unbinder {
  private MedicationReminderAddOrUpdateActivity target;

  private View view7f080153;

  private View view7f0801b6;

  private View view7f0801d4;

  private View view7f0801c7;

  private View view7f080085;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set. A
   * missing id makes the required-view lookup throw instead of leaving a null field.
   */
  public MedicationReminderAddOrUpdateActivity_ViewBinding(
      MedicationReminderAddOrUpdateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicationReminderAddOrUpdateActivity_ViewBinding(
      final MedicationReminderAddOrUpdateActivity target, View source) {
    this.target = target;

    View view;
    target.editTextDrugName = Utils.findRequiredViewAsType(source, R.id.editText_drugName, "field 'editTextDrugName'", EditText.class);
    target.textViewMedicationCycle = Utils.findRequiredViewAsType(source, R.id.textView_medicationCycle, "field 'textViewMedicationCycle'", TextView.class);
    target.textViewTimeCount = Utils.findRequiredViewAsType(source, R.id.textView_time_count, "field 'textViewTimeCount'", TextView.class);
    target.linearLayoutTimes = Utils.findRequiredViewAsType(source, R.id.linearLayout_times, "field 'linearLayoutTimes'", LinearLayout.class);
    target.editTextDosage = Utils.findRequiredViewAsType(source, R.id.editText_dosage, "field 'editTextDosage'", EditText.class);
    target.editTextMedicalInformation = Utils.findRequiredViewAsType(source, R.id.editText_medicalInformation, "field 'editTextMedicalInformation'", EditText.class);
    target.textViewStartTime = Utils.findRequiredViewAsType(source, R.id.textView_startTime, "field 'textViewStartTime'", TextView.class);
    // The remind image is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.imageView_remind, "field 'imageViewRemind' and method 'onViewClicked'");
    target.imageViewRemind = Utils.castView(view, R.id.imageView_remind, "field 'imageViewRemind'", ImageView.class);
    view7f080153 = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after another one. This
    // keeps a double tap from opening two pickers or sending save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_medicationCycle, "method 'onViewClicked'");
    view7f0801b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_time, "method 'onViewClicked'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_startTime, "method 'onViewClicked'");
    view7f0801c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    view7f080085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MedicationReminderAddOrUpdateActivity target = this.target;
    // A second call fails fast instead of running against views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its view hierarchy.
    target.editTextDrugName = null;
    target.textViewMedicationCycle = null;
    target.textViewTimeCount = null;
    target.linearLayoutTimes = null;
    target.editTextDosage = null;
    target.editTextMedicalInformation = null;
    target.textViewStartTime = null;
    target.imageViewRemind = null;

    // Each anonymous listener captures the target activity, so it is detached before its view
    // reference is dropped.
    view7f080153.setOnClickListener(null);
    view7f080153 = null;
    view7f0801b6.setOnClickListener(null);
    view7f0801b6 = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0801c7.setOnClickListener(null);
    view7f0801c7 = null;
    view7f080085.setOnClickListener(null);
    view7f080085 = null;
  }
}
