/*
 * Carries one new medication record: a user id plus six free-text dose strings, insulin and oral,
 * each for morning, noon and evening. The class only stores values through getters and setters and
 * checks none of them.
 */
package com.beldetec.goldbird.http.request_bean.member;

/**
 * 新增一条用药记录请求信息定义bean
 */
public class SaveDrugRecordInfoRequestBean {
    /**
     * Boxed Integer, so an unset user id stays null rather than 0.
     */
    private Integer userId;
    /**
     * Doses are kept as strings exactly as given; nothing here parses them or rejects empty text.
     */
    private String insulinMorning;
    private String insulinNoon;
    private String insulinEvening;
    private String oralMorning;
    private String oralNoon;
    private String oralEvening;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getInsulinMorning() {
        return insulinMorning;
    }

    public void setInsulinMorning(String insulinMorning) {
        this.insulinMorning = insulinMorning;
    }

    public String getInsulinNoon() {
        return insulinNoon;
    }

    public void setInsulinNoon(String insulinNoon) {
        this.insulinNoon = insulinNoon;
    }

    public String getInsulinEvening() {
        return insulinEvening;
    }

    public void setInsulinEvening(String insulinEvening) {
        this.insulinEvening = insulinEvening;
    }

    public String getOralMorning() {
        return oralMorning;
    }

    public void setOralMorning(String oralMorning) {
        this.oralMorning = oralMorning;
    }

    public String getOralNoon() {
        return oralNoon;
    }

    public void setOralNoon(String oralNoon) {
        this.oralNoon = oralNoon;
    }

    public String getOralEvening() {
        return oralEvening;
    }

    public void setOralEvening(String oralEvening) {
        this.oralEvening = oralEvening;
    }
}
