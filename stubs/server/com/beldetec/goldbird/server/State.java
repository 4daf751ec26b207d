/*
 * Part of the backend stand-in (see StubServer): everything the server knows, in memory. The
 * catalogue (cities, article tabs and articles, attachés, doctors, drugstores, goods, VIP cards,
 * glucose meters and their readings, terms pages) is read from catalogue.json; the rest is made
 * by requests. Entity fields carry the wire names; fields marked @Hide are never sent.
 */
package com.beldetec.goldbird.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.FieldAttributes;
import com.google.gson.ExclusionStrategy;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;


final class State {
    /** Marks a field that is kept but never sent. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    @interface Hide {
    }

    static final Gson ENVELOPE = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long DAY = 24L * 60 * 60 * 1000;
    static final String DEVICE_TIME = "yyyy-MM-dd HH:mm:ss";
    /** The app id in the strings handed to the Alipay SDK (sign-in and pay). */
    static final String ALIPAY_APP_ID = "2021000000000000";
    /** The avatar of a member who has uploaded none (a placeholder in images/). */
    static final String DEFAULT_AVATAR = "avatar/default.png";

    // ---- entities ----

    static final class User {
        int userId;
        String account;
        String mobile;
        String name;
        String userPic = "";
        String memberNum;
        String sex;
        int points;
        int cityId;
        String cityName;
        Integer sort;
        long birthday;
        double weight;
        double height;
        String idCard;
        String emergencyContact;
        String medicalInsurance;
        String remark;
        String habit;
        String labourStrength;
        String equipment;
        String symptom;
        String drugAllergyHistory;
        String drugTaboo;
        @Hide String password;
        @Hide String role = "member";
        @Hide int attacheId;
        @Hide int doctorId;
        @Hide long createdOn;
    }

    static final class City {
        int id;
        String name;
    }

    static final class Tab {
        String parentId;
        String parentName;
        List<Child> children = new ArrayList<>();
    }

    static final class Child {
        String childId;
        String childName;
    }

    static final class Article {
        int id;
        String parentId;
        String childId;
        String title;
        String brief;
        String coverPic = "";
        String video = "";
        String url;
        long createdOn;
        @Hide String date;
        @Hide List<String> body = new ArrayList<>();
    }

    /** An attaché or a doctor: a catalogue entry with its own chat account. */
    static final class Pro {
        int id;
        int userId;
        int cityId;
        String name;
        String mobile;
        String userPic = "";
        String hospital;
        String title;
        @Hide String password;
    }

    static final class Drugstore {
        int id;
        int userId;
        int cityId;
        String drugstoreName;
        String name;
        String address;
        String telephone;
        String mobile;
        String userPic = "";
        double latitude;
        double longitude;
        @Hide String password;
    }

    static final class Goods {
        int id;
        String goodName;
        String coverPic = "";
        int point;
        double price;
        @Hide List<String> carouselPics = new ArrayList<>();
        @Hide List<String> detailPics = new ArrayList<>();
    }

    static final class Card {
        String cardCode;
        String cardName;
        double price;
        int days;
    }

    static final class Meter {
        String sn;
        List<Reading> readings = new ArrayList<>();
        @Hide int owner;
        @Hide long bindDate;
    }

    static final class Reading {
        double dataValue;
        String deviceTime;
    }

    static final class Page {
        String title;
        List<String> paragraphs = new ArrayList<>();
    }

    static final class Catalogue {
        int newUserPoints;
        int signInActivityId;
        int signInPoints;
        List<City> cities = new ArrayList<>();
        List<Tab> articleTabs = new ArrayList<>();
        List<Article> articles = new ArrayList<>();
        List<Pro> attaches = new ArrayList<>();
        List<Pro> doctors = new ArrayList<>();
        List<Drugstore> drugstores = new ArrayList<>();
        List<Goods> goods = new ArrayList<>();
        List<Card> cards = new ArrayList<>();
        List<Meter> meters = new ArrayList<>();
        Map<String, Page> pages = new LinkedHashMap<>();
    }

    static final class Code {
        String code;
        long sentOn;
    }

    static final class Glucose {
        int id;
        int userId;
        long operateDate;
        double value;
        int type;
        int warning;
        String interpretation;
    }

    static final class Pressure {
        int id;
        int userId;
        long operateDate;
        int highPressure;
        int lowPressure;
        Integer heartRate;
        int warning;
        String interpretation;
    }

    static final class Fat {
        int id;
        int userId;
        long operateDate;
        double value;
        int warning;
        String interpretation;
    }

    static final class ExamPic {
        int id;
        @Hide int userId;
        String pic;
    }

    static final class DrugRecord {
        int id;
        int userId;
        String insulinMorning;
        String insulinNoon;
        String insulinEvening;
        String oralMorning;
        String oralNoon;
        String oralEvening;
        long createdOn;
    }

    static final class Reminder {
        int id;
        int userId;
        String drugName;
        String dosage;
        String medicalInformation;
        int medicationCycle;
        long startTime;
        String time;
        int remind;
        boolean complete;
        long createdOn;
    }

    /** A friendship: userId1 applied to userId2; status 0 pending, 1 friends. */
    static final class Relation {
        int id;
        int userId1;
        int userId2;
        int status;
        long createdOn;
    }

    static final class Chat {
        int id;
        int fromUserId;
        int toUserId;
        long msgTimestamp;
        String content;
    }

    static final class Evaluation {
        int id;
        int doctorUserId;
        int memberUserId;
        String memberName;
        String memberPic;
        double score;
        String description;
        long createdOn;
    }

    static final class SignIn {
        int userId;
        int activityId;
        String date;
    }

    static final class Order {
        int id;
        int userId;
        int goodsId;
        String coverPic;
        String goodName;
        int amount;
        int totalPoint;
        String orderNo;
        long createdOn;
        String name;
        String mobile;
        String address;
        /** 1 shipped, 2 received. */
        int status;
    }

    static final class Address {
        int id;
        @Hide int userId;
        String name;
        String mobile;
        String address;
        int isDefault;
    }

    static final class MemberCard {
        String cardCode;
        String cardName;
        long activeTime;
        long expirationTime;
        @Hide int userId;
    }

    /** A payment order handed to a pay provider; it stays unpaid until the provider reports payment. */
    static final class Trade {
        String outTradeNo;
        int userId;
        String cardCode;
        double amount;
        String channel;
        String status;
        long createdOn;
    }

    static final class Favorite {
        int userId;
        int articleId;
        long createdOn;
    }

    static final class HelpImg {
        int id;
        String path;
    }

    static final class Step {
        long createTime;
        int status;
        String statusStr;
    }

    static final class Help {
        int id;
        int creatorId;
        int answerId;
        int status;
        long createdOn;
        String content;
        int reward;
        List<HelpImg> images = new ArrayList<>();
        List<Step> steps = new ArrayList<>();
    }

    static final class Feedback {
        int id;
        int userId;
        String content;
        String pic;
        long createdOn;
    }

    // ---- state ----

    final String base;
    final Gson out;
    final Catalogue cat;
    private final Map<String, Integer> seqs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    /** Third-party identity key (the auth code) → userId, per provider. */
    final Map<String, Integer> wechatIds = new HashMap<>();
    final Map<String, Integer> alipayIds = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    /** The catalogue's pictures: plain placeholder files in images/ beside catalogue.json. */
    private final File pictures;

    final List<Glucose> glucose = new ArrayList<>();
    final List<Pressure> pressure = new ArrayList<>();
    final List<Fat> fat = new ArrayList<>();
    final List<JsonObject> exams = new ArrayList<>();
    final List<ExamPic> examPics = new ArrayList<>();
    final List<DrugRecord> drugRecords = new ArrayList<>();
    final List<Reminder> reminders = new ArrayList<>();
    final List<Relation> relations = new ArrayList<>();
    final List<Chat> chats = new ArrayList<>();
    final List<Evaluation> evaluations = new ArrayList<>();
    final List<SignIn> signIns = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final List<Address> addresses = new ArrayList<>();
    final List<MemberCard> memberCards = new ArrayList<>();
    final List<Trade> trades = new ArrayList<>();
    final List<Favorite> favorites = new ArrayList<>();
    final List<Help> helps = new ArrayList<>();
    final List<Feedback> feedbacks = new ArrayList<>();

    State(File catalogue, String base) throws IOException {
        this.base = base;
        this.pictures = new File(catalogue.getParentFile(), "images");
        this.out = new GsonBuilder().disableHtmlEscaping().addSerializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(Hide.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> c) {
                return false;
            }
        }).create();
        try (Reader reader = Files.newBufferedReader(catalogue.toPath(), StandardCharsets.UTF_8)) {
            cat = new Gson().fromJson(reader, Catalogue.class);
        }
        for (Article a : cat.articles) {
            a.createdOn = parseTime(a.date);
            a.url = base + "article/" + a.id + ".html";
        }
        for (Pro p : cat.attaches) {
            p.userId = account(p.mobile, p.name, p.password, "attache", p.cityId, p.userPic).userId;
        }
        for (Pro p : cat.doctors) {
            p.userId = account(p.mobile, p.name, p.password, "doctor", p.cityId, p.userPic).userId;
        }
        for (Drugstore d : cat.drugstores) {
            d.userId = account(d.mobile, d.drugstoreName, d.password, "drugstore", d.cityId, d.userPic).userId;
        }
    }

    private User account(String mobile, String name, String password, String role, int cityId, String pic) {
        User u = newUser(mobile, password);
        u.name = name;
        u.role = role;
        u.userPic = pic;
        City city = city(cityId);
        if (city != null) {
            u.cityId = city.id;
            u.cityName = city.name;
        }
        return u;
    }

    int seq(String table) {
        int next = seqs.getOrDefault(table, 0) + 1;
        seqs.put(table, next);
        return next;
    }

    // ---- accounts ----

    User newUser(String mobile, String password) {
        User u = new User();
        u.userId = seq("user");
        u.account = mobile;
        u.mobile = mobile;
        u.password = password;
        u.userPic = DEFAULT_AVATAR;
        u.memberNum = String.format(Locale.ROOT, "M%08d", u.userId);
        u.points = cat.newUserPoints;
        u.createdOn = System.currentTimeMillis();
        users.put(u.userId, u);
        return u;
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    User user(int userId) throws ApiError {
        User u = users.get(userId);
        if (u == null) {
            throw new ApiError("用户不存在");
        }
        return u;
    }

    /** A new login token and the login reply for it. */
    Map<String, Object> login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.userId);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("devToken", token);
        bean.put("rongYunToken", "rc-" + u.userId);
        bean.put("member", u);
        bean.put("user", u);
        return bean;
    }

    /** Issues a verification code for this mobile, keeps it and prints it (no SMS gateway here). */
    String sendCode(String mobile) {
        Code c = new Code();
        c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        c.sentOn = System.currentTimeMillis();
        codes.put(mobile, c);
        System.out.println("[sms] " + mobile + " 验证码 " + c.code);
        return c.code;
    }

    /** Takes points from u, refusing when it has too few. */
    static void spend(User u, int points) throws ApiError {
        if (u.points < points) {
            throw new ApiError("积分不足");
        }
        u.points -= points;
    }

    /** Checks the last code sent to this mobile (valid 10 minutes) and uses it up. */
    void useCode(String mobile, String code) throws ApiError {
        Code c = codes.get(mobile);
        if (c == null || !c.code.equals(code) || System.currentTimeMillis() - c.sentOn > 10 * 60 * 1000) {
            throw new ApiError("验证码错误或已过期");
        }
        codes.remove(mobile);
    }

    /** Whether me may read and edit the records of target: itself, or its attaché or doctor. */
    boolean canSee(User me, User target) {
        if (me.userId == target.userId) {
            return true;
        }
        Pro attache = pro(cat.attaches, target.attacheId);
        Pro doctor = pro(cat.doctors, target.doctorId);
        return (attache != null && attache.userId == me.userId) || (doctor != null && doctor.userId == me.userId);
    }

    /** The user named by parameter key (absent or 0 = me), if me may see its records. */
    User target(Req r, String key) throws ApiError {
        int id = r.id(key);
        if (id == 0 || id == r.me.userId) {
            return r.me;
        }
        User u = user(id);
        if (!canSee(r.me, u)) {
            throw new ApiError("无权查看该用户的信息");
        }
        return u;
    }

    /** What anyone may see of a user: id, name, picture, member number. */
    Map<String, Object> publicView(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("account", u.account);
        m.put("name", displayName(u));
        m.put("userPic", u.userPic);
        m.put("memberNum", u.memberNum);
        return m;
    }

    static String displayName(User u) {
        return u.name == null || u.name.isEmpty() ? u.mobile : u.name;
    }

    // ---- catalogue ----

    City city(int id) {
        for (City c : cat.cities) {
            if (c.id == id) {
                return c;
            }
        }
        return null;
    }

    static Pro pro(List<Pro> list, int id) {
        for (Pro p : list) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Article article(int id) throws ApiError {
        for (Article a : cat.articles) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("文章不存在");
    }

    Card card(String code) throws ApiError {
        for (Card c : cat.cards) {
            if (c.cardCode.equals(code)) {
                return c;
            }
        }
        throw new ApiError("没有这种会员卡");
    }

    Meter meter(String sn) {
        for (Meter m : cat.meters) {
            if (m.sn.equalsIgnoreCase(sn)) {
                return m;
            }
        }
        return null;
    }

    void addReading(String sn, double value, long time) {
        Meter m = meter(sn);
        if (m == null) {
            m = new Meter();
            m.sn = sn;
            cat.meters.add(m);
        }
        Reading reading = new Reading();
        reading.dataValue = value;
        reading.deviceTime = new SimpleDateFormat(DEVICE_TIME, Locale.ROOT).format(time);
        m.readings.add(reading);
    }

    void addChat(int from, int to, String text, long time) {
        Chat c = new Chat();
        c.id = seq("chat");
        c.fromUserId = from;
        c.toUserId = to;
        c.msgTimestamp = time;
        JsonObject content = new JsonObject();
        content.addProperty("content", text);
        c.content = content.toString();
        chats.add(c);
    }

    // ---- files and pages ----

    /** Keeps an upload and returns its name under /images/. */
    String saveUpload(String folder, int userId, Req.Upload upload) {
        String ext = "jpg";
        int dot = upload.fileName.lastIndexOf('.');
        if (dot >= 0 && dot < upload.fileName.length() - 1) {
            ext = upload.fileName.substring(dot + 1).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
        }
        String name = folder + "/" + userId + "_" + seq("file") + "." + (ext.isEmpty() ? "jpg" : ext);
        files.put(name, upload.bytes);
        return name;
    }

    /** An uploaded file, or a catalogue picture, or null. */
    byte[] image(String name) throws IOException {
        byte[] bytes = files.get(name);
        File picture = new File(pictures, name);
        if (bytes == null && picture.isFile()) {
            bytes = Files.readAllBytes(picture.toPath());
        }
        return bytes;
    }

    static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /**
     * A terms page by file name (or the longest page name its name ends with, so a page under a
     * prefixed name is found too), or an article page article/<id>.html; null when there is none.
     */
    String page(String file) {
        if (file.startsWith("article/") && file.endsWith(".html")) {
            try {
                Article a = article(Integer.parseInt(file.substring(8, file.length() - 5)));
                return html(a.title, a.body);
            } catch (NumberFormatException | ApiError e) {
                return null;
            }
        }
        String best = null;
        for (String name : cat.pages.keySet()) {
            if (file.endsWith(name) && (best == null || name.length() > best.length())) {
                best = name;
            }
        }
        if (best == null) {
            return null;
        }
        Page p = cat.pages.get(best);
        return html(p.title, p.paragraphs);
    }

    private static String html(String title, List<String> paragraphs) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>")
                .append(escape(title)).append("</title></head>\n<body><h1>").append(escape(title)).append("</h1>\n");
        for (String p : paragraphs) {
            b.append("<p>").append(escape(p)).append("</p>\n");
        }
        return b.append("</body></html>\n").toString();
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- small helpers ----

    /** The items that match, in their order. */
    static <T> List<T> where(Iterable<T> all, Predicate<? super T> match) {
        List<T> list = new ArrayList<>();
        for (T t : all) {
            if (match.test(t)) {
                list.add(t);
            }
        }
        return list;
    }

    /** The items that match, the last added first. */
    static <T> List<T> newestFirst(List<T> all, Predicate<? super T> match) {
        List<T> list = where(all, match);
        Collections.reverse(list);
        return list;
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; 0 when empty. */
    static long parseTime(String text) {
        if (text == null || text.isEmpty()) {
            return 0;
        }
        for (String pattern : new String[] {DEVICE_TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ROOT);
                f.setLenient(false);
                return f.parse(text).getTime();
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return 0;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(time);
    }

    String nonce() {
        return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format(Locale.ROOT, "%02x", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final String PINYIN_FIRST = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final String PINYIN_LETTER = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** The initial (A–Z) of a name: a Latin letter, or the pinyin initial of a common hanzi; "#" otherwise. */
    static String firstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char ch = name.charAt(0);
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z')) {
            return String.valueOf(Character.toUpperCase(ch));
        }
        // GB2312's first level orders its characters by pinyin.
        int code = gb2312(ch);
        if (code >= 0xB0A1 && code <= 0xD7F9) {
            for (int i = PINYIN_FIRST.length() - 1; i >= 0; i--) {
                if (code >= gb2312(PINYIN_FIRST.charAt(i))) {
                    return String.valueOf(PINYIN_LETTER.charAt(i));
                }
            }
        }
        return "#";
    }

    private static int gb2312(char ch) {
        byte[] b = String.valueOf(ch).getBytes(Charset.forName("GB2312"));
        return b.length == 2 ? ((b[0] & 0xff) << 8) | (b[1] & 0xff) : -1;
    }
}
