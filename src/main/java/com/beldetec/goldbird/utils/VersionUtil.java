/*
 * Reads the installed app's own version code and version name from the PackageManager; when its
 * package cannot be found, the stack trace is printed and the code falls back to 0 and the name to
 * an empty string.
 */
package com.beldetec.goldbird.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {

    public static int getVerCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
