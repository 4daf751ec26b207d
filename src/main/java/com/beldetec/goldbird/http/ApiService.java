/*
 * Declares the app's HTTP API as a Retrofit service interface, together with the base addresses
 * that the API, image, QR-code and terms-page URLs are built from. Retrofit turns each annotated
 * method into a request. The method returns a Call whose body is converted into an HttpResult
 * wrapping the typed payload. Arguments reach the server in one of four ways: as query strings
 * (@QueryMap), as form bodies (@FormUrlEncoded with @FieldMap), as multipart uploads (@Multipart
 * with @Part), or as converter-serialized JSON-style bodies (@Body). All the string constants
 * derive from BASE_IP, so one system property moves every endpoint and page together.
 */
package com.beldetec.goldbird.http;

import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.address.AddAddressBean;
import com.beldetec.goldbird.http.bean.address.GetAddressListBean;
import com.beldetec.goldbird.http.bean.article.GetArticleListBean;
import com.beldetec.goldbird.http.bean.article.GetArticleTabBean;
import com.beldetec.goldbird.http.bean.bloodglucose.AddBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.bloodglucose.GetBloodGlucoseRecordBean;
import com.beldetec.goldbird.http.bean.bloodpressure.AddBloodPressureRecordBean;
import com.beldetec.goldbird.http.bean.bloodpressure.GetBloodPressureRecordBean;
import com.beldetec.goldbird.http.bean.bodyfat.AddBodyFatRecordBean;
import com.beldetec.goldbird.http.bean.bodyfat.GetBodyFatRecordBean;
import com.beldetec.goldbird.http.bean.chart.GetChatListBean;
import com.beldetec.goldbird.http.bean.common.GetAllSupportCityListBean;
import com.beldetec.goldbird.http.bean.device.GetBindDevicesBean;
import com.beldetec.goldbird.http.bean.device.GetDeviceRecordsBean;
import com.beldetec.goldbird.http.bean.doctor_evaluate.GetEvaluateRecordsBean;
import com.beldetec.goldbird.http.bean.favorite.GetFavoriteArticleListBean;
import com.beldetec.goldbird.http.bean.goods.CreateOrderBean;
import com.beldetec.goldbird.http.bean.goods.GetGoodsDetailBean;
import com.beldetec.goldbird.http.bean.goods.GetGoodsListBean;
import com.beldetec.goldbird.http.bean.goods.GetOrderListBean;
import com.beldetec.goldbird.http.bean.help.HelpDetailBean;
import com.beldetec.goldbird.http.bean.help.HelpItemBean;
import com.beldetec.goldbird.http.bean.member.GetDrugRecordInfoBean;
import com.beldetec.goldbird.http.bean.member.GetHealthRecordBean;
import com.beldetec.goldbird.http.bean.member.GetMembersBean;
import com.beldetec.goldbird.http.bean.member.RegisterBean;
import com.beldetec.goldbird.http.bean.member_service.GetAttachesBean;
import com.beldetec.goldbird.http.bean.member_service.GetAttachesV2Bean;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsBean;
import com.beldetec.goldbird.http.bean.member_service.GetDoctorsV2Bean;
import com.beldetec.goldbird.http.bean.member_service.GetDrugstoresBean;
import com.beldetec.goldbird.http.bean.pay.GetWechatInfoBean;
import com.beldetec.goldbird.http.bean.relation.GetFriendInfoByMobileBean;
import com.beldetec.goldbird.http.bean.relation.GetMyApplyingFriendBean;
import com.beldetec.goldbird.http.bean.relation.GetMyMemberFriendsBean;
import com.beldetec.goldbird.http.bean.relation.GetMyWaitingFriendBean;
import com.beldetec.goldbird.http.bean.reminder.GetMedicationReminderBean;
import com.beldetec.goldbird.http.bean.user.LoginBean;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.bean.vip.ActiveCardBean;
import com.beldetec.goldbird.http.bean.vip.CardInfoBean;
import com.beldetec.goldbird.http.bean.vip.GetActiveVipBean;
import com.beldetec.goldbird.http.bean.waring.GetWarnRecordsBean;
import com.beldetec.goldbird.http.request_bean.goods.CreateOrderRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdatePhysicalExaminationRequestBean;
import com.beldetec.goldbird.http.request_bean.reminder.AddOrUpdateMedicationReminderRequestBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface ApiService {
    String BASE_IP = System.getProperty("api.baseIp", "https://www.health-app.example/");
    String BASE_URL = BASE_IP + "api/api/";

    String BASE_IMAGE_URL = BASE_IP + "images/";
    String BASE_ADDFRIENDS_QRCODE_URL = BASE_IP + "addfriends?userId=";
    String BASE_INPUTRECORD_QRCODE_URL = BASE_IP + "inputRecord?userId=";

    /**
     * The terms-page file names are stored as raw non-ASCII characters, not percent-encoded. A
     * consumer that needs a pure ASCII URL must encode this path segment itself, for example with
     * java.net.URI's toASCIIString.
     */
    String URL_POLICY = BASE_IP + "隐私条款.html";
    /**
     * Like the other page links, this sits directly at the root of BASE_IP rather than under
     * "api/api/" or "images/". It depends on BASE_IP's trailing slash to separate host and file
     * name.
     */
    String URL_DEAL_POINT = BASE_IP + "积分条款.html";
    /**
     * Computed once alongside the other constants from the same BASE_IP snapshot. Pointing the app
     * at another server through the system property therefore also moves this membership-terms
     * page.
     */
    String URL_DEAL_MEMBER = BASE_IP + "会员条款.html";
    /**
     * The last of the four terms pages. It follows the same rules: it is built by plain
     * concatenation onto BASE_IP, fixed at interface initialization, and left unencoded.
     */
    String URL_DEAL = BASE_IP + "健康协议.html";


    /**
     * 绑定阿里支付宝用户到手机号码
     *
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("user/bindAliUser")
    Call<HttpResult<LoginBean>> BindAliUser(@FieldMap Map<String, String> map);

    /**
     * 绑定微信用户到手机号码
     */
    @FormUrlEncoded
    @POST("user/bindWxUser")
    Call<HttpResult<LoginBean>> BindWechatUser(@FieldMap Map<String, String> map);

    /**
     * 获取阿里支付宝授权信息
     *
     * @return
     */
    @POST("thirdPartyLogin/ali/authUrl")
    Call<HttpResult<String>> GetAlipayAuthInfo();

    /**
     * 第三方登录(支付宝)
     *
     * @param aliAuthCode 支付宝授权码
     * @return
     */
    @FormUrlEncoded
    @POST("thirdPartyLogin/ali/login")
    Call<HttpResult<LoginBean>> LoginAlipay(@FieldMap Map<String, String> aliAuthCode);

    /**
     * 第三方登录(微信)
     *
     * @param wxAuthCode 微信授权码
     * @return
     */
    @FormUrlEncoded
    @POST("thirdPartyLogin/wx/login")
    Call<HttpResult<LoginBean>> LoginWechat(@FieldMap Map<String, String> wxAuthCode);

    /**
     * 微信支付信息
     *
     * @return
     */
    @GET("pay/wx/tradeUrl")
    Call<HttpResult<GetWechatInfoBean>> GetWechatInfo(@QueryMap Map<String, String> tradeNo);

    /**
     * 支付宝支付信息
     *
     * @param tradeNo
     * @return
     */
    @GET("pay/alipay/tradeUrl")
    Call<HttpResult<String>> GetAlipayInfo(@QueryMap Map<String, String> tradeNo);

    /**
     * 获取用户信息
     *
     * @param params
     * @return
     */
    @GET("user/getUserById")
    Call<HttpResult<UserInfoBean>> GetUserInfoById(@QueryMap Map<String, String> params);

    /**
     * 用户登录
     *
     * @return
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<HttpResult<LoginBean>> Login(@FieldMap Map<String, String> params);


    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/updatePasswordByOldOne")
    Call<HttpResult<Object>> ChangePassword(@FieldMap Map<String, String> params);

    /**
     * 上传用户头像
     *
     * @param part
     */
    @Multipart
    @POST("user/userAvatar")
    Call<HttpResult<Object>> UpdateUserAvatar(@Part MultipartBody.Part part);

    /**
     * 更新登录密码
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("user/updatePassword")
    Call<HttpResult<Object>> UpdatePassword(@FieldMap Map<String, String> params);


    /**
     * 获取验证码
     *
     * @param params 手机号码
     * @return
     */
    @GET("user/sendVerificationCode")
    Call<HttpResult<Object>> SendVerificationCode(@QueryMap Map<String, String> params);

    /**
     * 用户注册
     *
     * @return
     */
    @FormUrlEncoded
    @POST("member/register")
    Call<HttpResult<RegisterBean>> Register(@FieldMap Map<String, String> params);

    /**
     * 获取城市列表
     *
     * @return
     */
    @GET("common/getAllSupportCityList")
    Call<HttpResult<List<GetAllSupportCityListBean>>> GetAllSupportCityList();

    /**
     * 获取成员列表
     *
     * @param params
     * @return
     */
    @GET("attacheApi/getMyMembers")
    Call<HttpResult<List<GetMembersBean>>> GetAttachMembers(@QueryMap Map<String, String> params);


    /**
     * 获取成员列表
     *
     * @param params
     * @return
     */
    @GET("doctor/getMyMembers")
    Call<HttpResult<List<GetMembersBean>>> GetDoctorMembers(@QueryMap Map<String, String> params);


    /**
     * 绑定城市
     *
     * @param params
     * @return
     */
    @GET("member/bindCity")
    Call<HttpResult<Object>> BindCity(@QueryMap Map<String, String> params);

    /**
     * 获取体检记录
     *
     * @param params
     * @return
     */
    @GET("member/getHealthRecord")
    Call<HttpResult<GetHealthRecordBean>> GetHealthRecord(@QueryMap Map<String, String> params);

    /**
     * 修改体检信息
     *
     * @param params
     * @return
     */
    @POST("member/updatePhysicalExamination")
    Call<HttpResult<Object>> UpdatePhysicalExamination(@QueryMap Map<String, String> params, @Body UpdatePhysicalExaminationRequestBean resquestBean);

    /**
     * 上传体检病例图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("member/uploadCasesOfPhotos")
    Call<HttpResult<Object>> UploadCasesOfPhotos(@QueryMap Map<String, String> params, @Part List<MultipartBody.Part> parts);

    /**
     * 更新用户信息
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("member/updateUserInfo")
    Call<HttpResult<Object>> UpdateUserInfo(@Part MultipartBody.Part part, @QueryMap Map<String, String> params);

    /**
     * 更新健康信息
     *
     * @param params
     * @return
     */
    @GET("member/updateHealthInfo")
    Call<HttpResult<Object>> UpdateHealthInfo(@QueryMap Map<String, String> params);

    /**
     * 绑定设备列表
     *
     * @param params
     * @return
     */
    @GET("deviceApi/getDevice")
    Call<HttpResult<List<GetBindDevicesBean>>> GetBindDevices(@QueryMap Map<String, String> params);


    /**
     * 获取血压记录
     *
     * @param params
     * @return
     */
    @GET("bloodPressureRecord/getRecords")
    Call<HttpResult<List<GetBloodPressureRecordBean>>> GetBloodPressureRecord(@QueryMap Map<String, String> params);
    /**
     * 添加血压记录
     * @param params
     * @return
     */
    @GET("bloodPressureRecord/addRecord")
    Call<HttpResult<AddBloodPressureRecordBean>> AddBloodPressureRecord(@QueryMap Map<String, String> params);

    /**
     * 获取血糖记录
     *
     * @param params
     * @return
     */
    @GET("bloodGlucoseRecordApi/getRecords")
    Call<HttpResult<List<GetBloodGlucoseRecordBean>>> GetBloodGlucoseRecord(@QueryMap Map<String, String> params);

    /**
     * 添加血糖记录
     *
     * @param params
     * @return
     */
    @GET("bloodGlucoseRecordApi/addRecord")
    Call<HttpResult<AddBloodGlucoseRecordBean>> AddBloodGlucoseRecord(@QueryMap Map<String, String> params);

    /**
     * 获取体脂记录
     *
     * @param params
     * @return
     */
    @GET("bodyFatRecordApi/getRecords")
    Call<HttpResult<List<GetBodyFatRecordBean>>> GetBodyFatRecord(@QueryMap Map<String, String> params);

    /**
     * 添加体脂记录
     *
     * @param params
     * @return
     */
    @GET("bodyFatRecordApi/addRecord")
    Call<HttpResult<AddBodyFatRecordBean>> AddBodyFatRecord(@QueryMap Map<String, String> params);


    /**
     * 获取成员服务项列表
     *
     * @param params
     * @return
     */
    @GET("memberService/getAttaches")
    Call<HttpResult<List<GetAttachesBean>>> GetAttaches(@QueryMap Map<String, String> params);


    /**
     * 获取成员服务项列表(续)
     *
     * @param params
     * @return
     */
    @GET("memberService/getAttachesV2")
    Call<HttpResult<GetAttachesV2Bean>> GetAttachesV2(@QueryMap Map<String, String> params);

    /**
     * 获取医生列表
     *
     * @param params
     * @return
     */
    @GET("memberService/getDoctors")
    Call<HttpResult<List<GetDoctorsBean>>> GetDoctors(@QueryMap Map<String, String> params);


    /**
     * 获取医生列表(续)
     *
     * @param params
     * @return
     */
    @GET("memberService/getDoctorsV2")
    Call<HttpResult<GetDoctorsV2Bean>> GetDoctorsV2(@QueryMap Map<String, String> params);


    /**
     * 获取药品门店列表
     *
     * @param params
     * @return
     */
    @GET("memberService/getDrugstores")
    Call<HttpResult<List<GetDrugstoresBean>>> GetDrugstores(@QueryMap Map<String, String> params);

    /**
     * 绑定成员服务项
     *
     * @param params
     * @return
     */
    @GET("memberService/bindAttache")
    Call<HttpResult<Object>> BindAttache(@QueryMap Map<String, String> params);

    /**
     * 绑定设备
     *
     * @param params
     * @return
     */
    @GET("deviceApi/bindDevice")
    Call<HttpResult<Object>> BindDevice(@QueryMap Map<String, String> params);

    /**
     * 解绑设备
     *
     * @param params
     * @return
     */
    @GET("deviceApi/unbindDevice")
    Call<HttpResult<Object>> UnBindDevice(@QueryMap Map<String, String> params);

    /**
     * 绑定医生
     *
     * @param params
     * @return
     */
    @GET("memberService/bindDoctor")
    Call<HttpResult<Object>> BindDoctor(@QueryMap Map<String, String> params);

    /**
     * 获取服务报警记录
     *
     * @return
     */
    @GET("memberService/getWarnRecords")
    Call<HttpResult<GetWarnRecordsBean>> GetWarnRecords();

    /**
     * 获取动态健康设备列表
     *
     * @return
     */
    @GET("deviceApi/getRecords")
    Call<HttpResult<GetDeviceRecordsBean>> GetDeviceRecords(@QueryMap Map<String, String> params);

    /**
     * 获取医生评价列表
     *
     * @param params
     * @return
     */
    @GET("doctorEvaluate/getRecords")
    Call<HttpResult<List<GetEvaluateRecordsBean>>> GetEvaluateRecords(@QueryMap Map<String, String> params);

    /**
     * 添加医生评价
     *
     * @param params
     * @return
     */
    @GET("doctorEvaluate/addRecord")
    Call<HttpResult<Object>> AddEvaluateRecords(@QueryMap Map<String, String> params);

    /**
     * 意见反馈
     *
     * @param params
     */
    @Multipart
    @POST("feedbackApi/feedback")
    Call<HttpResult<Object>> Feedback(@Part MultipartBody.Part part, @QueryMap Map<String, String> params);

    /**
     * 获取订单列表
     */
    @GET("orderInfoApi/orderList")
    Call<HttpResult<List<GetOrderListBean>>> GetOrderList(@QueryMap Map<String, String> params);


    /**
     * 创建订单
     *
     */
    @POST("orderInfoApi/createOrder")
    Call<HttpResult<CreateOrderBean>> CreateOrder(@Body CreateOrderRequestBean request);

    /**
     * 确认收货
     */
    @GET("orderInfoApi/goodsReceived")
    Call<HttpResult<Object>> GoodsReceived(@QueryMap Map<String, String> params);

    /**
     * 获取收货地址列表
     */
    @GET("userAddressApi/getRecords")
    Call<HttpResult<List<GetAddressListBean>>> GetAddressList(@QueryMap Map<String, String> params);

    /**
     * 获取激活的会员卡
     */
    @GET("memberCardApi/getActiveMemberCard")
    Call<HttpResult<GetActiveVipBean>> GetActiveVip();

    /**
     * 购买会员(购买董事)
     */
    @GET("memberCardApi/buyMemberCard")
    Call<HttpResult<ActiveCardBean>> BuyVip(@QueryMap Map<String, String> params);

    /**
     * 添加收货地址
     */
    @GET("userAddressApi/addRecord")
    Call<HttpResult<AddAddressBean>> AddAddress(@QueryMap Map<String, String> params);

    /**
     * 修改收货地址
     */
    @GET("userAddressApi/updateRecord")
    Call<HttpResult<Object>> UpdateAddress(@QueryMap Map<String, String> params);

    /**
     * 设为默认地址
     */
    @GET("userAddressApi/setAsDefault")
    Call<HttpResult<Object>> SetAsDefaultAddress(@QueryMap Map<String, String> params);

    /**
     * 删除收货地址
     */
    @GET("userAddressApi/deleteRecord")
    Call<HttpResult<Object>> DeleteAddress(@QueryMap Map<String, String> params);

    /**
     * 获取商品列表
     */
    @GET("goods/getGoodsList")
    Call<HttpResult<List<GetGoodsListBean>>> GetGoodsList(@QueryMap Map<String, String> params);

    /**
     * 获取商品信息
     */
    @GET("goods/getGoodsDetail")
    Call<HttpResult<GetGoodsDetailBean>> GetGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * 获取卡包信息
     */
    @GET("cardInfoApi/getCardInfo")
    Call<HttpResult<List<CardInfoBean>>> GetCardInfo();

    /**
     * 申请成员好友
     *
     */
    @GET("userRelation/applyForFriend")
    Call<HttpResult<Object>> ApplyForFriend(@QueryMap Map<String, String> params);

    /**
     * 查询等待好友信息列表
     *
     */
    @GET("userRelation/getMyWaitingFriend")
    Call<HttpResult<List<GetMyWaitingFriendBean>>> GetMyWaitingFriend(@QueryMap Map<String, String> params);

    /**
     * 查询我的申请成员好友信息列表
     *
     */
    @GET("userRelation/getMyApplyingFriend")
    Call<HttpResult<List<GetMyApplyingFriendBean>>> GetMyApplyingFriend(@QueryMap Map<String, String> params);

    /**
     * 查询普通用户去获取所有与之存在关系的成员好友信息列表
     *
     */
    @GET("userRelation/getMyMemberFriends")
    Call<HttpResult<List<GetMyMemberFriendsBean>>> GetMyMemberFriends(@QueryMap Map<String, String> params);

    /**
     * 删除好友
     *
     */
    @GET("userRelation/deleteFriend")
    Call<HttpResult<Object>> DeleteFriend(@QueryMap Map<String, String> params);

    /**
     * 同意请求成为我的好友
     *
     */
    @GET("userRelation/agreeForFriend")
    Call<HttpResult<Object>> AgreeForFriend(@QueryMap Map<String, String> params);

    /**
     * 根据手机号查询已存在的好友信息.
     */
    @GET("userRelation/getFriendInfoByMobile")
    Call<HttpResult<List<GetFriendInfoByMobileBean>>> GetFriendInfoByMobile(@QueryMap Map<String, String> params);

    /**
     * 获取文章标签
     */
    @GET("article/getTabs")
    Call<HttpResult<List<GetArticleTabBean>>> GetArticleTab();

    /**
     * 获取文章列表
     */
    @GET("article/articleList")
    Call<HttpResult<List<GetArticleListBean>>> GetArticleList(@QueryMap Map<String, String> params);

    /**
     * 查询用药提醒记录.
     */
    @GET("medicationReminderApi/getRecords")
    Call<HttpResult<List<GetMedicationReminderBean>>> GetMedicationReminder();

    /**
     * 添加用药提醒记录.
     */
    @POST("medicationReminderApi/addRecord")
    Call<HttpResult<Object>> AddMedicationReminder(@Body AddOrUpdateMedicationReminderRequestBean params);


    /**
     * 更新用药提醒记录。
     */
    @POST("medicationReminderApi/updateRecord")
    Call<HttpResult<Object>> UpdateMedicationReminder(@Body AddOrUpdateMedicationReminderRequestBean params);

    /**
     * 删除用药提醒记录
     */
    @GET("medicationReminderApi/deleteRecord")
    Call<HttpResult<Object>> DeleteMedicationReminder(@QueryMap Map<String, String> params);

    /**
     * 签到
     */
    @GET("activityUserRecord/addRecord")
    Call<HttpResult<Object>> DoSignToday(@QueryMap Map<String, String> params);

    /**
     * 当天是否参与签到活动
     */
    @GET("activityUserRecord/isParticipationByDate")
    Call<HttpResult<Boolean>> IsSignToday(@QueryMap Map<String, String> params);

    /**
     * 药品提醒保存记录
     */
    @GET("drugRemindRecordApi/addRecord")
    Call<HttpResult<Object>> SaveDrugRecordInfo(@QueryMap Map<String, String> params);

    /**
     * 查询药品提醒记录
     */
    @GET("drugRemindRecordApi/getRecords")
    Call<HttpResult<List<GetDrugRecordInfoBean>>> GetDrugRecordInfo(@QueryMap Map<String, String> params);

    /**
     * 更新用药信息
     */
    @GET("member/updateDrugInfo")
    Call<HttpResult<Object>> UpdateDrugInfo(@QueryMap Map<String, String> params);

    /**
     * 添加收藏文章记录
     */
    @GET("favoriteArticleApi/addRecord")
    Call<HttpResult<Object>> AddFavoriteArticle(@QueryMap Map<String, String> params);

    /**
     * 删除收藏文章记录
     */
    @GET("favoriteArticleApi/deleteRecord")
    Call<HttpResult<Object>> DeleteFavoriteArticle(@QueryMap Map<String, String> params);

    /**
     * 查询是否有收藏文章记录
     */
    @GET("favoriteArticleApi/isFavorite")
    Call<HttpResult<Boolean>> CheckFavoriteArticle(@QueryMap Map<String, String> params);

    /**
     * 查询收藏文章记录
     */
    @GET("favoriteArticleApi/getRecords")
    Call<HttpResult<List<GetFavoriteArticleListBean>>> GetFavoriteArticleList(@QueryMap Map<String, String> params);

    /**
     * 获取聊天记录
     */
    @GET("chatHistory/getRecords")
    Call<HttpResult<List<GetChatListBean>>> GetChatList(@QueryMap Map<String, String> params);

    /* ------------------------------------互助检查 ------------------------------------*/

    /**
     * 获得发布的应帮助记录列表
     */
    @GET("helpEachApi/getPublished")
    Call<HttpResult<List<HelpItemBean>>> HelpGetPublished(@QueryMap Map<String, String> params);

    /**
     * 发布app互助帮检查
     */
    @Multipart
    @POST("helpEachApi/publish")
    Call<HttpResult<Object>> HelpAdd(@Part List<MultipartBody.Part> parts, @QueryMap Map<String, String> map);

    /**
     * 获得已接受的应帮助记录列表
     */
    @GET("helpEachApi/getAccepted")
    Call<HttpResult<List<HelpItemBean>>> HelpGetAccepted(@QueryMap Map<String, String> params);

    /**
     * 获得取消的应帮助记录列表
     */
    @GET("helpEachApi/getCanceled")
    Call<HttpResult<List<HelpItemBean>>> HelpGetCanceled(@QueryMap Map<String, String> params);

    /**
     * 取消app自己发的求助
     */
    @GET("helpEachApi/cancelMyself")
    Call<HttpResult<Object>> HelpCancelMyself(@QueryMap Map<String, String> params);

    /**
     * 获得详情信息列表(含图片)
     */
    @GET("helpEachApi/getDetailInfo")
    Call<HttpResult<List<HelpDetailBean>>> HelpDetail(@QueryMap Map<String, String> params);

    /**
     * 被检查者取消自己的检查服务
     */
    @GET("helpEachApi/cancelOther")
    Call<HttpResult<Object>> HelpCancelOther(@QueryMap Map<String, String> params);

    /**
     * 获得发布的求助记录
     */
    @GET("helpEachApi/getPublishList")
    Call<HttpResult<List<HelpItemBean>>> HelpGetPublish(@QueryMap Map<String, String> params);

    /**
     * 求助者接受接单者的求助服务
     */
    @GET("helpEachApi/accept")
    Call<HttpResult<Object>> HelpAccept(@QueryMap Map<String, String> params);

    /**
     * 求助者确认已付款
     */
    @GET("helpEachApi/affirm")
    Call<HttpResult<Object>> HelpAffirm(@QueryMap Map<String, String> params);

    /**
     * 接单者要改变此求助的状态为已完成该售后服务
     */
    @GET("helpEachApi/complete")
    Call<HttpResult<Object>> HelpComplete(@QueryMap Map<String, String> params);

    /**
     * delete互助记录图片
     */
    @FormUrlEncoded
    @POST("helpEachApi/deleteHelpImg")
    Call<HttpResult<Object>> HelpDeleteImg(@FieldMap Map<String, String> params);
}
