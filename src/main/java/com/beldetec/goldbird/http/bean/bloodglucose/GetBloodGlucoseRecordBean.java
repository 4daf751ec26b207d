/*
 * Holds one blood glucose reading with its time, value, meal type, warning flag and interpretation
 * text. Its compareTo orders records by operateDate alone, so sorting a list of them puts them in
 * time order.
 */
package com.beldetec.goldbird.http.bean.bloodglucose;

import java.io.Serializable;

/**
 * 血糖记录
 */
public class GetBloodGlucoseRecordBean implements Serializable, Comparable<GetBloodGlucoseRecordBean> {
    private long operateDate;
    /**
     * A double, so fractional readings are kept as they are.
     */
    private double value;
    /**
     * 1 空腹, 2 餐后.
     */
    private int type;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
    public int compareTo(GetBloodGlucoseRecordBean o) {
        // Long.compare avoids the overflow that subtracting two longs and casting to int could
        // cause; with dates 1000 and 2000 it returns a negative value, so 1000 sorts first, and
        // equal dates return 0.
        return Long.compare(operateDate, o.operateDate);
    }
}
