/*
 * Holds one evaluation entry: the reviewing member's picture and name, the text, the creation time
 * and a score. All values are stored as given.
 */
package com.beldetec.goldbird.http.bean.doctor_evaluate;

/**
 * 医生评价
 */
public class GetEvaluateRecordsBean {
    private String memberPic;
    private String memberName;
    private String description;
    /**
     * A long; narrowing it to int would wrap large values.
     */
    private long createdOn;
    /**
     * A double, so fractional scores such as 4.5 are kept as they are.
     */
    private double score;

    public String getMemberPic() {
        return memberPic;
    }

    public void setMemberPic(String memberPic) {
        this.memberPic = memberPic;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(long createdOn) {
        this.createdOn = createdOn;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
