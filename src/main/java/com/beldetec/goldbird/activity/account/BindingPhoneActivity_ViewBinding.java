/*
 * Connects the binding screen's five named view fields and its six click targets to the activity,
 * and undoes both on unbind. The constructor looks each view up in the given root, casting where a
 * field needs it. It registers a debouncing listener that forwards every click to onViewClicked,
 * which tells the targets apart by view id. It keeps its own reference to each clickable view, so
 * unbind can remove the listeners after the activity's fields are cleared.
 */
package com.beldetec.goldbird.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  private BindingPhoneActivity target;

  /**
   * Held only so unbind can detach the click listeners; the close, deal, policy and register views
   * have no activity field.
   */
  private View closeView;
  private View verificationCodeView;
  private View imageViewHideView;
  private View dealView;
  private View policyView;
  private View regView;

  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // Uses the window's decor view, so lookups cover the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.editText_mobile, "field 'editTextMobile'", EditText.class);
    View view;
    // Two views are both fields and click targets: each is found once, cast to the field's type,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.textView_verificationCode, "field 'textViewVerificationCode' and method 'onViewClicked'");
    target.textViewVerificationCode = Utils.castView(view, R.id.textView_verificationCode, "field 'textViewVerificationCode'", TextView.class);
    verificationCodeView = view;
    // Butterknife's debouncing listener ignores a repeat click that comes in quick succession, so
    // a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editTextVerificationCode = Utils.findRequiredViewAsType(source, R.id.editText_verificationCode, "field 'editTextVerificationCode'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imageView_hide, "field 'imageViewHide' and method 'onViewClicked'");
    target.imageViewHide = Utils.castView(view, R.id.imageView_hide, "field 'imageViewHide'", ImageView.class);
    imageViewHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Click-only targets need no cast; a missing id still throws, with the method name in the
    // message.
    view = Utils.findRequiredView(source, R.id.imageView_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    dealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_policy, "method 'onViewClicked'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_reg, "method 'onViewClicked'");
    regView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BindingPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a second unbind throw before it can touch the released views.
    this.target = null;

    target.editTextMobile = null;
    target.textViewVerificationCode = null;
    target.editTextVerificationCode = null;
    target.editTextPassword = null;
    target.imageViewHide = null;

    // Removing the listeners drops the references they hold to the activity through target.
    verificationCodeView.setOnClickListener(null);
    verificationCodeView = null;
    imageViewHideView.setOnClickListener(null);
    imageViewHideView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    dealView.setOnClickListener(null);
    dealView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    regView.setOnClickListener(null);
    regView = null;
  }
}
