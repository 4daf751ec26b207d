package com.beldetec.goldbird.http.bean.relation;

/**
 * 等待确认的好友
 */
public class GetMyWaitingFriendBean {

}
