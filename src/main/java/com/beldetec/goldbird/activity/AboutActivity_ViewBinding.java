/*
 * Connects AboutActivity to its views. The constructor looks up the version text view and the
 * service row under a root view, stores the text view in the activity, and routes debounced clicks
 * on the row to onViewClicked. unbind undoes both and may run only once.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view7f0801c4;

  /**
   * Looks up views under the window's decor view, so the activity's layout must be set before this
   * runs or the required lookups throw.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.textViewVersion = Utils.findRequiredViewAsType(source, R.id.textView_version, "field 'textViewVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_service, "method 'onViewClicked'");
    // Keeps the service row so unbind can detach its click listener.
    view7f0801c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.textViewVersion = null;

    view7f0801c4.setOnClickListener(null);
    view7f0801c4 = null;
  }
}
