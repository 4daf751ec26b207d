/*
 * Declares the app's custom push-message permission name as a string constant.
 */
package com.beldetec.goldbird;

public final class Manifest {
    public static final class permission {
        /**
         * 极光推送消息权限
         */
        public static final String JPUSH_MESSAGE="com.beldetec.goldbird.permission.JPUSH_MESSAGE";
    }
}
