package com.beldetec.goldbird.intent;

import java.io.Serializable;

/**
 ********************************************
 * <p/>
 * Description： 传递文章信息bean
 * <p/>
 *********************************************
 */

public class ArticleIntent implements Serializable {
    /**
     * The article's server id, used by the favourite requests.
     */
    private int articleId;
    private String title;
    private String brief;
    /**
     * Creation time in epoch milliseconds.
     */
    private long createdOn;
    /**
     * Full address of the article page, as the server gives it.
     */
    private String url;
    /**
     * Video path relative to the image base path; empty for a text article.
     */
    private String video;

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

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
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
}
