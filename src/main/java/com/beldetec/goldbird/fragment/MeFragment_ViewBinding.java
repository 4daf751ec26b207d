/*
 * Binds MeFragment's five display views into its fields and sends clicks from eleven views to
 * MeFragment.onViewClicked, which switches on the clicked id. The constructor does every lookup.
 * unbind clears the five fields, detaches the eleven listeners and may run only once, with the
 * target reference acting as the bound flag.
 */
package com.beldetec.goldbird.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it first, so a second unbind call throws.
     */
    private MeFragment target;

    /**
     * None of the eleven click views is a field on MeFragment, so these are the only references
     * unbind can use to detach their listeners.
     */
    private View view7f0801d9;
    private View view7f0801da;
    private View view7f08014e;
    private View view7f0801c2;
    private View view7f08019b;
    private View view7f0801bd;
    private View view7f0801c5;
    private View view7f0801a7;
    private View view7f08019e;
    private View view7f0801be;
    private View view7f08018d;

    /**
     * Every lookup is required: a missing id or a view of the wrong class throws
     * IllegalStateException naming the field or method from its description string.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
        target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textView_points, "field 'textViewPoints'", TextView.class);
        target.textViewMemberNum = Utils.findRequiredViewAsType(source, R.id.textView_memberNum, "field 'textViewMemberNum'", TextView.class);
        target.textViewVip = Utils.findRequiredViewAsType(source, R.id.textView_vip, "field 'textViewVip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearLayout_userInfo, "method 'onViewClicked'");
        view7f0801d9 = view;
        // The debouncing listener drops a tap that arrives before the reset posted by the previous
        // accepted tap has run. It passes the view itself, so onViewClicked can read its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Registration order differs from the @OnClick list, with the vip row before the QR code
        // icon; each listener is independent, so order has no effect.
        view = Utils.findRequiredView(source, R.id.linearLayout_vip, "method 'onViewClicked'");
        view7f0801da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_mine_qrcode, "method 'onViewClicked'");
        view7f08014e = view;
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
        view = Utils.findRequiredView(source, R.id.linearLayout_collect, "method 'onViewClicked'");
        view7f08019b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_point, "method 'onViewClicked'");
        view7f0801bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_set, "method 'onViewClicked'");
        view7f0801c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_feedback, "method 'onViewClicked'");
        view7f0801a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_deal, "method 'onViewClicked'");
        view7f08019e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_policy, "method 'onViewClicked'");
        view7f0801be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_about, "method 'onViewClicked'");
        view7f08018d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing this.target before touching any field is what lets the null check above catch a
        // repeated call.
        MeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the five fields assigned in the constructor are reset.
        target.imageViewHead = null;
        target.textViewName = null;
        target.textViewPoints = null;
        target.textViewMemberNum = null;
        target.textViewVip = null;

        // Removing each listener drops the anonymous class that captured target, so a view that
        // outlives the binding no longer keeps the fragment reachable.
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        view7f0801da.setOnClickListener(null);
        view7f0801da = null;
        view7f08014e.setOnClickListener(null);
        view7f08014e = null;
        view7f0801c2.setOnClickListener(null);
        view7f0801c2 = null;
        view7f08019b.setOnClickListener(null);
        view7f08019b = null;
        view7f0801bd.setOnClickListener(null);
        view7f0801bd = null;
        view7f0801c5.setOnClickListener(null);
        view7f0801c5 = null;
        view7f0801a7.setOnClickListener(null);
        view7f0801a7 = null;
        view7f08019e.setOnClickListener(null);
        view7f08019e = null;
        view7f0801be.setOnClickListener(null);
        view7f0801be = null;
        view7f08018d.setOnClickListener(null);
        view7f08018d = null;
    }
}
