/*
 * Carries one blood glucose reading: whose it is, its type code, the value as text and when it was
 * taken.
 */
package com.beldetec.goldbird.http.request_bean.bloodglucose;

/**
 * 添加血糖记录请求信息定义bean
 */
public class AddBloodGlucoseRecordRequestBean {
    /**
     * Null adds to the signed-in user.
     */
    private Integer userId;
    /**
     * 1 空腹, 2 餐后.
     */
    private int type;
    /**
     * A string, so the reading is passed as written, without rounding or a number check.
     */
    private String value;
    /**
     * Primitive long; left unset, it reads as 0.
     */
    private long operateDate;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getOperateDate() {
        return operateDate;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }
}
