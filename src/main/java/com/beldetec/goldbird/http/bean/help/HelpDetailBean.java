/*
 * Holds one status entry of a help record: its time, a numeric status and a status text. Nothing
 * ties the number and the text together here.
 */
package com.beldetec.goldbird.http.bean.help;

/**
 * 互助记录的状态变化
 */
public class HelpDetailBean {
    private long createTime;
    /**
     * Callers that need both the code and its label must read both getters.
     */
    private int status;
    private String statusStr;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
