// Stand-in for the Tencent Bugly SDK (crash-report service, not rebuilt): keeps what it is given;
// kept to the members this app calls.
package com.tencent.bugly;

import android.content.Context;

public class Bugly {

    private static Context context;
    private static String appId;
    private static boolean debug;

    private Bugly() {
    }

    public static void init(Context context, String appId, boolean isDebug) {
        Bugly.context = context;
        Bugly.appId = appId;
        Bugly.debug = isDebug;
    }
}
