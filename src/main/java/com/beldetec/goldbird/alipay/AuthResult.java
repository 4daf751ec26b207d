package com.beldetec.goldbird.alipay;

import java.util.Map;

/**
 * The answer of AuthTask.authV2: resultStatus ("9000" finished) and result, a "&"-joined list of
 * key=value pairs holding result_code ("200" authorised), auth_code and alipay_open_id. A missing
 * key reads as null.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;

    /**
     * @param removeBrackets strip surrounding braces and double quotes from each value, e.g.
     *                       auth_code="{abc}" gives abc
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (removeBrackets) {
                value = strip(value);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            } else if (key.equals("alipay_open_id")) {
                alipayOpenId = value;
            }
        }
    }

    private static String strip(String value) {
        String v = value;
        while (v.length() > 0 && (v.charAt(0) == '"' || v.charAt(0) == '{')) {
            v = v.substring(1);
        }
        while (v.length() > 0 && (v.charAt(v.length() - 1) == '"' || v.charAt(v.length() - 1) == '}')) {
            v = v.substring(0, v.length() - 1);
        }
        return v;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }
}
