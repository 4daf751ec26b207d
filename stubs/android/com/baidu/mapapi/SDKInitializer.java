package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK's entry point: the stand-in map needs no engine, so this only
 * records the application context. Kept to the members this app calls.
 */
public class SDKInitializer {

    private static Context appContext;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
