/*
 * Adds a parentId and a childId, both strings, to the paging fields inherited from
 * BasePagingRequestBean.
 */
package com.beldetec.goldbird.http.request_bean.article;

import com.beldetec.goldbird.http.request_bean.BasePagingRequestBean;

/**
 * 获取文章列表请求信息定义bean
 */
public class GetArticleListRequestBean extends BasePagingRequestBean {
    /**
     * Kept as strings and null by default; nothing here converts them to numbers.
     */
    private String parentId;
    private String childId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }
}
