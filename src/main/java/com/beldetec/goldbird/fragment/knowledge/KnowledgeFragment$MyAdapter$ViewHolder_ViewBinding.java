/*
 * Fills the four view fields of one knowledge list row holder from the row's root view, and sets
 * them back to null on unbind; each binding can be unbound only once.
 */
package com.beldetec.goldbird.fragment.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class KnowledgeFragment$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KnowledgeFragment.MyAdapter.ViewHolder target;

  @UiThread
  public KnowledgeFragment$MyAdapter$ViewHolder_ViewBinding(KnowledgeFragment.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks both the layout id and the widget type, and the quoted field name labels
    // the failure if a view is missing or has the wrong type.
    target.imageViewCoverPic = Utils.findRequiredViewAsType(source, R.id.imageView_coverPic, "field 'imageViewCoverPic'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewCreatedOn = Utils.findRequiredViewAsType(source, R.id.textView_createdOn, "field 'textViewCreatedOn'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.textView_brief, "field 'textViewBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeFragment.MyAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws here instead of clearing
    // them again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewCoverPic = null;
    target.textViewTitle = null;
    target.textViewCreatedOn = null;
    target.textViewBrief = null;
  }
}
