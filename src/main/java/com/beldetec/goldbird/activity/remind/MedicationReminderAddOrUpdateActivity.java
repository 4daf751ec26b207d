/*
 * Runs the add/edit screen for one medication reminder. initView reads an optional reminder from
 * the launching intent and creates an empty request bean. initData then either fills the form from
 * that reminder (edit) or sets defaults (add). Pickers opened from onViewClicked and
 * OnTimeClickListener write each choice into the visible text and into view tags, and some also
 * write it into the request bean at once. On save, the dose times are read back from the tags of
 * the rows in linearLayoutTimes, the text fields are copied into the bean, and the bean is sent as
 * an update when it has an id or as a new reminder otherwise.
 */
package com.beldetec.goldbird.activity.remind;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;
import com.beldetec.goldbird.http.request_bean.reminder.AddOrUpdateMedicationReminderRequestBean;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * View tags carry state between pickers. The cycle and dose-count labels hold the zero-based
 * picker index. The start-time label holds epoch milliseconds or null. Each inflated dose row
 * holds its chosen time in milliseconds, or no tag until a time is picked.
 */
public class MedicationReminderAddOrUpdateActivity extends BaseActivity {

    @BindView(R.id.editText_drugName)
    EditText editTextDrugName;
    @BindView(R.id.textView_medicationCycle)
    TextView textViewMedicationCycle;
    @BindView(R.id.textView_time_count)
    TextView textViewTimeCount;
    @BindView(R.id.linearLayout_times)
    LinearLayout linearLayoutTimes;
    @BindView(R.id.editText_dosage)
    EditText editTextDosage;
    @BindView(R.id.editText_medicalInformation)
    EditText editTextMedicalInformation;
    @BindView(R.id.textView_startTime)
    TextView textViewStartTime;
    @BindView(R.id.imageView_remind)
    ImageView imageViewRemind;
    /**
     * Built on the first opening of the cycle picker and reused after that.
     */
    private List<String> medicationCycleList = null;
    /**
     * Built on the first opening of the dose-count picker and reused after that.
     */
    private List<String> timeCountList = null;
    /**
     * Reminder passed in the intent under "obj"; a non-null value puts the screen in edit mode.
     */
    private GetMedicationReminderBean getMedicationReminderBean = null;
    /**
     * Collects the values to submit. Cycle, start time and remind are written as soon as they
     * change; drug name, dosage, information and times are written only on save.
     */
    private AddOrUpdateMedicationReminderRequestBean addOrUpdateMedicationReminderRequestBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // A missing extra yields null, which initData treats as adding a new reminder.
        getMedicationReminderBean = (GetMedicationReminderBean) getIntent().getSerializableExtra("obj");
        // Created before initData runs, because both branches there write into it.
        addOrUpdateMedicationReminderRequestBean = new AddOrUpdateMedicationReminderRequestBean();//首先实例化一个给一个默认值

    }

    @Override
    public void initData() {
        if (getMedicationReminderBean != null) {
            setTitle("编辑");
            addOrUpdateMedicationReminderRequestBean.setDataBean(getMedicationReminderBean);
            editTextDrugName.setText(getMedicationReminderBean.getDrugName());
            // The stored cycle counts days from 1, and the tag is the picker index. For example, 7
            // days shows "7天" with tag 6, so the picker reopens on its "7天" row. A value of zero
            // or less shows nothing, and the picker then starts at index 0.
            if (getMedicationReminderBean.getMedicationCycle() > 0) {
                textViewMedicationCycle.setText(getMedicationReminderBean.getMedicationCycle() + "天");
                textViewMedicationCycle.setTag(getMedicationReminderBean.getMedicationCycle() - 1);
            } else {
                textViewMedicationCycle.setText(null);
                textViewMedicationCycle.setTag(null);
            }
            if (!TextUtils.isEmpty(getMedicationReminderBean.getTime())) {
                // The time field is a JSON object that maps each dose ordinal to a millisecond
                // timestamp string. Each entry becomes one row, titled with its key and tagged
                // with the raw string, which save sends unchanged unless that dose is picked
                // again.
                HashMap<String, String> hashMap = new Gson().fromJson(getMedicationReminderBean.getTime(), new TypeToken<HashMap<String, String>>() {
                }.getType());
                textViewTimeCount.setText(hashMap.size() + "次");
                // the tag holds the picker index, one less than the count
                textViewTimeCount.setTag(hashMap.size() == 0 ? null : hashMap.size() - 1);
                for (String key : hashMap.keySet()) {
                    // Each row is clickable, so a loaded dose time can be changed through
                    // OnTimeClickListener just like a newly added one.
                    View view = View.inflate(context, R.layout.item_medication_reminder_add_time, null);
                    view.setTag(hashMap.get(key));
                    view.setOnClickListener(new OnTimeClickListener());
                    TextView textViewTimeTitle = view.findViewById(R.id.textView_time_title);
                    TextView textViewTimeContent = view.findViewById(R.id.textView_time_content);
                    textViewTimeTitle.setText("第" + key + "次");
                    // Long.parseLong throws NumberFormatException if a stored value is not a
                    // decimal number.
                    textViewTimeContent.setText(DateUtil.getDateStringSimplify(Long.parseLong(hashMap.get(key))));
                    linearLayoutTimes.addView(view);
                }
            } else {
                textViewTimeCount.setText(null);
                textViewTimeCount.setTag(null);
            }
            editTextDosage.setText(getMedicationReminderBean.getDosage());
            editTextMedicalInformation.setText(getMedicationReminderBean.getMedicalInformation());
            textViewStartTime.setText(DateUtil.getDateString(getMedicationReminderBean.getStartTime()));
            // A zero start time leaves the tag null, so the date picker opens on the current date
            // instead of the epoch.
            textViewStartTime.setTag(getMedicationReminderBean.getStartTime() == 0 ? null : getMedicationReminderBean.getStartTime());
            // A remind value of 0 shows the off image; any other value shows on.
            imageViewRemind.setImageResource(getMedicationReminderBean.getRemind() == 0 ? R.drawable.bg_off : R.drawable.bg_on);
        } else {
            setTitle("新增服药");
            // A new reminder gets the user id from shared preferences, the current moment as start
            // time, and reminding switched on. No dose rows exist until a count is picked.
            addOrUpdateMedicationReminderRequestBean.setUserId(SharedPreferencesUtil.getUserId());
            Calendar calendar = Calendar.getInstance();
            addOrUpdateMedicationReminderRequestBean.setStartTime(calendar.getTimeInMillis());
            addOrUpdateMedicationReminderRequestBean.setRemind(1);
            textViewStartTime.setText(DateUtil.getDateString(addOrUpdateMedicationReminderRequestBean.getStartTime()));
            textViewStartTime.setTag(addOrUpdateMedicationReminderRequestBean.getStartTime() == 0 ? null : addOrUpdateMedicationReminderRequestBean.getStartTime());
            imageViewRemind.setImageResource(R.drawable.bg_on);

        }
    }

    @OnClick({R.id.linearLayout_medicationCycle, R.id.linearLayout_startTime, R.id.linearLayout_time, R.id.imageView_remind, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_medicationCycle:
                // Entries run "1天" to "30天", so entry i stands for i+1 days.
                if (medicationCycleList == null) {
                    medicationCycleList = new ArrayList<>();
                    for (int i = 1; i <= 30; i++) {
                        medicationCycleList.add(i + "天");
                    }
                }
                OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The index maps straight to days: picking index 6 shows "7天", sets tag 6
                        // and stores cycle 7.
                        String tx = medicationCycleList.get(options1);
                        textViewMedicationCycle.setText(tx);
                        textViewMedicationCycle.setTag(options1);
                        addOrUpdateMedicationReminderRequestBean.setMedicationCycle(options1 + 1);
                    }
                }).setSelectOptions(textViewMedicationCycle.getTag() == null ? 0 : Integer.parseInt(textViewMedicationCycle.getTag().toString())).setSubmitText("确定").setCancelText("取消").setTitleText("服药周期").setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(Color.BLACK)
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.text_green))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.text_green))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                        .setContentTextSize(18).isDialog(false).build();
                pvNoLinkOptions.setPicker(medicationCycleList);//一级选择器
                pvNoLinkOptions.show(textViewMedicationCycle);
                hideKeyboard(textViewMedicationCycle);
                break;
            case R.id.linearLayout_startTime:
                // Date-only picker; the type flags show year, month and day and hide hour, minute
                // and second.
                TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        textViewStartTime.setText(DateUtil.getDateString(calendar.getTimeInMillis()));
                        textViewStartTime.setTag(calendar.getTimeInMillis());
                        addOrUpdateMedicationReminderRequestBean.setStartTime(calendar.getTimeInMillis());
                    }
                }).setType(new boolean[]{true, true, true, false, false, false}).setSubmitText("确定").setCancelText("取消").setTitleText("开始时间").setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(Color.BLACK)
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.text_green))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.text_green))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                        .setContentTextSize(18).isDialog(false).build();
                // Opens on the previously chosen start time when the tag is set, otherwise on the
                // current time.
                Calendar calendar = Calendar.getInstance();
                if (textViewStartTime.getTag() != null)
                    calendar.setTime(new Date(Long.parseLong(textViewStartTime.getTag().toString())));
                pvTime.setDate(calendar);
                pvTime.show(textViewStartTime);
                hideKeyboard(textViewStartTime);
                break;
            case R.id.linearLayout_time:
                if (timeCountList == null) {
                    // Offers one to three doses a day; the picker index plus one is the row count.
                    timeCountList = new ArrayList<>();
                    timeCountList.add("1次");
                    timeCountList.add("2次");
                    timeCountList.add("3次");
                }
                OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = timeCountList.get(options1);
                        textViewTimeCount.setText(tx);
                        textViewTimeCount.setTag(options1);
                        // Picking a count rebuilds every row from scratch. For example, index 1
                        // gives rows "第1次" and "第2次" with no tags. Times chosen before are dropped
                        // and must be picked again before save succeeds.
                        linearLayoutTimes.removeAllViews();
                        for (int i = 1; i <= options1 + 1; i++) {
                            View inflate = View.inflate(MedicationReminderAddOrUpdateActivity.this.context, R.layout.item_medication_reminder_add_time, null);
                            inflate.setOnClickListener(new OnTimeClickListener());
                            TextView textViewTimeTitle = inflate.findViewById(R.id.textView_time_title);
                            textViewTimeTitle.setText("第" + i + "次");
                            linearLayoutTimes.addView(inflate);
                        }
                    }
                }).setSelectOptions(textViewTimeCount.getTag() == null ? 0 : Integer.parseInt(textViewTimeCount.getTag().toString())).setSubmitText("确定").setCancelText("取消").setTitleText("每天服药次数").setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(Color.BLACK)
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.text_green))//确定按钮文字颜色
                        .setCancelColor(getResources().getColor(R.color.text_green))//取消按钮文字颜色
                        .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                        .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                        .setContentTextSize(18).isDialog(false).build();
                pvOptions.setPicker(timeCountList);//一级选择器
                pvOptions.show(textViewTimeCount);
                hideKeyboard(textViewTimeCount);
                break;
            case R.id.imageView_remind:
                // Flips between 0 and 1; any non-zero value becomes 0.
                addOrUpdateMedicationReminderRequestBean.setRemind(addOrUpdateMedicationReminderRequestBean.getRemind() == 0 ? 1 : 0);
                imageViewRemind.setImageResource(addOrUpdateMedicationReminderRequestBean.getRemind() == 0 ? R.drawable.bg_off : R.drawable.bg_on);
                break;
            case R.id.button_save:
                List<String> stringList = new ArrayList<>();
                // Rows are read in layout order. One row without a time stops the save with a
                // prompt, and nothing is sent. With no rows at all, the time list is empty and the
                // save goes ahead.
                for (int i = 0; i < linearLayoutTimes.getChildCount(); i++) {
                    View childAt = linearLayoutTimes.getChildAt(i);
                    if (childAt.getTag() == null || TextUtils.isEmpty(childAt.getTag().toString())) {
                        Toast.makeText(context, "请选择服药时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A tag is a String when loaded from JSON and a Long when picked here;
                    // toString gives the digits in both cases.
                    stringList.add(childAt.getTag().toString());
                }
                addOrUpdateMedicationReminderRequestBean.setTime(stringList);//服药时间list
                addOrUpdateMedicationReminderRequestBean.setDrugName(editTextDrugName.getText().toString());//药品名称
                addOrUpdateMedicationReminderRequestBean.setDosage(editTextDosage.getText().toString());//剂量
                addOrUpdateMedicationReminderRequestBean.setMedicalInformation(editTextMedicalInformation.getText().toString());//医嘱信息
                // An id on the bean selects the update call; without one, the reminder is added.
                if (addOrUpdateMedicationReminderRequestBean.getId() != null) {
                    RetrofitClient.getInstance().UpdateMedicationReminder(context, addOrUpdateMedicationReminderRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            // Both success paths show a toast and close the screen; the edit and
                            // add branches differ only in the call they make.
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            // Returning false without finish keeps the form open with its input
                            // after a failed update.
                            return false;
                        }
                    });
                } else {
                    RetrofitClient.getInstance().AddMedicationReminder(context, addOrUpdateMedicationReminderRequestBean, new OnHttpResultListener<HttpResult<Object>>() {
                        @Override
                        public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }

                        @Override
                        public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                            // Same as the update failure: the form stays open so the user can
                            // retry.
                            return false;
                        }
                    });
                }

                break;
        }
    }

    @Override
    public int getContentId() {
        // Layout that holds every view the generated binding class looks up.
        return R.layout.activity_medication_reminder_add_or_update;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * 服药时间点击事件
     */
    private class OnTimeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Hour-and-minute picker for one dose row. The tapped row is captured, so the callback
            // updates that row's label and tag.
            TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View pickerView) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    TextView textViewTimeContent = view.findViewById(R.id.textView_time_content);
                    textViewTimeContent.setText(DateUtil.getDateStringSimplify(calendar.getTimeInMillis()));
                    // The tag keeps the full epoch milliseconds of the picked moment, while the
                    // label shows only the simplified form. Save reads only the tag.
                    view.setTag(calendar.getTimeInMillis());
                }
            }).setType(new boolean[]{false, false, false, true, true, false}).setSubmitText("确定").setCancelText("取消").setTitleText("选择时间").setSubCalSize(17)
                    .setTitleSize(18)
                    .setTitleColor(Color.BLACK)
                    .setDividerColor(getResources().getColor(R.color.line))
                    .setSubmitColor(getResources().getColor(R.color.text_green))//确定按钮文字颜色
                    .setCancelColor(getResources().getColor(R.color.text_green))//取消按钮文字颜色
                    .setTitleBgColor(getResources().getColor(R.color.bg))//标题背景颜色
                    .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色
                    .setContentTextSize(18).isDialog(false).build();
            // Opens on the row's existing time if it has one, otherwise on the current time.
            Calendar calendar = Calendar.getInstance();
            if (view.getTag() != null) {
                calendar.setTime(new Date(Long.parseLong(view.getTag().toString())));
            }
            pvTime.setDate(calendar);
            pvTime.show(view);
            hideKeyboard(view);
        }

    }

}
