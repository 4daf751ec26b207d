/*
 * Callback receiving the pay button view and the chosen payment key string.
 */
package com.beldetec.goldbird.dialog;

import android.view.View;

public interface OnPayChooseClickListener {

    void onClick(View view, String payType);

}
