package com.beldetec.goldbird.http.request_bean.relation;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取我申请好友但是未被确认的列表（我申请的）请求信息定义bean
 */
public class GetMyApplyingFriendRequestBean extends BasePagingRequestBean {
}
