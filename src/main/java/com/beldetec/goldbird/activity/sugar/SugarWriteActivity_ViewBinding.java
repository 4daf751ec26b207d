/*
 * Finds SugarWriteActivity's views under a root view, stores four of them in the activity's
 * fields, and sends taps on four views to the activity's single onViewClicked(View) handler. The
 * one-argument constructor roots the lookups at the window's decor view, so the content view must
 * already be set, and each lookup throws if its id is missing. Views that get a listener are also
 * kept in this class's fields so that unbind can detach the listeners. unbind clears target first,
 * so a second call throws IllegalStateException.
 */
package com.beldetec.goldbird.activity.sugar;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class SugarWriteActivity_ViewBinding implements Unbinder {
  private SugarWriteActivity target;

  private View textViewType1View;

  private View textViewType2View;

  private View linearLayoutOperateDateView;

  private View buttonSaveView;

  @UiThread
  public SugarWriteActivity_ViewBinding(SugarWriteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SugarWriteActivity_ViewBinding(SugarWriteActivity target, View source) {
    this.target = target;

    target.editTextValue = Utils.findRequiredViewAsType(source, R.id.editText_value, "field 'editTextValue'", EditText.class);
    View view;
    // One lookup serves two uses: the view fills the field and also gets the listener. The
    // description string names both uses in the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.textView_type_1, "field 'textViewType1' and method 'onViewClicked'");
    target.textViewType1 = Utils.castView(view, R.id.textView_type_1, "field 'textViewType1'", TextView.class);
    textViewType1View = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a double tap doesn't call
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textView_type_2, "field 'textViewType2' and method 'onViewClicked'");
    target.textViewType2 = Utils.castView(view, R.id.textView_type_2, "field 'textViewType2'", TextView.class);
    textViewType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textViewOperateDate = Utils.findRequiredViewAsType(source, R.id.textView_operateDate, "field 'textViewOperateDate'", TextView.class);
    // The date row only gets a listener and fills no activity field, so this class holds the only
    // reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.linearLayout_operateDate, "method 'onViewClicked'");
    linearLayoutOperateDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
    buttonSaveView = view;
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
    SugarWriteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextValue = null;
    target.textViewType1 = null;
    target.textViewType2 = null;
    target.textViewOperateDate = null;

    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the released activity.
    textViewType1View.setOnClickListener(null);
    textViewType1View = null;
    textViewType2View.setOnClickListener(null);
    textViewType2View = null;
    linearLayoutOperateDateView.setOnClickListener(null);
    linearLayoutOperateDateView = null;
    buttonSaveView.setOnClickListener(null);
    buttonSaveView = null;
  }
}
