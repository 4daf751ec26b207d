/*
 * Shows the user's profile page: avatar, name, member number, points and membership level. It also
 * opens the matching screen when one of eleven rows or icons is tapped. initData sends two server
 * requests, one for the user info and one for the active membership card; each response fills its
 * views and is cached in a field. onViewClicked reads those cached results, so a page opened with
 * userInfoBean gets null if tapped before the user-info response has arrived. Only the membership
 * row falls back to fetching the card on demand when none is cached.
 */
package com.beldetec.goldbird.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.beldetec.goldbird.BaseFragment;
import com.beldetec.goldbird.R;
import com.beldetec.goldbird.activity.AboutActivity;
import com.beldetec.goldbird.activity.DealActivity;
import com.beldetec.goldbird.activity.FeedbackActivity;
import com.beldetec.goldbird.activity.MyCollectActivity;
import com.beldetec.goldbird.activity.MyQrcodeActivity;
import com.beldetec.goldbird.activity.PointActivity;
import com.beldetec.goldbird.activity.PolicyActivity;
import com.beldetec.goldbird.activity.RecordActivity;
import com.beldetec.goldbird.activity.SetActivity;
import com.beldetec.goldbird.activity.UserInfoActivity;
import com.beldetec.goldbird.activity.vip.VipBuyActivity;
import com.beldetec.goldbird.activity.vip.VipMineActivity;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.bean.vip.GetActiveVipBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import retrofit2.Call;

public class MeFragment extends BaseFragment {

    /**
     * The five view fields below are filled by MeFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.imageView_head)
    ImageView imageViewHead;
    @BindView(R.id.textView_name)
    TextView textViewName;
    @BindView(R.id.textView_points)
    TextView textViewPoints;
    @BindView(R.id.textView_memberNum)
    TextView textViewMemberNum;
    @BindView(R.id.textView_vip)
    TextView textViewVip;
    /**
     * Last user info returned by GetUserInfoById; null until the first successful response. It is
     * handed as is to the user info, QR code and points pages.
     */
    private UserInfoBean userInfoBean = null;
    /**
     * Last membership result. Null means nothing has loaded yet, or the server returned no data,
     * and onViewClicked treats that as a reason to fetch again.
     */
    private GetActiveVipBean getActiveVipBean = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        setTitle("我的");
    }

    @Override
    public void initData() {
        RetrofitClient.getInstance().GetUserInfoById(context,
                new HttpRequest<GetUserInfoByIdRequestBean>(new GetUserInfoByIdRequestBean()),
                new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                        userInfoBean = response.getData();

                        // Avatar URL is BASE_IMAGE_URL with the returned picture path appended;
                        // Picasso loads it into the head image.
                        Picasso.with(context).load(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic()).into(imageViewHead);
                        textViewMemberNum.setText(userInfoBean.getMemberNum());
                        textViewName.setText(userInfoBean.getName());
                        // Points are turned into text before display, e.g. 120 shows as "120".
                        textViewPoints.setText(String.valueOf(userInfoBean.getPoints()));

                        // Pushes the same id, name and avatar URL into RongIM's user-info cache so
                        // that chat views show the fresh profile; the numeric user id becomes
                        // RongIM's string id.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(userInfoBean.getUserId()), userInfoBean.getName(), Uri.parse(ApiService.BASE_IMAGE_URL + userInfoBean.getUserPic())));
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                        // Failure changes nothing here; the fields and views keep whatever they
                        // held before.
                        return false;
                    }
                });

        RetrofitClient.getInstance().GetActiveVip(context,
                new OnHttpResultListener<HttpResult<GetActiveVipBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<GetActiveVipBean>> call, HttpResult<GetActiveVipBean> response) {
                        getActiveVipBean = response.getData();
                        // A card counts as active only when the bean, its card and a non-empty
                        // card code all exist; onViewClicked applies the same three-part test.
                        if (getActiveVipBean != null && getActiveVipBean.getActiveMemberCard() != null && !TextUtils.isEmpty(getActiveVipBean.getActiveMemberCard().getCardCode())) {
                            // Codes map to labels: "gold" to 金卡会员, "silver" to 银卡会员, "ordinary" to
                            // 普通会员. Any other code matches no case and leaves the label as it was.
                            switch (getActiveVipBean.getActiveMemberCard().getCardCode()) {
                                case "gold":
                                    textViewVip.setText("金卡会员");
                                    break;
                                case "silver":
                                    textViewVip.setText("银卡会员");
                                    break;
                                case "ordinary":
                                    textViewVip.setText("普通会员");
                                    break;
                            }
                        } else {
                            // With no active card the label is cleared rather than left showing an
                            // earlier level.
                            textViewVip.setText(null);
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<GetActiveVipBean>> call, HttpResult<GetActiveVipBean> response, Throwable t) {
                        return false;
                    }
                });
    }

    @Override
    public int getContentId() {
        return R.layout.fragment_me;
    }

    @Override
    public boolean isBackRefresh() {
        return true;
    }

    /**
     * These eleven ids match the click sources wired in MeFragment_ViewBinding; the handler
     * dispatches on the clicked view's id.
     */
    @OnClick({R.id.linearLayout_userInfo, R.id.imageView_mine_qrcode, R.id.linearLayout_vip, R.id.linearLayout_record, R.id.linearLayout_collect, R.id.linearLayout_point, R.id.linearLayout_set, R.id.linearLayout_feedback, R.id.linearLayout_deal, R.id.linearLayout_policy, R.id.linearLayout_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linearLayout_userInfo:
                goActivity(UserInfoActivity.class, userInfoBean);
                break;
            case R.id.imageView_mine_qrcode:
                goActivity(MyQrcodeActivity.class, userInfoBean);
                break;
            case R.id.linearLayout_vip:
                // There are three outcomes. A cached card with a code such as "silver" opens
                // VipMineActivity with the bean. A cached result without a card or code opens
                // VipBuyActivity. If nothing is cached, a fetch stores the result and then picks
                // one of those two pages by the same test.
                if (getActiveVipBean != null) {
                    if (getActiveVipBean.getActiveMemberCard() != null && !TextUtils.isEmpty(getActiveVipBean.getActiveMemberCard().getCardCode())) {
                        goActivity(VipMineActivity.class, getActiveVipBean);
                    } else {
                        goActivity(VipBuyActivity.class);
                    }
                } else {
                    // Membership not loaded yet: fetch it before choosing the page
                    RetrofitClient.getInstance().GetActiveVip(context,
                            new OnHttpResultListener<HttpResult<GetActiveVipBean>>() {
                                @Override
                                public void onResponse(Call<HttpResult<GetActiveVipBean>> call, HttpResult<GetActiveVipBean> response) {
                                    // The result is stored so the next tap takes the cached path;
                                    // textViewVip is not updated on this path.
                                    getActiveVipBean = response.getData();
                                    if (getActiveVipBean != null && getActiveVipBean.getActiveMemberCard() != null && !TextUtils.isEmpty(getActiveVipBean.getActiveMemberCard().getCardCode())) {
                                        goActivity(VipMineActivity.class, getActiveVipBean);
                                    } else {
                                        goActivity(VipBuyActivity.class);
                                    }
                                }

                                @Override
                                public boolean onFailure(Call<HttpResult<GetActiveVipBean>> call, HttpResult<GetActiveVipBean> response, Throwable t) {
                                    // On failure no page opens and getActiveVipBean stays null, so
                                    // the next tap on the row fetches again.
                                    return false;
                                }
                            });
                }
                break;
            case R.id.linearLayout_record:
                goActivity(RecordActivity.class);
                break;
            case R.id.linearLayout_collect:
                goActivity(MyCollectActivity.class);
                break;
            case R.id.linearLayout_point:
                goActivity(PointActivity.class, userInfoBean);
                break;
            case R.id.linearLayout_set:
                goActivity(SetActivity.class);
                break;
            case R.id.linearLayout_feedback:
                goActivity(FeedbackActivity.class);
                break;
            case R.id.linearLayout_deal:
                goActivity(DealActivity.class);
                break;
            case R.id.linearLayout_policy:
                goActivity(PolicyActivity.class);
                break;
            case R.id.linearLayout_about:
                goActivity(AboutActivity.class);
                break;
        }
    }
}
