/*
 * Displays a member's profile form and turns the edits back into an UpdateUserInfoRequestBean. The
 * form covers avatar, mobile, member number, name, sex, birthday, ID card, body data, emergency
 * contact, insurance and remark. initData fills the views from the GetHealthRecordBean given to
 * the constructor, and getRequestBean reads them back, so both must agree on formats such as
 * "man"/"woman" against 男/女. The birthday lives on textViewBirthday twice, as shown text and as a
 * Calendar tag, and every path that changes it sets both. The avatar goes from a permission
 * request to a chooser dialog to TakePhoto, whose result reaches takeSuccess, so the lifecycle,
 * activity-result and permission callbacks are forwarded to TakePhoto.
 */
package com.beldetec.goldbird.fragment.record;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.dialog.ImageChooseDialogFragment;
import com.beldetec.goldbird.dialog.OnImageChooseClickListener;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateUserInfoRequestBean;
import com.beldetec.goldbird.utils.DateUtil;
import com.beldetec.goldbird.utils.FileUtil;
import com.beldetec.goldbird.utils.MPermissionUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

/**
 * Serves as TakePhoto's result listener and as its permission InvokeListener, so the one instance
 * fills both roles handed to TakePhotoImpl and the invocation handler.
 */
public class RecordOneFragment extends BaseFragment implements TakePhoto.TakeResultListener, InvokeListener {

    @BindView(R.id.imageView_head)
    RoundedImageView imageViewHead;
    @BindView(R.id.textView_mobile)
    TextView textViewMobile;
    @BindView(R.id.textView_memberNum)
    TextView textViewMemberNum;
    @BindView(R.id.editText_name)
    EditText editTextName;
    @BindView(R.id.textView_sex)
    TextView textViewSex;
    @BindView(R.id.textView_birthday)
    TextView textViewBirthday;
    @BindView(R.id.editText_idCard)
    EditText editTextIdCard;
    @BindView(R.id.editText_weight)
    EditText editTextWeight;
    @BindView(R.id.editText_height)
    EditText editTextHeight;
    @BindView(R.id.editText_emergencyContact)
    EditText editTextEmergencyContact;
    @BindView(R.id.editText_medicalInsurance)
    EditText editTextMedicalInsurance;
    @BindView(R.id.editText_remark)
    EditText editTextRemark;

    /**
     * Source record; it stays null when the no-argument constructor is used.
     */
    private GetHealthRecordBean getHealthRecordBean = null;

    // 头像的file
    private File imageFile = null;

    public RecordOneFragment() {

    }

    /**
     * Only stores the record; the views do not exist yet, so filling them waits for initData.
     */
    public RecordOneFragment(GetHealthRecordBean getHealthRecordBean) {
        this.getHealthRecordBean = getHealthRecordBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Forwarding lets TakePhoto restore the state it wrote in onSaveInstanceState when the
        // fragment is recreated; getTakePhoto creates the instance here on first use.
        super.onCreate(savedInstanceState);
        //获得TakePhoto实例
        getTakePhoto().onCreate(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the same bundle so a pick in progress survives
        // recreation.
        super.onSaveInstanceState(outState);
        //获得TakePhoto实例
        getTakePhoto().onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_record_one;
    }

    /**
     * Installs a watcher that derives the birthday from the ID-card field, so typing a full ID
     * overwrites any birthday chosen earlier.
     */
    @Override
    public void initView() {

        // 监听输入的身份证
        editTextIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Only a full 18-character value is parsed; partial input while typing leaves
                    // the birthday as it was.
                    if (editTextIdCard.getText().length() != 18) {
                        return;
                    }
                    String dateStr = editTextIdCard.getText().toString();
                    // Indices 6 to 13 hold the date as yyyyMMdd: if those eight characters are
                    // 19900101, the birthday shows as 1990年01月01日.
                    String str = dateStr.substring(6, 14);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
                    // SimpleDateFormat is lenient by default, so an out-of-range part such as
                    // month 13 rolls into the next year instead of failing; non-digit text throws
                    // ParseException, which is caught below and only printed.
                    Date date = sdf.parse(str);
                    if (date != null) {
                        SimpleDateFormat newSdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                        String dateFormat = newSdf.format(date);
                        textViewBirthday.setText(dateFormat);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        // The tag is what getRequestBean sends, so it is updated together with the
                        // text.
                        textViewBirthday.setTag(calendar);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns null as soon as any of the seven required fields is blank: name, sex, height,
     * weight, birthday, ID card or emergency contact. Medical insurance, remark and the avatar may
     * stay empty, and no value is checked for format, so height and weight go as typed text.
     */
    public UpdateUserInfoRequestBean getRequestBean() {
        if (TextUtils.isEmpty(editTextName.getText().toString())) {
            return null;
        }
        if (TextUtils.isEmpty(textViewSex.getText().toString())) {
            return null;
        }
        if (TextUtils.isEmpty(editTextHeight.getText().toString())) {
            return null;
        }
        if (TextUtils.isEmpty(editTextWeight.getText().toString())) {
            return null;
        }
        if (TextUtils.isEmpty(textViewBirthday.getText().toString())) {
            return null;
        }
        if (TextUtils.isEmpty(editTextIdCard.getText().toString())) {
            return null;
        }
        if (TextUtils.isEmpty(editTextEmergencyContact.getText().toString())) {
            return null;
        }
        // Past the checks every required field is non-empty; the birthday is taken from the
        // Calendar tag as epoch milliseconds, not parsed from the shown text, and imageFile stays
        // null unless a new avatar was picked.
        UpdateUserInfoRequestBean updateUserInfoRequestBean = new UpdateUserInfoRequestBean();
        // 姓名
        updateUserInfoRequestBean.setName(editTextName.getText().toString());
        // 性别
        // Only "男" maps to "man"; any other non-empty text is sent as "woman".
        updateUserInfoRequestBean.setSex(TextUtils.isEmpty(textViewSex.getText().toString()) ? null : (textViewSex.getText().toString().equals("男") ? "man" : "woman"));
        // 身高
        updateUserInfoRequestBean.setHeight(editTextHeight.getText().toString());
        // 体重
        updateUserInfoRequestBean.setWeight(editTextWeight.getText().toString());
        // 生日
        updateUserInfoRequestBean.setBirthday(TextUtils.isEmpty(textViewBirthday.getText().toString()) ? null : ((Calendar) textViewBirthday.getTag()).getTimeInMillis());
        // 身份证
        updateUserInfoRequestBean.setIdCard(editTextIdCard.getText().toString());
        // 紧急联系人
        updateUserInfoRequestBean.setEmergencyContact(editTextEmergencyContact.getText().toString());
        // 医疗险
        updateUserInfoRequestBean.setMedicalInsurance(editTextMedicalInsurance.getText().toString());
        // 备注
        updateUserInfoRequestBean.setRemark(editTextRemark.getText().toString());
        // 用户头像
        updateUserInfoRequestBean.setImageFile(imageFile);
        return updateUserInfoRequestBean;
    }

    /**
     * Does nothing without a record (the system rebuilt this section with the no-argument
     * constructor; RecordActivity asks for the record again and replaces it) or without member
     * info. Otherwise fills the form and refreshes the RongIM user cache, so chat shows the current
     * name and avatar.
     */
    @Override
    public void initData() {
        UserInfoBean userInfo = getHealthRecordBean == null ? null : getHealthRecordBean.getMemberInfo();
        if (userInfo == null) {
            return;
        }
        // 头像
        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfo.getUserPic()).into(imageViewHead);
        // 手机号码
        textViewMobile.setText(userInfo.getMobile());
        // 会员卡号
        textViewMemberNum.setText(userInfo.getMemberNum());
        // 姓名
        editTextName.setText(userInfo.getName());
        // 性别
        // "man" shows as 男, any other non-empty value as 女, and empty as blank.
        textViewSex.setText(
                TextUtils.isEmpty(userInfo.getSex()) ? null
                        : (userInfo.getSex().equals("man") ? "男" : "女"));
        // 生日
        textViewBirthday.setText(DateUtil.getDateStringForBirthday(userInfo.getBirthday()));
        // The Calendar tag mirrors the loaded birthday, so the date picker opens on it and
        // getRequestBean can send it unchanged if the user never touches the field.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(userInfo.getBirthday());
        textViewBirthday.setTag(calendar);
        // 身份证
        editTextIdCard.setText(userInfo.getIdCard());
        // 体重
        editTextWeight.setText(userInfo.getWeight() == 0 ? null : String.valueOf(userInfo.getWeight()));
        // 身高
        editTextHeight.setText(userInfo.getHeight() == 0 ? null : String.valueOf(userInfo.getHeight()));
        // 紧急联系人
        editTextEmergencyContact.setText(userInfo.getEmergencyContact());
        // 医疗险
        editTextMedicalInsurance.setText(userInfo.getMedicalInsurance());
        // 备注
        editTextRemark.setText(userInfo.getRemark());
        // refresh rong cache userInfo
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfo.getUserId()), userInfo.getName(), Uri.parse(ApiService.BASE_IMAGE_URL + userInfo.getUserPic())));
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * Handles the three tappable rows; the two pickers write both text and tag when a value is
     * confirmed and leave the form unchanged on cancel.
     */
    @OnClick({R.id.linearLayout_head, R.id.linearLayout_sex, R.id.linearLayout_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar flow continues only after storage and camera permissions are granted, in
            // OnPermissionResultImage.
            case R.id.linearLayout_head:
                // 选择头像
                MPermissionUtil.requestPermissionsResult(this,
                        4369,
                        new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        },
                        new OnPermissionResultImage());
                break;
            case R.id.linearLayout_sex:
                // 选择性别
                final List<String> sexList = new ArrayList<>();
                sexList.add("男");
                sexList.add("女");
                // The chosen index is kept as the tag and reused as the starting selection next
                // time; initData sets only the text, so until the user picks, the picker starts at
                // index 0.
                OptionsPickerView pv = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // 男0 女1
                        String sex = sexList.get(options1);
                        textViewSex.setText(sex);
                        textViewSex.setTag(options1);
                    }
                })
                        .setSelectOptions((textViewSex.getTag() == null ? 0 : Integer.parseInt(textViewSex.getTag().toString())))
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("性别")
                        .setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(getResources().getColor(R.color.text_black_deep))
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.red))
                        .setTitleBgColor(getResources().getColor(R.color.bg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .isDialog(false)
                        .build();
                pv.setPicker(sexList);
                pv.show(textViewSex);
                hideKeyboard(textViewSex);
                break;
            // The boolean array shows only year, month and day columns; hours, minutes and seconds
            // are hidden.
            case R.id.linearLayout_birthday:
                //选择生日
                TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                        String dateStr = sdf.format(date);
                        textViewBirthday.setText(dateStr);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        textViewBirthday.setTag(calendar);
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("生日")
                        .setSubCalSize(17)
                        .setTitleSize(18)
                        .setTitleColor(getResources().getColor(R.color.text_black_deep))
                        .setDividerColor(getResources().getColor(R.color.line))
                        .setSubmitColor(getResources().getColor(R.color.green))
                        .setCancelColor(getResources().getColor(R.color.red))
                        .setTitleBgColor(getResources().getColor(R.color.bg))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setContentTextSize(18)
                        .isDialog(false)
                        .build();
                // Opens on the stored Calendar when there is one, otherwise on the current date.
                pvTime.setDate(textViewBirthday.getTag() == null ? Calendar.getInstance(Locale.CHINA) : (Calendar) textViewBirthday.getTag());
                pvTime.show(textViewBirthday);
                hideKeyboard(textViewBirthday);
                break;
            default:
        }
    }

    /**
     * Continues the avatar flow once MPermissionUtil reports the outcome of the request made in
     * onViewClicked.
     */
    private class OnPermissionResultImage implements MPermissionUtil.OnPermissionListener {

        @Override
        public void onPermissionGranted() {
            // Offers camera or album; both paths crop to a square and compress before takeSuccess
            // receives the file.
            ImageChooseDialogFragment imageChooseDialogFragment = new ImageChooseDialogFragment();
            imageChooseDialogFragment.setOnImageChooseClickListener(new OnImageChooseClickListener() {
                @Override
                public void onClick(View view) {
                    switch (view.getId()) {
                        case R.id.dialog_textView_take:
                            takePic();
                            break;
                        case R.id.dialog_textView_album:
                            albumPic();
                            break;
                        default:

                    }
                }
            });
            imageChooseDialogFragment.show(getChildFragmentManager(), "imageChoose");
        }

        @Override
        public void onPermissionDenied() {
            // A refusal closes the whole host activity once the tips dialog is dismissed, not just
            // this section.
            MPermissionUtil.showTipsDialog(context, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    getActivity().finish();
                }
            });
        }
    }


    //----------------------图片-----start-----------------
    private TakePhoto takePhoto = null;

    /**
     * Built lazily, often first from onCreate; the invocation handler wraps TakePhotoImpl and
     * reports calls to invoke below for permission checks, and this fragment is passed both as
     * host and as result listener.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Uses the compressed path, as takePic and albumPic enable compression before every pick;
        // the new file replaces any earlier choice.
        String imagePath = result.getImage().getCompressPath();
        imageFile = new File(imagePath);
        Picasso.with(context).load(imageFile).into(imageViewHead);
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto learns of camera, gallery and crop results only through this forwarding;
        // without it takeSuccess is never reached.
        super.onActivityResult(requestCode, resultCode, data);
        //获取TakePhoto实例
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Pending TakePhoto call kept by invoke while permission is awaited and handed back to
     * PermissionManager when the system answers.
     */
    private InvokeParam invokeParam = null;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // PermissionManager turns the raw result into a TPermissionType, and
        // handlePermissionsResult acts on it together with the saved invokeParam.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(getActivity(), type, invokeParam, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Checks the permissions needed by the intercepted method; only a WAIT result keeps the
        // parameter, since that case is completed later in onRequestPermissionsResult.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    private void takePic() {
        // Creates the output file under the app-specific Pictures directory with prefix IMG_ and
        // suffix .jpg; the cropped photo is written there.
        Uri imageUri = Uri.fromFile(FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg"));

        //设置头像受尺寸大小 截取框
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

        // 设置头像压缩 尺寸 大小
        CompressConfig config = new CompressConfig.Builder()
                .enableQualityCompress(false)
                .enablePixelCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(1200)
                .create();
        // Limits are 2 * 1024 * 1024 = 2,097,152 bytes and 1200 pixels, with only pixel
        // compression on; the settings are applied before each pick because both paths share the
        // one TakePhoto instance.
        getTakePhoto().onEnableCompress(config, false);

        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder()
                .setCorrectImage(true)
                .create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);

        // The 1:1 aspect in the crop options yields a square avatar.
        getTakePhoto().onPickFromCaptureWithCrop(imageUri, cropOptions);
    }

    /**
     * Same target file, crop and compression setup as takePic; only the source differs, picking
     * from the gallery.
     */
    private void albumPic() {
        Uri imageUri = Uri.fromFile(FileUtil.createFile(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_", ".jpg"));

        //设置头像受尺寸大小 截取框
        CropOptions cropOptions = new CropOptions.Builder().setAspectX(1).setAspectY(1).setWithOwnCrop(true).create();

        // 设置头像压缩 尺寸 大小
        CompressConfig config = new CompressConfig.Builder()
                .enableQualityCompress(false)
                .enablePixelCompress(true)
                .enableReserveRaw(false)
                .setMaxSize(2 * 1024 * 1024)
                .setMaxPixel(1200)
                .create();
        getTakePhoto().onEnableCompress(config, false);

        TakePhotoOptions takePhotoOptions = new TakePhotoOptions.Builder()
                .setCorrectImage(true)
                .create();
        getTakePhoto().setTakePhotoOptions(takePhotoOptions);
        getTakePhoto().onPickFromGalleryWithCrop(imageUri, cropOptions);
    }
    //----------------------图片-----end-----------------

}
