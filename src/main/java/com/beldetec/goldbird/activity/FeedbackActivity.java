/*
 * Lets the user write feedback, attach one photo taken with the camera or picked from the gallery,
 * and send both through RetrofitClient.Feedback. Tapping the picture asks for storage and camera
 * permission through MPermissionUtil. When granted, a dialog routes to takePic or albumPic, which
 * configure the lazily created TakePhoto instance and launch it. takeSuccess then stores the
 * compressed file in imageFile and previews it. The lifecycle, activity-result and
 * permission-result callbacks are all forwarded to that same TakePhoto instance so it can keep its
 * state and deliver results. Upload is refused until both the text and imageFile are present.
 */
package com.beldetec.goldbird.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.dialog.ImageChooseDialogFragment;
import com.beldetec.goldbird.dialog.OnImageChooseClickListener;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.feedback.FeedbackRequestBean;
import com.beldetec.goldbird.utils.FileUtil;
import com.beldetec.goldbird.utils.MPermissionUtil;

import java.io.File;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.model.TakePhotoOptions;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import retrofit2.Call;

/**
 * 建议反馈
 */
public class FeedbackActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Feedback text; read twice at upload, once for the empty check and once for the request body.
     */
    @BindView(R.id.editText_content)
    EditText editTextContent;
    @BindView(R.id.imageView_userPic)
    ImageView imageViewUserPic;

    /**
     * Stays null until takeSuccess runs, and is replaced by each later successful pick; upload is
     * blocked while it is null.
     */
    private File imageFile = null;

    private TakePhoto takePhoto = null;
    /**
     * Holds the TakePhoto call that invoke paused for a permission request (type WAIT), so
     * onRequestPermissionsResult can hand it back to PermissionManager.
     */
    private InvokeParam invokeParam = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forwarding the saved bundle lets TakePhoto restore what it wrote in onSaveInstanceState
        // when the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState); //必须调用此方法

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState); //必须调用此方法

    }

    @Override
    public void initView() {
        setTitle("建议反馈");
    }

    @Override
    public int getContentId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @OnClick({R.id.imageView_userPic, R.id.button_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_userPic:
                // All three permissions are requested together under code 0x1111, and
                // OnPermissionResultImage decides what happens next.
                MPermissionUtil.requestPermissionsResult(this, 0x1111,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        new OnPermissionResultImage()); // 存储卡读写及相机权限
                break;
            case R.id.button_upload:
                // Text is checked before the photo, so an empty form reports the missing text
                // first; TextUtils.isEmpty only tests for length 0, so text made only of spaces
                // passes.
                if (TextUtils.isEmpty(editTextContent.getText().toString())) {
                    Toast.makeText(context, "请填写反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (imageFile == null) {
                    Toast.makeText(context, "请选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                FeedbackRequestBean requestBean = new FeedbackRequestBean();
                requestBean.setContent(editTextContent.getText().toString());
                // The chosen file and the text-only request are sent together; on success the user
                // is told and the screen closes.
                RetrofitClient.getInstance().Feedback(context, imageFile, new HttpRequest<>(requestBean), new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {
                        Toast.makeText(context, "提交反馈成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * 存储卡读写及相机权限回调
     */
    private class OnPermissionResultImage implements MPermissionUtil.OnPermissionListener {

        /**
         * Runs once every requested permission is granted: shows the capture/album chooser, whose
         * two items map to takePic and albumPic.
         */
        @Override
        public void onPermissionGranted() {

            //选择图片(拍摄/相册)
            ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
            imageChooseDialogFragment.setOnImageChooseClickListener(new OnImageChooseClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.dialog_textView_take:
                            // 跳转到拍照界面
                            takePic();
                            break;
                        case R.id.dialog_textView_album:
                            // 从相册选择
                            albumPic();
                            break;
                    }
                }
            });
            imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChoose");

        }

        @Override
        public void onPermissionDenied() {

            // Refusal does not just cancel the pick: once the tips dialog is dismissed the whole
            // activity finishes, discarding any text already typed.
            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    finish();
                }
            });
        }
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created on first use and then shared by every caller. The implementation is wrapped by
        // TakePhotoInvocationHandler with this activity as InvokeListener, so TakePhoto calls pass
        // through invoke for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * 成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // Because onEnableCompress is set before every launch, the compressed path is read here;
        // the resulting file becomes the upload attachment and is loaded into the preview with
        // Picasso.
        String outPath = result.getImage().getCompressPath();
        imageFile = new File(outPath);
        Picasso.with(context).load(imageFile).into(imageViewUserPic);
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    /**
     * 取消操作
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Converts the raw grant result into TakePhoto's permission type, then lets
        // PermissionManager resume or drop the call saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * TakePhoto权限检查
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the TakePhoto method about to run; only a WAIT result
        // is remembered, because that call must be resumed after the user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 图片类型选择后 - 拍摄
     */
    private void takePic() {
        // The output file is created in the app's external pictures directory with an IMG_ prefix
        // and .jpg suffix, and is passed to TakePhoto as a file Uri.
        File file = FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg");
        Uri imageUri = Uri.fromFile(file);

        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        // Only pixel compression is enabled, with a size limit of 2 * 1024 * 1024 = 2,097,152
        // bytes and a pixel limit of 1200.
        CompressConfig compressConfig = new CompressConfig.Builder()
                .enableQualityCompress(false)
                .enablePixelCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(2 * 1024 * 1024) //最大2M
                .setMaxPixel(1200)
                .create();
        getTakePhoto().onEnableCompress(compressConfig, false);//设置为需要压缩

        // Asks TakePhoto to correct the image orientation before returning it.
        TakePhotoOptions options = new TakePhotoOptions.Builder().setCorrectImage(true).create();
        getTakePhoto().setTakePhotoOptions(options);

        // Capture goes straight to the camera without cropping.
        getTakePhoto().onPickFromCapture(imageUri);
    }

    /**
     * 图片类型选择后 - 相册
     */
    private void albumPic() {
        // Setup matches takePic; only the final launch call differs.
        File file = FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg");
        Uri imageUri = Uri.fromFile(file);

        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        CompressConfig compressConfig = new CompressConfig.Builder()
                .enableQualityCompress(false)
                .enablePixelCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(2 * 1024 * 1024) //最大2M
                .setMaxPixel(1200)
                .create();
        getTakePhoto().onEnableCompress(compressConfig, false);//设置为需要压缩

        TakePhotoOptions options = new TakePhotoOptions.Builder().setCorrectImage(true).create();
        getTakePhoto().setTakePhotoOptions(options);

        // Gallery picks are cropped to a 1:1 square (aspect 1 by 1) with TakePhoto's own cropper
        // before being compressed.
        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is what lets camera, gallery and crop results reach takeSuccess, takeFail or
        // takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
