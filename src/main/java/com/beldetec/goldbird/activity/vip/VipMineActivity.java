/*
 * Shows the user's VIP membership: avatar, account, card tier and expiry date. initView fills the
 * tier and expiry from a GetActiveVipBean passed in the intent under "obj". initData sends two
 * network requests, one for the user profile and one for the active VIP record, and their
 * callbacks write into the bound views. The VIP callback replaces the shared getActiveVipBean
 * field. The upgrade click therefore forwards the server record once it has arrived, and otherwise
 * the one from the intent, or null.
 */
package com.beldetec.goldbird.activity.vip;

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
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.bean.vip.ActiveCardBean;
import com.beldetec.goldbird.http.bean.vip.GetActiveVipBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.utils.DateUtil;

import retrofit2.Call;

/**
 * 会员信息
 */
public class VipMineActivity extends BaseActivity {

    /**
     * These views are assigned by VipMineActivity_ViewBinding from the activity_vip_mine layout
     * and stay null until that binding runs.
     */
    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.textView_mobile)
    TextView  textViewMobile;
    @BindView(R.id.textView_time)
    TextView  textViewTime;
    @BindView(R.id.textView_vip)
    TextView  textViewVip;

    /**
     * Current membership record, shared by initView, the GetActiveVip callback and the upgrade
     * click; it is null when neither the intent nor the server supplied one.
     */
    private GetActiveVipBean getActiveVipBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的VIP会员");
        // The extra may be absent, so the cast can yield null and each step below is guarded
        // against it.
        getActiveVipBean = (GetActiveVipBean) getIntent().getSerializableExtra("obj");
        if (getActiveVipBean != null) {
            ActiveCardBean activeMemberCard = getActiveVipBean.getActiveMemberCard();
            if (activeMemberCard != null) {
                // Set only when a card exists, so with no card the expiry view keeps whatever the
                // layout shows.
                textViewTime.setText(DateUtil.getDateStringFull(activeMemberCard.getExpirationTime()));

                // The empty check keeps a null code out of the switch, since switching on a null
                // String throws NullPointerException; a code other than the three cases leaves
                // textViewVip unchanged, e.g. "silver" shows 银卡会员 while "platinum" changes
                // nothing.
                if (!TextUtils.isEmpty(activeMemberCard.getCardCode())) {
                    switch (activeMemberCard.getCardCode()) {
                        case "gold"://金卡
                            textViewVip.setText("金卡会员");
                            break;
                        case "silver"://银卡
                            textViewVip.setText("银卡会员");
                            break;
                        case "ordinary"://普通
                            textViewVip.setText("普通会员");
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void initData() {
        // Requests the user profile with a freshly built GetUserInfoByIdRequestBean whose fields
        // are not set here.
        RetrofitClient.getInstance().GetUserInfoById(context, new HttpRequest<GetUserInfoByIdRequestBean>(
                new GetUserInfoByIdRequestBean()), new OnHttpResultListener<HttpResult<UserInfoBean>>() {
            @Override
            public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result, Throwable t) {
                // The boolean goes back to RetrofitClient, which decides what it means; no view
                // changes on failure.
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> result) {
                UserInfoBean userInfoBean = result.getData();
                if (userInfoBean != null) {
                    // The image address is ApiService.BASE_IMAGE_URL with the returned picture
                    // path appended, e.g. a path "a/b.jpg" becomes BASE_IMAGE_URL + "a/b.jpg".
                    Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(imageViewHead);
                    textViewMobile.setText(userInfoBean.getAccount());
                }
            }
        });

        // Independent of the profile request; the two callbacks touch different views, so they may
        // complete in either order.
        RetrofitClient.getInstance().GetActiveVip(context, new OnHttpResultListener<HttpResult<GetActiveVipBean>>() {
            @Override
            public boolean onFailure(Call<HttpResult<GetActiveVipBean>> call, HttpResult<GetActiveVipBean> result, Throwable t) {
                return false;
            }

            @Override
            public void onResponse(Call<HttpResult<GetActiveVipBean>> call, HttpResult<GetActiveVipBean> result) {
                // Overwrites the intent-supplied record even when data is null, so a null response
                // also changes what the upgrade click forwards.
                getActiveVipBean = result.getData();
                if (getActiveVipBean != null) {
                    ActiveCardBean activeMemberCard = getActiveVipBean.getActiveMemberCard();
                    if (activeMemberCard != null) {
                        // Same tier and expiry mapping as initView, so server data replaces what
                        // the intent showed.
                        textViewTime.setText(DateUtil.getDateStringFull(activeMemberCard
                                .getExpirationTime()));
                        if (!TextUtils.isEmpty(activeMemberCard.getCardCode())) {
                            switch (activeMemberCard.getCardCode()) {
                                case "gold"://金卡
                                    textViewVip.setText("金卡会员");
                                    break;
                                case "silver"://银卡
                                    textViewVip.setText("银卡会员");
                                    break;
                                case "ordinary"://普通
                                    textViewVip.setText("普通会员");
                                    break;
                            }
                        }
                    }
                }

            }
        });
    }

    /**
     * One handler serves three clickable views; the two upgrade controls share a single branch.
     */
    @OnClick({R.id.textView_deal_member, R.id.textView_update, R.id.button_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView_deal_member:
                goActivity(DealMemberActivity.class);
                break;
            case R.id.textView_update:
            case R.id.button_update:
                // Forwards the current record, possibly null, to VipBuyActivity.
                goActivity(VipBuyActivity.class, getActiveVipBean);
                break;
        }
    }

    @Override
    public int getContentId() {
        return R.layout.activity_vip_mine;
    }

    /**
     * Returns true unconditionally; what that value triggers is decided by BaseActivity.
     */
    @Override
    public boolean isBackRefresh() {
        return true;
    }
}
