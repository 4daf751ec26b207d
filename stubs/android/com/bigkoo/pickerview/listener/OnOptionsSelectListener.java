// Stand-in for Android-PickerView's OnOptionsSelectListener: told the chosen option index(es) and the
// View the picker was shown for.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
