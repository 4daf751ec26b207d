/*
 * Part of the backend stand-in (see StubServer): accounts, verification codes, login tokens,
 * third-party identities, profile and avatar, city, and the health record (profile, health and
 * drug info, physical examination, case photos).
 */
package com.beldetec.goldbird.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * register maps each endpoint path to a handler, using server.open for calls that need no login
 * and server.auth for those that do. Auth handlers act for r.me. Handlers read the request through
 * Req and change the shared State in place. Each handler returns the object to send back, or null
 * when there is nothing to send, or throws ApiError with a message. A third-party identity maps a
 * key to a user id: an unknown key answers code 2005 with the identity, and bind then attaches it
 * to a phone's account, creating the account when the phone is new. examination returns the last
 * object in s.exams whose userId matches, and updateExamination edits the one named by id or
 * appends a new one.
 */
final class AccountApi {
    private static final String[] EXAM_FIELDS = {"hypertension", "hypertensionComplication", "diabetes",
            "diabetesComplication", "hyperlipaemia", "heartBrainDisease", "medicalHistory", "fbg",
            "glycosylatedHemoglobin", "totalCholesterol", "triglyceride", "hcy", "highDensityProtein",
            "lowDensityProtein"};

    private final State s;

    AccountApi(State s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.open("user/login", this::login);
        server.open("member/register", this::registerMember);
        server.open("user/sendVerificationCode", this::sendCode);
        server.open("user/updatePassword", this::resetPassword);
        server.auth("user/updatePasswordByOldOne", this::changePassword);
        server.auth("user/getUserById", this::getUser);
        server.auth("user/userAvatar", this::avatar);
        server.open("thirdPartyLogin/ali/authUrl", r -> alipayAuthInfo());
        server.open("thirdPartyLogin/ali/login", r -> thirdPartyLogin(s.alipayIds, alipayKey(r), null));
        server.open("thirdPartyLogin/wx/login", this::wechatLogin);
        server.open("user/bindAliUser", r -> bind(s.alipayIds, alipayKey(r), r));
        server.open("user/bindWxUser", r -> bind(s.wechatIds, r.has("openId") ? r.text("openId") : r.text("wxToken"), r));
        server.open("common/getAllSupportCityList", r -> s.cat.cities);
        server.auth("member/bindCity", this::bindCity);
        server.auth("member/getHealthRecord", this::healthRecord);
        server.auth("member/updateUserInfo", this::updateUserInfo);
        server.auth("member/updateHealthInfo", r -> update(r, "habit", "labourStrength", "equipment", "symptom"));
        server.auth("member/updateDrugInfo", r -> update(r, "drugAllergyHistory", "drugTaboo"));
        server.auth("member/updatePhysicalExamination", this::updateExamination);
        server.auth("member/uploadCasesOfPhotos", this::uploadCasePhotos);
    }

    private Object login(Req r) throws ApiError {
        String name = r.need("mobileOrAccount", "请输入手机号或账号");
        String password = r.need("password", "请输入密码");
        for (State.User u : s.users.values()) {
            if ((name.equals(u.mobile) || name.equals(u.account)) && password.equals(u.password)) {
                return s.login(u);
            }
        }
        throw new ApiError("账号或密码错误");
    }

    private static String mobile(Req r) throws ApiError {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("\\d{5,15}")) {
            throw new ApiError("手机号格式不正确");
        }
        return mobile;
    }

    private Object registerMember(Req r) throws ApiError {
        String mobile = mobile(r);
        String code = r.need("verificationCode", "请输入手机验证码");
        String password = r.need("password", "请输入密码");
        if (s.userByMobile(mobile) != null) {
            throw new ApiError("该手机号已注册");
        }
        s.useCode(mobile, code);
        s.newUser(mobile, password);
        return new LinkedHashMap<String, Object>();
    }

    private Object sendCode(Req r) throws ApiError {
        s.sendCode(mobile(r));
        return null;
    }

    private Object resetPassword(Req r) throws ApiError {
        String mobile = mobile(r);
        String code = r.need("verificationCode", "请输入手机验证码");
        String password = r.need("password", "请输入新密码");
        State.User u = s.userByMobile(mobile);
        if (u == null) {
            throw new ApiError("该手机号未注册");
        }
        s.useCode(mobile, code);
        u.password = password;
        return null;
    }

    private Object changePassword(Req r) throws ApiError {
        String old = r.need("oldPassword", "请输入原密码");
        String password = r.has("newPassword") ? r.text("newPassword") : r.need("password", "请输入新密码");
        if (!old.equals(r.me.password)) {
            throw new ApiError("原密码错误");
        }
        r.me.password = password;
        return null;
    }

    private Object getUser(Req r) throws ApiError {
        int id = r.id("userId");
        if (id == 0) {
            return r.me;
        }
        State.User u = s.user(id);
        return s.canSee(r.me, u) ? u : s.publicView(u);
    }

    private Object avatar(Req r) throws ApiError {
        Req.Upload upload = r.upload("userPic");
        if (upload == null) {
            throw new ApiError("请选择头像");
        }
        r.me.userPic = s.saveUpload("avatar", r.me.userId, upload);
        return r.me.userPic;
    }

    /** The string the Alipay SDK's auth task takes: the app's auth request, with a fresh target id. */
    private Object alipayAuthInfo() {
        String info = "apiname=com.alipay.account.auth&app_id=" + State.ALIPAY_APP_ID + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&sign_type=RSA2&target_id=" + s.nonce();
        return info + "&sign=" + State.sha256(info);
    }

    /** The identity key of an Alipay sign-in: its auth code (the open id when no code came). */
    private static String alipayKey(Req r) {
        return r.has("authCode") ? r.text("authCode") : r.text("alipayOpenId");
    }

    private Object wechatLogin(Req r) throws ApiError {
        String code = r.need("code", "微信授权码为空");
        Map<String, Object> identity = new LinkedHashMap<>();
        identity.put("wxToken", code);
        // The real WeChat flow trades the one-time code for an open id through WeChat's servers,
        // but here the code itself is used as both the token and the open id. So the identity that
        // a 2005 answer hands back, and that bindWxUser later stores, is the code.
        identity.put("openId", code);
        return thirdPartyLogin(s.wechatIds, code, identity);
    }

    /** The bound account's login, or 2005 (with the identity to bind) while no phone is bound. */
    private Object thirdPartyLogin(Map<String, Integer> ids, String key, Object unbound) throws ApiError {
        if (key.isEmpty()) {
            throw new ApiError("授权失败");
        }
        Integer userId = ids.get(key);
        if (userId == null) {
            throw new ApiError(2005, "请先绑定手机号", unbound);
        }
        return s.login(s.user(userId));
    }

    /** Binds a third-party identity to a phone: the phone's account (password checked) or a new one. */
    private Object bind(Map<String, Integer> ids, String key, Req r) throws ApiError {
        if (key.isEmpty()) {
            throw new ApiError("授权信息为空，请重新授权");
        }
        String mobile = mobile(r);
        String code = r.need("verificationCode", "请输入手机验证码");
        String password = r.need("password", "请输入密码");
        State.User u = s.userByMobile(mobile);
        if (u != null && !password.equals(u.password)) {
            throw new ApiError("该手机号已注册，密码错误");
        }
        s.useCode(mobile, code);
        if (u == null) {
            u = s.newUser(mobile, password);
        }
        ids.put(key, u.userId);
        return s.login(u);
    }

    private Object bindCity(Req r) throws ApiError {
        State.City city = s.city(r.id("cityId"));
        if (city == null) {
            throw new ApiError("暂不支持该城市");
        }
        r.me.cityId = city.id;
        r.me.cityName = city.name;
        return null;
    }

    JsonObject examination(int userId) {
        JsonObject latest = null;
        for (JsonObject e : s.exams) {
            if (e.get("userId").getAsInt() == userId) {
                latest = e;
            }
        }
        return latest;
    }

    private Object healthRecord(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        List<State.ExamPic> pics = State.where(s.examPics, p -> p.userId == u.userId);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("memberInfo", u);
        record.put("physicalExamination", examination(u.userId));
        record.put("physicalExaminationPics", pics);
        return record;
    }

    private Object updateUserInfo(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        if (r.has("sex") && !r.text("sex").matches("man|woman")) {
            throw new ApiError("性别只能是 man 或 woman");
        }
        double height = r.dbl("height", u.height);
        double weight = r.dbl("weight", u.weight);
        long birthday = r.lng("birthday", u.birthday);
        for (String key : new String[] {"name", "sex", "idCard", "emergencyContact", "medicalInsurance", "remark"}) {
            set(u, key, r);
        }
        u.height = height;
        u.weight = weight;
        u.birthday = birthday;
        Req.Upload upload = r.upload("userPic");
        if (upload != null) {
            u.userPic = s.saveUpload("avatar", u.userId, upload);
        }
        return null;
    }

    private Object update(Req r, String... keys) throws ApiError {
        State.User u = s.target(r, "userId");
        for (String key : keys) {
            set(u, key, r);
        }
        return null;
    }

    /** Sets a String profile field from the parameter of the same name, when it was sent. */
    private static void set(State.User u, String key, Req r) {
        String v = r.str(key);
        if (v == null) {
            return;
        }
        switch (key) {
            case "name": u.name = v; break;
            case "sex": u.sex = v; break;
            case "idCard": u.idCard = v; break;
            case "emergencyContact": u.emergencyContact = v; break;
            case "medicalInsurance": u.medicalInsurance = v; break;
            case "remark": u.remark = v; break;
            case "habit": u.habit = v; break;
            case "labourStrength": u.labourStrength = v; break;
            case "equipment": u.equipment = v; break;
            case "symptom": u.symptom = v; break;
            case "drugAllergyHistory": u.drugAllergyHistory = v; break;
            case "drugTaboo": u.drugTaboo = v; break;
            default: throw new IllegalArgumentException(key);
        }
    }

    /** Updates the examination named by the body's id, or adds one for the query's user. */
    private Object updateExamination(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        JsonObject exam = null;
        long id = r.jsonLong("id", 0);
        if (id != 0) {
            for (JsonObject e : s.exams) {
                if (e.get("id").getAsLong() == id) {
                    exam = e;
                }
            }
            if (exam == null || exam.get("userId").getAsInt() != u.userId) {
                throw new ApiError("体检记录不存在");
            }
        } else {
            exam = new JsonObject();
            exam.addProperty("id", s.seq("exam"));
            exam.addProperty("userId", u.userId);
            exam.addProperty("memberId", u.userId);
            s.exams.add(exam);
        }
        for (String key : EXAM_FIELDS) {
            JsonElement v = r.json.get(key);
            if (v != null && !v.isJsonNull()) {
                exam.addProperty(key, v.getAsString());
            }
        }
        long date = r.jsonLong("examinationDate", 0);
        if (date != 0) {
            exam.addProperty("examinationDate", date);
        }
        return null;
    }

    private Object uploadCasePhotos(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        List<Req.Upload> uploads = r.uploads("pics");
        if (uploads.isEmpty()) {
            throw new ApiError("请选择照片");
        }
        for (Req.Upload upload : uploads) {
            State.ExamPic p = new State.ExamPic();
            p.id = s.seq("examPic");
            p.userId = u.userId;
            p.pic = s.saveUpload("record", u.userId, upload);
            s.examPics.add(p);
        }
        return null;
    }
}
