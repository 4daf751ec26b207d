// Stand-in for the JPush SDK (push service, not rebuilt): keeps what it is given; kept to the members
// this app calls.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static Context context;
    private static int sequence;
    /** The alias last set; null when none is set or it was deleted. */
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        JPushInterface.debugMode = debugMode;
    }

    public static void init(Context context) {
        JPushInterface.context = context;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.sequence = sequence;
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        JPushInterface.sequence = sequence;
        JPushInterface.alias = null;
    }
}
