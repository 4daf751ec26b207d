// Stand-in for Android-PickerView's OnTimeSelectListener: told the chosen date/time and the View the picker
// was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
