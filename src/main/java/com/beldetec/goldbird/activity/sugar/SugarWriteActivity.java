/*
 * Lets the user type a blood glucose value, choose one of two types and save it as a new record
 * through AddBloodGlucoseRecord. initData builds the request bean with type 1 and stores the
 * current time as a Calendar in the date view's tag. The two type views then overwrite the type
 * and swap their highlight styles. The save button copies the text and that Calendar's time into
 * the bean before sending it. A successful save closes the screen.
 */
package com.beldetec.goldbird.activity.sugar;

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
import com.beldetec.goldbird.http.bean.bloodglucose.AddBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.AddBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.Calendar;

import retrofit2.Call;

/**
 * 录入血糖
 */
public class SugarWriteActivity extends BaseActivity {

    @BindView(R.id.editText_value)
    EditText editTextValue;
    @BindView(R.id.textView_type_1)
    TextView textViewType1;
    @BindView(R.id.textView_type_2)
    TextView textViewType2;
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;

    /**
     * Created in initData and kept for the whole screen, so the type set by the toggles stays in
     * it until save reads it.
     */
    private AddBloodGlucoseRecordRequestBean addBloodGlucoseRecordRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar_write;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("记血糖");
    }

    @Override
    public void initData() {
        addBloodGlucoseRecordRequestBean = new AddBloodGlucoseRecordRequestBean();
        // User id is left null and type starts at 1, the same value that tapping textViewType1
        // sets.
        addBloodGlucoseRecordRequestBean.setUserId(null);
        addBloodGlucoseRecordRequestBean.setType(1);

        Calendar calendar = Calendar.getInstance();
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(calendar.getTimeInMillis()));
        // The Calendar kept as this view's tag is the date source read back at save time, so
        // anything that replaces the tag must stay a Calendar for the cast in save to succeed.
        textViewOperateDate.setTag(calendar);
    }

    @OnClick({R.id.textView_type_1, R.id.textView_type_2, R.id.button_save, R.id.textView_operateDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_type_1: {
                // Selecting a type sets it in the bean and gives the chosen view the green filled
                // background with white text, while the other view gets the bordered white style;
                // the two cases mirror each other.
                addBloodGlucoseRecordRequestBean.setType(1);
                textViewType1.setBackgroundResource(R.drawable.bg_corners_full_green);
                textViewType1.setTextColor(getResources().getColor(R.color.white));
                textViewType2.setBackgroundResource(R.drawable.bg_corners_full_white_with_border);
                textViewType2.setTextColor(getResources().getColor(R.color.text_black_normal));
                break;
            }
            case R.id.textView_type_2: {
                addBloodGlucoseRecordRequestBean.setType(2);
                textViewType1.setBackgroundResource(R.drawable.bg_corners_full_white_with_border);
                textViewType1.setTextColor(getResources().getColor(R.color.text_black_normal));
                textViewType2.setBackgroundResource(R.drawable.bg_corners_full_green);
                textViewType2.setTextColor(getResources().getColor(R.color.white));
                break;
            }
            case R.id.button_save: {

                // Only an empty field is rejected; any other text goes to the server as the value
                // string.
                if (TextUtils.isEmpty(editTextValue.getText().toString())) {
                    Toast.makeText(context, "请输入血糖值", Toast.LENGTH_SHORT).show();
                    return;
                }

                addBloodGlucoseRecordRequestBean.setValue(editTextValue.getText().toString());
                // The operate date sent is the tag Calendar's time in milliseconds, set in
                // initData.
                addBloodGlucoseRecordRequestBean.setOperateDate(((Calendar)textViewOperateDate.getTag()).getTimeInMillis());

                RetrofitClient.getInstance().AddBloodGlucoseRecord(context, new HttpRequest<>(addBloodGlucoseRecordRequestBean), new OnHttpResultListener<HttpResult<AddBloodGlucoseRecordBean>>() {
                    @Override
                    public boolean onFailure(Call<HttpResult<AddBloodGlucoseRecordBean>> call, HttpResult<AddBloodGlucoseRecordBean> httpResult, Throwable t) {
                        return false;
                    }

                    @Override
                    public void onResponse(Call<HttpResult<AddBloodGlucoseRecordBean>> call, HttpResult<AddBloodGlucoseRecordBean> response) {
                        // The screen closes only on success; the failure callback returns false
                        // and leaves the entered value in place.
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });

                break;
            }
            default:
                break;
        }
    }
}
