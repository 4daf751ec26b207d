/*
 * Wraps a request object and turns its fields into a flat string map by reflection, guided by
 * three annotations; a static helper also supplies a one-entry map with the stored access token.
 * getRequestParameters walks the class and then its superclasses, skips ignored or null fields,
 * and writes each value either as JSON or as toString text, under the field name or an annotated
 * key.
 */
package com.beldetec.goldbird.http.request_bean;

import com.google.gson.Gson;
import com.beldetec.goldbird.annotation.RequestParametersIgnore;
import com.beldetec.goldbird.annotation.RequestParametersJson;
import com.beldetec.goldbird.annotation.RequestParametersKey;
import com.beldetec.goldbird.utils.SharedPreferencesUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 请求Bean，提供token
 */
public class HttpRequest<T> {
    private T t;

    public HttpRequest(T t) {
        this.t = t;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * Reads the token anew on each call, so a token saved after login is used by the next request;
     * a null stored token is put as a null value.
     */
    public static Map<String, String> getAccessTokenMap(){
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtil.getAccessToken());

        return map;
    }

    public HashMap<String, String> getRequestParameters() {
        HashMap<String, String> map = new HashMap<>();

        if(t != null){
            Class cls = t.getClass();
            List<Field> fieldList = new ArrayList<>();
            // Stops before Object so its fields are not collected; subclass fields come first, so
            // a superclass field that maps to the same key overwrites it.
            while (cls != null && !cls.getName().toLowerCase().equals("java.lang.object")) {
                fieldList.addAll(Arrays.asList(cls.getDeclaredFields()));
                cls = cls.getSuperclass(); // get fields for superclass
            }
            for (Field field : fieldList) {
                try {
                    field.setAccessible(true);   //如果是私有的话，设置这个为true
                    RequestParametersIgnore ignore = field.getAnnotation(RequestParametersIgnore.class);
                    // A field is skipped only when the annotation is present with value true; with
                    // value false it is still sent.
                    if(ignore == null || !ignore.value()){
                        // Null values produce no entry at all, so the key is absent instead of
                        // empty.
                        if(field.get(t) != null){
                            RequestParametersJson json = field.getAnnotation(RequestParametersJson.class);
                            if(json != null){
                                // The JSON annotation wins over the key annotation, and its entry
                                // always uses the field name.
                                map.put(field.getName(), new Gson().toJson(field.get(t)));
                            }else{
                                RequestParametersKey key = field.getAnnotation(RequestParametersKey.class);
                                if(key != null){
                                    // For example, a field pageNo annotated with key "page_no" and
                                    // holding 3 becomes the entry "page_no" = "3".
                                    map.put(key.value(), field.get(t).toString());
                                }else{
                                    map.put(field.getName(), field.get(t).toString());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure on one field is printed and skipped; the remaining fields are
                    // still added.
                    e.printStackTrace();
                }
            }
        }

        return map;
    }
}
