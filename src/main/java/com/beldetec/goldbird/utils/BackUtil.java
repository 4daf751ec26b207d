package com.beldetec.goldbird.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Back key helper for the root screens.
 */
public class BackUtil {

    /**
     * Sends the app to the background as the Home key does: the home screen comes to the front and
     * the activity stays as it is, so back on a root screen does not close it.
     */
    public static void pressHome(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
