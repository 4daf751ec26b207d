/*
 * Connects KnowledgeVideoDetailActivity's layout to its fields: the constructor looks up the video
 * view and the three text views in a root view and stores them in the activity, and unbind sets
 * them back to null. Each lookup is required, so a layout that lacks one of these ids, or gives it
 * another view type, fails while binding rather than later.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class KnowledgeVideoDetailActivity_ViewBinding implements Unbinder {
  private KnowledgeVideoDetailActivity target;

  @UiThread
  public KnowledgeVideoDetailActivity_ViewBinding(KnowledgeVideoDetailActivity target) {
    // Searches the activity's whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KnowledgeVideoDetailActivity_ViewBinding(KnowledgeVideoDetailActivity target,
      View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textView_title, "field 'textViewTitle'", TextView.class);
    target.textViewDuration = Utils.findRequiredViewAsType(source, R.id.textView_duration, "field 'textViewDuration'", TextView.class);
    target.textViewBrief = Utils.findRequiredViewAsType(source, R.id.textView_brief, "field 'textViewBrief'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeVideoDetailActivity target = this.target;
    // Clearing target before the fields makes any second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.textViewTitle = null;
    target.textViewDuration = null;
    target.textViewBrief = null;
  }
}
