/*
 * Holds one chat record: the sending user's id, the message timestamp and its content text.
 * Nothing here parses the content.
 */
package com.beldetec.goldbird.http.bean.chart;

/**
 * 聊天记录
 */
public class GetChatListBean {
    /**
     * An int, so a record whose sender was never set reads as 0.
     */
    private int fromUserId;
    private long msgTimestamp;
    /**
     * JSON text of the message content.
     */
    private String content;

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public long getMsgTimestamp() {
        return msgTimestamp;
    }

    public void setMsgTimestamp(long msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
