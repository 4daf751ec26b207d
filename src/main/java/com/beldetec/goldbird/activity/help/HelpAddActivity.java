/*
 * Screen for publishing a help post: the user enters text and a reward in points, attaches at
 * least one photo taken with the camera or picked from the gallery, and uploads them together.
 * Photos come in through a runtime permission check, a choose dialog and the TakePhoto library,
 * whose result lands in takeSuccess; that method adds a thumbnail to the flow layout and a
 * FileDetailModel to fileDetailModelsImage. The list and the layout's thumbnails must stay in
 * step, because submit reads files from the list while delete removes from both. Lifecycle
 * callbacks pass saved state, activity results and permission results to the same lazily built
 * TakePhoto instance.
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

import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.PhotoDetailActivity;
import com.beldetec.goldbird.dialog.ImageChooseDialogFragment;
import com.beldetec.goldbird.dialog.ImageDisposeDialogFragment;
import com.beldetec.goldbird.dialog.OnDisposeClickListener;
import com.beldetec.goldbird.dialog.OnImageChooseClickListener;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.help.HelpAddRequestBean;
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

public class HelpAddActivity extends BaseActivity implements TakePhoto.TakeResultListener,InvokeListener{
    @BindView(R.id.editText_content)
    EditText editTextContent;
    @BindView(R.id.editText_reward)
    EditText editTextReward;
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;

    /**
     * The add tile; it stays the last child of flowLayoutImage, and every thumbnail is inserted
     * before it.
     */
    private View imageAdd = null;
    /**
     * One model per thumbnail, in the same order as the thumbnails; the submit handler and the
     * preview screen both read from it.
     */
    private List<FileDetailModel> fileDetailModelsImage = null;

    private TakePhoto takePhoto = null;
    /**
     * Held only while a TakePhoto permission check answers WAIT, so that
     * onRequestPermissionsResult can resume that call.
     */
    private InvokeParam invokeParam = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the bundle to TakePhoto after super so its own saved state is restored along with
        // the activity's.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public int getContentId() {
        return R.layout.activity_help_add;
    }

    @Override
    public void initView() {
        setTitle("发布");

        fileDetailModelsImage = new ArrayList<>();

        // Inflated with no parent; a tap first asks for storage and camera permissions, and only a
        // grant opens the source chooser.
        imageAdd = View.inflate(context,R.layout.item_image_add,null);
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MPermissionUtil.requestPermissionsResult(HelpAddActivity.this, 0x1111,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                        new OnPermissionResultImage());
            }
        });

        // Added once while the layout is empty, so its index is always childCount-1 when
        // takeSuccess inserts a thumbnail.
        flowLayoutImage.addView(imageAdd);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.button_upload)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.button_upload) {

            // Checks run in order (content, reward, photos, then reward format), and the first
            // failure shows a toast and stops the upload.
            if (TextUtils.isEmpty(editTextContent.getText().toString())){
                Toast.makeText(context, "请填写互帮互助内容", Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(editTextReward.getText().toString())){
                Toast.makeText(context, "请填写需要消耗的积分", Toast.LENGTH_SHORT).show();
                return;
            }

            if (getImageFiles().isEmpty()){
                Toast.makeText(context, "请选择照片", Toast.LENGTH_SHORT).show();
                return;
            }

            HelpAddRequestBean helpAddRequestBean = new HelpAddRequestBean();
            helpAddRequestBean.setContent(editTextContent.getText().toString());
            try {
                // Non-empty text can still fail to parse, e.g. "12a" or "99999999999" (beyond int
                // range), which gives the format toast instead of a request.
                helpAddRequestBean.setReward(Integer.parseInt(editTextReward.getText().toString()));
            } catch (NumberFormatException e) {
                Toast.makeText(context, "请填写正确的积分", Toast.LENGTH_SHORT).show();
                return;
            }
            // The file list is rebuilt from fileDetailModelsImage; on success a toast is shown and
            // finish() closes the screen.
            RetrofitClient.getInstance().HelpAdd(context, getImageFiles(), new HttpRequest<>(helpAddRequestBean), new OnHttpResultListener<HttpResult<Object>>() {
                @Override
                public void onResponse(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult) {
                    Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public boolean onFailure(Call<HttpResult<Object>> call, HttpResult<Object> objectHttpResult, Throwable t) {
                    return false;
                }
            });
        }
    }

    /**
     * Collects the non-null files in thumbnail order; with no photos it returns an empty list,
     * which the submit handler rejects.
     */
    public List<File> getImageFiles(){
        List<File> fileList = new ArrayList<>();
        for (FileDetailModel fileDetailModel : fileDetailModelsImage){
            if (fileDetailModel.getFile() != null){
                fileList.add(fileDetailModel.getFile());
            }
        }
        return fileList;
    }


    private class OnPermissionResultImage implements MPermissionUtil.OnPermissionListener{

        @Override
        public void onPermissionGranted() {
            ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
            imageChooseDialogFragment.setOnImageChooseClickListener(new OnImageChooseClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getId() == R.id.dialog_textView_take){
                        takePic();
                    }else if (view.getId() == R.id.dialog_textView_album ) {
                        albumPic();
                    }
                }
            });
            imageChooseDialogFragment.show(getSupportFragmentManager(), "imageChoose");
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

    public TakePhoto getTakePhoto(){
        if (takePhoto == null){
            // The implementation is wrapped in a proxy that checks permissions through invoke()
            // before each call; this activity is both its context and its result listener.
            takePhoto = (TakePhoto)TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        //压缩后的图片路径
        String path = result.getImage().getCompressPath();
        // The compressed copy is what gets shown and uploaded.
        final File file = new File(path);

        FileDetailModel fileDetailModel = new FileDetailModel();
        fileDetailModel.setFile(file);

        View imageView = View.inflate(context,R.layout.item_image,null);
        imageView.setTag(R.id.model,fileDetailModel);
        // Stored as a Boolean; the delete branch reads it back through toString and
        // Boolean.valueOf, and only removes the thumbnail while it is false.
        imageView.setTag(R.id.upload,false);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ImageDisposeDialogFragment imageDisposeDialogFragment = new ImageDisposeDialogFragment();
                imageDisposeDialogFragment.setOnDisposeClickListener(new OnDisposeClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.dialog_textView_preview){

                            PhotoDetailIntent photoDetailIntent = new PhotoDetailIntent();
                            photoDetailIntent.setFileDetailModels(fileDetailModelsImage);
                            // The preview gets the whole list and the tapped model, so it can open
                            // on that photo.
                            photoDetailIntent.setObject(v.getTag(R.id.model));
                            goActivity(PhotoDetailActivity.class,photoDetailIntent);

                        }else if (view.getId() == R.id.dialog_textView_delete){

                            boolean upload = Boolean.valueOf(v.getTag(R.id.upload).toString());
                            if (!upload){
                                flowLayoutImage.removeView(v);
                                // Removes the model that this thumbnail holds, keeping the list in
                                // step with the layout.
                                fileDetailModelsImage.remove(v.getTag(R.id.model));
                            }
                        }
                    }
                });
                imageDisposeDialogFragment.show(getSupportFragmentManager(), "imageDispose");
            }
        });
        ImageView imageView1 = imageView.findViewById(R.id.imageView);
        imageView1.setImageURI(Uri.fromFile(file));
        // Inserting at childCount-1 keeps the add tile last: with the tile and two thumbnails,
        // count is 3 and the new view goes to index 2.
        flowLayoutImage.addView(imageView, flowLayoutImage.getChildCount()-1);

        // Appended after the view is inserted, so list order matches thumbnail order.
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
        // The library turns the raw result into a permission type, then resumes or drops the call
        // saved in invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)){
            // Saved only on WAIT; when permission is already granted or denied there is nothing to
            // resume.
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void takePic(){
        // A new target file under the app-specific pictures directory, with prefix IMG_ and suffix
        // .jpg.
        Uri imageUri = Uri.fromFile(FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg"));//通过File对象获取Uri

        boolean correctImage = true;

        new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

        // Pixel compression only, no raw copy kept; the size cap is 1024*1024*2 = 2,097,152 bytes
        // and the pixel cap is 1200.
        CompressConfig compressConfig = new CompressConfig.Builder().enableQualityCompress(false).enablePixelCompress(true).enableReserveRaw(false).setMaxSize(1024*1024*2).setMaxPixel(1200).create();
        getTakePhoto().onEnableCompress(compressConfig,false);

        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().setCorrectImage(correctImage).create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);

        // Capture goes to imageUri with no crop; the compressed result arrives in takeSuccess.
        getTakePhoto().onPickFromCapture(imageUri);

    }

    private void albumPic(){
        Uri imageUri = Uri.fromFile(FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),"IMG_", ".jpg"));//通过File对象获取Uri
        boolean correctImage = true;

        //剪切
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

        CompressConfig compressConfig = new CompressConfig.Builder().enableQualityCompress(false).enablePixelCompress(true).enableReserveRaw(false).setMaxSize(1024*1024*2).setMaxPixel(1200).create();

        getTakePhoto().onEnableCompress(compressConfig,false);

        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().setCorrectImage(correctImage).create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);

        // Unlike capture, a gallery pick is cropped to a 1:1 aspect through the library's own
        // cropper before compression.
        getTakePhoto().onPickFromGalleryWithCrop(imageUri,cropOptions);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TakePhoto receives the camera, gallery and crop results here and then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }
}
