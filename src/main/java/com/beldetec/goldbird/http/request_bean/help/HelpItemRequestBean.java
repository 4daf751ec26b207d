package com.beldetec.goldbird.http.request_bean.help;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取互助记录列表请求信息定义bean
 */
public class HelpItemRequestBean extends BasePagingRequestBean {

}
