package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.Map;

/**
 * Stand-in for the Alipay SDK's sign-in task: a sign-in service stand-in. authV2 (called on a
 * worker thread) answers resultStatus 9000 with the fixed auth code, open id and user id of this
 * device's Alipay user, or 4000 when there is no auth info to sign. Kept to the members this app
 * calls.
 */
public class AuthTask {

    /** The auth code that identifies this device's Alipay user; the same on every sign-in. */
    static final String AUTH_CODE = "alipay-auth-code-1";
    static final String OPEN_ID = "alipay-open-id-1";
    static final String USER_ID = "alipay-user-1";

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        if (TextUtils.isEmpty(authInfo)) {
            return Results.of("4000", "", "auth info is empty");
        }
        return Results.of("9000", "success=true&result_code=200&auth_code=" + AUTH_CODE
                + "&alipay_open_id=" + OPEN_ID + "&user_id=" + USER_ID, "");
    }
}
