/*
 * Binds the four tab labels and underline views of HelpEachOtherActivity and routes taps on the
 * four tab containers and the add and search icons to the activity's onViewClicked. The six
 * clickable views are kept only here, not in activity fields, so unbind can remove their
 * listeners. unbind may be called at most once.
 */
package com.beldetec.goldbird.activity.help;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class HelpEachOtherActivity_ViewBinding implements Unbinder {
  private HelpEachOtherActivity target;

  private View linearLayoutTab1ClickView;

  private View linearLayoutTab2ClickView;

  private View linearLayoutTab3ClickView;

  private View linearLayoutTab4ClickView;

  private View imageViewAddClickView;

  private View imageViewSearchClickView;

  /**
   * Searches from the window's decor view, so the activity's content layout must already be set.
   */
  public HelpEachOtherActivity_ViewBinding(HelpEachOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Underline views are bound as plain View through findRequiredView, so no type check is made for
   * them, while the labels must be TextView; a missing id throws IllegalStateException at bind
   * time.
   */
  public HelpEachOtherActivity_ViewBinding(final HelpEachOtherActivity target, View source) {
    this.target = target;

    View view;
    target.textViewTab1 = Utils.findRequiredViewAsType(source, R.id.textView_tab_1, "field 'textViewTab1'", TextView.class);
    target.viewTab1 = Utils.findRequiredView(source, R.id.view_tab_1, "field 'viewTab1'");
    target.textViewTab2 = Utils.findRequiredViewAsType(source, R.id.textView_tab_2, "field 'textViewTab2'", TextView.class);
    target.viewTab2 = Utils.findRequiredView(source, R.id.view_tab_2, "field 'viewTab2'");
    target.textViewTab3 = Utils.findRequiredViewAsType(source, R.id.textView_tab_3, "field 'textViewTab3'", TextView.class);
    target.viewTab3 = Utils.findRequiredView(source, R.id.view_tab_3, "field 'viewTab3'");
    target.textViewTab4 = Utils.findRequiredViewAsType(source, R.id.textView_tab_4, "field 'textViewTab4'", TextView.class);
    target.viewTab4 = Utils.findRequiredView(source, R.id.view_tab_4, "field 'viewTab4'");
    // The description mentions only the method because the tab containers have no field in the
    // activity; this local reference is the sole handle for detaching the listener.
    view = Utils.findRequiredView(source, R.id.linearLayout_tab_1, "method 'onViewClicked'");
    linearLayoutTab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener captures the final target, so the view keeps the activity reachable until
        // unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_tab_2, "method 'onViewClicked'");
    linearLayoutTab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_tab_3, "method 'onViewClicked'");
    linearLayoutTab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_tab_4, "method 'onViewClicked'");
    linearLayoutTab4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_add, "method 'onViewClicked'");
    imageViewAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_search, "method 'onViewClicked'");
    imageViewSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HelpEachOtherActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of a
    // NullPointerException on the already-cleared click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTab1 = null;
    target.viewTab1 = null;
    target.textViewTab2 = null;
    target.viewTab2 = null;
    target.textViewTab3 = null;
    target.viewTab3 = null;
    target.textViewTab4 = null;
    target.viewTab4 = null;

    // Detaching each listener removes that view's hold on the activity through the captured
    // target.
    linearLayoutTab1ClickView.setOnClickListener(null);
    linearLayoutTab1ClickView = null;
    linearLayoutTab2ClickView.setOnClickListener(null);
    linearLayoutTab2ClickView = null;
    linearLayoutTab3ClickView.setOnClickListener(null);
    linearLayoutTab3ClickView = null;
    linearLayoutTab4ClickView.setOnClickListener(null);
    linearLayoutTab4ClickView = null;
    imageViewAddClickView.setOnClickListener(null);
    imageViewAddClickView = null;
    imageViewSearchClickView.setOnClickListener(null);
    imageViewSearchClickView = null;
  }
}
