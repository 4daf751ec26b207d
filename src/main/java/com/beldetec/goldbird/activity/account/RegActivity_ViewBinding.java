/*
 * Butter Knife binding for RegActivity. The constructor looks up each annotated view in the given
 * root, stores five of them in the activity's fields, and wires six click targets to onViewClicked
 * through DebouncingOnClickListener. Each clickable view is also kept in a field here so unbind
 * can detach its listener. unbind nulls the activity's fields and the kept views; a second call
 * throws.
 */
package com.beldetec.goldbird.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class RegActivity_ViewBinding implements Unbinder {
    private RegActivity target;

    /**
     * One field per click target, each holding the view whose listener unbind must clear.
     */
    private View view7f08043c;
    private View view7f080149;
    private View view7f080142;
    private View view7f0803da;
    private View view7f080401;
    private View view7f080082;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * when this runs.
     */
    public RegActivity_ViewBinding(RegActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, and
     * the quoted text names the field or method in the message.
     */
    public RegActivity_ViewBinding(final RegActivity target, View source) {
        this.target = target;

        View view;
        target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
        // This view is both a field and a click target, so it is found once as a plain View, kept
        // for unbind, and cast for the field.
        view = Utils.findRequiredView(source, R.id.textView_verificationCode, "field 'textViewVerificationCode' and method 'onViewClicked'");
        target.textViewVerificationCode = Utils.castView(view, R.id.textView_verificationCode, "field 'textViewVerificationCode'", TextView.class);
        view7f08043c = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.editText_verificationCode, "field 'editTextVerificationCode'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imageView_hide, "field 'imageViewHide' and method 'onViewClicked'");
        target.imageViewHide = Utils.castView(view, R.id.imageView_hide, "field 'imageViewHide'", ImageView.class);
        view7f080149 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining four views are click targets only: they are kept here for unbind but never
        // stored in the activity.
        view = Utils.findRequiredView(source, R.id.imageView_close, "method 'onViewClicked'");
        view7f080142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
        view7f0803da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_policy, "method 'onViewClicked'");
        view7f080401 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.button_reg, "method 'onViewClicked'");
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target and clearing it first makes a repeat call fail at the check below instead
        // of touching fields that are already null.
        RegActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextMobile = null;
        target.textViewVerificationCode = null;
        target.editTextVerificationCode = null;
        target.editTextPassword = null;
        target.imageViewHide = null;

        // Listeners are removed before the references are dropped, because each anonymous listener
        // holds the activity.
        view7f08043c.setOnClickListener(null);
        view7f08043c = null;
        view7f080149.setOnClickListener(null);
        view7f080149 = null;
        view7f080142.setOnClickListener(null);
        view7f080142 = null;
        view7f0803da.setOnClickListener(null);
        view7f0803da = null;
        view7f080401.setOnClickListener(null);
        view7f080401 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
    }
}
