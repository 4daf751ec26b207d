/*
 * Displays one blood glucose record passed in the launching intent: its value, a formatted date, a
 * fixed source label, a label for its type and its interpretation text. For type 1 and type 2
 * records it shows that type's range panel. Half a second later it moves a marker along the
 * panel's bar by setting left padding, computed from which of four value bands the reading falls
 * in. The record is kept in a field so the delayed runnables can read it after initData returns.
 * The @BindView fields must be bound before initData runs, and tapping the doctor row opens
 * DoctorActivity.
 */
package com.beldetec.goldbird.activity.sugar;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.DoctorActivity;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.utils.DateUtil;

public class SugarDetailActivity extends BaseActivity {
    @BindView(R.id.textView_value)
    TextView textViewValue;
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;
    @BindView(R.id.textView_source)
    TextView textViewSource;
    @BindView(R.id.textView_type)
    TextView textViewType;
    /**
     * Panel shown only for type 1 records; its progress child receives the marker offset.
     */
    @BindView(R.id.linearLayout_type_1)
    LinearLayout linearLayoutType1;
    @BindView(R.id.textView_record_flag_1)
    TextView textViewRecordFlag1;
    @BindView(R.id.linearLayout_progress_1)
    LinearLayout linearLayoutProgress1;
    /**
     * Panel shown only for type 2 records, positioned the same way with different value bands.
     */
    @BindView(R.id.linearLayout_type_2)
    LinearLayout linearLayoutType2;
    @BindView(R.id.textView_record_flag_2)
    TextView textViewRecordFlag2;
    @BindView(R.id.linearLayout_progress_2)
    LinearLayout linearLayoutProgress2;
    @BindView(R.id.textView_interpretation)
    TextView textViewInterpretation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar_detail;
    }

    /**
     * Read by initData and again by the delayed runnables after 500 ms.
     */
    private GetBloodGlucoseRecordBean getBloodGlucoseRecordBean = null;

    @Override
    public void initView() {
        setTitle("血糖");

    }

    @Override
    public void initData() {
        // Expects the launching intent to carry a GetBloodGlucoseRecordBean under the "obj" key;
        // the cast and every call below rely on it being present.
        getBloodGlucoseRecordBean = (GetBloodGlucoseRecordBean) getIntent().getSerializableExtra("obj");
        textViewValue.setText(String.valueOf(getBloodGlucoseRecordBean.getValue()));
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(getBloodGlucoseRecordBean.getOperateDate()));
        // The source label is fixed text and does not depend on the record.
        textViewSource.setText("手动录入");
        // Only types 1 and 2 are handled; any other type leaves the type text and both panels as
        // the layout sets them, and no marker is positioned.
        switch (getBloodGlucoseRecordBean.getType()) {
            case 1:
                textViewType.setText("空腹");
                linearLayoutType1.setVisibility(View.VISIBLE);
                linearLayoutType2.setVisibility(View.GONE);
                textViewRecordFlag1.setText(String.valueOf(getBloodGlucoseRecordBean.getValue()));

                // Position the marker once the layout has been measured
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // The width is read when the runnable runs; if it is still zero, every
                        // branch below yields zero padding.
                        linearLayoutProgress1.setVisibility(View.VISIBLE);
                        int paddingLeft = 0;
                        // The bar is split into four equal quarters using integer division, so a
                        // width of 402 gives 100 per quarter. Values above 0 up to 3 fill the
                        // first quarter, 3 to 5 the second, 5 to 7 the third, and 7 to 9 only the
                        // first half of the fourth; 9 or more is pinned at seven eighths, and zero
                        // or less stays at the left edge. With width 400, value 3 gives 100, 5
                        // gives 200, 7 gives 300, and 10 gives 50 + 300 = 350.
                        if (getBloodGlucoseRecordBean.getValue() <= 0) {

                        } else if (getBloodGlucoseRecordBean.getValue() > 0 && getBloodGlucoseRecordBean.getValue() < 3) {
                            paddingLeft = (int) ((linearLayoutProgress1.getWidth() / 4) * (getBloodGlucoseRecordBean.getValue() / 3));
                        } else if (getBloodGlucoseRecordBean.getValue() >= 3 && getBloodGlucoseRecordBean.getValue() < 5) {
                            paddingLeft = (int) ((linearLayoutProgress1.getWidth() / 4) * ((getBloodGlucoseRecordBean.getValue() - 3) / 2)) + linearLayoutProgress1.getWidth() / 4;
                        } else if (getBloodGlucoseRecordBean.getValue() >= 5 && getBloodGlucoseRecordBean.getValue() < 7) {
                            paddingLeft = (int) ((linearLayoutProgress1.getWidth() / 4) * ((getBloodGlucoseRecordBean.getValue() - 5) / 2)) + linearLayoutProgress1.getWidth() / 4 + linearLayoutProgress1.getWidth() / 4;
                        } else if (getBloodGlucoseRecordBean.getValue() >= 7 && getBloodGlucoseRecordBean.getValue() < 9) {
                            paddingLeft = (int) ((linearLayoutProgress1.getWidth() / 4) * ((getBloodGlucoseRecordBean.getValue() - 7) / 4)) + linearLayoutProgress1.getWidth() / 4 + linearLayoutProgress1.getWidth() / 4 + linearLayoutProgress1.getWidth() / 4;
                        } else {
                            paddingLeft = linearLayoutProgress1.getWidth() / 8 + linearLayoutProgress1.getWidth() / 4 + linearLayoutProgress1.getWidth() / 4 + linearLayoutProgress1.getWidth() / 4;
                        }

                        // Only the left padding moves the marker; the other sides are reset to
                        // zero, which overrides any padding set in the layout.
                        linearLayoutProgress1.setPadding(paddingLeft, 0, 0, 0);
                    }
                }, 500);
                break;
            case 2:
                textViewType.setText("餐后");
                linearLayoutType1.setVisibility(View.GONE);
                linearLayoutType2.setVisibility(View.VISIBLE);
                textViewRecordFlag2.setText(String.valueOf(getBloodGlucoseRecordBean.getValue()));

                // Position the marker once the layout has been measured
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        linearLayoutProgress2.setVisibility(View.VISIBLE);

                        int paddingLeft = 0;
                        // Same four-quarter mapping with post-meal bands: above 0 to 3, 3 to 8, 8
                        // to 10, and 10 to 12 covering half of the last quarter, with 12 or more
                        // pinned at seven eighths. With width 400, value 3 gives 100, 8 gives 200,
                        // 10 gives 300, and 12 or 15 give 350.
                        if (getBloodGlucoseRecordBean.getValue() <= 0) {

                        } else if (getBloodGlucoseRecordBean.getValue() > 0 && getBloodGlucoseRecordBean.getValue() < 3) {
                            paddingLeft = (int) ((linearLayoutProgress2.getWidth() / 4) * (getBloodGlucoseRecordBean.getValue() / 3));
                        } else if (getBloodGlucoseRecordBean.getValue() >= 3 && getBloodGlucoseRecordBean.getValue() < 8) {
                            paddingLeft = (int) ((linearLayoutProgress2.getWidth() / 4) * ((getBloodGlucoseRecordBean.getValue() - 3) / 5)) + linearLayoutProgress2.getWidth() / 4;
                        } else if (getBloodGlucoseRecordBean.getValue() >= 8 && getBloodGlucoseRecordBean.getValue() < 10) {
                            paddingLeft = (int) ((linearLayoutProgress2.getWidth() / 4) * ((getBloodGlucoseRecordBean.getValue() - 8) / 2)) + linearLayoutProgress2.getWidth() / 4 + linearLayoutProgress2.getWidth() / 4;
                        } else if (getBloodGlucoseRecordBean.getValue() >= 10 && getBloodGlucoseRecordBean.getValue() < 12) {
                            paddingLeft = (int) ((linearLayoutProgress2.getWidth() / 4) * ((getBloodGlucoseRecordBean.getValue() - 10) / 4)) + linearLayoutProgress2.getWidth() / 4 + linearLayoutProgress2.getWidth() / 4 + linearLayoutProgress2.getWidth() / 4;
                        } else {
                            paddingLeft = linearLayoutProgress2.getWidth() / 8 + linearLayoutProgress2.getWidth() / 4 + linearLayoutProgress2.getWidth() / 4 + linearLayoutProgress2.getWidth() / 4;
                        }

                        linearLayoutProgress2.setPadding(paddingLeft, 0, 0, 0);
                    }
                }, 500);
                break;
        }
        // The interpretation is set immediately for every type, before either delayed marker
        // update runs.
        textViewInterpretation.setText(getBloodGlucoseRecordBean.getInterpretation());
    }


    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Reached through the binding class's debouncing listener; only the doctor row is wired here,
     * and it opens DoctorActivity.
     */
    @OnClick(R.id.linearLayout_doctor)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_doctor:
                goActivity(DoctorActivity.class);
                break;
        }
    }
}
