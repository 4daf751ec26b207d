/*
 * Connects SugarActivity's annotated fields to views found under a root view, and routes clicks
 * from seven views to its onViewClicked method. The constructor does every lookup in one pass and
 * fails fast when a required view is missing or has the wrong type. It keeps each clickable view
 * in a field so that unbind can detach that view's listener later. unbind reverses all of this
 * exactly once: it clears the activity's view fields and every listener, and the object cannot be
 * reused afterwards.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.haibin.calendarview.CalendarView;
import com.beldetec.goldbird.R;

public class SugarActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a second unbind call is detected.
   */
  private SugarActivity target;

  /**
   * Each of the seven view fields below keeps one clickable view only so that unbind can remove
   * its listener; nothing else reads them.
   */
  private View view7f080151;

  private View view7f080150;

  private View view7f080194;

  private View view7f0801dd;

  private View view7f080198;

  private View view7f0801b3;

  private View view7f080196;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window, and the content must already be in the window when this runs.
   */
  public SugarActivity_ViewBinding(SugarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is required: an absent view or one of another type stops binding with an exception
   * whose message names the field or method, so the layout must contain all of these ids.
   */
  public SugarActivity_ViewBinding(final SugarActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up once, cast into an activity field where
    // one exists, stored for unbind and then given a listener.
    View view;
    target.linearLayoutDataChart = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_chart, "field 'linearLayoutDataChart'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.linearLayoutDataCalendar = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_calendar, "field 'linearLayoutDataCalendar'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.imageView_pre, "field 'imageViewPre' and method 'onViewClicked'");
    target.imageViewPre = Utils.castView(view, R.id.imageView_pre, "field 'imageViewPre'", ImageView.class);
    view7f080151 = view;
    // Every listener passes the clicked view to the same onViewClicked, so that method must tell
    // the seven views apart by id; the debouncing listener filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textView_month, "field 'textViewMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_next, "field 'imageViewNext' and method 'onViewClicked'");
    target.imageViewNext = Utils.castView(view, R.id.imageView_next, "field 'imageViewNext'", ImageView.class);
    view7f080150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageViewChart = Utils.findRequiredViewAsType(source, R.id.imageView_chart, "field 'imageViewChart'", ImageView.class);
    target.viewChart = Utils.findRequiredView(source, R.id.view_chart, "field 'viewChart'");
    target.imageViewCalender = Utils.findRequiredViewAsType(source, R.id.imageView_calendar, "field 'imageViewCalender'", ImageView.class);
    target.viewCalender = Utils.findRequiredView(source, R.id.view_calender, "field 'viewCalender'");
    target.linearLayoutOperation = Utils.findRequiredViewAsType(source, R.id.linearLayout_operation, "field 'linearLayoutOperation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_bind, "field 'linearLayoutBind' and method 'onViewClicked'");
    target.linearLayoutBind = Utils.castView(view, R.id.linearLayout_bind, "field 'linearLayoutBind'", LinearLayout.class);
    view7f080194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewBind = Utils.findRequiredViewAsType(source, R.id.textView_bind, "field 'textViewBind'", TextView.class);
    // The chart, calendar, machine and write layouts are bound only for clicks and have no field
    // on the activity.
    view = Utils.findRequiredView(source, R.id.linearLayout_chart, "method 'onViewClicked'");
    view7f080198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_calendar, "method 'onViewClicked'");
    view7f080196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_machine, "method 'onViewClicked'");
    view7f0801b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_write, "method 'onViewClicked'");
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the activity's views can still
    // be nulled below.
    SugarActivity target = this.target;
    // A second call to unbind fails here and does not go on to touch fields that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayoutDataChart = null;
    target.lineChart = null;
    target.linearLayoutDataCalendar = null;
    target.calendarView = null;
    target.imageViewPre = null;
    target.textViewMonth = null;
    target.imageViewNext = null;
    target.imageViewChart = null;
    target.viewChart = null;
    target.imageViewCalender = null;
    target.viewCalender = null;
    target.linearLayoutOperation = null;
    target.linearLayoutBind = null;
    target.textViewBind = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding a reference to it after unbind.
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
    view7f080194.setOnClickListener(null);
    view7f080194 = null;
    view7f080198.setOnClickListener(null);
    view7f080198 = null;
    view7f080196.setOnClickListener(null);
    view7f080196 = null;
    view7f0801b3.setOnClickListener(null);
    view7f0801b3 = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
  }
}
