/*
 * Lets the user type a record value and save it with a timestamp. initData shows the current
 * moment as the record time and parks the Calendar on the label's tag. The save click reads that
 * tag back, sends the value and time through RetrofitClient, and closes the screen after a success
 * toast. Empty input stops before any request is made.
 */
package com.beldetec.goldbird.activity.scales;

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
import com.beldetec.goldbird.http.bean.bodyfat.AddBodyFatRecordBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bodyfat.AddBodyFatRecordRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.Calendar;

import retrofit2.Call;

public class ScalesWriteActivity extends BaseActivity {
    
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;
    @BindView(R.id.editText_value)
    EditText editTextValue;
    
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initView () {
        setTitle("记体脂");
    }
    
    @Override
    public void initData () {
        // The Calendar is the single source of the record time: the label shows it formatted, and
        // the tag keeps the object itself. Saving therefore reuses the exact millisecond shown
        // rather than reading the clock again.
        Calendar cal = Calendar.getInstance();
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(cal.getTimeInMillis()));
        textViewOperateDate.setTag(cal);
    }
    
    @OnClick({R.id.linearLayout_operateDate, R.id.button_save})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.button_save:
                // Only a zero-length string is rejected; input made of spaces passes this check
                // and is sent as typed.
                if (TextUtils.isEmpty(editTextValue.getText().toString())) {
                    Toast.makeText(context, "请输入记录值", Toast.LENGTH_SHORT).show();
                } else {
                    AddBodyFatRecordRequestBean addBodyFatRecordRequestBean = new AddBodyFatRecordRequestBean();
                    addBodyFatRecordRequestBean.setUserId(null);
                    // The value goes out as the raw text, with no number parsing on this side.
                    addBodyFatRecordRequestBean.setValue(editTextValue.getText().toString());
                    // The cast relies on initData having stored a Calendar in this tag first;
                    // anything else put there breaks saving.
                    addBodyFatRecordRequestBean.setOperateDate(((Calendar) textViewOperateDate.getTag())
                            .getTimeInMillis());
                    
                    RetrofitClient.getInstance().AddBodyFatRecord(
                            context,
                            new HttpRequest<>(addBodyFatRecordRequestBean),
                            new OnHttpResultListener<HttpResult<AddBodyFatRecordBean>>() {
                                @Override
                                public void onResponse (
                                        Call<HttpResult<AddBodyFatRecordBean>> call,
                                        HttpResult<AddBodyFatRecordBean> result) {
                                    // The screen closes only after a response, so it stays open
                                    // with its input while the request is in flight, and on
                                    // failure the typed value is still on screen.
                                    Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                                
                                @Override
                                public boolean onFailure (
                                        Call<HttpResult<AddBodyFatRecordBean>> call,
                                        HttpResult<AddBodyFatRecordBean> result,
                                        Throwable throwable) {
                                    return false;
                                }
                            });
                }
                break;
        }
    }
    
    @Override
    public int getContentId () {
        return R.layout.activity_scales_write;
    }
    
    @Override
    public boolean isBackRefresh () {
        return false;
    }
}
