package com.beldetec.goldbird.activity.friends;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.relation.ApplyForFriendRequestBean;
import com.beldetec.goldbird.utils.MPermissionUtil;

import retrofit2.Call;

/**
 * Scans the add-friend QR code that MyQrcodeActivity shows (BASE_ADDFRIENDS_QRCODE_URL followed by
 * the user id) and sends that user a friend request. Any other code shows a toast and scanning
 * resumes.
 */
public class ScanFriendsActivity extends BaseActivity implements QRCodeView.Delegate {

    @BindView(R.id.zxingView)
    ZXingView mZXingView;

    /**
     * Restarts spotting. It is posted with a delay so one unreadable code does not repeat its toast
     * without pause.
     */
    private final Runnable spotAgain = new Runnable() {
        @Override
        public void run() {
            mZXingView.startSpotAndShowRect();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("扫一扫");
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
        mZXingView.removeCallbacks(spotAgain);
        mZXingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        int userId = getUserId(result);
        if (userId == 0) {
            Toast.makeText(context, "无法识别的二维码", Toast.LENGTH_SHORT).show();
            mZXingView.postDelayed(spotAgain, 2000);
            return;
        }

        ApplyForFriendRequestBean applyForFriendRequestBean = new ApplyForFriendRequestBean();
        applyForFriendRequestBean.setFriendUserId(userId);
        RetrofitClient.getInstance().ApplyForFriend(context, new HttpRequest<ApplyForFriendRequestBean>(applyForFriendRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> responseData) {
                Toast.makeText(context, "好友申请已发送", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> responseData, Throwable t) {
                // An expired login (2000) takes the default handling, which leads to the login
                // screen.
                if (responseData != null && responseData.getErrCode() == 2000) {
                    return false;
                }
                // Other errors show as a toast, as an unreadable code does, and scanning resumes:
                // the default alert would stack a new dialog on every retry while the code stays
                // in view.
                Toast.makeText(context, responseData != null ? responseData.getMessage() : "请检查网络状态", Toast.LENGTH_SHORT).show();
                mZXingView.postDelayed(spotAgain, 2000);
                return true;
            }
        });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(context, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    /**
     * The user id in an add-friend link, or 0 when the text is no such link.
     */
    private int getUserId(String result) {
        if (result == null || !result.startsWith(ApiService.BASE_ADDFRIENDS_QRCODE_URL)) {
            return 0;
        }
        try {
            return Integer.parseInt(result.substring(ApiService.BASE_ADDFRIENDS_QRCODE_URL.length()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_scan_friends;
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
