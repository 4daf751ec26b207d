/*
 * Connects FeedbackActivity to its layout. It finds the text field and image by id in the source
 * view and assigns them to the activity's fields. It also puts debouncing click listeners on the
 * image and the upload button, both of which call onViewClicked. unbind undoes all of this and may
 * run only once.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  private FeedbackActivity target;

  private View view2131231075;

  private View view2131230857;

  /**
   * Uses the window's decor view as the root to search for views.
   */
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.editTextContent = Utils.findRequiredViewAsType(source, R.id.editText_content, "field 'editTextContent'", EditText.class);
    // The description string is what the thrown error names if the view is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.imageView_userPic, "field 'imageViewUserPic' and method 'onViewClicked'");
    target.imageViewUserPic = Utils.castView(view, R.id.imageView_userPic, "field 'imageViewUserPic'", ImageView.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_upload, "method 'onViewClicked'");
    view2131230857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextContent = null;
    target.imageViewUserPic = null;

    // Listeners are removed from the stored views so they no longer call into the unbound
    // activity.
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131230857.setOnClickListener(null);
    view2131230857 = null;
  }
}
