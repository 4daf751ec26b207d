/*
 * Asks for one page of chat messages between two users, named by fromUserId and toUserId on top of
 * the inherited paging fields.
 */
package com.beldetec.goldbird.http.request_bean.chart;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取聊天记录请求信息定义bean
 */
public class GetChatListRequestBean extends BasePagingRequestBean {
    /**
     * Both ids are boxed and start as null.
     */
    private Integer fromUserId;
    private Integer toUserId;

    public Integer getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(Integer fromUserId) {
        this.fromUserId = fromUserId;
    }

    public Integer getToUserId() {
        return toUserId;
    }

    public void setToUserId(Integer toUserId) {
        this.toUserId = toUserId;
    }
}
