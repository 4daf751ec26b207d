package com.beldetec.goldbird.http.request_bean.relation;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取我的好友的好友列表（别人是我的好友）请求信息定义bean
 */
public class GetMyMemberFriendsRequestBean extends BasePagingRequestBean {
}
