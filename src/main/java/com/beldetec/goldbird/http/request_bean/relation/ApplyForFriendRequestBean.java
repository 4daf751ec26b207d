/*
 * Holds the friend user id of an apply-for-friend request; if never set, the primitive int reads
 * 0.
 */
package com.beldetec.goldbird.http.request_bean.relation;

/**
 * 申请好友请求信息定义bean
 */
public class ApplyForFriendRequestBean {
    private int friendUserId;

    public int getFriendUserId() {
        return friendUserId;
    }

    public void setFriendUserId(int friendUserId) {
        this.friendUserId = friendUserId;
    }
}
