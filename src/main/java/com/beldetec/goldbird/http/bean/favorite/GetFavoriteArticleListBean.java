/*
 * Holds one saved article: its article id, title, brief, link, optional video, cover picture and
 * publish time. It matches GetArticleListBean field for field, except that the key is named
 * articleId rather than id.
 */
package com.beldetec.goldbird.http.bean.favorite;

/**
 * 收藏的文章
 */
public class GetFavoriteArticleListBean {
    /**
     * The id of the favourite article.
     */
    private int articleId;
    private String title;
    private String brief;
    /**
     * Plain text; nothing here checks or builds the link.
     */
    private String url;
    /**
     * Empty for a text article.
     */
    private String video;
    private String coverPic;
    /**
     * When the article was published, in milliseconds.
     */
    private long createdOn;

    /**
     * Code that handles both article beans must read this getter here and getId on
     * GetArticleListBean, since the two key names differ.
     */
    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }
}
