/*
 * Builds one shared Retrofit stack and exposes a long set of asynchronous request methods, each
 * mapped to one ApiService call. The static accessor creates the instance on first use. Its
 * private constructor configures OkHttp with a header interceptor, a logging interceptor and
 * 60-second timeouts, then has Retrofit generate an ApiService proxy that decodes JSON with Gson.
 * Every request method follows the same path: build a CallbackCommon from the caller's Context and
 * an optional message, attach the caller's listener, pass the request data to the matching
 * ApiService method, and enqueue the returned Call. No method returns anything; outcomes reach
 * callers only through the listener that CallbackCommon holds.
 */
package com.beldetec.goldbird.http;

import android.content.Context;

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
import com.beldetec.goldbird.http.request_bean.HeaderInterceptor;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.address.AddOrUpdateAddressRequestBean;
import com.beldetec.goldbird.http.request_bean.address.DeleteAddressRequestBean;
import com.beldetec.goldbird.http.request_bean.address.GetAddressListRequestBean;
import com.beldetec.goldbird.http.request_bean.address.SetAsDefaultAddressRequestBean;
import com.beldetec.goldbird.http.request_bean.article.GetArticleListRequestBean;
import com.beldetec.goldbird.http.request_bean.bloodglucose.AddBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bloodglucose.GetBloodGlucoseRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bloodpressure.AddBloodPressureRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bloodpressure.GetBloodPressureRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bodyfat.AddBodyFatRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.bodyfat.GetBodyFatRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.chart.GetChatListRequestBean;
import com.beldetec.goldbird.http.request_bean.common.BindCityRequestBean;
import com.beldetec.goldbird.http.request_bean.device.BindDeviceRequestBean;
import com.beldetec.goldbird.http.request_bean.device.GetBindDevicesRequestBean;
import com.beldetec.goldbird.http.request_bean.device.GetDeviceRecordsRequestBean;
import com.beldetec.goldbird.http.request_bean.device.UnBindDeviceRequestBean;
import com.beldetec.goldbird.http.request_bean.doctor_evaluate.AddEvaluateRecordsRequestBean;
import com.beldetec.goldbird.http.request_bean.doctor_evaluate.GetEvaluateRecordsRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.AddFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.CheckFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.DeleteFavoriteArticleRequestBean;
import com.beldetec.goldbird.http.request_bean.favorite.GetFavoriteArticleListRequestBean;
import com.beldetec.goldbird.http.request_bean.feedback.FeedbackRequestBean;
import com.beldetec.goldbird.http.request_bean.goods.CreateOrderRequestBean;
import com.beldetec.goldbird.http.request_bean.goods.GetGoodsDetailRequestBean;
import com.beldetec.goldbird.http.request_bean.goods.GetGoodsListRequestBean;
import com.beldetec.goldbird.http.request_bean.goods.GetOrderListRequestBean;
import com.beldetec.goldbird.http.request_bean.goods.GoodsReceivedRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpAddRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpDeleteImgRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpDetailRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpDoRequestBean;
import com.beldetec.goldbird.http.request_bean.help.HelpItemRequestBean;
import com.beldetec.goldbird.http.request_bean.member.GetDrugRecordInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.GetHealthRecordRequestBean;
import com.beldetec.goldbird.http.request_bean.member.GetMembersRequestBean;
import com.beldetec.goldbird.http.request_bean.member.RegisterRequestBean;
import com.beldetec.goldbird.http.request_bean.member.SaveDrugRecordInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateDrugInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateHealthInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdatePhysicalExaminationQueryRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdatePhysicalExaminationRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UpdateUserInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.member.UploadCasesOfPhotosRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.BindAttacheRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.BindDoctorRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.GetAttachesRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.GetDoctorsRequestBean;
import com.beldetec.goldbird.http.request_bean.member_service.GetDrugstoresRequestBean;
import com.beldetec.goldbird.http.request_bean.pay.GetAlipayInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.pay.GetWechatInfoRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.AgreeForFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.ApplyForFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.DeleteFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetFriendInfoByMobileRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetMyApplyingFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetMyMemberFriendsRequestBean;
import com.beldetec.goldbird.http.request_bean.relation.GetMyWaitingFriendRequestBean;
import com.beldetec.goldbird.http.request_bean.reminder.AddOrUpdateMedicationReminderRequestBean;
import com.beldetec.goldbird.http.request_bean.reminder.DeleteMedicationReminderRequestBean;
import com.beldetec.goldbird.http.request_bean.task.DoSignTodayRequestBean;
import com.beldetec.goldbird.http.request_bean.task.IsSignTodayRequestBean;
import com.beldetec.goldbird.http.request_bean.user.BindAliUserRequestBean;
import com.beldetec.goldbird.http.request_bean.user.BindWechatUserRequestBean;
import com.beldetec.goldbird.http.request_bean.user.ChangePasswordRequestBean;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginAlipayRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginRequestBean;
import com.beldetec.goldbird.http.request_bean.user.LoginWechatRequestBean;
import com.beldetec.goldbird.http.request_bean.user.SendVerificationCodeRequestBean;
import com.beldetec.goldbird.http.request_bean.user.UpdatePasswordRequestBean;
import com.beldetec.goldbird.http.request_bean.vip.BuyVipRequestBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Callers cannot construct this class, because the constructor is private. Instances come only
 * from init or getInstance. All wrapper methods on one instance share its single ApiService proxy,
 * so the interceptors, timeouts and converter set up in the constructor apply to every endpoint
 * alike.
 */
public class RetrofitClient {
    /**
     * This value is in seconds and is applied separately as the connect, write and read timeout.
     * OkHttp applies the write and read limits to each individual I/O operation, not to the whole
     * exchange. A large upload can therefore take well over 60 seconds in total as long as data
     * keeps moving. No overall call timeout is configured.
     */
    private static final int DEFAULT_TIMEOUT = 60;
    /**
     * Holds the shared instance. It stays null until init or getInstance runs. Each call to init
     * overwrites it with a newly built object.
     */
    private static RetrofitClient retrofitClient;
    /**
     * Assigned once, in the constructor, and never reassigned. It is therefore non-null on any
     * instance that exists.
     */
    private ApiService apiService;

    /**
     * Always builds a brand-new client and discards the stored one. Code that kept a reference to
     * the old instance, or to its ApiService, keeps using the old OkHttp configuration. Only later
     * getInstance calls see the new object.
     */
    public static void init(){//初始化请求框架
        retrofitClient=new RetrofitClient();
    }

    /**
     * Creates the instance lazily on first use, so calling init beforehand is optional. After that
     * it returns the same object until init is called again.
     */
    public static RetrofitClient getInstance(){
        if(retrofitClient==null){
           init();
        }
        return retrofitClient;
    }

    /**
     * Returns the raw proxy. With it a caller can get a Call directly, then execute it
     * synchronously or cancel it. The void wrappers below give no handle for either.
     */
    public ApiService getApiService(){
        return  apiService;
    }

    /**
     * Builds the whole HTTP stack once per instance. Each call to init therefore creates a fresh
     * OkHttpClient with its own connection pool and dispatcher.
     */
    private  RetrofitClient(){
        // The logging interceptor is registered as a network interceptor, so it runs after the
        // application-level HeaderInterceptor. It sees each request as actually sent, including
        // retries and redirects. At BASIC level it records only the request and response lines
        // with sizes, not headers or bodies. HeaderInterceptor, registered as an application
        // interceptor, runs once per call regardless of redirects.
        OkHttpClient mOkHttpClient= new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Gson is the only converter. Every response is decoded as JSON into the generic type that
        // the ApiService method declares, for example HttpResult<List<GetDoctorsBean>>. If
        // BASE_URL contains a path, that path must end in a slash, otherwise Retrofit's baseUrl
        // throws IllegalArgumentException while this constructor runs.
        Retrofit mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(ApiService.BASE_URL)
                .build();

        // create returns a dynamic proxy, and each ApiService method call below builds a new,
        // unstarted Call. By default Retrofit parses a method's annotations on its first
        // invocation. A malformed ApiService method therefore fails when its wrapper is first
        // called, not here.
        apiService=mRetrofit.create(ApiService.class);
    }


    /**
     * Returns as soon as the call is queued. Later, the LoginBean payload inside HttpResult, or a
     * failure, is passed to the listener by CallbackCommon. Unlike the empty-message overloads,
     * this method supplies a fixed message of its own.
     */
    public void Login(Context context, HttpRequest<LoginRequestBean> httpRequest,
                      OnHttpResultListener<HttpResult<LoginBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<LoginBean>> callbackCommon = new CallbackCommon<>(context,
                "登录中...");
        // The listener is attached before enqueue because enqueue starts the request at once, and
        // the response may be handed to CallbackCommon at any point after that. Every wrapper in
        // this class keeps this same order.
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        // The object returned by getRequestParameters becomes the ApiService argument. enqueue
        // runs the call on OkHttp's dispatcher threads and reports the result to CallbackCommon.
        // This compiles only because CallbackCommon implements Retrofit's Callback for the same
        // HttpResult type.
        apiService.Login(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Convenience overload that forwards to the four-argument form with a null message. Both paths
     * share one implementation.
     */
    public void GetUserInfoById(Context context, HttpRequest<GetUserInfoByIdRequestBean> httpRequest,
                        OnHttpResultListener<HttpResult<UserInfoBean>> onHttpResultListener) {
        GetUserInfoById(context,httpRequest,onHttpResultListener,null);
    }
    /**
     * The caller chooses the message. A null message goes straight to the two-argument
     * CallbackCommon constructor instead of the one-argument form, so CallbackCommon decides how
     * null is treated.
     */
    public void GetUserInfoById(Context context, HttpRequest<GetUserInfoByIdRequestBean> httpRequest,
                        OnHttpResultListener<HttpResult<UserInfoBean>> onHttpResultListener,String msg) {
        CallbackCommon<HttpResult<UserInfoBean>> callbackCommon = new CallbackCommon<>(context,
                                                                                        msg);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetUserInfoById(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * The payload is typed Object, so Gson decodes whatever the data holds into generic
     * structures. JSON objects become maps, arrays become lists, and numbers become Double: a
     * server value of 5 arrives as 5.0.
     */
    public void SendVerificationCode(Context context, HttpRequest<SendVerificationCodeRequestBean> httpRequest,
                     OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.SendVerificationCode(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same shape as SendVerificationCode. Only the request bean and the ApiService method differ,
     * and the payload is again untyped.
     */
    public void UpdatePassword(Context context, HttpRequest<UpdatePasswordRequestBean> httpRequest,
                     OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.UpdatePassword(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Differs from UpdatePassword only in its request bean type and the ApiService method it
     * calls. Both hand the listener an HttpResult<Object>.
     */
    public void ChangePassword(Context context, HttpRequest<ChangePasswordRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.ChangePassword(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Declares a RegisterBean payload rather than Object, so Gson fills that class's fields
     * instead of building generic maps.
     */
    public void Register(Context context, HttpRequest<RegisterRequestBean> httpRequest,
                         OnHttpResultListener<HttpResult<RegisterBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<RegisterBean>> callbackCommon = new CallbackCommon<>(context,
                "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.Register(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Takes no request data, and the ApiService method is called with no arguments. It uses the
     * one-argument CallbackCommon constructor, so no message is supplied.
     */
    public void GetAllSupportCityList(Context context, OnHttpResultListener<HttpResult<List<GetAllSupportCityListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetAllSupportCityListBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAllSupportCityList().enqueue(callbackCommon);
    }

    /**
     * An untyped result with a fixed message. The city to bind comes only from the
     * BindCityRequestBean parameters.
     */
    public void BindCity(Context context, HttpRequest<BindCityRequestBean> httpRequest,
                         OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BindCity(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Parameterless like GetAllSupportCityList, but unlike it this method passes a message to
     * CallbackCommon.
     */
    public void GetArticleTab(Context context,
                              OnHttpResultListener<HttpResult<List<GetArticleTabBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetArticleTabBean>>> callbackCommon = new CallbackCommon<>(
                context,"请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetArticleTab().enqueue(callbackCommon);
    }

    /**
     * Takes parameters and decodes a list, but passes no message, unlike GetArticleTab just above.
     */
    public void GetArticleList(Context context,HttpRequest<GetArticleListRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetArticleListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetArticleListBean>>> callbackCommon = new CallbackCommon<>(
                context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetArticleList(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Shares GetAttachesRequestBean with GetAttachesV2. This form decodes the data as a list of
     * GetAttachesBean.
     */
    public void GetAttaches(Context context,HttpRequest<GetAttachesRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<List<GetAttachesBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetAttachesBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAttaches(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same request type as GetAttaches but a different ApiService method. Its data decodes into
     * one GetAttachesV2Bean object, not a list. If the JSON shape does not match the declared type
     * (an array where an object is expected), Gson throws and Retrofit reports it through the
     * callback's failure path.
     */
    public void GetAttachesV2(Context context,HttpRequest<GetAttachesRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<GetAttachesV2Bean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetAttachesV2Bean>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAttachesV2(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * An untyped result with a fixed message. Which attache gets bound is decided entirely by the
     * BindAttacheRequestBean parameters.
     */
    public void BindAttache(Context context,HttpRequest<BindAttacheRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "绑定专员...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BindAttache(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Pairs with GetDoctorsV2 in the same way GetAttaches pairs with GetAttachesV2. This one
     * decodes a list of GetDoctorsBean, with no message.
     */
    public void GetDoctors(Context context,HttpRequest<GetDoctorsRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<List<GetDoctorsBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetDoctorsBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDoctors(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Reuses GetDoctorsRequestBean but targets the V2 endpoint, which returns one GetDoctorsV2Bean
     * object instead of a list.
     */
    public void GetDoctorsV2(Context context,HttpRequest<GetDoctorsRequestBean> httpRequest,
                           OnHttpResultListener<HttpResult<GetDoctorsV2Bean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetDoctorsV2Bean>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDoctorsV2(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same flow as BindAttache, with a different fixed message and BindDoctorRequestBean
     * parameters.
     */
    public void BindDoctor(Context context,HttpRequest<BindDoctorRequestBean> httpRequest,
                           OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "绑定医生...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BindDoctor(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List query with no message. The drugstore list arrives as List<GetDrugstoresBean> inside
     * HttpResult.
     */
    public void GetDrugstores(Context context,HttpRequest<GetDrugstoresRequestBean> httpRequest,
                           OnHttpResultListener<HttpResult<List<GetDrugstoresBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetDrugstoresBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDrugstores(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Read-only list query with no message. Its counterpart AddEvaluateRecords below does pass
     * one.
     */
    public void GetEvaluateRecords(Context context,HttpRequest<GetEvaluateRecordsRequestBean> httpRequest,
                              OnHttpResultListener<HttpResult<List<GetEvaluateRecordsBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetEvaluateRecordsBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetEvaluateRecords(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Writes an evaluation record and ignores any typed data, since the payload is Object.
     */
    public void AddEvaluateRecords(Context context,HttpRequest<AddEvaluateRecordsRequestBean> httpRequest,
                                   OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddEvaluateRecords(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Sends one multipart picture part together with the feedback parameters. The picture is
     * optional: a null file still produces a part, as handled below.
     */
    public void Feedback(Context context, File file,
                            HttpRequest<FeedbackRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "提交中...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        // Starts as null only to be overwritten in both branches. ApiService therefore always
        // receives exactly one non-null part.
        MultipartBody.Part part = null;
        // With no file, a bare part is built from an empty text body. Part.create adds no
        // Content-Disposition header, so this part has neither a field name nor a filename. The
        // ApiService call still gets a non-null part when no picture is chosen.
        if (file == null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("text/*"), "");
            part = MultipartBody.Part.create(requestFile);
        } else {
            // This does not read the file yet. OkHttp reads it while writing the request, so a
            // missing or unreadable file shows up later as an I/O failure delivered to the
            // callback, not as an exception here.
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            part = MultipartBody.Part.createFormData("userPic", file.getName(), requestFile);
        }
        // The part is passed first and the parameters second, matching the order of the ApiService
        // method's arguments.
        apiService
                .Feedback(part, httpRequest.getRequestParameters())
                .enqueue(callbackCommon);
    }

    /**
     * A single-object read, unlike most reads here, which return lists and pass no message. This
     * one decodes a GetHealthRecordBean and does pass a message.
     */
    public void GetHealthRecord(Context context,HttpRequest<GetHealthRecordRequestBean> httpRequest,
                                OnHttpResultListener<HttpResult<GetHealthRecordBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetHealthRecordBean>> callbackCommon = new CallbackCommon<>(context,
                                                                                            "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetHealthRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Sends only the picture part, with no HttpRequest parameters. Passing null still sends the
     * empty text part, so the request goes out without an image rather than failing locally.
     */
    public void UpdateUserAvatar(Context context, File file,
                         OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        // No message is supplied, unlike Feedback, which builds its part the same way.
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        MultipartBody.Part part = null;
        if (file == null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("text/*"), "");
            part = MultipartBody.Part.create(requestFile);
        } else {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            part = MultipartBody.Part.createFormData("userPic", file.getName(), requestFile);
        }

        apiService
                .UpdateUserAvatar(part)
                .enqueue(callbackCommon);
    }

    /**
     * Combines the userPic part logic used by Feedback with the UpdateUserInfoRequestBean
     * parameters. The optional picture and those parameters travel in one request.
     */
    public void UpdateUserInfo(Context context, File file,
                               HttpRequest<UpdateUserInfoRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        MultipartBody.Part part = null;
        // Same null handling as Feedback and UpdateUserAvatar. A change to the part format needs
        // to be made in all three so that the server receives the same shape from each.
        if (file == null) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("text/*"), "");
            part = MultipartBody.Part.create(requestFile);
        } else {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            part = MultipartBody.Part.createFormData("userPic", file.getName(), requestFile);
        }
        apiService
                .UpdateUserInfo(part, httpRequest.getRequestParameters())
                .enqueue(callbackCommon);
    }

    /**
     * Plain parameter request with no message. The result payload is untyped.
     */
    public void UpdateHealthInfo(Context context,
                               HttpRequest<UpdateHealthInfoRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);

        apiService.UpdateHealthInfo(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same flow as UpdateHealthInfo but with UpdateDrugInfoRequestBean and its own ApiService
     * method.
     */
    public void UpdateDrugInfo(Context context, HttpRequest<UpdateDrugInfoRequestBean> httpRequest,
                         OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.UpdateDrugInfo(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Takes two inputs. The parameters come from httpRequest, and the separate
     * UpdatePhysicalExaminationRequestBean is passed to ApiService as a second argument without
     * going through HttpRequest. Both must be supplied.
     */
    public void UpdatePhysicalExamination(Context context,
                                          HttpRequest<UpdatePhysicalExaminationQueryRequestBean> httpRequest,
                                          UpdatePhysicalExaminationRequestBean updatePhysicalExaminationRequestBean,
                                          OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.UpdatePhysicalExamination(httpRequest.getRequestParameters(),
                                             updatePhysicalExaminationRequestBean)
                .enqueue(callbackCommon);
    }

    /**
     * Uploads any number of pictures along with the UploadCasesOfPhotosRequestBean parameters.
     */
    public void UploadCasesOfPhotos(Context context,
                                    HttpRequest<UploadCasesOfPhotosRequestBean> httpRequest,
                                    List<File> fileList,
                                          OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        // Parts are collected in the same order as fileList.
        List<MultipartBody.Part> partList = new ArrayList<MultipartBody.Part>();

        // fileList must not be null, because the enhanced for loop dereferences it. An empty list
        // produces an empty part list, and the call is still made. Each file becomes its own part
        // under the same field name pics, so three files give three pics parts.
        for (File file : fileList) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("pics", file.getName(), requestFile);
            partList.add(part);
        }

        // Here the parameters come before the parts, the reverse of the argument order HelpAdd
        // uses.
        apiService.UploadCasesOfPhotos(httpRequest.getRequestParameters(), partList).enqueue(callbackCommon);
    }

    /**
     * Decodes a list of drug records, with no message.
     */
    public void GetDrugRecordInfo(Context context,
                                  HttpRequest<GetDrugRecordInfoRequestBean> httpRequest,
                                  OnHttpResultListener<HttpResult<List<GetDrugRecordInfoBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetDrugRecordInfoBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDrugRecordInfo(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Writes drug records and returns an untyped payload, with no message. Compare
     * GetDrugRecordInfo, which reads them as a typed list.
     */
    public void SaveDrugRecordInfo(Context context,
                                   HttpRequest<SaveDrugRecordInfoRequestBean> httpRequest,
                                   OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.SaveDrugRecordInfo(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Returns a typed AddBodyFatRecordBean instead of Object. The blood glucose and blood pressure
     * add methods follow the same pattern and use the same message.
     */
    public void AddBodyFatRecord(Context context,
                                 HttpRequest<AddBodyFatRecordRequestBean> httpRequest,
                                 OnHttpResultListener<HttpResult<AddBodyFatRecordBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<AddBodyFatRecordBean>> callbackCommon = new CallbackCommon<>(context,
                                                                                                "保存中...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddBodyFatRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Reads body fat history as a list, with no message, mirroring the glucose and pressure
     * getters below.
     */
    public void GetBodyFatRecord(Context context,
                                 HttpRequest<GetBodyFatRecordRequestBean> httpRequest,
                                 OnHttpResultListener<HttpResult<List<GetBodyFatRecordBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetBodyFatRecordBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBodyFatRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same flow as AddBodyFatRecord, with glucose-specific request and result beans.
     */
    public void AddBloodGlucoseRecord(Context context,
                                      HttpRequest<AddBloodGlucoseRecordRequestBean> httpRequest,
                                      OnHttpResultListener<HttpResult<AddBloodGlucoseRecordBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<AddBloodGlucoseRecordBean>> callbackCommon = new CallbackCommon<>(context,
                "保存中...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddBloodGlucoseRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List read for glucose records, with no message.
     */
    public void GetBloodGlucoseRecord(Context context,
                                      HttpRequest<GetBloodGlucoseRecordRequestBean> httpRequest,
                                      OnHttpResultListener<HttpResult<List<GetBloodGlucoseRecordBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetBloodGlucoseRecordBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBloodGlucoseRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same flow as the other add-record methods, with pressure-specific request and result beans.
     */
    public void AddBloodPressureRecord(Context context,
                                       HttpRequest<AddBloodPressureRecordRequestBean> httpRequest,
                                       OnHttpResultListener<HttpResult<AddBloodPressureRecordBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<AddBloodPressureRecordBean>> callbackCommon = new CallbackCommon<>(context,
                "保存中...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddBloodPressureRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List read for pressure records, with no message. Apart from the types involved it is
     * identical to the glucose getter.
     */
    public void GetBloodPressureRecord(Context context,
                                       HttpRequest<GetBloodPressureRecordRequestBean> httpRequest,
                                       OnHttpResultListener<HttpResult<List<GetBloodPressureRecordBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetBloodPressureRecordBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBloodPressureRecord(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Sends a friend application and supplies its own message. The payload is untyped.
     */
    public void ApplyForFriend(Context context,
                               HttpRequest<ApplyForFriendRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "添加好友...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.ApplyForFriend(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Removes a relation, identified only through DeleteFriendRequestBean. The payload is untyped.
     */
    public void DeleteFriend(Context context,
                               HttpRequest<DeleteFriendRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,
                "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.DeleteFriend(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Reads the outgoing side of pending relations as a list, with no message.
     */
    public void GetMyApplyingFriend(Context context,
                               HttpRequest<GetMyApplyingFriendRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetMyApplyingFriendBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetMyApplyingFriendBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyApplyingFriend(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Reads the incoming side of pending relations as a list, with no message. Its structure
     * matches GetMyApplyingFriend apart from the types.
     */
    public void GetMyWaitingFriend(Context context,
                               HttpRequest<GetMyWaitingFriendRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetMyWaitingFriendBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetMyWaitingFriendBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyWaitingFriend(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Accepts a pending relation, with a message. The payload is untyped.
     */
    public void AgreeForFriend(Context context,
                               HttpRequest<AgreeForFriendRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AgreeForFriend(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List of established relations, with no message.
     */
    public void GetMyMemberFriends(Context context,
                               HttpRequest<GetMyMemberFriendsRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetMyMemberFriendsBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetMyMemberFriendsBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMyMemberFriends(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * The lookup is keyed by the request bean's parameters, yet the result is decoded as a list,
     * so a caller must handle zero, one or several matches.
     */
    public void GetFriendInfoByMobile(Context context,
                               HttpRequest<GetFriendInfoByMobileRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetFriendInfoByMobileBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetFriendInfoByMobileBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetFriendInfoByMobile(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List read of saved articles, with no message.
     */
    public void GetFavoriteArticleList(Context context,
                               HttpRequest<GetFavoriteArticleListRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetFavoriteArticleListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetFavoriteArticleListBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetFavoriteArticleList(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Adds a saved article, with no message. Its structure matches DeleteFavoriteArticle.
     */
    public void AddFavoriteArticle(Context context,
                               HttpRequest<AddFavoriteArticleRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddFavoriteArticle(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Removes a saved article, with no message. The payload is untyped.
     */
    public void DeleteFavoriteArticle(Context context,
                               HttpRequest<DeleteFavoriteArticleRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.DeleteFavoriteArticle(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * The payload is a boxed Boolean. A JSON null or missing data leaves it null, and unboxing
     * that into a primitive boolean throws NullPointerException.
     */
    public void CheckFavoriteArticle(Context context,
                               HttpRequest<CheckFavoriteArticleRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Boolean>> onHttpResultListener) {
        CallbackCommon<HttpResult<Boolean>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.CheckFavoriteArticle(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Parameterless list read. ApiService is called with no arguments.
     */
    public void GetMedicationReminder(Context context,
                               OnHttpResultListener<HttpResult<List<GetMedicationReminderBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetMedicationReminderBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetMedicationReminder().enqueue(callbackCommon);
    }

    /**
     * Takes the request bean directly instead of wrapping it in HttpRequest, so the bean object
     * itself is what ApiService receives.
     */
    public void AddMedicationReminder(Context context,
                               AddOrUpdateMedicationReminderRequestBean addOrUpdateMedicationReminderRequestBean,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddMedicationReminder(addOrUpdateMedicationReminderRequestBean).enqueue(callbackCommon);
    }

    /**
     * Forwards with a null message. This mirrors the GetUserInfoById overload pair.
     */
    public void UpdateMedicationReminder(Context context,
                               AddOrUpdateMedicationReminderRequestBean addOrUpdateMedicationReminderRequestBean,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        UpdateMedicationReminder(context,addOrUpdateMedicationReminderRequestBean,onHttpResultListener,null);
    }
    /**
     * Shares AddOrUpdateMedicationReminderRequestBean with AddMedicationReminder but targets a
     * different ApiService method. The bean is passed directly here too.
     */
    public void UpdateMedicationReminder(Context context,
                               AddOrUpdateMedicationReminderRequestBean addOrUpdateMedicationReminderRequestBean,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener,String msg) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, msg);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.UpdateMedicationReminder(addOrUpdateMedicationReminderRequestBean).enqueue(callbackCommon);
    }

    /**
     * Unlike the add and update methods, this one wraps its bean in HttpRequest.
     */
    public void DeleteMedicationReminder(Context context,
                               HttpRequest<DeleteMedicationReminderRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请稍候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.DeleteMedicationReminder(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Paged or filtered list read, depending on GetGoodsListRequestBean. No message is passed.
     */
    public void GetGoodsList(Context context,HttpRequest<GetGoodsListRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<List<GetGoodsListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetGoodsListBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetGoodsList(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * A single-object read that does pass a message, unlike the goods list.
     */
    public void GetGoodsDetail(Context context,HttpRequest<GetGoodsDetailRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<GetGoodsDetailBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetGoodsDetailBean>> callbackCommon =
                new CallbackCommon<>(context,"请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetGoodsDetail(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Takes CreateOrderRequestBean directly, not through HttpRequest. Its typed CreateOrderBean
     * payload is what a caller reads after the order is made.
     */
    public void CreateOrder(Context context,
                            CreateOrderRequestBean createOrderRequestBean,
                               OnHttpResultListener<HttpResult<CreateOrderBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<CreateOrderBean>> callbackCommon =
                new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.CreateOrder(createOrderRequestBean).enqueue(callbackCommon);
    }

    /**
     * List read of orders, with no message.
     */
    public void GetOrderList(Context context,HttpRequest<GetOrderListRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<List<GetOrderListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetOrderListBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetOrderList(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Untyped result with a message. The specific order comes only from GoodsReceivedRequestBean.
     */
    public void GoodsReceived(Context context,HttpRequest<GoodsReceivedRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GoodsReceived(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List read of addresses, with no message.
     */
    public void GetAddressList(Context context,HttpRequest<GetAddressListRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<GetAddressListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetAddressListBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAddressList(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Shares AddOrUpdateAddressRequestBean with UpdateAddress. Only this method declares a typed
     * AddAddressBean payload.
     */
    public void AddAddress(Context context,HttpRequest<AddOrUpdateAddressRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<AddAddressBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<AddAddressBean>> callbackCommon =
                new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.AddAddress(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same request type as AddAddress, but the payload is Object, so any returned data arrives as
     * generic maps.
     */
    public void UpdateAddress(Context context,HttpRequest<AddOrUpdateAddressRequestBean> httpRequest,
                           OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.UpdateAddress(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Marks one address as default using the bean's parameters. The payload is untyped.
     */
    public void SetAsDefaultAddress(Context context,HttpRequest<SetAsDefaultAddressRequestBean> httpRequest,
                              OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.SetAsDefaultAddress(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Untyped deletion with a message, the last of the four address writes.
     */
    public void DeleteAddress(Context context,HttpRequest<DeleteAddressRequestBean> httpRequest,
                                    OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon =
                new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.DeleteAddress(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Decodes a single GetDeviceRecordsBean object, not a list, unlike GetBindDevices below.
     */
    public void GetDeviceRecords(Context context,HttpRequest<GetDeviceRecordsRequestBean> httpRequest,
                              OnHttpResultListener<HttpResult<GetDeviceRecordsBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetDeviceRecordsBean>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDeviceRecords(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List of bound devices, with no message.
     */
    public void GetBindDevices(Context context,HttpRequest<GetBindDevicesRequestBean> httpRequest,
                                 OnHttpResultListener<HttpResult<List<GetBindDevicesBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetBindDevicesBean>>> callbackCommon =
                new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetBindDevices(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Untyped result with a message. It is the inverse of BindDevice below.
     */
    public void UnBindDevice(Context context,HttpRequest<UnBindDeviceRequestBean> httpRequest,
                              OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.UnBindDevice(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same structure as UnBindDevice, with BindDeviceRequestBean.
     */
    public void BindDevice(Context context,HttpRequest<BindDeviceRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BindDevice(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Parameterless, and decodes one GetWarnRecordsBean object.
     */
    public void GetWarnRecords(Context context,
                               OnHttpResultListener<HttpResult<GetWarnRecordsBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetWarnRecordsBean>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetWarnRecords().enqueue(callbackCommon);
    }

    /**
     * Uploads help pictures as pics parts together with the HelpAddRequestBean parameters.
     */
    public void HelpAdd(Context context,List<File> fileList,
                         HttpRequest<HelpAddRequestBean> httpRequest,
                         OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        List<MultipartBody.Part> partList = new ArrayList<MultipartBody.Part>();

        // fileList must be non-null. An empty list still sends the request with no picture parts.
        for (File file : fileList) {
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), file);
            MultipartBody.Part part =
                    MultipartBody.Part.createFormData("pics", file.getName(), requestFile);
            partList.add(part);
        }

        // Parts go first and parameters second here, the opposite of UploadCasesOfPhotos.
        apiService.HelpAdd(partList, httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * One of four list reads that share HelpItemRequestBean and the HelpItemBean list type. They
     * differ only in which ApiService method they call.
     */
    public void HelpGetPublish(Context context, HttpRequest<HelpItemRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<HelpItemBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<HelpItemBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpGetPublish(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same request and result types as HelpGetPublish, calling a different ApiService method.
     */
    public void HelpGetPublished(Context context, HttpRequest<HelpItemRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<HelpItemBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<HelpItemBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpGetPublished(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same shape as the other help list reads, with its own ApiService method.
     */
    public void HelpGetAccepted(Context context, HttpRequest<HelpItemRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<HelpItemBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<HelpItemBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpGetAccepted(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Last of the four help list reads, using the same types and no message.
     */
    public void HelpGetCanceled(Context context, HttpRequest<HelpItemRequestBean> httpRequest,
                               OnHttpResultListener<HttpResult<List<HelpItemBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<HelpItemBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpGetCanceled(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * The result is declared as a list even though a single item is requested, so a caller reads
     * the entry it needs from that list.
     */
    public void HelpDetail(Context context, HttpRequest<HelpDetailRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<List<HelpDetailBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<HelpDetailBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpDetail(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * One of five action methods that share HelpDoRequestBean, an untyped result and the same
     * message. Only the ApiService method differs.
     */
    public void HelpAccept(Context context, HttpRequest<HelpDoRequestBean> httpRequest,
                                OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpAccept(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same shape as HelpAccept, calling the HelpCancelMyself endpoint.
     */
    public void HelpCancelMyself(Context context, HttpRequest<HelpDoRequestBean> httpRequest,
                           OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpCancelMyself(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same shape as HelpAccept, calling the HelpAffirm endpoint.
     */
    public void HelpAffirm(Context context, HttpRequest<HelpDoRequestBean> httpRequest,
                                 OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpAffirm(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same shape as HelpAccept, calling the HelpCancelOther endpoint.
     */
    public void HelpCancelOther(Context context, HttpRequest<HelpDoRequestBean> httpRequest,
                           OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpCancelOther(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Last of the HelpDoRequestBean actions, with the same message and untyped result.
     */
    public void HelpComplete(Context context, HttpRequest<HelpDoRequestBean> httpRequest,
                                OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpComplete(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Uses its own HelpDeleteImgRequestBean rather than HelpDoRequestBean. It still has an untyped
     * result and a message.
     */
    public void HelpDeleteImg(Context context, HttpRequest<HelpDeleteImgRequestBean> httpRequest,
                                OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.HelpDeleteImg(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Parameterless single-object read, with no message.
     */
    public void GetActiveVip(Context context,
                               OnHttpResultListener<HttpResult<GetActiveVipBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetActiveVipBean>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetActiveVip().enqueue(callbackCommon);
    }

    /**
     * Parameterless, but unlike GetActiveVip it passes a message, and it decodes a list of
     * CardInfoBean.
     */
    public void GetCardInfo(Context context,
                             OnHttpResultListener<HttpResult<List<CardInfoBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<CardInfoBean>>> callbackCommon = new CallbackCommon<>(context,"请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetCardInfo().enqueue(callbackCommon);
    }

    /**
     * The payload is typed as ActiveCardBean rather than Object.
     */
    public void BuyVip(Context context,HttpRequest<BuyVipRequestBean> httpRequest,
                             OnHttpResultListener<HttpResult<ActiveCardBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<ActiveCardBean>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BuyVip(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * The payload is a plain String, decoded by Gson from the JSON string value.
     */
    public void GetAlipayInfo(Context context,HttpRequest<GetAlipayInfoRequestBean> httpRequest,
                       OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        CallbackCommon<HttpResult<String>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAlipayInfo(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Unlike GetAlipayInfo, the payload is a structured GetWechatInfoBean instead of a string.
     */
    public void GetWechatInfo(Context context,HttpRequest<GetWechatInfoRequestBean> httpRequest,
                              OnHttpResultListener<HttpResult<GetWechatInfoBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<GetWechatInfoBean>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetWechatInfo(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Parameterless call with a String payload and a message.
     */
    public void GetAlipayAuthInfo(Context context,
                              OnHttpResultListener<HttpResult<String>> onHttpResultListener) {
        CallbackCommon<HttpResult<String>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAlipayAuthInfo().enqueue(callbackCommon);
    }

    /**
     * Delivers the same LoginBean payload type as the password Login method.
     */
    public void LoginAlipay(Context context,HttpRequest<LoginAlipayRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<LoginBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<LoginBean>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.LoginAlipay(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same structure as LoginAlipay, using the WeChat request bean and endpoint.
     */
    public void LoginWechat(Context context,HttpRequest<LoginWechatRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<LoginBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<LoginBean>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.LoginWechat(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Also yields a LoginBean, so the caller handles its result the same way as a login result.
     */
    public void BindAliUser(Context context,HttpRequest<BindAliUserRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<LoginBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<LoginBean>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BindAliUser(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same structure as BindAliUser, using the WeChat request bean and endpoint.
     */
    public void BindWechatUser(Context context,HttpRequest<BindWechatUserRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<LoginBean>> onHttpResultListener) {
        CallbackCommon<HttpResult<LoginBean>> callbackCommon = new CallbackCommon<>(context, "请等候...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.BindWechatUser(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Boolean payload with no message. The same null-unboxing caution as CheckFavoriteArticle
     * applies.
     */
    public void IsSignToday(Context context,HttpRequest<IsSignTodayRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<Boolean>> onHttpResultListener) {
        CallbackCommon<HttpResult<Boolean>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.IsSignToday(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Performs the sign-in action with its own message. The payload is untyped.
     */
    public void DoSignToday(Context context,HttpRequest<DoSignTodayRequestBean> httpRequest,
                            OnHttpResultListener<HttpResult<Object>> onHttpResultListener) {
        CallbackCommon<HttpResult<Object>> callbackCommon = new CallbackCommon<>(context,"签到中...");
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.DoSignToday(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Shares GetMembersRequestBean and the GetMembersBean list type with GetDoctorMembers. Only
     * the ApiService method differs.
     */
    public void GetAttachMembers(Context context,HttpRequest<GetMembersRequestBean> httpRequest,
                                OnHttpResultListener<HttpResult<List<GetMembersBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetMembersBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetAttachMembers(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * Same request and result types as GetAttachMembers, calling the doctor-side endpoint.
     */
    public void GetDoctorMembers(Context context,HttpRequest<GetMembersRequestBean> httpRequest,
                                OnHttpResultListener<HttpResult<List<GetMembersBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetMembersBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetDoctorMembers(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

    /**
     * List read of chat entries, with no message, following the common wrapper pattern.
     */
    public void GetChatList(Context context, HttpRequest<GetChatListRequestBean> httpRequest,
                                 OnHttpResultListener<HttpResult<List<GetChatListBean>>> onHttpResultListener) {
        CallbackCommon<HttpResult<List<GetChatListBean>>> callbackCommon = new CallbackCommon<>(context);
        callbackCommon.setOnHttpResultListener(onHttpResultListener);
        apiService.GetChatList(httpRequest.getRequestParameters()).enqueue(callbackCommon);
    }

}
