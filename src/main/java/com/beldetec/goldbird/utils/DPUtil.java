package com.beldetec.goldbird.utils;

import android.content.Context;

/**
 * Unit conversion for sizes given in dp.
 */
public class DPUtil {

    /**
     * dp to pixels at the screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
