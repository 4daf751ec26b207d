/*
 * Connects HelpEditActivity to its layout: it finds the two text fields and the image FlowLayout,
 * and sends clicks on the upload button to onViewClicked. unbind clears those references and the
 * click listener, and throws if called a second time.
 */
package com.beldetec.goldbird.activity.help;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

import org.apmem.tools.layouts.FlowLayout;

public class HelpEditActivity_ViewBinding implements Unbinder {
  private HelpEditActivity target;

  private View view7f080089;

  public HelpEditActivity_ViewBinding(HelpEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpEditActivity_ViewBinding(final HelpEditActivity target, View source) {
    this.target = target;

    View view;
    target.editTextContent = Utils.findRequiredViewAsType(source, R.id.editText_content, "field 'editTextContent'", EditText.class);
    target.editTextReward = Utils.findRequiredViewAsType(source, R.id.editText_reward, "field 'editTextReward'", EditText.class);
    target.flowLayoutImage = Utils.findRequiredViewAsType(source, R.id.flowLayout_image, "field 'flowLayoutImage'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.button_upload, "method 'onViewClicked'");
    view7f080089 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives straight after another,
    // so a double tap does not publish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    HelpEditActivity target = this.target;
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextContent = null;
    target.editTextReward = null;
    target.flowLayoutImage = null;

    view7f080089.setOnClickListener(null);
    view7f080089 = null;
  }
}
