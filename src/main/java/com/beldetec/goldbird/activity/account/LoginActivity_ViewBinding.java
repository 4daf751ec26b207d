/*
 * Binds LoginActivity's views. The constructor finds the three field views by id, casts them and
 * assigns them into the activity. It also gives each of the nine clickable views a debouncing
 * listener that forwards to onViewClicked. Each clickable view is kept in its own field so unbind
 * can remove its listener. unbind clears the activity's fields, the listeners and this object's
 * references, and can succeed only once.
 */
package com.beldetec.goldbird.activity.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the bound views; it is null after unbind, which is how a second
   * unbind is detected.
   */
  private LoginActivity target;

  private View imageViewHideView;

  private View imageViewCloseView;

  private View buttonLoginView;

  private View textViewDealView;

  private View textViewPolicyView;

  private View textViewRegView;

  private View textViewForgetView;

  private View imageViewWechatView;

  private View imageViewAlipayView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the window's decor view, so every required id must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws with the quoted description, so the layout and
    // field types must match.
    target.editTextMobileOrAccount = Utils.findRequiredViewAsType(source, R.id.editText_mobileOrAccount, "field 'editTextMobileOrAccount'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editText_password, "field 'editTextPassword'", EditText.class);
    // imageView_hide is both a field and a click target, so it is found once, cast for the field
    // and reused for its listener.
    view = Utils.findRequiredView(source, R.id.imageView_hide, "field 'imageViewHide' and method 'onViewClicked'");
    target.imageViewHide = Utils.castView(view, R.id.imageView_hide, "field 'imageViewHide'", ImageView.class);
    imageViewHideView = view;
    // Ignores further clicks until the current one has been dispatched, so a quick double tap on
    // login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are click-only; each is stored only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.imageView_close, "method 'onViewClicked'");
    imageViewCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_login, "method 'onViewClicked'");
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_deal, "method 'onViewClicked'");
    textViewDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_policy, "method 'onViewClicked'");
    textViewPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_reg, "method 'onViewClicked'");
    textViewRegView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_forget, "method 'onViewClicked'");
    textViewForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_wechat, "method 'onViewClicked'");
    imageViewWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_alipay, "method 'onViewClicked'");
    imageViewAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Target is nulled right after this check, so a repeated unbind throws here instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextMobileOrAccount = null;
    target.editTextPassword = null;
    target.imageViewHide = null;

    // Each listener is removed because it captures the activity and would otherwise keep it
    // reachable from the views.
    imageViewHideView.setOnClickListener(null);
    imageViewHideView = null;
    imageViewCloseView.setOnClickListener(null);
    imageViewCloseView = null;
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    textViewDealView.setOnClickListener(null);
    textViewDealView = null;
    textViewPolicyView.setOnClickListener(null);
    textViewPolicyView = null;
    textViewRegView.setOnClickListener(null);
    textViewRegView = null;
    textViewForgetView.setOnClickListener(null);
    textViewForgetView = null;
    imageViewWechatView.setOnClickListener(null);
    imageViewWechatView = null;
    imageViewAlipayView.setOnClickListener(null);
    imageViewAlipayView = null;
  }
}
