package com.beldetec.goldbird.http.bean.bloodpressure;

/**
 * 添加的血压记录
 */
public class AddBloodPressureRecordBean {

}
