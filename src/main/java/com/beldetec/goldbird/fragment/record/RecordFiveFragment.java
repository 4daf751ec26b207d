/*
 * Shows a health record's pictures in a flow layout, with an add tile kept last, and lets the user
 * add more pictures by camera or from the gallery. initView creates the model list and the add
 * tile. initData inserts the record's stored pictures before the tile, marked as uploaded, and
 * takeSuccess inserts each newly taken or chosen picture the same way, marked as not uploaded.
 * fileDetailModelsImage is shared by every tile's preview and delete handlers, so a tile view and
 * its model are always added and removed together. getImageFiles returns only the new local files.
 * Camera and gallery go through the TakePhoto library, and the fragment forwards its lifecycle,
 * permission and activity-result callbacks to it.
 */
package com.beldetec.goldbird.fragment.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.PhotoDetailActivity;
import com.beldetec.goldbird.dialog.ImageChooseDialogFragment;
import com.beldetec.goldbird.dialog.ImageDisposeDialogFragment;
import com.beldetec.goldbird.dialog.OnDisposeClickListener;
import com.beldetec.goldbird.dialog.OnImageChooseClickListener;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.intent.FileDetailModel;
import com.beldetec.goldbird.intent.PhotoDetailIntent;
import com.beldetec.goldbird.utils.FileUtil;
import com.beldetec.goldbird.utils.MPermissionUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

public class RecordFiveFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.flowLayout_image)
    FlowLayout flowLayoutImage;

    /**
     * One model per picture tile, in display order; stored pictures carry an id and a path, new
     * ones a local file.
     */
    private List<FileDetailModel> fileDetailModelsImage = null;
    private GetHealthRecordBean getHealthRecordBean = null;
    /**
     * This tile stays the last child of the flow layout, because every picture is inserted at
     * getChildCount()-1, just before it.
     */
    private View imageAdd = null;

    private TakePhoto takePhoto = null;
    /**
     * Set by invoke when TakePhoto's permission check answers WAIT, and handed back in
     * onRequestPermissionsResult so the waiting call can be resumed.
     */
    private InvokeParam invokeParam = null;

    @SuppressLint("ValidFragment")
    public RecordFiveFragment(GetHealthRecordBean getHealthRecordBean){
        this.getHealthRecordBean = getHealthRecordBean;
    }

    public RecordFiveFragment(){

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is passed to TakePhoto here and in onSaveInstanceState, so it can keep its
        // own state across a rebuild of the fragment.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void initView() {
        // initData and takeSuccess both add to this list and insert before the add tile, so they
        // depend on this method having run first.
        fileDetailModelsImage = new ArrayList<>();
        imageAdd = View.inflate(context, R.layout.item_image_add, null);
        imageAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permissions are requested on every tap of the add tile; the choose dialog
                // opens only from OnPermissionResultImage.onPermissionGranted.
                MPermissionUtil.requestPermissionsResult(RecordFiveFragment.this, 4369, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                }, new RecordFiveFragment.OnPermissionResultImage());
            }
        });
        flowLayoutImage.addView(imageAdd);
    }

    /**
     * Only models that hold a local file are returned, so pictures loaded from the record (path
     * only) are left out; with no new pictures the result is an empty list.
     */
    public List<File> getImageFiles(){
        List<File> files = new ArrayList<>();
        for (FileDetailModel fileDetailModel : fileDetailModelsImage){
            if (fileDetailModel.getFile() != null)
                files.add(fileDetailModel.getFile());
        }
        return files;
    }

    @Override
    public void initData() {
        // getHealthRecordBean is set through the one-argument constructor; with the no-argument
        // constructor (the system rebuilding this section) it is null and no picture is shown.
        List<GetHealthRecordBean.PhysicalExaminationPicsBean> physicalExaminationPics = getHealthRecordBean == null ? null : getHealthRecordBean.getPhysicalExaminationPics();
        // With no stored pictures, the flow layout keeps only the add tile.
        if (physicalExaminationPics == null || physicalExaminationPics.isEmpty())
            return;
        for (GetHealthRecordBean.PhysicalExaminationPicsBean physicalExaminationPic : physicalExaminationPics){
            View view = View.inflate(context, R.layout.item_image, null);
            FileDetailModel fileDetailModel = new FileDetailModel();
            fileDetailModel.setId(physicalExaminationPic.getId());
            fileDetailModel.setPath(physicalExaminationPic.getPic());
            view.setTag(R.id.model, fileDetailModel);
            // Marked as uploaded, so on these tiles the delete choice does nothing and only
            // preview has an effect.
            view.setTag(R.id.upload, true);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    ImageDisposeDialogFragment imageDisposeDialogFragment = new ImageDisposeDialogFragment();
                    imageDisposeDialogFragment.setOnDisposeClickListener(new OnDisposeClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()){
                                case R.id.dialog_textView_preview:
                                    PhotoDetailIntent photoDetailIntent = new PhotoDetailIntent();
                                    photoDetailIntent.setFileDetailModels(fileDetailModelsImage);
                                    // Preview passes the whole model list together with the tapped
                                    // tile's model, so the detail screen gets both the full set
                                    // and the tapped picture.
                                    photoDetailIntent.setObject(v.getTag(R.id.model));
                                    goActivity(PhotoDetailActivity.class, photoDetailIntent);
                                    break;
                                case R.id.dialog_textView_delete:
                                    // Delete only acts on tiles tagged as not uploaded; it removes
                                    // the view and the model object tagged on that same view.
                                    Boolean uploaded = (Boolean) v.getTag(R.id.upload);
                                    if (!uploaded){
                                        flowLayoutImage.removeView(v);
                                        fileDetailModelsImage.remove(v.getTag(R.id.model));
                                    }
                                    break;
                            }
                        }
                    });
                    imageDisposeDialogFragment.show(getChildFragmentManager(), "imageDispose");
                }
            });
            ImageView imageView = view.findViewById(R.id.imageView);
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL+physicalExaminationPic.getPic()).into(imageView);
            // Example: with only the add tile present the count is 1, so the first picture goes to
            // index 0 and the tile moves to index 1.
            flowLayoutImage.addView(view, flowLayoutImage.getChildCount()-1);
            fileDetailModelsImage.add(fileDetailModel);
        }
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Built once and then reused, so onCreate, onSaveInstanceState, onActivityResult and the pick
     * calls all reach the same object; the fragment is passed as the result listener and, through
     * the invocation handler, as the invoke listener.
     */
    public TakePhoto getTakePhoto(){
        if (takePhoto == null){
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is used because takePic and albumPic both turn compression on; that
        // file is the one stored in the model and shown.
        String path = result.getImage().getCompressPath();
        File f = new File(path);
        FileDetailModel fileDetailModel = new FileDetailModel();
        fileDetailModel.setFile(f);
        View view = View.inflate(context, R.layout.item_image, null);
        view.setTag(R.id.model, fileDetailModel);
        // false marks a new local picture, which the delete choice can remove.
        view.setTag(R.id.upload, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ImageDisposeDialogFragment imageDisposeDialogFragment = new ImageDisposeDialogFragment();
                imageDisposeDialogFragment.setOnDisposeClickListener(new OnDisposeClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            case R.id.dialog_textView_preview:
                                PhotoDetailIntent photoDetailIntent = new PhotoDetailIntent();
                                photoDetailIntent.setFileDetailModels(fileDetailModelsImage);
                                photoDetailIntent.setObject(v.getTag(R.id.model));
                                goActivity(PhotoDetailActivity.class, photoDetailIntent);
                                break;
                            case R.id.dialog_textView_delete:
                                Boolean uploaded = (Boolean) v.getTag(R.id.upload);
                                if (!uploaded){
                                    flowLayoutImage.removeView(v);
                                    fileDetailModelsImage.remove(v.getTag(R.id.model));
                                }
                                break;
                        }
                    }
                });
                imageDisposeDialogFragment.show(getChildFragmentManager(), "imageDispose");
            }
        });
        ImageView imageView = view.findViewById(R.id.imageView);
        // New pictures are shown straight from the local file, while stored ones are loaded from
        // the server URL.
        imageView.setImageURI(Uri.fromFile(f));
        flowLayoutImage.addView(view, flowLayoutImage.getChildCount()-1);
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
        // The library turns the grant results into a permission type and handles it together with
        // the invokeParam saved by invoke.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // Only a WAIT answer is remembered; any other type is just returned to the caller.
        if (PermissionManager.TPermissionType.WAIT.equals(type)){
            this.invokeParam = invokeParam;
        }

        return type;
    }

    private void takePic() {
        // The camera writes into a new file under the app's external pictures folder, named by
        // createFile below.
        File file = createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg");
        Uri imageUri = Uri.fromFile(file);
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        // Pixel compression is on and quality compression off, the raw image is not kept, the size
        // cap is 2 * 1024 * 1024 = 2097152 and the pixel cap is 1200.
        CompressConfig compressConfig = new CompressConfig.Builder().enableQualityCompress(false).enablePixelCompress(true).enableReserveRaw(false).setMaxSize(2 * 1024 * 1024).setMaxPixel(1200).create();
        getTakePhoto().onEnableCompress(compressConfig, false);
        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().setCorrectImage(true).create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);
        getTakePhoto().onPickFromCapture(imageUri);
    }

    private void albumPic() {
        // The gallery pick uses FileUtil.createFile for its target file, while takePic uses this
        // class's createFile.
        File file = FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg");
        Uri imageUri = Uri.fromFile(file);
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();
        CompressConfig compressConfig = new CompressConfig.Builder().enableQualityCompress(false).enablePixelCompress(true).enableReserveRaw(false).setMaxSize(2 * 1024 * 1024).setMaxPixel(1200).create();
        getTakePhoto().onEnableCompress(compressConfig, false);
        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder().setCorrectImage(true).create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);
        getTakePhoto().onPickFromGallery(imageUri);
    }

    /**
     * Makes the folder when it is missing, then names the file prefix + yyyyMMdd_HHmmss + suffix;
     * only a File object is returned and no file is written here. Two calls within the same second
     * get the same name.
     */
    public static File createFile(File folder, String prefix, String suffix) {
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
        String filename = prefix + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis())) + suffix;
        return new File(folder, filename);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so that TakePhoto receives the camera or gallery result it started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_five;
    }

    private class OnPermissionResultImage implements MPermissionUtil.OnPermissionListener {
        @Override
        public void onPermissionGranted() {
            // Taking a photo and choosing from the album route to takePic and albumPic; any other
            // view id does nothing.
            ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
            imageChooseDialogFragment.setOnImageChooseClickListener(new OnImageChooseClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()){
                        case R.id.dialog_textView_take:
                            takePic();
                            break;
                        case R.id.dialog_textView_album:
                            albumPic();
                            break;
                    }
                }
            });
            imageChooseDialogFragment.show(getChildFragmentManager(), "imageChoose");
        }

        @Override
        public void onPermissionDenied() {
            // After the tips dialog is dismissed, the host activity is finished, which closes the
            // whole screen and not only this fragment.
            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getActivity().finish();
                }
            });
        }
    }
}
