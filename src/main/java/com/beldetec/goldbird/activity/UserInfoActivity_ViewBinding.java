/*
 * Binds UserInfoActivity's avatar ImageView and account TextView to its fields. Clicks on the
 * avatar row and the QR-code icon go to onViewClicked through debounced listeners, and unbind
 * undoes both once.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View linearLayoutHeadView;

  private View imageViewMineQrcodeView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // These two lookups throw if either id is missing or the view has another type, so a layout
    // without them fails here rather than later.
    target.imageViewHead = Utils.findRequiredViewAsType(source, R.id.imageView_head, "field 'imageViewHead'", ImageView.class);
    target.textViewAccount = Utils.findRequiredViewAsType(source, R.id.textView_account, "field 'textViewAccount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linearLayout_head, "method 'onViewClicked'");
    linearLayoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_mine_qrcode, "method 'onViewClicked'");
    imageViewMineQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // Nulling target before clearing makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewHead = null;
    target.textViewAccount = null;

    // Listeners are cleared because each anonymous listener holds the activity.
    linearLayoutHeadView.setOnClickListener(null);
    linearLayoutHeadView = null;
    imageViewMineQrcodeView.setOnClickListener(null);
    imageViewMineQrcodeView = null;
  }
}
