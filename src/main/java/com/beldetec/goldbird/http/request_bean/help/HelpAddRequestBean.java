/*
 * Carries a new help post: its content text and the points reward offered for it.
 */
package com.beldetec.goldbird.http.request_bean.help;

/**
 * 发布互助请求信息定义bean
 */
public class HelpAddRequestBean {
    private String content;
    /**
     * Points the publisher pays.
     */
    private int reward;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the reward as set; zero or negative values are not rejected here.
     */
    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }
}
