/*
 * Carries the feedback text as one content string, null until set.
 */
package com.beldetec.goldbird.http.request_bean.feedback;

/**
 * 意见反馈请求信息定义bean
 */
public class FeedbackRequestBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
