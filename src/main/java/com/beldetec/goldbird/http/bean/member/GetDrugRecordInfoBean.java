/*
 * Plain data holder for a drug record: six string fields, insulin and oral entries for morning,
 * noon and evening, each read and written through its own getter and setter.
 */
package com.beldetec.goldbird.http.bean.member;

public class GetDrugRecordInfoBean {
    /**
     * Every entry is stored as unparsed text, so callers convert any dose themselves, and a value
     * that was never set stays null.
     */
    private String insulinMorning;
    private String insulinNoon;
    private String insulinEvening;
    private String oralMorning;
    private String oralNoon;
    private String oralEvening;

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
