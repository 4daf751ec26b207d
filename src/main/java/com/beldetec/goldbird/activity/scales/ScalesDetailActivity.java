/*
 * Shows the details of one body-fat record passed in through the launching intent: its value,
 * date, interpretation and a fixed source label. The doctor row opens DoctorActivity.
 */
package com.beldetec.goldbird.activity.scales;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DoctorActivity;
import com.beldetec.goldbird.http.bean.bodyfat.GetBodyFatRecordBean;
import com.beldetec.goldbird.utils.DateUtil;

public class ScalesDetailActivity extends BaseActivity {

    @BindView(R.id.textView_value)
    TextView textViewValue;
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;
    @BindView(R.id.textView_source)
    TextView textViewSource;
    @BindView(R.id.textView_interpretation)
    TextView textViewInterpretation;

    /**
     * Stays null until initData reads it from the intent.
     */
    private GetBodyFatRecordBean getBodyFatRecordBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_scales_detail;
    }

    @Override
    public void initView() {
        setTitle("体脂");
    }

    @Override
    public void initData() {
        // The intent must carry a GetBodyFatRecordBean under "obj". If the extra is absent the
        // result is null and the following lines throw; an extra of another type fails the cast.
        getBodyFatRecordBean = (GetBodyFatRecordBean) getIntent().getSerializableExtra("obj");
        textViewValue.setText(String.valueOf(getBodyFatRecordBean.getValue()));
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(getBodyFatRecordBean.getOperateDate()));
        // The source label is the same fixed text for every record.
        textViewSource.setText("手动录入");
        textViewInterpretation.setText(getBodyFatRecordBean.getInterpretation());
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick(R.id.linearLayout_doctor)
    public void onViewClicked(View view) {
        if(view.getId() == R.id.linearLayout_doctor){
            goActivity(DoctorActivity.class);
        }
    }
}
