/*
 * Connects RecordFourFragment to its inflated layout. The constructor finds each required view in
 * the source view, casts it and stores it in the matching fragment field. It also attaches a
 * debouncing click listener to the history row that forwards clicks to onViewClicked. unbind
 * undoes this by nulling the fields and detaching the listener. The constructor must run before
 * the fragment uses any field, and unbind may run only once per binding.
 */
package com.beldetec.goldbird.fragment.record;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class RecordFourFragment_ViewBinding implements Unbinder {
    private RecordFourFragment target;

    /**
     * This reference is kept only so unbind can remove the history row's listener, because the
     * fragment has no field for that row.
     */
    private View linearLayoutHistoryView;

    public RecordFourFragment_ViewBinding(final RecordFourFragment target, View source) {
        this.target = target;

        View view;
        // Every lookup is required. If the layout lacks the id or the view has another type,
        // findRequiredViewAsType throws with the field name in its message, so a layout mismatch
        // fails at bind time rather than later as a NullPointerException.
        target.linearLayoutHistoryContent = Utils.findRequiredViewAsType(source, R.id.linearLayout_history_content, "field 'linearLayoutHistoryContent'", LinearLayout.class);
        target.editTextHypertension = Utils.findRequiredViewAsType(source, R.id.editText_hypertension, "field 'editTextHypertension'", EditText.class);
        target.editTextHypertensionComplication = Utils.findRequiredViewAsType(source, R.id.editText_hypertensionComplication, "field 'editTextHypertensionComplication'", EditText.class);
        target.editTextDiabetes = Utils.findRequiredViewAsType(source, R.id.editText_diabetes, "field 'editTextDiabetes'", EditText.class);
        target.editTextDiabetesComplication = Utils.findRequiredViewAsType(source, R.id.editText_diabetesComplication, "field 'editTextDiabetesComplication'", EditText.class);
        target.editTextHyperlipaemia = Utils.findRequiredViewAsType(source, R.id.editText_hyperlipaemia, "field 'editTextHyperlipaemia'", EditText.class);
        target.editTextHeartBrainDisease = Utils.findRequiredViewAsType(source, R.id.editText_heartBrainDisease, "field 'editTextHeartBrainDisease'", EditText.class);
        target.editTextMedicalHistory = Utils.findRequiredViewAsType(source, R.id.editText_medicalHistory, "field 'editTextMedicalHistory'", EditText.class);
        target.editTextFbg = Utils.findRequiredViewAsType(source, R.id.editText_fbg, "field 'editTextFbg'", EditText.class);
        target.editTextGlycosylatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.editText_glycosylatedHemoglobin, "field 'editTextGlycosylatedHemoglobin'", EditText.class);
        target.editTextTotalCholesterol = Utils.findRequiredViewAsType(source, R.id.editText_totalCholesterol, "field 'editTextTotalCholesterol'", EditText.class);
        target.editTextTriglyceride = Utils.findRequiredViewAsType(source, R.id.editText_triglyceride, "field 'editTextTriglyceride'", EditText.class);
        target.editTextHighDensityProtein = Utils.findRequiredViewAsType(source, R.id.editText_highDensityProtein, "field 'editTextHighDensityProtein'", EditText.class);
        target.editTextLowDensityProtein = Utils.findRequiredViewAsType(source, R.id.editText_lowDensityProtein, "field 'editTextLowDensityProtein'", EditText.class);
        target.editTextHcy = Utils.findRequiredViewAsType(source, R.id.editText_hcy, "field 'editTextHcy'", EditText.class);
        // The history row is looked up as a plain View because only its click is wired. The
        // description string names the method so a missing view can be reported.
        view = Utils.findRequiredView(source, R.id.linearLayout_history, "method 'onViewClicked'");
        linearLayoutHistoryView = view;
        // DebouncingOnClickListener filters clicks that come back to back before forwarding them,
        // so a tap toggles the panel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RecordFourFragment target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of repeating the
        // work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views. After this,
        // getRequestBean or initData would throw a NullPointerException.
        target.linearLayoutHistoryContent = null;
        target.editTextHypertension = null;
        target.editTextHypertensionComplication = null;
        target.editTextDiabetes = null;
        target.editTextDiabetesComplication = null;
        target.editTextHyperlipaemia = null;
        target.editTextHeartBrainDisease = null;
        target.editTextMedicalHistory = null;
        target.editTextFbg = null;
        target.editTextGlycosylatedHemoglobin = null;
        target.editTextTotalCholesterol = null;
        target.editTextTriglyceride = null;
        target.editTextHighDensityProtein = null;
        target.editTextLowDensityProtein = null;
        target.editTextHcy = null;

        // Removing the listener frees the view's reference to the anonymous listener, which
        // captures target.
        linearLayoutHistoryView.setOnClickListener(null);
        linearLayoutHistoryView = null;
    }
}
