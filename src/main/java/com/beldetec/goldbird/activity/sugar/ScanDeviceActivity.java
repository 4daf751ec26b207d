package com.beldetec.goldbird.activity.sugar;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.utils.MPermissionUtil;

/**
 * Scans a meter's QR code and returns its text to the caller as the "sn" extra with RESULT_OK.
 * The action text "手动输入" returns result 30601 instead, which makes the caller open
 * InputDeviceActivity.
 */
public class ScanDeviceActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingView)
    ZXingView mZXingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("扫码绑定设备");
        setActionText("手动输入");
        mZXingView.setDelegate(this);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera starts only once the camera permission is held; a denial closes the screen
        // when the tips dialog is dismissed.
        MPermissionUtil.requestPermissionsResult(this, 0x1111, new String[]{Manifest.permission.CAMERA}, new OnPermissionResultCamera());
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void action(View view) {
        super.action(view);
        // 30601 asks the caller to switch to typing the SN.
        setResult(30601);
        finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The caller rejects an empty serial with its own toast, so the text is passed back as is.
        Intent intent = new Intent();
        intent.putExtra("sn", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(context, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getContentId() {
        return R.layout.activity_scan_device;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * 相机权限回调
     */
    private class OnPermissionResultCamera implements MPermissionUtil.OnPermissionListener {

        @Override
        public void onPermissionGranted() {
            mZXingView.startCamera();
            mZXingView.startSpotAndShowRect();
        }

        @Override
        public void onPermissionDenied() {
            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }
}
