/*
 * Lets the user edit an existing help post: initData reads a HelpItemBean from the "obj" intent
 * extra, fills the content and reward fields, and adds one thumbnail per server image ahead of the
 * "add" tile that initView placed in the FlowLayout. Tapping that tile asks for storage and camera
 * permissions, then offers camera or album through TakePhoto, and takeSuccess adds a tile for the
 * new local file. Every tile carries two view tags, R.id.model and R.id.upload, and
 * fileDetailModelsImage keeps the models in the same order as the tiles. Publishing validates the
 * fields and sends HelpAdd with only the local files. TakePhoto needs its lifecycle,
 * activity-result and permission callbacks forwarded from this activity.
 */
package com.beldetec.goldbird.activity.help;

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
import com.beldetec.goldbird.activity.PhotoDetailActivity;
import com.beldetec.goldbird.dialog.ImageChooseDialogFragment;
import com.beldetec.goldbird.dialog.ImageDisposeDialogFragment;
import com.beldetec.goldbird.dialog.OnDisposeClickListener;
import com.beldetec.goldbird.dialog.OnImageChooseClickListener;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpAddRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpDeleteImgRequestBean;
import com.beldetec.goldbird.intent.FileDetailModel;
import com.beldetec.goldbird.intent.PhotoDetailIntent;
import com.beldetec.goldbird.utils.FileUtil;
import com.beldetec.goldbird.utils.MPermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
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
 * Implements TakeResultListener to receive picked images and InvokeListener so TakePhoto can check
 * permissions before it acts.
 */
public class HelpEditActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.editText_content)
    EditText editTextContent;
    @BindView(R.id.editText_reward)
    EditText editTextReward;
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;

    /**
     * The "add" tile. It stays the last child of flowLayoutImage, so every thumbnail is inserted
     * just before it.
     */
    private View imageAdd = null;
    /**
     * One model per thumbnail. Server images carry an id and path, and new images carry a File.
     * The whole list goes to the preview screen, and getImageFiles filters it for upload.
     */
    private List<FileDetailModel> fileDetailModelsImage = null;

    /**
     * The post being edited. Its id is needed when a server image is deleted.
     */
    private HelpItemBean helpItemBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // TakePhoto keeps its own state across activity recreation, so both onCreate and
        // onSaveInstanceState must forward the Bundle to it.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_help_edit;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    @Override
    public void initView() {
        setTitle("发布");

        fileDetailModelsImage = new ArrayList<>();
        imageAdd = View.inflate(context, R.layout.item_image_add, null);
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three permissions must be granted before the image chooser opens. Request
                // code 0x1111 identifies this request; if it is denied, the screen closes.
                MPermissionUtil.requestPermissionsResult(HelpEditActivity.this, 0x1111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new OnPermissionResultImage());
            }
        });
        flowLayoutImage.addView(imageAdd);
    }

    @Override
    public void initData() {
        // The caller must supply the "obj" extra, because the lines below dereference it without a
        // null check.
        helpItemBean = (HelpItemBean) getIntent().getSerializableExtra("obj");

        editTextContent.setText(helpItemBean.getContent());
        editTextReward.setText(String.valueOf(helpItemBean.getReward()));

        for (HelpItemBean.HelpEachImgListBean imgBean : helpItemBean.getHelpEachImgList()) {
            View photoView = View.inflate(context, R.layout.item_image, null);

            final FileDetailModel fileDetailModel = new FileDetailModel();
            fileDetailModel.setId(imgBean.getId());
            fileDetailModel.setPath(imgBean.getPath());

            photoView.setTag(R.id.model, fileDetailModel);
            // true marks an image already stored on the server, so deleting it needs a server
            // call.
            photoView.setTag(R.id.upload, true);

            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View views) {
                    ImageDisposeDialogFragment fragment = new ImageDisposeDialogFragment();
                    fragment.setOnDisposeClickListener(new OnDisposeClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {
                                case R.id.dialog_textView_preview:
                                    PhotoDetailIntent intent = new PhotoDetailIntent();
                                    intent.setFileDetailModels(fileDetailModelsImage);
                                    // The preview screen gets the full list plus the tapped model,
                                    // so it can open on that image.
                                    intent.setObject(views.getTag(R.id.model));
                                    goActivity(PhotoDetailActivity.class, intent);
                                    break;
                                case R.id.dialog_textView_delete:
                                    Boolean upload = (Boolean) views.getTag(R.id.upload);
                                    // Server images are removed from the screen only after the
                                    // delete request succeeds. Local images are simply dropped.
                                    if (Boolean.valueOf(upload.toString())) {
                                        //已上传
                                        final FileDetailModel fileDetailModel = (FileDetailModel) views.getTag(R.id.model);
                                        HelpDeleteImgRequestBean help = new HelpDeleteImgRequestBean();
                                        help.setHelpId(helpItemBean.getId());
                                        help.setHelpImgId(fileDetailModel.getId());
                                        HttpRequest<HelpDeleteImgRequestBean> httpRequest = new HttpRequest<>(help);
                                        RetrofitClient.getInstance().HelpDeleteImg(context, httpRequest, new OnHttpResultListener<HttpResult<Object>>() {
                                            @Override
                                            public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                                                Toast.makeText(HelpEditActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                                                flowLayoutImage.removeView(views);
                                                // The tile and the model are removed together so the
                                                // list stays in step with the visible thumbnails.
                                                fileDetailModelsImage.remove(fileDetailModel);
                                            }

                                            @Override
                                            public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                                                return false;
                                            }
                                        });
                                    } else {
                                        //未上传
                                        flowLayoutImage.removeView(views);
                                        fileDetailModelsImage.remove(views.getTag(R.id.model));
                                    }
                                    break;
                            }
                        }
                    });
                    fragment.show(getSupportFragmentManager(), "imageDispose");
                }
            });

            ImageView imageView = photoView.findViewById(R.id.imageView);
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + imgBean.getPath()).into(imageView);
            // Inserting at childCount - 1 keeps the add tile last. With only the add tile,
            // childCount is 1 and the photo goes to index 0; with two photos already shown,
            // childCount is 3 and it goes to index 2.
            flowLayoutImage.addView(photoView, flowLayoutImage.getChildCount() - 1);
            fileDetailModelsImage.add(fileDetailModel);
        }
    }

    @OnClick(R.id.button_upload)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_upload://发布
                // Checks run in order: content, then reward, then images, and the first failure
                // shows a message and stops.
                if (TextUtils.isEmpty(editTextContent.getText().toString())) {
                    Toast.makeText(context, "请填写互帮互助内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(editTextReward.getText().toString())) {
                    Toast.makeText(context, "请填写需要消耗的积分", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list holds both server and new images, so a post that still has only server
                // images passes this check.
                if (fileDetailModelsImage.isEmpty()) {
                    Toast.makeText(context, "请选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }

                HelpAddRequestBean helpAddRequestBean = new HelpAddRequestBean();
                helpAddRequestBean.setContent(editTextContent.getText().toString());
                // The reward text must parse as an int. Text that is not digits or that is outside
                // the int range is refused with a message.
                try {
                    helpAddRequestBean.setReward(Integer.parseInt(editTextReward.getText().toString()));
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "请填写正确的积分", Toast.LENGTH_SHORT).show();
                    return;
                }

                HttpRequest<HelpAddRequestBean> httpRequest = new HttpRequest<>(helpAddRequestBean);
                // getImageFiles passes only the newly picked files; images already on the server
                // are not uploaded again.
                RetrofitClient.getInstance().HelpAdd(context, getImageFiles(), httpRequest, new OnHttpResultListener<HttpResult<Object>>() {
                    @Override
                    public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> result) {
                        Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                        // The screen closes only once the server reports success.
                        finish();
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> result, Throwable t) {
                        return false;
                    }
                });
                break;
        }
    }

    /**
     * Runs once the permission request from the add tile resolves: on grant it shows the
     * camera/album chooser, and on denial it shows a tips dialog.
     */
    private class OnPermissionResultImage implements MPermissionUtil.OnPermissionListener {

        @Override
        public void onPermissionGranted() {
            ImageChooseDialogFragment fragment = new ImageChooseDialogFragment();
            fragment.setOnImageChooseClickListener(new OnImageChooseClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.dialog_textView_take:
                            takePic();
                            break;
                        case R.id.dialog_textView_album:
                            albumPic();
                            break;
                    }
                }
            });
            fragment.show(getSupportFragmentManager(), "imageChoose");
        }

        @Override
        public void onPermissionDenied() {
            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Closing the screen when the dialog is dismissed means images cannot be added
                    // without these permissions.
                    finish();
                }
            });
        }
    }

    /**
     * Models without a File are skipped; these are the server images built in initData. For
     * example, two server images plus one new photo yield a list of one file.
     */
    public List<File> getImageFiles() {
        List<File> files = new ArrayList<>();
        for (FileDetailModel value : fileDetailModelsImage) {
            if (value.getFile() == null) continue;
            files.add(value.getFile());
        }
        return files;
    }

    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created on first use. The TakePhotoInvocationHandler proxy routes calls through invoke()
        // below, so permission checks run before the real TakePhotoImpl acts.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    private TakePhoto takePhoto = null;
    /**
     * Holds the pending call while a permission request is outstanding, so
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam = null;//图片接口参数相关

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path exists because takePic and albumPic enable compression before
        // picking.
        String path = result.getImage().getCompressPath();
        final File file = new File(path);

        FileDetailModel fileDetailModel = new FileDetailModel();
        fileDetailModel.setFile(file);

        View photoView = View.inflate(context, R.layout.item_image, null);
        photoView.setTag(R.id.model, fileDetailModel);
        // false marks a local file that has not been uploaded, so deleting it only updates the
        // screen.
        photoView.setTag(R.id.upload, false);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View views) {
                ImageDisposeDialogFragment fragment = new ImageDisposeDialogFragment();
                fragment.setOnDisposeClickListener(new OnDisposeClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.dialog_textView_preview:
                                PhotoDetailIntent intent = new PhotoDetailIntent();
                                intent.setFileDetailModels(fileDetailModelsImage);
                                intent.setObject(views.getTag(R.id.model));
                                goActivity(PhotoDetailActivity.class, intent);
                                break;
                            case R.id.dialog_textView_delete:
                                Boolean upload = (Boolean) views.getTag(R.id.upload);
                                // Tiles built here are always tagged false, so delete always takes
                                // this local branch.
                                if (!Boolean.valueOf(upload.toString())) {
                                    //未上传
                                    flowLayoutImage.removeView(views);
                                    fileDetailModelsImage.remove(views.getTag(R.id.model));
                                }
                                break;
                        }
                    }
                });
                fragment.show(getSupportFragmentManager(), "imageDispose");
            }
        });

        ImageView imageView = photoView.findViewById(R.id.imageView);
        // The thumbnail is shown straight from the local file, without loading it from the server.
        imageView.setImageURI(Uri.fromFile(file));
        flowLayoutImage.addView(photoView, flowLayoutImage.getChildCount() - 1);
        fileDetailModelsImage.add(fileDetailModel);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result goes to PermissionManager, which uses invokeParam to resume or
        // drop the pending TakePhoto call.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {//权限判断
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a permission request is pending, so the call is stored for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 拍照
     */
    private void takePic() {
        // The output file is created in the app's own external Pictures folder with an "IMG_"
        // prefix and a ".jpg" suffix.
        Uri uri = Uri.fromFile(FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg"));
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        // 2 * 1024 * 1024 = 2097152 bytes is the size limit, and the longest side is capped at
        // 1200 pixels. Pixel compression is on, quality compression is off, and the raw file is
        // not kept.
        CompressConfig config = new CompressConfig.Builder().setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(1200).enablePixelCompress(true).enableQualityCompress(false).enableReserveRaw(false).create();
        getTakePhoto().onEnableCompress(config, false);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//纠正图片
        TakePhotoOptions options = builder.create();
        getTakePhoto().setTakePhotoOptions(options);
        // The result reaches takeSuccess by way of onActivityResult.
        getTakePhoto().onPickFromCapture(uri);
    }

    /**
     * 相册
     */
    private void albumPic() {
        Uri uri = Uri.fromFile(FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg"));
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        CompressConfig config = new CompressConfig.Builder().setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(1200).enablePixelCompress(true).enableQualityCompress(false).enableReserveRaw(false).create();
        getTakePhoto().onEnableCompress(config, false);

        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        builder.setCorrectImage(true);//纠正图片
        TakePhotoOptions options = builder.create();
        getTakePhoto().setTakePhotoOptions(options);
        // The gallery image is cropped to a 1:1 square with TakePhoto's own crop tool before it is
        // returned.
        getTakePhoto().onPickFromGalleryWithCrop(uri, cropOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto reads camera, gallery and crop results here and then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }
}
