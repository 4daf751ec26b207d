/*
 * Connects ScalesActivity's view fields to the views in its layout and routes clicks on six views
 * to onViewClicked; unbind undoes both. Each lookup uses the "required" helpers, which throw when
 * the id is not found or the view has the wrong type. Binding must happen after the layout is set
 * on the activity, and unbind may run only once.
 */
package com.beldetec.goldbird.activity.scales;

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

public class ScalesActivity_ViewBinding implements Unbinder {
  private ScalesActivity target;

  /**
   * Each of these six fields keeps a view that received a click listener, so unbind can remove
   * that listener later.
   */
  private View view2131231057;

  private View view2131231056;

  private View view2131231128;

  private View view2131231126;

  private View view2131231155;

  private View view2131231197;

  /**
   * Uses the window's decor view as the root, so every id is searched across the activity's whole
   * view tree.
   */
  public ScalesActivity_ViewBinding(ScalesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScalesActivity_ViewBinding(final ScalesActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayoutDataChart = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_chart, "field 'linearLayoutDataChart'", LinearLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.linearLayoutDataCalendar = Utils.findRequiredViewAsType(source, R.id.linearLayout_data_calendar, "field 'linearLayoutDataCalendar'", LinearLayout.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    // The pre arrow is both stored in a field and given a click listener, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.imageView_pre, "field 'imageViewPre' and method 'onViewClicked'");
    target.imageViewPre = Utils.castView(view, R.id.imageView_pre, "field 'imageViewPre'", ImageView.class);
    view2131231057 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.textView_month, "field 'textViewMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView_next, "field 'imageViewNext' and method 'onViewClicked'");
    target.imageViewNext = Utils.castView(view, R.id.imageView_next, "field 'imageViewNext'", ImageView.class);
    view2131231056 = view;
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
    // The tab and action rows get click listeners only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.linearLayout_chart, "method 'onViewClicked'");
    view2131231128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_calendar, "method 'onViewClicked'");
    view2131231126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_machine, "method 'onViewClicked'");
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_write, "method 'onViewClicked'");
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener, so neither side keeps the
   * other's views alive. A second call throws, because target is cleared first.
   */
  @Override
  public void unbind() {
    ScalesActivity target = this.target;
    // The target field is null only after a previous unbind, which is how a repeated call is
    // detected.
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

    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231056.setOnClickListener(null);
    view2131231056 = null;
    view2131231128.setOnClickListener(null);
    view2131231128 = null;
    view2131231126.setOnClickListener(null);
    view2131231126 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
