package com.beldetec.goldbird.http.request_bean;

import com.beldetec.goldbird.utils.PageUtil;

/**
 * 分页请求信息定义bean，页码从1开始
 */
public class BasePagingRequestBean {
    /**
     * Null leaves the parameter out, and the server starts at page 1.
     */
    private Integer pageNum = 1;
    /**
     * Null leaves the parameter out, and the server returns every record.
     */
    private Integer pageSize = PageUtil.DEFAULT_PAGE_SIZE;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void toFirstPage() {
        pageNum = 1;
    }

    public void addPage() {
        pageNum = pageNum == null ? 2 : pageNum + 1;
    }
}
