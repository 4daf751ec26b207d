/*
 * Keeps settings and session data in one private SharedPreferences file behind static methods.
 * init must run first to set the shared static Context, and every getter and setter then reaches
 * the file through getSharedPreference. Each setter writes one key and commits it before
 * returning, and each getter returns a fixed default when the key is absent. The first-run and
 * agreement flags add the VersionUtil.getVerCode result to their keys, so each distinct result has
 * its own flag.
 */
package com.beldetec.goldbird.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

    public static final String TAG = "DingJunMall";
    /**
     * Every method reads this; it stays null until init runs, and any access before then throws
     * NullPointerException in getSharedPreference.
     */
    private static Context context;//写个static对象就可以了，然后写个方法给他赋值下，尽量用applicationContext

    /**
     * 初始化，赋值context。功能类似上下文。
     *
     * @param context
     */
    public static void init(Context context) {
        // Replaces any earlier context, so later calls use whichever context was passed last.
        SharedPreferencesUtil.context = context;
    }

    public static SharedPreferences getSharedPreference() {
        // Android caches the instance per file name within a process, so reopening it on each call
        // still gives every method the same data.
        return context.getSharedPreferences("DingJunMall", Context.MODE_PRIVATE);
    }


    //设置是否首次运行
    public static void setFirstRun(boolean bool) {
        // The key is the prefix plus the getVerCode result, e.g. a result of 5 gives IsFirstRun5;
        // commit blocks until the write is done.
        getSharedPreference().edit().putBoolean("IsFirstRun" + VersionUtil.getVerCode(context), bool).commit();
    }


    //true——是  false——否
    public static boolean isFirstRun() {
        // Defaults to true, so a getVerCode result with no saved entry reads as a first run even
        // if an earlier result was set to false.
        return getSharedPreference().getBoolean("IsFirstRun" + VersionUtil.getVerCode(context), true);
    }

    //设置是否同意用户协议
    public static void setAgreeDealAndPolicy(boolean bool) {
        getSharedPreference().edit().putBoolean("IsAgreeDealAndPolicy" + VersionUtil.getVerCode(context), bool).commit();
    }

    //true——是  false——否
    public static boolean isAgreeDealAndPolicy() {
        // Defaults to false, so agreement has to be saved again whenever the getVerCode result
        // changes and a new key is read.
        return getSharedPreference().getBoolean("IsAgreeDealAndPolicy" + VersionUtil.getVerCode(context), false);
    }

    //默认为false
    public static void setIsLogin(boolean bool) {
        // No version suffix here, so the login flag is kept across changes in the getVerCode
        // result.
        getSharedPreference().edit().putBoolean("IsLogin", bool).commit();
    }

    //true——是  false——否
    public static boolean getIsLogin() {
        return getSharedPreference().getBoolean("IsLogin", false);
    }

    //设置登录的token
    public static void setAccessToken(String str) {
        getSharedPreference().edit().putString("accessToken", str).commit();
    }

    //返回登陆的token
    public static String getAccessToken() {
        // Returns the literal unknown when no token was saved, so absence checks must compare
        // against that text.
        return getSharedPreference().getString("accessToken", "unknown");
    }

    //设置融云的token
    public static void setRongToken(String str) {
        getSharedPreference().edit().putString("RongToken", str).commit();
    }

    //返回融云的token
    public static String getRongToken() {
        return getSharedPreference().getString("RongToken", "");
    }

    //设置UserId
    public static void setUserId(int id) {
        getSharedPreference().edit().putInt("UserId", id).commit();
    }

    //返回UserId
    public static int getUserId() {
        // Returns 0 when nothing is stored, so a stored id of 0 looks the same as no id.
        return getSharedPreference().getInt("UserId", 0);
    }


    //设置Mobile
    public static void setMobile(String mobile) {
        getSharedPreference().edit().putString("Mobile", mobile).commit();
    }

    //返回Mobile
    public static String getMobile() {
        return getSharedPreference().getString("Mobile", "");
    }


    //设置Sort
    public static void setSort(int sort) {
        getSharedPreference().edit().putInt("Sort", sort).commit();
    }

    //返回Sort
    public static int getSort() {
        // -1 means no sort value was saved.
        return getSharedPreference().getInt("Sort", -1);

    }

    //设置CityId
    public static void setCityId(int id) {
        getSharedPreference().edit().putInt("CityId", id).commit();
    }

    //返回CityId
    public static int getCityId() {
        return getSharedPreference().getInt("CityId", 0);
    }


    //设置CityName
    public static void setCityName(String cityName) {
        getSharedPreference().edit().putString("CityName", cityName).commit();
    }

    //返回CityName
    public static String getCityName() {
        return getSharedPreference().getString("CityName", "");
    }


    //设置--用户名
    public static void setUserName(String str) {
        getSharedPreference().edit().putString("UserName", str).commit();
    }

    //返回--用户名
    public static String getUserName() {
        return getSharedPreference().getString("UserName", "");
    }

    //设置--密码
    public static void setUserPass(String str) {
        getSharedPreference().edit().putString("UserPass", str).commit();
    }

    //返回--密码
    public static String getUserPass() {
        return getSharedPreference().getString("UserPass", "");
    }

    //设置--纬度
    public static void setLatitude(String lat) {
        getSharedPreference().edit().putString("Latitude", lat).commit();
    }

    //返回--纬度
    public static String getLatitude() {
        return getSharedPreference().getString("Latitude", "");
    }

    //设置--经度
    public static void setLongitude(String lng) {
        getSharedPreference().edit().putString("Longitude", lng).commit();
    }

    //返回--经度
    public static String getLongitude() {
        return getSharedPreference().getString("Longitude", "");

    }

    //设置--注册id
    public static void setRegistrationId(String str) {
        getSharedPreference().edit().putString("RegistrationId", str).commit();
    }

    //返回--注册id
    public static String getRegistrationId() {
        // Falls back to the literal default when nothing was saved.
        return getSharedPreference().getString("RegistrationId", "default");
    }


    /*************************************
     * 万能方法
     **************************************/
    //设置某值
    public static void put(String key, String value) {
        // These overloads write under any caller-chosen key; reading it back with a getter of
        // another type, e.g. put(k, 3) then getString(k), throws ClassCastException.
        getSharedPreference().edit().putString(key, value).commit();
    }

    //设置某值
    public static void put(String key, int value) {
        getSharedPreference().edit().putInt(key, value).commit();
    }

    //设置某值
    public static void put(String key, long value) {
        getSharedPreference().edit().putLong(key, value).commit();
    }

    //设置某值
    public static void put(String key, boolean value) {
        getSharedPreference().edit().putBoolean(key, value).commit();
    }

    //设置某值
    public static void put(String key, float value) {
        getSharedPreference().edit().putFloat(key, value).commit();
    }


    //返回--某值
    public static int getInt(String key) {
        // Returns -1 when absent, so a stored -1 and a missing key give the same result; getLong
        // and getFloat use the same sentinel.
        return getSharedPreference().getInt(key, -1);
    }

    //返回--某值
    public static boolean getBoolean(String key) {
        return getSharedPreference().getBoolean(key, false);
    }

    //返回--某值
    public static long getLong(String key) {
        return getSharedPreference().getLong(key, -1L);
    }

    //返回--某值
    public static String getString(String key) {
        return getSharedPreference().getString(key, "");
    }

    //返回--某值
    public static float getFloat(String key) {
        return getSharedPreference().getFloat(key, -1f);
    }


}
