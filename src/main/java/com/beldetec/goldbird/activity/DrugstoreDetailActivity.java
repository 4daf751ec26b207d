/*
 * Shows one drugstore's picture, name, address, phone and mobile number, taken from a bean passed
 * as the intent extra "obj". Tapping the phone or mobile row dials that number when it is not
 * empty. Tapping the chat row opens a chat with the store's user, using getName as the display
 * name.
 */
package com.beldetec.goldbird.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.chat.ChatWithDrugstoreActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.bean.member_service.GetDrugstoresBean;
import com.beldetec.goldbird.intent.ChatIntent;
import com.beldetec.goldbird.utils.TelUtil;

/**
 * 药店详情
 */
public class DrugstoreDetailActivity extends BaseActivity {

    @BindView(R.id.imageView_userPic)
    ImageView imageViewUserPic;
    @BindView(R.id.textView_drugstoreName)
    TextView textViewDrugstoreName;
    @BindView(R.id.textView_address)
    TextView textViewAddress;
    @BindView(R.id.textView_telephone)
    TextView textViewTelephone;
    @BindView(R.id.textView_mobile)
    TextView textViewMobile;

    private GetDrugstoresBean getDrugstoresBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("药店信息");
    }

    @Override
    public void initData() {
        // initData reads the bean without a null check, while onViewClicked checks it in every
        // branch before using it.
        getDrugstoresBean = (GetDrugstoresBean) getIntent().getSerializableExtra("obj");
        // The picture URL is the fixed image base URL joined directly with the store's userPic
        // value.
        Picasso.with(context).load(ApiService.BASE_IMAGE_URL+getDrugstoresBean.getUserPic()).into(imageViewUserPic);
        textViewDrugstoreName.setText(getDrugstoresBean.getDrugstoreName());
        textViewAddress.setText(getDrugstoresBean.getAddress());
        textViewTelephone.setText(getDrugstoresBean.getTelephone());
        textViewMobile.setText(getDrugstoresBean.getMobile());
    }

    @Override
    public int getContentId() {
        return R.layout.activity_drugstore_detail;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

    /**
     * DrugstoreDetailActivity_ViewBinding wires all three layouts to this method, and the view id
     * chooses the action. A missing bean, or an empty number for the dial rows, makes the click do
     * nothing.
     */
    @OnClick({R.id.linearLayout_chat, R.id.linearLayout_telephone, R.id.linearLayout_mobile})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_telephone:

                if (getDrugstoresBean == null)
                    return;

                // TextUtils.isEmpty is true for both null and "", so neither value reaches
                // TelUtil.
                if(TextUtils.isEmpty(getDrugstoresBean.getTelephone()))
                    return;

                TelUtil.goTel(context,getDrugstoresBean.getTelephone());
                break;
            case R.id.linearLayout_mobile:

                if (getDrugstoresBean == null)
                    return;

                if(TextUtils.isEmpty(getDrugstoresBean.getMobile()))
                    return;

                TelUtil.goTel(context,getDrugstoresBean.getMobile());
                break;
            case R.id.linearLayout_chat:

                if(getDrugstoresBean == null)
                    return;

                // The chat uses getName as the display name. The map markers in DrugstoreActivity
                // use getDrugstoreName instead.
                ChatIntent chatIntent = new ChatIntent();
                chatIntent.setUserId(getDrugstoresBean.getUserId());
                chatIntent.setUserName(getDrugstoresBean.getName());
                chatIntent.setGetDrugstoresBean(getDrugstoresBean);
                goActivity(ChatWithDrugstoreActivity.class,chatIntent);
                break;
        }
    }
}
