/*
 * Carries the articleId whose favorite status is checked; as a primitive int, an unset id reads as
 * 0.
 */
package com.beldetec.goldbird.http.request_bean.favorite;

/**
 * 查询是否有收藏文章记录请求信息定义bean
 */
public class CheckFavoriteArticleRequestBean {
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
