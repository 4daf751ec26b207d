/*
 * Holds one article entry: id, title, brief, link, optional video, cover picture and creation
 * time, all behind plain getters and setters that store values as given. Nothing here checks or
 * converts the fields.
 */
package com.beldetec.goldbird.http.bean.article;

/**
 * 文章信息
 */
public class GetArticleListBean {
    private int id;
    private String title;
    private String brief;
    /**
     * Stored as plain text; nothing here checks that it forms a valid link.
     */
    private String url;
    /**
     * Empty for a text article.
     */
    private String video;
    private String coverPic;
    /**
     * Kept as a long; narrowing it to int would wrap any value above 2147483647.
     */
    private long createdOn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
