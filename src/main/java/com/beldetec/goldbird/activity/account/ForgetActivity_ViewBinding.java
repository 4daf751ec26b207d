/*
 * Wires ForgetActivity to its layout without reflection. The constructor looks up every id under
 * the source view and writes the four views into the activity's fields. It also gives the
 * send-code view and the submit button each a debouncing listener that calls onViewClicked with
 * the tapped view. unbind must follow construction and may run only once.
 */
package com.beldetec.goldbird.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Binds ForgetActivity's fields and routes the send-code and submit clicks to onViewClicked;
 * unbind reverses both.
 */
public class ForgetActivity_ViewBinding implements Unbinder {
    private ForgetActivity target;

    /**
     * These are kept only so unbind can detach their listeners. The submit button has no activity
     * field of its own.
     */
    private View textViewVerificationCodeView;
    private View buttonSubmitView;

    public ForgetActivity_ViewBinding(ForgetActivity target) {
        // The window's decor view is the lookup root, so the ids must be in the activity's own
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
        this.target = target;

        View view;
        target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.textView_verificationCode, "field 'textViewVerificationCode' and method 'onViewClicked'");
        target.textViewVerificationCode = Utils.castView(view, R.id.textView_verificationCode, "field 'textViewVerificationCode'", TextView.class);
        textViewVerificationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.editText_verificationCode, "field 'editTextVerificationCode'", EditText.class);
        target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onViewClicked'");
        buttonSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ForgetActivity target = this.target;
        // A second unbind throws here, because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextMobile = null;
        target.textViewVerificationCode = null;
        target.editTextVerificationCode = null;
        target.editTextPassword = null;

        // Clearing the listener drops the activity reference that the anonymous listener holds
        // through the final target.
        textViewVerificationCodeView.setOnClickListener(null);
        textViewVerificationCodeView = null;
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
