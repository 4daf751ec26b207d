/*
 * Shows the user's avatar and account name and lets the user replace the avatar. Profile data
 * comes from the "obj" intent extra, or from a GetUserInfoById request if that extra is missing.
 * Tapping the avatar row asks for storage and camera permissions, then offers the camera or the
 * album. Both paths configure a lazily built TakePhoto instance, which gets the lifecycle,
 * activity-result and permission callbacks forwarded by this activity. TakePhoto reports back
 * through takeSuccess, where the compressed image is uploaded and shown.
 */
package com.beldetec.goldbird.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.dialog.ImageChooseDialogFragment;
import com.beldetec.goldbird.dialog.OnImageChooseClickListener;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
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

public class UserInfoActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.textView_account)
    TextView textViewAccount;

    /**
     * Null until initData fills it from the intent or from the server response.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Created on first use by getTakePhoto; every other use reads it through that method.
     */
    private TakePhoto takePhoto = null;
    /**
     * Request saved by invoke when TakePhoto must wait for a permission answer; handed back in
     * onRequestPermissionsResult.
     */
    private InvokeParam invokeParam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto restores its own state from the bundle, paired with onSaveInstanceState below,
        // so that state can survive the activity being recreated.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_user_info;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("个人信息");
    }

    @Override
    public void initData() {
        // A caller that already has the profile passes it as a Serializable extra under "obj",
        // which skips the network request.
        userInfoBean = (UserInfoBean) getIntent().getSerializableExtra("obj");
        if (userInfoBean == null) {
            // The request bean is sent with no fields set; the views are filled only when the
            // response arrives.
            RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<GetUserInfoByIdRequestBean>(new GetUserInfoByIdRequestBean()), new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                @Override
                public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                    userInfoBean = response.getData();
                    // The avatar URL is BASE_IMAGE_URL with getUserPic() appended directly: a pic
                    // value of "u/1.jpg" yields BASE_IMAGE_URL followed by "u/1.jpg", with no
                    // separator added.
                    Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(imageViewHead);
                    textViewAccount.setText(userInfoBean.getAccount());
                }

                @Override
                public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                    return false;
                }
            });
        } else {
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(imageViewHead);
            textViewAccount.setText(userInfoBean.getAccount());
        }
    }

    @OnClick({R.id.linearLayout_head, R.id.imageView_mine_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageView_mine_qrcode:
                goActivity(MyQrcodeActivity.class);
                break;
            case R.id.linearLayout_head:
                // All three permissions are requested together; the image dialog opens only from
                // onPermissionGranted.
                MPermissionUtil.requestPermissionsResult(this, 0x1111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new OnPermissionResultImage());
                break;
        }
    }

    /**
     * Receives the outcome of the permission request. If granted, it opens the camera-or-album
     * dialog; if denied, it shows a tips dialog and closes this activity when that dialog is
     * dismissed.
     */
    private class OnPermissionResultImage implements MPermissionUtil.OnPermissionListener {

        @Override
        public void onPermissionGranted() {
            ImageChooseDialogFragment imageDialog = new ImageChooseDialogFragment();
            imageDialog.setOnImageChooseClickListener(new OnImageChooseClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dialog_textView_take:
                            takePic();
                            break;
                        case R.id.dialog_textView_album:
                            albumPic();
                            break;
                    }
                }
            });
            imageDialog.show(getSupportFragmentManager(), "imageChoose");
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


    /**
     * Wraps TakePhotoImpl in a proxy from TakePhotoInvocationHandler, so calls made through it
     * pass through invoke for the permission check. This activity serves as both the
     * TakeResultListener and the InvokeListener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    @Override
    public void takeSuccess(TResult result) {
        // getCompressPath is read because takePic and albumPic enable compression before every
        // pick.
        String compressPath = result.getImage().getCompressPath();
        File file = new File(compressPath);
        // The upload callbacks do nothing, and the local file is shown at once without waiting for
        // the server, so the avatar changes on screen whatever the upload result.
        RetrofitClient.getInstance().UpdateUserAvatar(context, file, new OnHttpResultListener<HttpResult<Object>>() {
            @Override
            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> response) {

            }

            @Override
            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> response, Throwable t) {
                return false;
            }
        });
        Picasso.with(context).load(file).into(imageViewHead);
    }

    /**
     * A failed or cancelled pick leaves the current avatar and the server untouched.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    //系统授权管理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // TakePhoto's PermissionManager turns the grant results into a permission type.
        // handlePermissionsResult then uses the invokeParam saved by invoke to continue the
        // pending operation.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    //授权入口
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the method being called. Only a WAIT result stores
        // invokeParam, because that is the case answered later in onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    //调用系统相机
    private void takePic() {
        // The crop output goes to a new .jpg file in the app's external Pictures directory, passed
        // to TakePhoto as a file URI.
        File file = FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg");
        Uri uri = Uri.fromFile(file);

        // A 1:1 aspect gives a square crop, done by TakePhoto's own cropper rather than another
        // app.
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

        // Only pixel compression is on, with a cap of 1200 pixels and a size limit of 2 * 1024 *
        // 1024 = 2,097,152 bytes; the raw image is not kept.
        CompressConfig config = new CompressConfig.Builder()
                .enableQualityCompress(false)
                .enablePixelCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(1200)
                .create();

        getTakePhoto().onEnableCompress(config, false); //图片压缩

        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder()
                .setCorrectImage(true)
                .create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);
        // Compression and options must be set before this call, which starts the camera and then
        // cropping; the result comes back through onActivityResult to takeSuccess.
        getTakePhoto().onPickFromCaptureWithCrop(uri, cropOptions);
    }

    //调用系统相册
    private void albumPic() {
        // Same file, crop and compression settings as takePic; only the source differs, the
        // gallery instead of the camera.
        File file = FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg");
        Uri uri = Uri.fromFile(file);

        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

        CompressConfig config = new CompressConfig.Builder()
                .enableQualityCompress(false)
                .enablePixelCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(1200)
                .create();

        getTakePhoto().onEnableCompress(config, false); //图片压缩

        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder()
                .setCorrectImage(true)
                .create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);
        getTakePhoto().onPickFromGalleryWithCrop(uri, cropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding here is how TakePhoto receives the camera, gallery and crop results that lead
        // to takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
