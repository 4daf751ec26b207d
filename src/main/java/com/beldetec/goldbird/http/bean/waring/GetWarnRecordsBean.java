/*
 * Holds four warning entries: two glucose readings typed as GetBloodGlucoseRecordBean, plus blood
 * pressure and fat record typed only as Object.
 */
package com.beldetec.goldbird.http.bean.waring;

import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;

public class GetWarnRecordsBean {
    /**
     * Typed as Object, so a caller must check the runtime type before casting; this field and
     * fatRecord carry no bean structure.
     */
    private Object bloodPressure;
    private Object fatRecord;
    private GetBloodGlucoseRecordBean eatBloodGlucose;
    private GetBloodGlucoseRecordBean bloodGlucose;

    public Object getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(Object bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public Object getFatRecord() {
        return fatRecord;
    }

    public void setFatRecord(Object fatRecord) {
        this.fatRecord = fatRecord;
    }

    public GetBloodGlucoseRecordBean getEatBloodGlucose() {
        return eatBloodGlucose;
    }

    public void setEatBloodGlucose(GetBloodGlucoseRecordBean eatBloodGlucose) {
        this.eatBloodGlucose = eatBloodGlucose;
    }

    public GetBloodGlucoseRecordBean getBloodGlucose() {
        return bloodGlucose;
    }

    public void setBloodGlucose(GetBloodGlucoseRecordBean bloodGlucose) {
        this.bloodGlucose = bloodGlucose;
    }
}
