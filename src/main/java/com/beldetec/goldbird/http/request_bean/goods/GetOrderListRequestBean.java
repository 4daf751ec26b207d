package com.beldetec.goldbird.http.request_bean.goods;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取订单列表请求信息定义bean
 */
public class GetOrderListRequestBean extends BasePagingRequestBean {

}
