package com.beldetec.goldbird.http.request_bean.relation;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 我未确认其他人为我的好友列表（我被申请）请求信息定义bean
 */
public class GetMyWaitingFriendRequestBean extends BasePagingRequestBean {
}
