/*
 * Holds one body fat reading with its time, value, warning flag and interpretation text. compareTo
 * orders records by operateDate alone, ignoring value and warning.
 */
package com.beldetec.goldbird.http.bean.bodyfat;

import java.io.Serializable;

/**
 * 体脂记录
 */
public class GetBodyFatRecordBean implements Serializable, Comparable<GetBodyFatRecordBean> {
    private long operateDate;
    private double value;
    /**
     * 0 normal.
     */
    private int warning;
    private String interpretation;

    public long getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

    public String getInterpretation() {
        return interpretation;
    }

    public void setInterpretation(String interpretation) {
        this.interpretation = interpretation;
    }

    /**
     * Oldest first.
     */
    @Override
    public int compareTo(GetBodyFatRecordBean o) {
        // Long.compare never overflows; for dates 200 and 100 it returns a positive value, placing
        // 100 first, and a null argument throws NullPointerException.
        return Long.compare(operateDate, o.operateDate);
    }
}
