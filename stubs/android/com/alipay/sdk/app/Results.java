// Stand-in for the Alipay SDK: the result map that PayTask.payV2 and AuthTask.authV2 answer with; not
// part of the app's API.
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;

final class Results {

    private Results() {
    }

    static Map<String, String> of(String resultStatus, String result, String memo) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", resultStatus);
        answer.put("result", result);
        answer.put("memo", memo);
        return answer;
    }
}
