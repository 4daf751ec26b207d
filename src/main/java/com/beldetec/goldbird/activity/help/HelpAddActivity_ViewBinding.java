/*
 * Connects HelpAddActivity's annotated fields to views in its layout and routes upload-button
 * clicks to onViewClicked, then clears all of it in unbind.
 */
package com.beldetec.goldbird.activity.help;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

import org.apmem.tools.layouts.FlowLayout;

public class HelpAddActivity_ViewBinding implements Unbinder {
  private HelpAddActivity target;

  private View viewButtonUpload;

  public HelpAddActivity_ViewBinding(HelpAddActivity target) {
    // With no source view given, the window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public HelpAddActivity_ViewBinding(final HelpAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the text names the field in that
    // error.
    target.editTextContent = Utils.findRequiredViewAsType(source, R.id.editText_content, "field 'editTextContent'", EditText.class);
    target.editTextReward = Utils.findRequiredViewAsType(source, R.id.editText_reward, "field 'editTextReward'", EditText.class);
    target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.button_upload, "method 'onViewClicked'");
    viewButtonUpload = view;
    // Debounced, so rapid repeat taps on upload reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    HelpAddActivity target = this.target;
    // A second unbind call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextContent = null;
    target.editTextReward = null;
    target.flowLayoutImage = null;

    // Clearing the listener drops the button's reference to the activity.
    viewButtonUpload.setOnClickListener(null);
    viewButtonUpload = null;
  }
}
