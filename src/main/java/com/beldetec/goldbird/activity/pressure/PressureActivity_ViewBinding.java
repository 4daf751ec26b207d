/*
 * Attaches PressureActivity's annotated fields to views in its layout and sends clicks on six
 * views to onViewClicked. The one-argument constructor uses the window's decor view as the root
 * for the lookups. Each lookup fails with an exception that names the field or method if the view
 * is missing or has the wrong type. unbind reverses all of this and can run only once.
 */
package com.beldetec.goldbird.activity.pressure;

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

public class PressureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private PressureActivity target;

  /**
   * Each click view is kept so unbind can remove the listener set on it.
   */
  private View view7f080151;

  private View view7f080150;

  private View view7f080198;

  private View view7f080196;

  private View view7f0801b3;

  private View view7f0801dd;

  public PressureActivity_ViewBinding(PressureActivity target) {
    // Searches the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PressureActivity_ViewBinding(final PressureActivity target, View source) {
    this.target = target;

    // Temporary holder reused for each view that is also a click target.
    View view;
    target.linearLayoutDataChart = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_chart, "field 'linearLayoutDataChart'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.linearLayoutDataCalendar = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_calendar, "field 'linearLayoutDataCalendar'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // imageView_pre is both a field and a click target, so it is found once, cast for the field,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.imageView_pre, "field 'imageViewPre' and method 'onViewClicked'");
    target.imageViewPre = Utils.castView(view, R.id.imageView_pre, "field 'imageViewPre'", ImageView.class);
    view7f080151 = view;
    // Each listener is a DebouncingOnClickListener, which ignores rapid repeat clicks, and passes
    // the clicked view to onViewClicked so its id picks the switch case.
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
    // The four tab and action rows are click targets only; the activity keeps no field for them.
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

  /**
   * Releases the views and listeners; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  public void unbind() {
    PressureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views.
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

    // Each anonymous listener captures target, so removing it breaks the link from the view back
    // to the activity.
    view7f080151.setOnClickListener(null);
    view7f080151 = null;
    view7f080150.setOnClickListener(null);
    view7f080150 = null;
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
