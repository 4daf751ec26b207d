/*
 * Holds the int id of the reminder to delete; 0 when never set.
 */
package com.beldetec.goldbird.http.request_bean.reminder;

/**
 * 删除用药提醒记录请求信息定义bean
 */
public class DeleteMedicationReminderRequestBean {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
