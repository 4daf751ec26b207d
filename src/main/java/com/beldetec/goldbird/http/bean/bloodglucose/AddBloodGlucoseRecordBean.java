package com.beldetec.goldbird.http.bean.bloodglucose;

/**
 * 添加的血糖记录
 */
public class AddBloodGlucoseRecordBean {

}
