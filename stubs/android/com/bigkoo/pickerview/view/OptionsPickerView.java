// Stand-in for Android-PickerView's OptionsPickerView: a one-column choice of the given options, starting at
// the builder's selected index; submit calls onOptionsSelect(index, 0, 0, view). Kept to the members this
// app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private List<T> items = new ArrayList<>();
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems == null ? new ArrayList<T>() : optionsItems;
    }

    @Override
    protected View createContent(Context context) {
        if (items.isEmpty()) {
            wheel = null;
            return new View(context);
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels come from String.valueOf here, while the library first asks items that
            // implement its IPickerViewData for getPickerViewText().
            labels[i] = String.valueOf(items.get(i));
        }
        wheel = newWheel(context, 0, labels.length - 1, mPickerOptions.option1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    @Override
    protected void onSubmit(View v) {
        if (wheel != null && mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, v);
        }
    }
}
