/*
 * Carries the articleId of the article to add to favorites; left unset, it reads as 0.
 */
package com.beldetec.goldbird.http.request_bean.favorite;

/**
 * 添加收藏文章记录请求信息定义bean
 */
public class AddFavoriteArticleRequestBean {
    private int articleId;

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }
}
