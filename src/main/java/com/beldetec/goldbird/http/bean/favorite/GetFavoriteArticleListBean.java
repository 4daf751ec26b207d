package com.beldetec.goldbird.http.bean.favorite;

/**
 * 收藏的文章
 */
public class GetFavoriteArticleListBean {

}
