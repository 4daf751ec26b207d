/*
 * Shows the user's avatar, account and a QR code that encodes an add-friend URL built from the
 * user's id, with the avatar placed inside the code. initData takes the user from the "obj" extra
 * of the launching intent. When that extra is absent, it fetches the user with GetUserInfoById and
 * does the same rendering inside the response callback. In both paths Picasso loads the avatar
 * into an anonymous Target, and the QR code is encoded only once that bitmap arrives. The account
 * text is set at once, without waiting for the image.
 */
package com.beldetec.goldbird.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.beldetec.goldbird.BaseActivity;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;

import retrofit2.Call;

public class MyQrcodeActivity extends BaseActivity {


    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.textView_account)
    TextView textViewAccount;
    @BindView(R.id.imageView_mine_qrcode)
    ImageView imageViewMineQrcode;

    /**
     * The user whose code is shown; it is set from the intent or from the network response, and
     * the Picasso callback reads it to get the user id.
     */
    private UserInfoBean userInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public void initView() {
        setTitle("我的二维码");
    }

    @Override
    public void initData() {

        // The launching screen may pass a serialized UserInfoBean under the "obj" key; a missing
        // extra gives null and selects the network branch below.
        userInfoBean = (UserInfoBean)getIntent().getSerializableExtra("obj");

        if(userInfoBean == null){

            // The request body is a freshly built GetUserInfoByIdRequestBean with no fields set
            // here, so which user comes back is decided by the request layer.
            HttpRequest<GetUserInfoByIdRequestBean> requestBeanHttpRequest = new HttpRequest<GetUserInfoByIdRequestBean>(new GetUserInfoByIdRequestBean());
            RetrofitClient.getInstance().GetUserInfoById(this.context, requestBeanHttpRequest, new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                @Override
                public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result) {
                    userInfoBean = result.getData();

                    // The avatar URL is BASE_IMAGE_URL with the user's picture path appended.
                    Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                            imageViewHead.setImageBitmap(bitmap);

                            // The QR payload is BASE_ADDFRIENDS_QRCODE_URL followed by the user
                            // id, so scanning it yields a link that names this user.
                            String url = ApiService.BASE_ADDFRIENDS_QRCODE_URL+ userInfoBean.getUserId();
                            // Builds a 500-pixel code in the black color resource, with the
                            // downloaded avatar as the logo in its centre.
                            imageViewMineQrcode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 500, getResources().getColor(R.color.black), bitmap));

                        }

                        // When the avatar fails to load, nothing is drawn, so neither the head
                        // image nor the QR code appears.
                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
                    // Runs right after the image request is queued, so the account usually shows
                    // before the avatar and the code.
                    textViewAccount.setText(userInfoBean.getAccount());
                }

                @Override
                public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result, Throwable e) {
                    return false;
                }
            });
        }else{

            // Same rendering as the network branch, using the user passed in the intent; no
            // request is made.
            Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    imageViewHead.setImageBitmap(bitmap);

                    String url = ApiService.BASE_ADDFRIENDS_QRCODE_URL+ userInfoBean.getUserId();
                    imageViewMineQrcode.setImageBitmap(QRCodeEncoder.syncEncodeQRCode(url, 500, getResources().getColor(R.color.black), bitmap));

                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
            textViewAccount.setText(userInfoBean.getAccount());
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    public boolean isBackRefresh() {
        return false;
    }

}
