/*
 * Binds HomeFragment's views from an inflated view tree and sends clicks on twelve of them to the
 * fragment's single onViewClicked(View) handler. The constructor looks up each view by id. It
 * writes seven of them into the fragment's fields and attaches a debouncing click listener to the
 * twelve clickable ones, keeping those twelve in its own fields. unbind undoes both steps and may
 * run only once per binding, because the target reference also serves as the "still bound" flag.
 */
package com.beldetec.goldbird.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;
import com.beldetec.goldbird.view.MarqueeTextView;

/**
 * Bound state lives in two places: view fields on the target fragment, and the click-source views
 * held here so that their listeners can be removed later.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and that is what makes a second unbind call
     * fail.
     */
    private HomeFragment target;

    /**
     * Each viewXXX field holds one clickable view from the constructor until unbind clears its
     * listener; the view stored here is also written to target.textViewCity.
     */
    private View view7f0803d5;
    private View view7f0801db;
    private View view7f0801b5;
    private View view7f080192;
    private View view7f0801a2;
    private View view7f0801a1;
    private View view7f0801c2;
    private View view7f0801a9;
    private View view7f0801b2;
    private View view7f0801cc;
    private View view7f0801b7;
    private View view7f0801ad;

    /**
     * source is the root searched for every id. Each lookup is required, so a missing id or a view
     * of the wrong class throws IllegalStateException with the quoted description, leaving the
     * fragment partly bound.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType looks up and casts in one step; a mismatch against the given
        // class throws rather than returning null.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.linearLayoutHomeTitle = Utils.findRequiredViewAsType(source, R.id.linearLayout_home_title, "field 'linearLayoutHomeTitle'", LinearLayout.class);
        target.linearLayoutBanner = Utils.findRequiredViewAsType(source, R.id.linearLayout_banner, "field 'linearLayoutBanner'", LinearLayout.class);
        // textView_city is both a field and a click source, so it is found once untyped, then cast
        // for the field and also kept untyped for the listener.
        view = Utils.findRequiredView(source, R.id.textView_city, "field 'textViewCity' and method 'onViewClicked'");
        target.textViewCity = Utils.castView(view, R.id.textView_city, "field 'textViewCity'", TextView.class);
        view7f0803d5 = view;
        // DebouncingOnClickListener accepts a click only while its shared enabled flag is set. It
        // clears the flag and posts a reset to the view, so a second tap on any bound view before
        // that reset runs is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through unchanged, so the fragment tells the twelve
                // sources apart by clickedView.getId().
                target.onViewClicked(clickedView);
            }
        });
        target.textViewMedicationReminder = Utils.findRequiredViewAsType(source, R.id.textView_medicationReminder, "field 'textViewMedicationReminder'", MarqueeTextView.class);
        target.linearLayoutHomeKnowledge = Utils.findRequiredViewAsType(source, R.id.linearLayout_home_knowledge, "field 'linearLayoutHomeKnowledge'", LinearLayout.class);
        target.linearLayoutHomeHelp = Utils.findRequiredViewAsType(source, R.id.linearLayout_home_help, "field 'linearLayoutHomeHelp'", LinearLayout.class);
        // From here down the views are click-only: the fragment has no field for them, so only
        // this binding keeps a reference to each one.
        view = Utils.findRequiredView(source, R.id.linearLayout_warning, "method 'onViewClicked'");
        view7f0801db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_measure, "method 'onViewClicked'");
        view7f0801b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_attache, "method 'onViewClicked'");
        view7f080192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_drugstore, "method 'onViewClicked'");
        view7f0801a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_doctor, "method 'onViewClicked'");
        view7f0801a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_record, "method 'onViewClicked'");
        view7f0801c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_help, "method 'onViewClicked'");
        view7f0801a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_knowledge, "method 'onViewClicked'");
        view7f0801b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_sugar_machine, "method 'onViewClicked'");
        view7f0801cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_medicationReminder, "method 'onViewClicked'");
        view7f0801b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_home_help_more, "method 'onViewClicked'");
        view7f0801ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any clearing means a repeated
        // unbind reaches the check below and throws instead of clearing twice.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the seven fields that the constructor assigned are cleared; the fragment's other
        // fields are left as they are.
        target.scrollView = null;
        target.linearLayoutHomeTitle = null;
        target.linearLayoutBanner = null;
        target.textViewCity = null;
        target.textViewMedicationReminder = null;
        target.linearLayoutHomeKnowledge = null;
        target.linearLayoutHomeHelp = null;

        // Each listener is removed before its view is dropped, so views that outlive this binding
        // stop holding the anonymous listeners and, through them, the fragment.
        view7f0803d5.setOnClickListener(null);
        view7f0803d5 = null;
        view7f0801db.setOnClickListener(null);
        view7f0801db = null;
        view7f0801b5.setOnClickListener(null);
        view7f0801b5 = null;
        view7f080192.setOnClickListener(null);
        view7f080192 = null;
        view7f0801a2.setOnClickListener(null);
        view7f0801a2 = null;
        view7f0801a1.setOnClickListener(null);
        view7f0801a1 = null;
        view7f0801c2.setOnClickListener(null);
        view7f0801c2 = null;
        view7f0801a9.setOnClickListener(null);
        view7f0801a9 = null;
        view7f0801b2.setOnClickListener(null);
        view7f0801b2 = null;
        view7f0801cc.setOnClickListener(null);
        view7f0801cc = null;
        view7f0801b7.setOnClickListener(null);
        view7f0801b7 = null;
        view7f0801ad.setOnClickListener(null);
        view7f0801ad = null;
    }
}
