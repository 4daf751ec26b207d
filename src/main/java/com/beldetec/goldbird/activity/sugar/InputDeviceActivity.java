/*
 * Lets the user type a device serial number and hands it back, under the "sn" extra with
 * RESULT_OK, to the activity that started this one for a result. The button handler checks the
 * text first, then sets the result and closes the screen; the layout comes from getContentId.
 */
package com.beldetec.goldbird.activity.sugar;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;

public class InputDeviceActivity extends BaseActivity {

    @BindView(R.id.editText_sn)
    EditText editTextSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("输入SN绑定设备");
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.button_binding)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_binding:
                // Only an empty field is rejected; the screen stays open so the user can try
                // again.
                if (TextUtils.isEmpty(editTextSn.getText().toString())) {
                    Toast.makeText(context, "请输入SN", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("sn", editTextSn.getText().toString());
                // The result is set before finish so that it travels back with the closing
                // activity.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_input_device;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

}
