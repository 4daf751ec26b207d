/*
 * Binds ChatWithDrugstoreActivity's distance and address fields and sends clicks on
 * linearLayout_address to onViewClicked through a debouncing listener. unbind clears the fields
 * and the listener and throws if it is called a second time.
 */
package com.beldetec.goldbird.activity.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ChatWithDrugstoreActivity_ViewBinding implements Unbinder {
    private ChatWithDrugstoreActivity target;

    /**
     * Kept so unbind can remove the click listener from linearLayout_address.
     */
    private View view7f08018f;

    public ChatWithDrugstoreActivity_ViewBinding(ChatWithDrugstoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes the lookup throw, and the quoted text names the field or method in the
     * message.
     */
    public ChatWithDrugstoreActivity_ViewBinding(final ChatWithDrugstoreActivity target, View source) {
        this.target = target;

        View view;
        target.textViewDistance = Utils.findRequiredViewAsType(source, R.id.textView_distance, "field 'textViewDistance'", TextView.class);
        target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.textView_address, "field 'textViewAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayout_address, "method 'onViewClicked'");
        view7f08018f = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatWithDrugstoreActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewDistance = null;
        target.textViewAddress = null;

        view7f08018f.setOnClickListener(null);
        view7f08018f = null;
    }
}
