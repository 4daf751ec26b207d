/*
 * Connects RecordActivity to its layout. The constructor looks up five ImageViews, five
 * FrameLayouts and a chart-history LinearLayout by id and stores them in the activity's fields. It
 * then attaches a click listener to seven LinearLayouts that all forward to the single method
 * target.onViewClicked, which has to tell them apart by view id. The seven clickable views are
 * kept in private fields so unbind can later detach their listeners; unbind clears everything
 * once, and a second call throws.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private RecordActivity target;

  /**
   * Each of these seven fields holds one clickable row only so unbind can remove its listener; the
   * activity never sees them.
   */
  private View linearLayout1View;

  private View linearLayout2View;

  private View linearLayout3View;

  private View linearLayout4View;

  private View linearLayout5View;

  private View linearLayout6View;

  private View linearLayout7View;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content is
   * reachable; the layout must already be set, or the required lookups below fail.
   */
  public RecordActivity_ViewBinding(RecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error message.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView_1, "field 'imageView1'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView_2, "field 'imageView2'", ImageView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView_3, "field 'imageView3'", ImageView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView_4, "field 'imageView4'", ImageView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView_5, "field 'imageView5'", ImageView.class);
    target.content1 = Utils.findRequiredViewAsType(source, R.id.content_1, "field 'content1'", FrameLayout.class);
    target.content2 = Utils.findRequiredViewAsType(source, R.id.content_2, "field 'content2'", FrameLayout.class);
    target.content3 = Utils.findRequiredViewAsType(source, R.id.content_3, "field 'content3'", FrameLayout.class);
    target.content4 = Utils.findRequiredViewAsType(source, R.id.content_4, "field 'content4'", FrameLayout.class);
    target.content5 = Utils.findRequiredViewAsType(source, R.id.content_5, "field 'content5'", FrameLayout.class);
    target.linearLayoutChartHistory = Utils.findRequiredViewAsType(source, R.id.linearLayout_chart_history, "field 'linearLayoutChartHistory'", LinearLayout.class);
    // Rows bind to a method rather than a field, so the view is held in a local and then saved for
    // unbind.
    view = Utils.findRequiredView(source, R.id.linearLayout_1, "method 'onViewClicked'");
    linearLayout1View = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_2, "method 'onViewClicked'");
    linearLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_3, "method 'onViewClicked'");
    linearLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_4, "method 'onViewClicked'");
    linearLayout4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_5, "method 'onViewClicked'");
    linearLayout5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_6, "method 'onViewClicked'");
    linearLayout6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linearLayout_7, "method 'onViewClicked'");
    linearLayout7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordActivity target = this.target;
    // Reading then nulling target first makes a second call hit this exception instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity fields drops its references to the views of the old layout.
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
    target.imageView5 = null;
    target.content1 = null;
    target.content2 = null;
    target.content3 = null;
    target.content4 = null;
    target.content5 = null;
    target.linearLayoutChartHistory = null;

    // Removing each listener breaks the path from the view back to the activity, which every
    // anonymous listener captured as target.
    linearLayout1View.setOnClickListener(null);
    linearLayout1View = null;
    linearLayout2View.setOnClickListener(null);
    linearLayout2View = null;
    linearLayout3View.setOnClickListener(null);
    linearLayout3View = null;
    linearLayout4View.setOnClickListener(null);
    linearLayout4View = null;
    linearLayout5View.setOnClickListener(null);
    linearLayout5View = null;
    linearLayout6View.setOnClickListener(null);
    linearLayout6View = null;
    linearLayout7View.setOnClickListener(null);
    linearLayout7View = null;
  }
}
