// Stand-in for Android-PickerView's TimePickerView: number wheels for the fields setType shows (year, month,
// day, hour, minute, second), starting at setDate; submit calls onTimeSelect(date, view), the hidden fields
// keeping the start date's values. Kept to the members this app calls.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DATE,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    /**
     * This stub only stores the date, so the wheels take it up the next time show() builds them;
     * the library's setDate also moves wheels already on screen.
     */
    public void setDate(Calendar date) {
        mPickerOptions.date = date;
    }

    private Calendar startDate() {
        return mPickerOptions.date != null ? (Calendar) mPickerOptions.date.clone() : Calendar.getInstance();
    }

    private boolean shows(int i) {
        boolean[] type = mPickerOptions.type;
        return type != null && i < type.length && type[i];
    }

    @Override
    protected View createContent(Context context) {
        Calendar start = startDate();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.getDefault(), "%02d", value);
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            wheels[i] = null;
            if (!shows(i)) {
                continue;
            }
            int value = start.get(FIELDS[i]);
            NumberPicker wheel;
            switch (FIELDS[i]) {
                case Calendar.YEAR:
                    wheel = newWheel(context, Math.min(1900, value), Math.max(2100, value), value);
                    break;
                case Calendar.MONTH:
                    wheel = newWheel(context, 1, 12, value + 1);
                    break;
                case Calendar.DATE:
                    wheel = newWheel(context, 1, start.getActualMaximum(Calendar.DATE), value);
                    break;
                case Calendar.HOUR_OF_DAY:
                    wheel = newWheel(context, 0, 23, value);
                    break;
                default:
                    wheel = newWheel(context, 0, 59, value);
                    wheel.setFormatter(twoDigits);
                    break;
            }
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fitDays();
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        return row;
    }

    /** The wheels' values over the start date; the day is kept within the chosen month. */
    private Calendar chosen() {
        Calendar c = startDate();
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) {
                continue;
            }
            int value = wheels[i].getValue();
            if (FIELDS[i] == Calendar.DATE) {
                day = value;
            } else {
                c.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? value - 1 : value);
            }
        }
        c.set(Calendar.DATE, Math.min(day, c.getActualMaximum(Calendar.DATE)));
        return c;
    }

    private void fitDays() {
        NumberPicker days = wheels[2];
        if (days != null) {
            int max = chosen().getActualMaximum(Calendar.DATE);
            if (days.getMaxValue() != max) {
                days.setMaxValue(max);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(chosen().getTime(), v);
        }
    }
}
