/*
 * Binds ChatWithAttacheActivity's member-strip field and sends clicks on textView_member to
 * onViewClicked through a debouncing listener. unbind clears both and throws if it is called a
 * second time.
 */
package com.beldetec.goldbird.activity.chat;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ChatWithAttacheActivity_ViewBinding implements Unbinder {
    private ChatWithAttacheActivity target;

    /**
     * Kept so unbind can remove the click listener from textView_member.
     */
    private View view7f0803f3;

    public ChatWithAttacheActivity_ViewBinding(ChatWithAttacheActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id makes the lookup throw, and the quoted text names the field or method in the
     * message.
     */
    public ChatWithAttacheActivity_ViewBinding(final ChatWithAttacheActivity target, View source) {
        this.target = target;

        View view;
        target.linearLayout_member = Utils.findRequiredViewAsType(source, R.id.linearLayout_member, "field 'linearLayout_member'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textView_member, "method 'onViewClicked'");
        view7f0803f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChatWithAttacheActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_member = null;

        view7f0803f3.setOnClickListener(null);
        view7f0803f3 = null;
    }
}
