/*
 * Looks up the two password fields as EditText and the submit button as a plain view, keeping the
 * button so unbind can remove its click listener.
 */
package com.beldetec.goldbird.activity.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

/**
 * Binds ChangeActivity's two password fields and routes the submit click to onViewClicked;
 * unbind reverses both.
 */
public class ChangeActivity_ViewBinding implements Unbinder {
    private ChangeActivity target;

    private View buttonSubmitView;

    public ChangeActivity_ViewBinding(ChangeActivity target) {
        // Searches the window's decor view, so the content layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
        this.target = target;

        View view;
        target.editTextOldPassword = Utils.findRequiredViewAsType(source, R.id.editText_oldPassword, "field 'editTextOldPassword'", EditText.class);
        target.editTextNewPassword = Utils.findRequiredViewAsType(source, R.id.editText_newPassword, "field 'editTextNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button_submit, "method 'onViewClicked'");
        buttonSubmitView = view;
        // The debouncing listener drops a click that follows right after one it has just handled,
        // so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeActivity target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editTextOldPassword = null;
        target.editTextNewPassword = null;

        // The listener is removed before the reference is dropped, so the button no longer calls
        // into the activity.
        buttonSubmitView.setOnClickListener(null);
        buttonSubmitView = null;
    }
}
