/*
 * Reads a glucose measurement that a bound meter has sent to the server, then saves it as a blood
 * glucose record. The device serial comes either from the GetBindDevicesBean in the "obj" extra or
 * from the serial returned by the device picker. getDeviceRecords fetches the latest reading for
 * that serial and enables saving only when one arrives. Save posts the reading's value, its device
 * time and the chosen type, then closes the screen. A local broadcast on ACTION_RECEIVE_VALUE
 * triggers a re-fetch; the receiver is registered in initView and removed in onDestroy.
 */
package com.beldetec.goldbird.activity.sugar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.bloodglucose.AddBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.device.GetBindDevicesBean;
import com.beldetec.goldbird.http.bean.device.GetDeviceRecordsBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.bloodglucose.AddBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.device.GetDeviceRecordsRequestBean;
import com.beldetec.goldbird.intent.DeviceIntent;
import com.beldetec.goldbird.utils.DateUtil;

import java.util.Calendar;

import retrofit2.Call;

public class SugarMachineActivity extends BaseActivity {
    @BindView(R.id.textView_type_1)
    TextView textViewType1;
    @BindView(R.id.textView_type_2)
    TextView textViewType2;
    @BindView(R.id.textView_machine_state)
    TextView textViewMachineState;
    @BindView(R.id.textView_machine_sn)
    TextView textViewMachineSn;
    @BindView(R.id.linearLayout_machine_sn)
    LinearLayout linearLayoutMachineSn;
    @BindView(R.id.textView_result)
    TextView textViewResult;
    @BindView(R.id.textView_operateDate)
    TextView textViewOperateDate;
    @BindView(R.id.button_save)
    Button buttonSave;

    @BindView(R.id.button_device)
    Button buttonDevice;

    /**
     * Serial of the current meter; while it is null or empty, taps on the machine panel do
     * nothing.
     */
    private String SN = null;

    /**
     * Last reading fetched for SN. It stays null until a fetch returns data and is reset to null
     * on failure; the save handler checks it.
     */
    private GetDeviceRecordsBean getDeviceRecordsBean = null;

    /**
     * Built once in initView and reused: the type tabs change its type, and the value and date are
     * filled in only at save time.
     */
    private AddBloodGlucoseRecordRequestBean addBloodGlucoseRecordRequestBean = null;

    private GetBindDevicesBean getBindDevicesBean = null;

    private LocalBroadcastManager localBroadcastManager = null;
    private BroadcastReceiver receiveValueBroadcastReceiver = null;

    /**
     * Senders must broadcast this exact action through LocalBroadcastManager for the re-fetch to
     * happen.
     */
    public static String ACTION_RECEIVE_VALUE = "action_receive_value";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("血糖仪");


        addBloodGlucoseRecordRequestBean = new AddBloodGlucoseRecordRequestBean();
        addBloodGlucoseRecordRequestBean.setUserId(null);
        // The type starts at 1, the same value the first type tab sets.
        addBloodGlucoseRecordRequestBean.setType(1);

        Calendar calendar = Calendar.getInstance();
        // Shows the current time until a fetched reading replaces it with the device time.
        textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(calendar.getTimeInMillis()));

        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // The broadcast's content is ignored; it only causes a re-fetch for the current SN.
        receiveValueBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                getDeviceRecords();
            }
        };
        // Paired with the unregister in onDestroy, which relies on this manager and receiver
        // having been created here.
        localBroadcastManager.registerReceiver(receiveValueBroadcastReceiver, new IntentFilter(ACTION_RECEIVE_VALUE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes initData read the new "obj" extra instead of the one the
        // screen was first started with.
        setIntent(intent);
        initData();
    }

    @Override
    public void initData() {
        // With a device whose serial is non-empty, the serial row is shown and a fetch starts.
        // With a device but an empty serial, nothing changes. Without a device, the button that
        // opens the device picker is shown.
        getBindDevicesBean = (GetBindDevicesBean) getIntent().getSerializableExtra("obj");
        if (getBindDevicesBean != null) {
            SN = getBindDevicesBean.getSn();
            if (!TextUtils.isEmpty(SN)) {
                linearLayoutMachineSn.setVisibility(View.VISIBLE);
                textViewMachineSn.setText(SN);

                getDeviceRecords();
            }
        } else {
            buttonDevice.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        localBroadcastManager.unregisterReceiver(receiveValueBroadcastReceiver);
    }

    private void getDeviceRecords() {
        // Save is disabled and its label reset before the request, and it is re-enabled only when
        // a reading arrives, so nothing can be saved while a fetch is pending.
        textViewMachineState.setText("读取测量结果中...");
        buttonSave.setText("保存");
        buttonSave.setEnabled(false);
        GetDeviceRecordsRequestBean getDeviceRecordsRequestBean = new GetDeviceRecordsRequestBean();
        getDeviceRecordsRequestBean.setSn(SN);
        RetrofitClient.getInstance().GetDeviceRecords(context, new HttpRequest<>(getDeviceRecordsRequestBean), new OnHttpResultListener<HttpResult<GetDeviceRecordsBean>>() {
            @Override
            public void onResponse(Call<HttpResult<GetDeviceRecordsBean>> call, HttpResult<GetDeviceRecordsBean> response) {
                getDeviceRecordsBean = response.getData();
                // Null data shows a retry prompt and leaves save disabled; tapping the machine
                // panel then fetches again without a confirmation dialog.
                if (getDeviceRecordsBean != null) {
                    textViewMachineState.setText("已经读取测量结果\n点击刷新");
                    textViewResult.setText(String.valueOf(getDeviceRecordsBean.getDataValue()));
                    // The same getTimestampFromDevice conversion is used at save time, so the time
                    // shown matches the time that is saved.
                    textViewOperateDate.setText(DateUtil.getDateStringFullWithCharacter(DateUtil.getTimestampFromDevice(getDeviceRecordsBean.getDeviceTime())));
                    buttonSave.setEnabled(true);
                } else {
                    textViewMachineState.setText("暂无结果\n请点击重试");
                }


            }

            @Override
            public boolean onFailure(Call<HttpResult<GetDeviceRecordsBean>> call, HttpResult<GetDeviceRecordsBean> response, Throwable t) {
                // Clearing the reading makes save show its toast and makes a machine panel tap
                // retry directly.
                getDeviceRecordsBean = null;
                textViewMachineState.setText("读取失败\n请点击重试");
                return true;
            }
        });
    }

    @OnClick({R.id.button_device,R.id.button_save, R.id.linearLayout_machine, R.id.textView_type_1, R.id.textView_type_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_device: {
                DeviceIntent deviceIntent=new DeviceIntent();
                deviceIntent.setFromMachineInputActivity(true);
                // The flag tells the picker it was opened from this screen; 5497 must match the
                // request code checked in onActivityResult.
                goActivityForResult(SugarMachineListActivity.class, 5497, deviceIntent);
                break;
            }
            case R.id.button_save: {
                // Without a fetched reading, no request is sent.
                if (getDeviceRecordsBean == null) {
                    Toast.makeText(context, "没有读取到设备测量信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                addBloodGlucoseRecordRequestBean.setValue(String.valueOf(getDeviceRecordsBean.getDataValue()));
                addBloodGlucoseRecordRequestBean.setOperateDate(DateUtil.getTimestampFromDevice(getDeviceRecordsBean.getDeviceTime()));

                RetrofitClient.getInstance().AddBloodGlucoseRecord(context, new HttpRequest<>(addBloodGlucoseRecordRequestBean), new OnHttpResultListener<HttpResult<AddBloodGlucoseRecordBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<AddBloodGlucoseRecordBean>> call, HttpResult<AddBloodGlucoseRecordBean> response) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only after a successful save; on failure it stays open
                        // with the same reading, so the user can try again.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<AddBloodGlucoseRecordBean>> call, HttpResult<AddBloodGlucoseRecordBean> response, Throwable t) {
                        return false;
                    }
                });

                break;
            }
            // A tap is ignored without a serial. With no reading yet it fetches at once; with a
            // reading it asks for confirmation first, because re-fetching disables save.
            case R.id.linearLayout_machine:
                if (!TextUtils.isEmpty(SN)) {
                    if (getDeviceRecordsBean == null) {
                        getDeviceRecords();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("提示");
                        builder.setMessage("要重新读取设备测量结果吗？");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getDeviceRecords();
                            }
                        });
                        builder.setNegativeButton("取消", null);
                        builder.show();
                    }
                }
                break;
            // Each type tab sets the record type and swaps the two styles, so the chosen tab is
            // green with white text and the other is white with a border.
            case R.id.textView_type_1:
                addBloodGlucoseRecordRequestBean.setType(1);
                textViewType1.setBackgroundResource(R.drawable.bg_corners_full_green);
                textViewType1.setTextColor(getResources().getColor(R.color.white));
                textViewType2.setBackgroundResource(R.drawable.bg_corners_full_white_with_border);
                textViewType2.setTextColor(getResources().getColor(R.color.text_black_normal));

                break;
            case R.id.textView_type_2:
                addBloodGlucoseRecordRequestBean.setType(2);
                textViewType1.setBackgroundResource(R.drawable.bg_corners_full_white_with_border);
                textViewType1.setTextColor(getResources().getColor(R.color.text_black_normal));
                textViewType2.setBackgroundResource(R.drawable.bg_corners_full_green);
                textViewType2.setTextColor(getResources().getColor(R.color.white));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 5497 is handled, and the serial is read from
        // its "sn" extra. An empty serial still overwrites SN, which leaves the machine panel
        // inactive until another device is picked.
        if (requestCode == 5497 && resultCode == Activity.RESULT_OK) {
            SN = data.getStringExtra("sn");
            if (!TextUtils.isEmpty(SN)) {
                linearLayoutMachineSn.setVisibility(View.VISIBLE);
                textViewMachineSn.setText(SN);
                getDeviceRecords();
            }else {
                Toast.makeText(context,"获得设备SN失败",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_sugar_machine;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
