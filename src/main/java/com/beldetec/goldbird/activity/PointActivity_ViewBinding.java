/*
 * Connects a PointActivity to its layout. The constructor looks up sixteen text views by id and
 * stores them in the activity's fields. It also attaches click handlers to four more views, and
 * all four forward to the activity's single onViewClicked method. Those four clickable views are
 * kept here so unbind can detach their listeners. unbind undoes the work and may run only once per
 * binding; after it, the activity's view fields are null.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class PointActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats null as the sign that the bindings were already
     * cleared.
     */
    private PointActivity target;

    /**
     * Held only so unbind can remove the listener; the activity keeps no field for these four
     * views.
     */
    private View textViewPointListView;
    private View textViewExchangeListView;
    private View textViewSignView;
    private View linearLayoutStoreView;

    public PointActivity_ViewBinding(PointActivity target) {
        // Uses the window's decor view as the root for every lookup, so the activity's content
        // view must already be set; otherwise the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public PointActivity_ViewBinding(final PointActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws an exception naming the quoted field if the id is absent or the
        // view is not a TextView. So a layout change that drops or retypes one of these views
        // fails at binding time instead of leaving a null field.
        target.textViewPoints = Utils.findRequiredViewAsType(source, R.id.textView_points, "field 'textViewPoints'", TextView.class);
        target.textViewSignCount = Utils.findRequiredViewAsType(source, R.id.textView_sign_count, "field 'textViewSignCount'", TextView.class);
        // The seven point views and seven date views are filled by position; nothing here ties an
        // index to a particular day.
        target.textViewSignPoint1 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_1, "field 'textViewSignPoint1'", TextView.class);
        target.textViewSignPoint2 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_2, "field 'textViewSignPoint2'", TextView.class);
        target.textViewSignPoint3 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_3, "field 'textViewSignPoint3'", TextView.class);
        target.textViewSignPoint4 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_4, "field 'textViewSignPoint4'", TextView.class);
        target.textViewSignPoint5 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_5, "field 'textViewSignPoint5'", TextView.class);
        target.textViewSignPoint6 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_6, "field 'textViewSignPoint6'", TextView.class);
        target.textViewSignPoint7 = Utils.findRequiredViewAsType(source, R.id.textView_sign_point_7, "field 'textViewSignPoint7'", TextView.class);
        target.textViewSignDate1 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_1, "field 'textViewSignDate1'", TextView.class);
        target.textViewSignDate2 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_2, "field 'textViewSignDate2'", TextView.class);
        target.textViewSignDate3 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_3, "field 'textViewSignDate3'", TextView.class);
        target.textViewSignDate4 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_4, "field 'textViewSignDate4'", TextView.class);
        target.textViewSignDate5 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_5, "field 'textViewSignDate5'", TextView.class);
        target.textViewSignDate6 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_6, "field 'textViewSignDate6'", TextView.class);
        target.textViewSignDate7 = Utils.findRequiredViewAsType(source, R.id.textView_sign_date_7, "field 'textViewSignDate7'", TextView.class);
        // The quoted text names the method the click is meant for and appears only in the error
        // raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.textView_point_list, "method 'onViewClicked'");
        textViewPointListView = view;
        // The debouncing listener drops a repeated click that arrives before the previous one has
        // been handled, so a fast double tap calls onViewClicked once. The clicked view is passed
        // through, so onViewClicked must tell the four sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_exchange_list, "method 'onViewClicked'");
        textViewExchangeListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.textView_sign, "method 'onViewClicked'");
        textViewSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.linearLayout_store, "method 'onViewClicked'");
        linearLayoutStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PointActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call hits the check above and throws instead of nulling
        // fields twice.
        this.target = null;

        target.textViewPoints = null;
        target.textViewSignCount = null;
        target.textViewSignPoint1 = null;
        target.textViewSignPoint2 = null;
        target.textViewSignPoint3 = null;
        target.textViewSignPoint4 = null;
        target.textViewSignPoint5 = null;
        target.textViewSignPoint6 = null;
        target.textViewSignPoint7 = null;
        target.textViewSignDate1 = null;
        target.textViewSignDate2 = null;
        target.textViewSignDate3 = null;
        target.textViewSignDate4 = null;
        target.textViewSignDate5 = null;
        target.textViewSignDate6 = null;
        target.textViewSignDate7 = null;

        // Removing each listener drops the anonymous listener, which holds the activity captured
        // as target.
        textViewPointListView.setOnClickListener(null);
        textViewPointListView = null;
        textViewExchangeListView.setOnClickListener(null);
        textViewExchangeListView = null;
        textViewSignView.setOnClickListener(null);
        textViewSignView = null;
        linearLayoutStoreView.setOnClickListener(null);
        linearLayoutStoreView = null;
    }
}
