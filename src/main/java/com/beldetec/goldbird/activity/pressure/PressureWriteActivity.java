/*
 * Lets the user type in a blood pressure reading and save it to the server. initData stamps the
 * current time on the date label and keeps the Calendar itself in the label's tag. The save
 * handler later reads that tag back as the record time. Saving needs both high and low values,
 * sends heart rate only when it is filled in, and closes the screen after a successful response.
 */
package com.beldetec.goldbird.activity.pressure;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.bloodpressure.AddBloodPressureRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodpressure.AddBloodPressureRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.Calendar;

import retrofit2.Call;

public class PressureWriteActivity extends BaseActivity {
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;
    @BindView(R.id.editText_lowPressure)
    EditText editTextLowPressure;
    @BindView(R.id.editText_highPressure)
    EditText editTextHighPressure;
    @BindView(R.id.editText_heartRate)
    EditText editTextHeartRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override//当前页状态
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_pressure_write;
    }

    @Override
    public void initView() {
        setTitle("记血压");
    }

    @Override
    public void initData() {
        // The tag holds the record time and the text only displays it, so any change to the date
        // has to update both.
        Calendar c = Calendar.getInstance();
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(c.getTimeInMillis()));
        textViewOperateDate.setTag(c);
    }

    @OnClick({R.id.linearLayout_operateDate, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_operateDate:
                // Tapping the date row does nothing, so the time stays at the moment initData ran.
                break;
            case R.id.button_save:
                // Both pressure fields must be non-empty; if either is blank, a prompt is shown
                // and nothing is sent.
                if (TextUtils.isEmpty(editTextHighPressure.getText().toString()) || TextUtils.isEmpty(editTextLowPressure.getText().toString())) {
                    Toast.makeText(context, "请输入记录值", Toast.LENGTH_SHORT).show();
                    return;
                }
                AddBloodPressureRecordRequestBean bean = new AddBloodPressureRecordRequestBean();
                // The user id is left null in the request.
                bean.setUserId(null);
                // The values go out as the raw strings typed, with no numeric check here.
                bean.setHighPressure(editTextHighPressure.getText().toString());
                bean.setLowPressure(editTextLowPressure.getText().toString());
                // Heart rate is optional: an empty field sends null rather than an empty string.
                bean.setHeartRate(TextUtils.isEmpty(editTextHeartRate.getText().toString())?null:editTextHeartRate.getText().toString());
                // Relies on initData having set the tag; without it this cast would get null.
                bean.setOperateDate(((Calendar) textViewOperateDate.getTag()).getTimeInMillis());
                RetrofitClient.getInstance().AddBloodPressureRecord(context, new HttpRequest<>(bean), new OnHttpResultListener<HttpResult<AddBloodPressureRecordBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<AddBloodPressureRecordBean>> call, HttpResult<AddBloodPressureRecordBean> response) {
                        // Only a successful response closes the screen, so after a failed save the
                        // typed values stay for another try.
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<AddBloodPressureRecordBean>> call, HttpResult<AddBloodPressureRecordBean> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }
}
