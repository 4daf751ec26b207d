/*
 * Wires RecordOneFragment's view fields and click handlers to its inflated layout and clears them
 * again. The constructor looks up each field by id and type, failing at once if the layout lacks
 * one, and attaches debounced click listeners to the head, sex and birthday rows, all routed to
 * onViewClicked, which switches on the view id. unbind releases everything and may be called only
 * once per binding.
 */
package com.beldetec.goldbird.fragment.record;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.beldetec.goldbird.R;

public class RecordOneFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    private RecordOneFragment target;

    /**
     * Kept so unbind can detach the listeners set on these rows.
     */
    private View viewLinearLayoutHead;
    private View viewLinearLayoutSex;
    private View viewLinearLayoutBirthday;

    public RecordOneFragment_ViewBinding(final RecordOneFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or has
        // the wrong type, so layout mismatches fail during binding rather than later on first use.
        target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", RoundedImageView.class);
        target.textViewMobile = Utils.findRequiredViewAsType(source, R.id.textView_mobile, "field 'textViewMobile'", TextView.class);
        target.textViewMemberNum = Utils.findRequiredViewAsType(source, R.id.textView_memberNum, "field 'textViewMemberNum'", TextView.class);
        target.editTextName = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'editTextName'", EditText.class);
        target.textViewSex = Utils.findRequiredViewAsType(source, R.id.textView_sex, "field 'textViewSex'", TextView.class);
        target.textViewBirthday = Utils.findRequiredViewAsType(source, R.id.textView_birthday, "field 'textViewBirthday'", TextView.class);
        target.editTextIdCard = Utils.findRequiredViewAsType(source, R.id.editText_idCard, "field 'editTextIdCard'", EditText.class);
        target.editTextWeight = Utils.findRequiredViewAsType(source, R.id.editText_weight, "field 'editTextWeight'", EditText.class);
        target.editTextHeight = Utils.findRequiredViewAsType(source, R.id.editText_height, "field 'editTextHeight'", EditText.class);
        target.editTextEmergencyContact = Utils.findRequiredViewAsType(source, R.id.editText_emergencyContact, "field 'editTextEmergencyContact'", EditText.class);
        target.editTextMedicalInsurance = Utils.findRequiredViewAsType(source, R.id.editText_medicalInsurance, "field 'editTextMedicalInsurance'", EditText.class);
        target.editTextRemark = Utils.findRequiredViewAsType(source, R.id.editText_remark, "field 'editTextRemark'", EditText.class);

        viewLinearLayoutHead = Utils.findRequiredView(source, R.id.linearLayout_head, "method 'onViewClicked'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap does not open two pickers or two permission requests.
        viewLinearLayoutHead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewLinearLayoutSex = Utils.findRequiredView(source, R.id.linearLayout_sex, "method 'onViewClicked'");
        viewLinearLayoutSex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewLinearLayoutBirthday = Utils.findRequiredView(source, R.id.linearLayout_birthday, "method 'onViewClicked'");
        viewLinearLayoutBirthday.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RecordOneFragment target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing the fields stops the fragment from holding views after its view is gone; any
        // later use of them fails with a null reference.
        target.imageViewHead = null;
        target.textViewMobile = null;
        target.textViewMemberNum = null;
        target.editTextName = null;
        target.textViewSex = null;
        target.textViewBirthday = null;
        target.editTextIdCard = null;
        target.editTextWeight = null;
        target.editTextHeight = null;
        target.editTextEmergencyContact = null;
        target.editTextMedicalInsurance = null;
        target.editTextRemark = null;


        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the fragment.
        viewLinearLayoutHead.setOnClickListener(null);
        viewLinearLayoutHead = null;
        viewLinearLayoutSex.setOnClickListener(null);
        viewLinearLayoutSex = null;
        viewLinearLayoutBirthday.setOnClickListener(null);
        viewLinearLayoutBirthday = null;
    }
}
