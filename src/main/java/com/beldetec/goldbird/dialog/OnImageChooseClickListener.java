/*
 * Single-method callback interface taking a View and returning nothing.
 */
package com.beldetec.goldbird.dialog;

import android.view.View;

public interface OnImageChooseClickListener {

    void onClick(View view);

}
