/*
 * Holds a single content string for one chat message.
 */
package com.beldetec.goldbird.http.bean.chart;

/**
 * 聊天消息内容
 */
public class ChartBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
