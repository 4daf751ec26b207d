/*
 * Sets up process-wide services when the app process starts: the HTTP client, preferences, the
 * LitePal database, the map SDK, push, a single-fix location client, the Rong IM kit with a
 * user-info provider, and crash reporting. A screen gets one location fix by calling startLocation
 * with a callback. The inner listener forwards the result to that callback and then calls
 * stopLocation, which clears the callback and stops the client. The IM user-info provider fetches
 * a profile over HTTP and pushes it into the IM cache when the reply arrives.
 */
package com.beldetec.goldbird;

import android.net.Uri;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.tencent.bugly.Bugly;
import com.beldetec.goldbird.http.ApiService;
import com.beldetec.goldbird.http.OnHttpResultListener;
import com.beldetec.goldbird.http.RetrofitClient;
import com.beldetec.goldbird.http.bean.HttpResult;
import com.beldetec.goldbird.http.bean.user.UserInfoBean;
import com.beldetec.goldbird.http.request_bean.HttpRequest;
import com.beldetec.goldbird.http.request_bean.user.GetUserInfoByIdRequestBean;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.litepal.LitePal;

import retrofit2.Call;

public class BaseApplication extends MultiDexApplication {

    /**
     * Passed to Bugly.init as its debug flag.
     */
    public static final boolean isDebug = false;

    private LocationClient mLocationClient = null;
    /**
     * Shared by startLocation, stopLocation and MyLocationListener; only the most recent callback
     * given to startLocation receives the next fix.
     */
    private OnReceiveLocationListener onReceiveLocationListener = null;

    public OnReceiveLocationListener getOnReceiveLocationListener() {
        return onReceiveLocationListener;
    }

    public void setOnReceiveLocationListener(OnReceiveLocationListener onReceiveLocationListener) {
        this.onReceiveLocationListener = onReceiveLocationListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the user-info provider below calls RetrofitClient.getInstance.
        RetrofitClient.init();
        SharedPreferencesUtil.init(this);
        LitePal.initialize(this);

        SDKInitializer.initialize(this);

        // 极光推送
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);

        //定位
        mLocationClient = new LocationClient(this);
        // Registered once here, so every start of mLocationClient reports through this listener.
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myLocationListener);    //注册监听函数
        //定位设置
        LocationClientOption option = new LocationClientOption();

        // The scan span of 0 set below makes each start ask for a single fix, which fits
        // MyLocationListener stopping the client after each result.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度 LocationMode.Hight_Accuracy：高精度； LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");
        //可选，设置返回经纬度坐标类型，默认gcj02
        //gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(0);
        //可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，须设置1000ms以上，才有效
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setLocationNotify(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(true);
        //可选，定位SDK内部是一个SERVICE，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)

        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选
        //如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，
        // 然后定位

        option.setEnableSimulateGps(false);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setIsNeedAltitude(true);
        //获取海拔高度
        mLocationClient.setLocOption(option);

        RongIM.init(BaseApplication.this, "YOUR_RONG_APP_KEY");

        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {

                GetUserInfoByIdRequestBean getUserInfoByIdRequestBean = new GetUserInfoByIdRequestBean();
                // Integer.parseInt throws NumberFormatException for a non-numeric id, so IM user
                // ids must be the decimal text of the numeric user id.
                getUserInfoByIdRequestBean.setUserId(Integer.parseInt(userId));

                // The request is asynchronous; its reply is handled in onResponse after
                // getUserInfo has already returned.
                RetrofitClient.getInstance().GetUserInfoById(getApplicationContext(), new HttpRequest<GetUserInfoByIdRequestBean>(getUserInfoByIdRequestBean), new OnHttpResultListener<HttpResult<UserInfoBean>>() {
                    @Override
                    public void onResponse(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response) {
                        UserInfoBean getUserInfoByIdBean = response.getData();
                        // A reply without data leaves the IM cache as it was.
                        if (getUserInfoByIdBean != null) {
                            // Builds the IM user from the reply: the numeric id turned back into a
                            // string, the name, and an avatar URI made by appending the stored
                            // picture path to ApiService.BASE_IMAGE_URL.
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(getUserInfoByIdBean.getUserId()),getUserInfoByIdBean .getName(), Uri.parse(ApiService.BASE_IMAGE_URL+getUserInfoByIdBean.getUserPic())));
                        }
                    }

                    @Override
                    public boolean onFailure(Call<HttpResult<UserInfoBean>> call, HttpResult<UserInfoBean> response, Throwable t) {
                        return true;
                    }
                });
                // Returns null at once because the profile is only known later, when onResponse
                // refreshes the cache.
                return null;
            }
        }, true);


        // 腾讯Bugly
        Bugly.init(this, "YOUR_BUGLY_APP_ID", isDebug);

    }

    //开启定位
    public void  startLocation(OnReceiveLocationListener onReceiveLocationListener){
        // Replaces any earlier callback, so if two screens call this before a fix arrives, only
        // the second is told. mLocationClient is created in onCreate, so this method and
        // stopLocation depend on onCreate having run.
        this.onReceiveLocationListener=onReceiveLocationListener;
        mLocationClient.start();
    }
    //关闭定位
    public void stopLocation()
    {
        // The callback is cleared before the client stops, so a fix that still arrives afterwards
        // is not forwarded.
        onReceiveLocationListener=null;
        mLocationClient.stop();
    }

    /**
     * Callback a screen passes to startLocation to receive one BDLocation.
     */
    public interface OnReceiveLocationListener {
        void onReceiveLocation(BDLocation bdLocation);
    }

    private class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            //此处的BDLocation为定位结果信息类，通过它的各种get方法可获取定位相关的全部结果

            if (onReceiveLocationListener != null) {
                onReceiveLocationListener.onReceiveLocation(bdLocation);
            }
            // Stops after every result, even when no callback is set, so each startLocation call
            // delivers at most one fix.
            stopLocation();
        }
    }


}
