/*
 * Part of the backend stand-in (see StubServer): glucose, blood pressure and body fat records
 * (with warning and interpretation), warnings, glucose meters and their readings, dose records
 * and medication reminders.
 */
package com.beldetec.goldbird.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.ToLongFunction;

final class HealthApi {
    /** warning values: 0 normal, 1 above the range, 2 below it. */
    static final int NORMAL = 0;
    static final int HIGH = 1;
    static final int LOW = 2;

    private final State s;

    HealthApi(State s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.auth("bloodGlucoseRecordApi/getRecords", this::glucoseRecords);
        server.auth("bloodGlucoseRecordApi/addRecord", this::addGlucose);
        server.auth("bloodPressureRecord/getRecords", this::pressureRecords);
        server.auth("bloodPressureRecord/addRecord", this::addPressure);
        server.auth("bodyFatRecordApi/getRecords", this::fatRecords);
        server.auth("bodyFatRecordApi/addRecord", this::addFat);
        server.auth("memberService/getWarnRecords", this::warnings);
        server.auth("deviceApi/getDevice", this::devices);
        server.auth("deviceApi/bindDevice", this::bindDevice);
        server.auth("deviceApi/unbindDevice", this::unbindDevice);
        server.auth("deviceApi/getRecords", this::deviceReading);
        server.auth("drugRemindRecordApi/addRecord", this::addDrugRecord);
        server.auth("drugRemindRecordApi/getRecords", this::drugRecords);
        server.auth("medicationReminderApi/getRecords", this::reminders);
        server.auth("medicationReminderApi/addRecord", r -> saveReminder(r, false));
        server.auth("medicationReminderApi/updateRecord", r -> saveReminder(r, true));
        server.auth("medicationReminderApi/deleteRecord", this::deleteReminder);
    }

    // ---- measurements ----

    private static long operateDate(Req r) throws ApiError {
        long date = r.lng("operateDate", 0);
        return date <= 0 ? System.currentTimeMillis() : date;
    }

    private static double positive(Req r, String key, String message) throws ApiError {
        double v = r.dbl(key, 0);
        if (v <= 0) {
            throw new ApiError(message);
        }
        return v;
    }

    static int glucoseWarning(int type, double value) {
        if (value < 3.9) {
            return LOW;
        }
        return value > (type == 2 ? 7.8 : 6.1) ? HIGH : NORMAL;
    }

    private static String level(int warning) {
        return warning == HIGH ? "偏高" : warning == LOW ? "偏低" : "正常";
    }

    private Object addGlucose(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        int type = r.num("type", 0);
        if (type != 1 && type != 2) {
            throw new ApiError("请选择空腹或餐后");
        }
        State.Glucose g = new State.Glucose();
        g.id = s.seq("glucose");
        g.userId = u.userId;
        g.type = type;
        g.value = positive(r, "value", "请输入正确的血糖值");
        g.operateDate = operateDate(r);
        g.warning = glucoseWarning(type, g.value);
        String range = type == 2 ? "3.9-7.8" : "3.9-6.1";
        g.interpretation = String.format(Locale.ROOT, "%s血糖 %.1f mmol/L，%s（参考范围 %s mmol/L）。%s",
                type == 2 ? "餐后" : "空腹", g.value, level(g.warning), range,
                g.warning == HIGH ? "请注意控制饮食、适量运动，必要时咨询医生。"
                        : g.warning == LOW ? "请及时补充糖分，如反复出现请咨询医生。" : "请继续保持。");
        s.glucose.add(g);
        return g;
    }

    private Object addPressure(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        State.Pressure p = new State.Pressure();
        p.highPressure = (int) Math.round(positive(r, "highPressure", "请输入收缩压"));
        p.lowPressure = (int) Math.round(positive(r, "lowPressure", "请输入舒张压"));
        if (p.lowPressure >= p.highPressure) {
            throw new ApiError("舒张压应低于收缩压");
        }
        p.heartRate = r.has("heartRate") ? Integer.valueOf(r.num("heartRate", 0)) : null;
        p.id = s.seq("pressure");
        p.userId = u.userId;
        p.operateDate = operateDate(r);
        p.warning = p.highPressure >= 140 || p.lowPressure >= 90 ? HIGH
                : p.highPressure < 90 || p.lowPressure < 60 ? LOW : NORMAL;
        p.interpretation = String.format(Locale.ROOT, "血压 %d/%d mmHg，%s（参考范围 90-139/60-89 mmHg）。%s",
                p.highPressure, p.lowPressure, level(p.warning),
                p.warning == NORMAL ? "请继续保持。" : "请注意休息，复测仍异常请咨询医生。");
        s.pressure.add(p);
        return p;
    }

    private Object addFat(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        State.Fat f = new State.Fat();
        f.value = positive(r, "value", "请输入正确的体脂率");
        if (f.value >= 100) {
            throw new ApiError("请输入正确的体脂率");
        }
        f.id = s.seq("fat");
        f.userId = u.userId;
        f.operateDate = operateDate(r);
        f.warning = f.value > 30 ? HIGH : f.value < 10 ? LOW : NORMAL;
        f.interpretation = String.format(Locale.ROOT, "体脂率 %.1f%%，%s（参考范围 10-30%%）。%s", f.value,
                level(f.warning), f.warning == NORMAL ? "请继续保持。" : "请注意饮食和运动。");
        s.fat.add(f);
        return f;
    }

    /** Records of user in [startDate, endDate], newest first, paged. */
    private <T> List<T> select(Req r, List<T> all, ToLongFunction<T> date, ToLongFunction<T> owner, int userId) throws ApiError {
        long start = r.lng("startDate", 0);
        long end = r.lng("endDate", Long.MAX_VALUE);
        List<T> list = State.where(all,
                t -> owner.applyAsLong(t) == userId && date.applyAsLong(t) >= start && date.applyAsLong(t) <= end);
        list.sort(Comparator.comparingLong(date).reversed());
        return r.page(list);
    }

    private Object glucoseRecords(Req r) throws ApiError {
        return select(r, s.glucose, g -> g.operateDate, g -> g.userId, s.target(r, "userId").userId);
    }

    private Object pressureRecords(Req r) throws ApiError {
        return select(r, s.pressure, p -> p.operateDate, p -> p.userId, s.target(r, "userId").userId);
    }

    private Object fatRecords(Req r) throws ApiError {
        return select(r, s.fat, f -> f.operateDate, f -> f.userId, s.target(r, "userId").userId);
    }

    /** The latest record of the user that matches, or null. */
    private static <T> T latest(List<T> all, ToLongFunction<T> date, Predicate<T> match) {
        T best = null;
        for (T t : all) {
            if (match.test(t) && (best == null || date.applyAsLong(t) >= date.applyAsLong(best))) {
                best = t;
            }
        }
        return best;
    }

    private Object warnings(Req r) throws ApiError {
        int me = s.target(r, "userId").userId;
        Map<String, Object> w = new LinkedHashMap<>();
        w.put("bloodGlucose", latest(s.glucose, g -> g.operateDate, g -> g.userId == me && g.type == 1 && g.warning != NORMAL));
        w.put("eatBloodGlucose", latest(s.glucose, g -> g.operateDate, g -> g.userId == me && g.type == 2 && g.warning != NORMAL));
        w.put("bloodPressure", latest(s.pressure, p -> p.operateDate, p -> p.userId == me && p.warning != NORMAL));
        w.put("fatRecord", latest(s.fat, f -> f.operateDate, f -> f.userId == me && f.warning != NORMAL));
        return w;
    }

    /** The warning of a user's latest glucose record (0 when none). */
    static int glucoseAlarm(State s, int userId) {
        State.Glucose g = latest(s.glucose, x -> x.operateDate, x -> x.userId == userId);
        return g == null ? NORMAL : g.warning;
    }

    // ---- meters ----

    private Object devices(Req r) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Meter m : s.cat.meters) {
            if (m.owner == r.me.userId) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sn", m.sn);
                d.put("bindDate", m.bindDate);
                list.add(d);
            }
        }
        list.sort(Comparator.comparingLong(d -> (Long) d.get("bindDate")));
        return list;
    }

    private State.Meter myMeter(Req r) throws ApiError {
        State.Meter m = s.meter(r.need("sn", "请输入设备SN"));
        if (m == null || m.owner != r.me.userId) {
            throw new ApiError("您未绑定该设备");
        }
        return m;
    }

    private Object bindDevice(Req r) throws ApiError {
        State.Meter m = s.meter(r.need("sn", "请输入设备SN"));
        if (m == null) {
            throw new ApiError("设备不存在，请检查SN");
        }
        if (m.owner == r.me.userId) {
            throw new ApiError("您已绑定该设备");
        }
        if (m.owner != 0) {
            throw new ApiError("该设备已被其他用户绑定");
        }
        m.owner = r.me.userId;
        m.bindDate = System.currentTimeMillis();
        return null;
    }

    private Object unbindDevice(Req r) throws ApiError {
        State.Meter m = myMeter(r);
        m.owner = 0;
        m.bindDate = 0;
        return null;
    }

    /** The meter's latest reading, or null when it has none. */
    private Object deviceReading(Req r) throws ApiError {
        return latest(myMeter(r).readings, x -> State.parseTime(x.deviceTime), x -> true);
    }

    // ---- dose records and reminders ----

    private Object addDrugRecord(Req r) throws ApiError {
        State.User u = s.target(r, "userId");
        State.DrugRecord d = new State.DrugRecord();
        d.id = s.seq("drugRecord");
        d.userId = u.userId;
        d.insulinMorning = r.str("insulinMorning");
        d.insulinNoon = r.str("insulinNoon");
        d.insulinEvening = r.str("insulinEvening");
        d.oralMorning = r.str("oralMorning");
        d.oralNoon = r.str("oralNoon");
        d.oralEvening = r.str("oralEvening");
        d.createdOn = System.currentTimeMillis();
        s.drugRecords.add(d);
        return null;
    }

    private Object drugRecords(Req r) throws ApiError {
        int userId = s.target(r, "userId").userId;
        return r.page(State.newestFirst(s.drugRecords, d -> d.userId == userId));
    }

    private Object reminders(Req r) {
        return State.where(s.reminders, m -> m.userId == r.me.userId);
    }

    /** The request's times (an array of ms strings) as the reply's form: {"1":"ms","2":"ms"} as text. */
    private static String times(JsonElement t) throws ApiError {
        if (t.isJsonPrimitive()) {
            try {
                t = JsonParser.parseString(t.getAsString());
            } catch (RuntimeException e) {
                throw new ApiError("服药时间格式不正确");
            }
        }
        if (t.isJsonObject()) {
            return t.toString();
        }
        if (!t.isJsonArray() || t.getAsJsonArray().size() == 0) {
            throw new ApiError("请设置服药时间");
        }
        JsonObject map = new JsonObject();
        int i = 1;
        for (JsonElement e : t.getAsJsonArray()) {
            try {
                map.addProperty(String.valueOf(i++), String.valueOf((long) Double.parseDouble(e.getAsString())));
            } catch (RuntimeException ex) {
                throw new ApiError("服药时间格式不正确");
            }
        }
        return map.toString();
    }

    private Object saveReminder(Req r, boolean update) throws ApiError {
        State.Reminder m = null;
        if (update) {
            int id = (int) r.jsonLong("id", 0);
            for (State.Reminder x : s.reminders) {
                if (x.id == id && x.userId == r.me.userId) {
                    m = x;
                }
            }
            if (m == null) {
                throw new ApiError("提醒不存在");
            }
        } else {
            m = new State.Reminder();
            m.userId = r.me.userId;
            m.time = "{}";
            m.createdOn = System.currentTimeMillis();
        }
        String drugName = r.jsonStr("drugName");
        if (drugName != null) {
            m.drugName = drugName;
        }
        if (m.drugName == null || m.drugName.trim().isEmpty()) {
            throw new ApiError("请输入药品名称");
        }
        if (r.jsonStr("dosage") != null) {
            m.dosage = r.jsonStr("dosage");
        }
        if (r.jsonStr("medicalInformation") != null) {
            m.medicalInformation = r.jsonStr("medicalInformation");
        }
        m.medicationCycle = (int) r.jsonLong("medicationCycle", m.medicationCycle);
        if (m.medicationCycle < 1) {
            throw new ApiError("请设置服药周期");
        }
        m.startTime = r.jsonLong("startTime", m.startTime == 0 ? System.currentTimeMillis() : m.startTime);
        m.remind = (int) r.jsonLong("remind", m.remind);
        if (r.jsonStr("complete") != null) {
            m.complete = Boolean.parseBoolean(r.jsonStr("complete"));
        }
        JsonElement time = r.json.get("time");
        if (time != null && !time.isJsonNull()) {
            m.time = times(time);
        } else if (!update) {
            throw new ApiError("请设置服药时间");
        }
        if (!update) {
            m.id = s.seq("reminder");
            s.reminders.add(m);
        }
        return null;
    }

    private Object deleteReminder(Req r) throws ApiError {
        int id = r.id("id");
        if (!s.reminders.removeIf(m -> m.id == id && m.userId == r.me.userId)) {
            throw new ApiError("提醒不存在");
        }
        return null;
    }
}
