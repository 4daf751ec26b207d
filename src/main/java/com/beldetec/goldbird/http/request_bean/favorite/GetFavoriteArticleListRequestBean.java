package com.beldetec.goldbird.http.request_bean.favorite;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取我的收藏文章信息列表请求信息定义bean
 */
public class GetFavoriteArticleListRequestBean extends BasePagingRequestBean {
}
