/*
 * Looks up the city-name text view of a city row for its holder on construction, and unbind clears
 * that field and refuses to run twice.
 */
package com.beldetec.goldbird.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.beldetec.goldbird.R;

public class ChooseCityActivity$MyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseCityActivity.MyAdapter.ViewHolder target;

  public ChooseCityActivity$MyAdapter$ViewHolder_ViewBinding(ChooseCityActivity.MyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewName = Utils.findRequiredViewAsType(source, R.id.textView_name, "field 'textViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCityActivity.MyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewName = null;
  }
}
