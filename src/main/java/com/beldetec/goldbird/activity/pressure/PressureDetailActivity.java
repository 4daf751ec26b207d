/*
 * Shows one blood pressure record received through the intent extra "obj": the high and low
 * values, the formatted record date, a fixed source label and the interpretation text. A tap on
 * the doctor row opens DoctorActivity.
 */
package com.beldetec.goldbird.activity.pressure;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DoctorActivity;
import com.beldetec.goldbird.http.bean.bloodpressure.GetBloodPressureRecordBean;
import com.beldetec.goldbird.utils.DateUtil;

public class PressureDetailActivity extends BaseActivity {

    @BindView(R.id.textView_value)
    TextView textViewValue;
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;
    @BindView(R.id.textView_source)
    TextView textViewSource;
    @BindView(R.id.textView_interpretation)
    TextView textViewInterpretation;
    /**
     * Filled in initData from the intent and read only there.
     */
    private GetBloodPressureRecordBean getBloodPressureRecordBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_pressure_detail;
    }

    @Override
    public void initView() {
        setTitle("血压");
    }

    @Override
    public void initData() {
        // The caller must put a GetBloodPressureRecordBean under the key "obj"; if the extra is
        // absent the next line fails on the null reference.
        getBloodPressureRecordBean = (GetBloodPressureRecordBean) getIntent().getSerializableExtra("obj");
        // High is shown first: high 120 and low 80 appear as "120/80".
        textViewValue.setText(String.valueOf(getBloodPressureRecordBean.getHighPressure()) + "/" + String.valueOf(getBloodPressureRecordBean.getLowPressure()));
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(getBloodPressureRecordBean.getOperateDate()));
        // The source always reads as manual entry, whatever the record holds.
        textViewSource.setText("手动录入");
        textViewInterpretation.setText(getBloodPressureRecordBean.getInterpretation());
    }

    @OnClick(R.id.linearLayout_doctor)
    public void onViewClicked(View view) {
        // Only the doctor row is bound to this handler.
        switch (view.getId()) {
            case R.id.linearLayout_doctor:
                goActivity(DoctorActivity.class);
                break;
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
