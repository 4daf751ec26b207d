// Stand-in for Android-PickerView's BasePickerView: shows a picker as a dialog with the builder's title and
// submit/cancel texts; submit hands the choice to the app's listener. Kept to the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {

    protected final PickerOptions mPickerOptions;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** The picker widgets, built each time the dialog is shown. */
    protected abstract View createContent(Context context);

    /** Reads the picker widgets and calls the app's listener. */
    protected abstract void onSubmit(View v);

    public void show(final View v) {
        Context context = mPickerOptions.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setBackgroundColor(mPickerOptions.bgColorWheel);
        View divider = new View(context);
        divider.setBackgroundColor(mPickerOptions.dividerColor);
        body.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) density)));
        body.addView(createContent(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        title.setText(mPickerOptions.textContentTitle);
        title.setTextColor(mPickerOptions.textColorTitle);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeTitle);
        title.setBackgroundColor(mPickerOptions.bgColorTitle);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad);

        String submit = mPickerOptions.textContentConfirm != null ? mPickerOptions.textContentConfirm : context.getString(android.R.string.ok);
        String cancel = mPickerOptions.textContentCancel != null ? mPickerOptions.textContentCancel : context.getString(android.R.string.cancel);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(body)
                .setPositiveButton(submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onSubmit(v);
                    }
                })
                .setNegativeButton(cancel, null)
                .create();
        dialog.show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), mPickerOptions.textColorConfirm);
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), mPickerOptions.textColorCancel);
    }

    private void styleButton(Button button, int color) {
        if (button != null) {
            button.setTextColor(color);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        }
    }

    /** A wheel of whole numbers from min to max. */
    protected NumberPicker newWheel(Context context, int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        // Content text size reaches the wheels only on Android 10 and later here, since
        // NumberPicker.setTextSize exists from API 29; the library's own wheels use it on every
        // version.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeContent,
                    context.getResources().getDisplayMetrics()));
        }
        return wheel;
    }
}
