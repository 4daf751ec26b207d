package com.beldetec.goldbird.http.request_bean.goods;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取所有商品信息分页列表请求信息定义bean
 */
public class GetGoodsListRequestBean extends BasePagingRequestBean {
}
