/*
 * Holds one blood pressure reading: its time, high and low pressure, warning flag and
 * interpretation text. compareTo ranks records by operateDate only, so records with the same time
 * compare as equal whatever their pressures.
 */
package com.beldetec.goldbird.http.bean.bloodpressure;

import java.io.Serializable;

/**
 * 血压记录
 */
public class GetBloodPressureRecordBean implements Serializable, Comparable<GetBloodPressureRecordBean> {
    private long operateDate;
    /**
     * Whole numbers; any fractional part would have to be dropped before it is stored here.
     */
    private int highPressure;
    private int lowPressure;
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

    public int getHighPressure() {
        return highPressure;
    }

    public void setHighPressure(int highPressure) {
        this.highPressure = highPressure;
    }

    public int getLowPressure() {
        return lowPressure;
    }

    public void setLowPressure(int lowPressure) {
        this.lowPressure = lowPressure;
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
    public int compareTo(GetBloodPressureRecordBean o) {
        // With dates 5000 and 3000 Long.compare returns a positive value, so the 3000 record sorts
        // first; subtracting and casting to int could overflow instead.
        return Long.compare(operateDate, o.operateDate);
    }
}
