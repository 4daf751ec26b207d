/*
 * Binds the help detail screen's views into fields of HelpDetailActivity and routes taps on its
 * seven action buttons to that activity's single onViewClicked method. The constructor finds each
 * view by id under a root view and stores it in the activity's field. It also keeps its own
 * reference to each clickable view, and unbind later reverses both steps. The binding must be
 * created after the activity's layout is in place, and unbind may be called at most once because a
 * second call throws.
 */
package com.beldetec.goldbird.activity.help;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements Unbinder so the owner can release every bound view and click listener through one
 * unbind call.
 */
public class HelpDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound; a null value marks the binding as already released.
   */
  private HelpDetailActivity target;

  /**
   * Each of these seven fields keeps the button that received a click listener, so unbind can
   * detach that listener even after the activity's own button fields have been cleared.
   */
  private View acceptClickView;

  private View cancelMyselfClickView;

  private View affirmClickView;

  private View cancelOtherClickView;

  private View waitForCompleteClickView;

  private View completeClickView;

  private View republishClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the window must already hold the inflated layout.
   */
  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException, naming the field
   * from its description string, if an id is missing or the view has the wrong class, so a layout
   * change that drops or retypes one of these views fails here rather than later.
   */
  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
    target.textViewStatus = Utils.findRequiredViewAsType(source, R.id.textView_status, "field 'textViewStatus'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textView_time, "field 'textViewTime'", TextView.class);
    target.textViewContent = Utils.findRequiredViewAsType(source, R.id.textView_content, "field 'textViewContent'", TextView.class);
    target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
    target.textViewReward = Utils.findRequiredViewAsType(source, R.id.textView_reward, "field 'textViewReward'", TextView.class);
    target.linearLayoutStep = Utils.findRequiredViewAsType(source, R.id.linearLayout_step, "field 'linearLayoutStep'", LinearLayout.class);
    target.linearLayoutAnswer = Utils.findRequiredViewAsType(source, R.id.linearLayout_answer, "field 'linearLayoutAnswer'", LinearLayout.class);
    target.imageViewStepHead = Utils.findRequiredViewAsType(source, R.id.imageView_step_head, "field 'imageViewStepHead'", ImageView.class);
    target.textViewStepName = Utils.findRequiredViewAsType(source, R.id.textView_step_name, "field 'textViewStepName'", TextView.class);
    target.linearLayoutStepContent = Utils.findRequiredViewAsType(source, R.id.linearLayout_step_content, "field 'linearLayoutStepContent'", LinearLayout.class);
    // Button lookups find the plain View first and then cast it, so the same view serves as the
    // field value and as the listener host; the description names both the field and the method
    // for a clearer error.
    view = Utils.findRequiredView(source, R.id.button_accept, "field 'buttonAccept' and method 'onViewClicked'");
    target.buttonAccept = Utils.castView(view, R.id.button_accept, "field 'buttonAccept'", Button.class);
    acceptClickView = view;
    // All seven buttons share one handler, so onViewClicked must tell them apart by the clicked
    // view's id; the debouncing wrapper drops a second click that arrives before the main thread
    // has finished with the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the final target parameter, so each button holds a reference to
        // the activity until unbind clears its listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel_myself, "field 'buttonCancelMyself' and method 'onViewClicked'");
    target.buttonCancelMyself = Utils.castView(view, R.id.button_cancel_myself, "field 'buttonCancelMyself'", Button.class);
    cancelMyselfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_affirm, "field 'buttonAffirm' and method 'onViewClicked'");
    target.buttonAffirm = Utils.castView(view, R.id.button_affirm, "field 'buttonAffirm'", Button.class);
    affirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_cancel_other, "field 'buttonCancelOther' and method 'onViewClicked'");
    target.buttonCancelOther = Utils.castView(view, R.id.button_cancel_other, "field 'buttonCancelOther'", Button.class);
    cancelOtherClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_wait_for_complete, "field 'buttonWaitForComplete' and method 'onViewClicked'");
    target.buttonWaitForComplete = Utils.castView(view, R.id.button_wait_for_complete, "field 'buttonWaitForComplete'", Button.class);
    waitForCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_complete, "field 'buttonComplete' and method 'onViewClicked'");
    target.buttonComplete = Utils.castView(view, R.id.button_complete, "field 'buttonComplete'", Button.class);
    completeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_republish, "field 'buttonRepublish' and method 'onViewClicked'");
    target.buttonRepublish = Utils.castView(view, R.id.button_republish, "field 'buttonRepublish'", Button.class);
    republishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: first the target reference, then the activity's view
   * fields, then the click listeners.
   */
  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // Guards against a double unbind, so the second call fails with a clear message instead of
    // reaching the already-cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewName = null;
    target.textViewStatus = null;
    target.textViewTime = null;
    target.textViewContent = null;
    target.flowLayoutImage = null;
    target.textViewReward = null;
    target.linearLayoutStep = null;
    target.linearLayoutAnswer = null;
    target.imageViewStepHead = null;
    target.textViewStepName = null;
    target.linearLayoutStepContent = null;
    target.buttonAccept = null;
    target.buttonCancelMyself = null;
    target.buttonAffirm = null;
    target.buttonCancelOther = null;
    target.buttonWaitForComplete = null;
    target.buttonComplete = null;
    target.buttonRepublish = null;

    // Removing each listener drops the anonymous class that captured the activity, so views that
    // outlive the activity no longer keep it reachable.
    acceptClickView.setOnClickListener(null);
    acceptClickView = null;
    cancelMyselfClickView.setOnClickListener(null);
    cancelMyselfClickView = null;
    affirmClickView.setOnClickListener(null);
    affirmClickView = null;
    cancelOtherClickView.setOnClickListener(null);
    cancelOtherClickView = null;
    waitForCompleteClickView.setOnClickListener(null);
    waitForCompleteClickView = null;
    completeClickView.setOnClickListener(null);
    completeClickView = null;
    republishClickView.setOnClickListener(null);
    republishClickView = null;
  }
}
