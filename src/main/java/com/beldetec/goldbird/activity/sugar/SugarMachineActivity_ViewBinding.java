/*
 * Wires the views of the sugar machine screen into SugarMachineActivity's fields and sends clicks
 * on five of them to its single onViewClicked handler, then undoes all of it in unbind. The
 * constructor looks up each view by id under the given root and casts it to the field's widget
 * type. It also keeps its own reference to every clickable view, so unbind can later detach the
 * listener. unbind can run only once; a second call throws because the target reference has
 * already been cleared.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarMachineActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings were already
     * released.
     */
    private SugarMachineActivity target;

    /**
     * These five views are kept apart from the activity's fields so unbind can still detach their
     * listeners after the activity fields are nulled; viewLinearLayoutMachine exists only here
     * because that layout is bound for its click alone.
     */
    private View viewTextViewType1;
    private View viewTextViewType2;
    private View viewButtonDevice;
    private View viewButtonSave;
    private View viewLinearLayoutMachine;

    public SugarMachineActivity_ViewBinding(SugarMachineActivity target) {
        // Uses the window's decor view as the search root, so every id must be present somewhere
        // in the activity's inflated window.
        this(target, target.getWindow().getDecorView());
    }

    public SugarMachineActivity_ViewBinding(final SugarMachineActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type, so a
        // layout change that drops or retypes one of these views fails at bind time rather than
        // later.
        target.textViewMachineState = Utils.findRequiredViewAsType(source, R.id.textView_machine_state, "field 'textViewMachineState'", TextView.class);
        target.linearLayoutMachineSn = Utils.findRequiredViewAsType(source, R.id.linearLayout_machine_sn, "field 'linearLayoutMachineSn'", LinearLayout.class);
        target.textViewMachineSn = Utils.findRequiredViewAsType(source, R.id.textView_machine_sn, "field 'textViewMachineSn'", TextView.class);
        // Clickable views are found once, stored both in the activity field and here, then given a
        // debouncing listener that forwards to onViewClicked, which tells them apart by id.
        view = Utils.findRequiredView(source, R.id.textView_type_1, "field 'textViewType1' and method 'onViewClicked'");
        target.textViewType1 = Utils.castView(view, R.id.textView_type_1, "field 'textViewType1'", TextView.class);
        viewTextViewType1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_type_2, "field 'textViewType2' and method 'onViewClicked'");
        target.textViewType2 = Utils.castView(view, R.id.textView_type_2, "field 'textViewType2'", TextView.class);
        viewTextViewType2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textViewResult = Utils.findRequiredViewAsType(source, R.id.textView_result, "field 'textViewResult'", TextView.class);
        target.textViewOperateDate = Utils.findRequiredViewAsType(source, R.id.textView_operateDate, "field 'textViewOperateDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.button_device, "field 'buttonDevice' and method 'onViewClicked'");
        target.buttonDevice = Utils.castView(view, R.id.button_device, "field 'buttonDevice'", Button.class);
        viewButtonDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
        viewButtonSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This layout only gets a click handler; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.linearLayout_machine, "method 'onViewClicked'");
        viewLinearLayoutMachine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SugarMachineActivity target = this.target;
        // The target is read and cleared before any work, so a repeated call sees null and throws
        // instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its bound widgets.
        target.textViewMachineState = null;
        target.linearLayoutMachineSn = null;
        target.textViewMachineSn = null;
        target.textViewType1 = null;
        target.textViewType2 = null;
        target.textViewResult = null;
        target.textViewOperateDate = null;
        target.buttonDevice = null;
        target.buttonSave = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // target activity and would otherwise keep it reachable from the view.
        viewTextViewType1.setOnClickListener(null);
        viewTextViewType1 = null;
        viewTextViewType2.setOnClickListener(null);
        viewTextViewType2 = null;
        viewButtonDevice.setOnClickListener(null);
        viewButtonDevice = null;
        viewButtonSave.setOnClickListener(null);
        viewButtonSave = null;
        viewLinearLayoutMachine.setOnClickListener(null);
        viewLinearLayoutMachine = null;
    }
}
