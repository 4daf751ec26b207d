/*
 * Part of the backend stand-in (see StubServer): attachés and doctors and their binding, their
 * members, drugstores by distance, evaluations of doctors, chat history, and friends.
 */
package com.beldetec.goldbird.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceApi {
    private final State s;

    ServiceApi(State s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.auth("memberService/getAttaches", r -> r.page(inCity(s.cat.attaches, r.id("cityId"))));
        server.auth("memberService/getAttachesV2", r -> prosV2(r, s.cat.attaches, r.me.attacheId, "attaches"));
        server.auth("memberService/bindAttache", r -> {
            r.me.attacheId = pro(s.cat.attaches, r.id("attacheId"), "专员不存在").id;
            return null;
        });
        server.auth("memberService/getDoctors", r -> r.page(inCity(s.cat.doctors, r.id("cityId"))));
        server.auth("memberService/getDoctorsV2", r -> prosV2(r, s.cat.doctors, r.me.doctorId, "doctor"));
        server.auth("memberService/bindDoctor", r -> {
            r.me.doctorId = pro(s.cat.doctors, r.has("doctorId") ? r.id("doctorId") : r.id("id"), "医生不存在").id;
            return null;
        });
        server.auth("memberService/getDrugstores", this::drugstores);
        server.auth("doctorEvaluate/getRecords", this::evaluations);
        server.auth("doctorEvaluate/addRecord", this::evaluate);
        server.auth("attacheApi/getMyMembers", r -> members(r, s.cat.attaches, r.id("attacheId"), true));
        server.auth("doctor/getMyMembers", r -> members(r, s.cat.doctors, r.id("doctorId"), false));
        server.auth("chatHistory/getRecords", this::chatHistory);
        server.auth("userRelation/getFriendInfoByMobile", this::findByMobile);
        server.auth("userRelation/applyForFriend", this::apply);
        server.auth("userRelation/agreeForFriend", this::agree);
        server.auth("userRelation/getMyApplyingFriend", r -> r.page(relations(r, 0, false)));
        server.auth("userRelation/getMyWaitingFriend", r -> r.page(relations(r, 0, true)));
        server.auth("userRelation/getMyMemberFriends", r -> r.page(relations(r, 1, true)));
        server.auth("userRelation/deleteFriend", this::deleteFriend);
    }

    // ---- attachés, doctors, drugstores ----

    private static List<State.Pro> inCity(List<State.Pro> all, int cityId) {
        return State.where(all, p -> cityId == 0 || p.cityId == cityId);
    }

    private static State.Pro pro(List<State.Pro> all, int id, String missing) throws ApiError {
        State.Pro p = State.pro(all, id);
        if (p == null) {
            throw new ApiError(missing);
        }
        return p;
    }

    /** {bind, list}: once bound, the list holds only my attaché (doctor); before, those of the city. */
    private Object prosV2(Req r, List<State.Pro> all, int boundId, String listName) throws ApiError {
        State.Pro bound = State.pro(all, boundId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("bind", bound != null);
        reply.put(listName, r.page(bound != null ? Collections.singletonList(bound) : inCity(all, r.id("cityId"))));
        return reply;
    }

    /** Great-circle distance in km. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The city's drugstores within inDistance km (0 = any) of latitude/longitude, nearest first. */
    private Object drugstores(Req r) throws ApiError {
        int cityId = r.id("cityId");
        double lat = r.dbl("latitude", 0);
        double lon = r.dbl("longitude", 0);
        double within = r.dbl("inDistance", 0);
        List<JsonObject> list = new ArrayList<>();
        for (State.Drugstore d : s.cat.drugstores) {
            double km = Math.round(distance(lat, lon, d.latitude, d.longitude) * 100) / 100.0;
            if ((cityId == 0 || d.cityId == cityId) && (within <= 0 || km <= within)) {
                JsonObject o = s.out.toJsonTree(d).getAsJsonObject();
                o.addProperty("distance", km);
                list.add(o);
            }
        }
        list.sort(Comparator.comparingDouble(o -> o.get("distance").getAsDouble()));
        return r.page(list);
    }

    // ---- evaluations ----

    private Object evaluate(Req r) throws ApiError {
        int doctorUserId = r.id("doctorUserId");
        boolean isDoctor = false;
        for (State.Pro p : s.cat.doctors) {
            isDoctor |= p.userId == doctorUserId;
        }
        if (!isDoctor) {
            throw new ApiError("医生不存在");
        }
        double score = r.dbl("score", 5.0);
        if (score < 1 || score > 5) {
            throw new ApiError("评分应在1到5之间");
        }
        State.Evaluation e = new State.Evaluation();
        e.id = s.seq("evaluation");
        e.doctorUserId = doctorUserId;
        e.memberUserId = r.me.userId;
        e.memberName = State.displayName(r.me);
        e.memberPic = r.me.userPic;
        e.score = score;
        e.description = r.text("description");
        e.createdOn = System.currentTimeMillis();
        s.evaluations.add(e);
        return null;
    }

    private Object evaluations(Req r) throws ApiError {
        int doctorUserId = r.id("doctorUserId");
        return r.page(State.newestFirst(s.evaluations, e -> e.doctorUserId == doctorUserId));
    }

    // ---- members of an attaché or doctor ----

    /** The members bound to that attaché (doctor; id 0 = the one I am), filtered by name, A–Z then "#". */
    private Object members(Req r, List<State.Pro> all, int id, boolean attache) throws ApiError {
        State.Pro pro = State.pro(all, id);
        if (pro == null && id == 0) {
            for (State.Pro p : all) {
                if (p.userId == r.me.userId) {
                    pro = p;
                }
            }
        }
        if (pro == null) {
            throw new ApiError(attache ? "专员不存在" : "医生不存在");
        }
        String filter = r.text("memberName");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User u : s.users.values()) {
            int boundTo = attache ? u.attacheId : u.doctorId;
            String name = State.displayName(u);
            if (boundTo == pro.id && name.contains(filter)) {
                int alarm = HealthApi.glucoseAlarm(s, u.userId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userId", u.userId);
                m.put("firstLetter", State.firstLetter(name));
                m.put("name", name);
                m.put("userPic", u.userPic);
                m.put("memberNum", u.memberNum);
                m.put("warning", alarm == HealthApi.NORMAL ? 0 : 1);
                m.put("level", alarm == HealthApi.HIGH ? 1 : alarm == HealthApi.LOW ? 2 : 0);
                list.add(m);
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> m) -> "#".equals(m.get("firstLetter")) ? "~" : (String) m.get("firstLetter"))
                .thenComparing(m -> (String) m.get("name")));
        return r.page(list);
    }

    // ---- chat history ----

    /** Messages between fromUserId and toUserId in both directions, newest first. */
    private Object chatHistory(Req r) throws ApiError {
        int a = r.id("fromUserId");
        int b = r.id("toUserId");
        List<State.Chat> list = State.where(s.chats,
                c -> (c.fromUserId == a && c.toUserId == b) || (c.fromUserId == b && c.toUserId == a));
        list.sort(Comparator.comparingLong((State.Chat c) -> c.msgTimestamp).thenComparingInt(c -> c.id).reversed());
        return r.page(list);
    }

    // ---- friends ----

    private State.Relation relation(int x, int y) {
        for (State.Relation rel : s.relations) {
            if ((rel.userId1 == x && rel.userId2 == y) || (rel.userId1 == y && rel.userId2 == x)) {
                return rel;
            }
        }
        return null;
    }

    /** relation: 0 friends, 1 I applied, 2 they applied to me, 3 none. */
    private Object findByMobile(Req r) throws ApiError {
        String mobile = r.need("mobile", "请输入手机号");
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.User u : s.users.values()) {
            if (mobile.equals(u.mobile) && u.userId != r.me.userId) {
                State.Relation rel = relation(r.me.userId, u.userId);
                Map<String, Object> m = s.publicView(u);
                m.put("relation", rel == null ? 3 : rel.status == 1 ? 0 : rel.userId1 == r.me.userId ? 1 : 2);
                list.add(m);
            }
        }
        return list;
    }

    private State.User friend(Req r) throws ApiError {
        int id = r.id("friendUserId");
        if (id == r.me.userId) {
            throw new ApiError("不能添加自己为好友");
        }
        return s.user(id);
    }

    private Object apply(Req r) throws ApiError {
        State.User f = friend(r);
        State.Relation rel = relation(r.me.userId, f.userId);
        if (rel == null) {
            rel = new State.Relation();
            rel.id = s.seq("relation");
            rel.userId1 = r.me.userId;
            rel.userId2 = f.userId;
            rel.createdOn = System.currentTimeMillis();
            s.relations.add(rel);
        } else if (rel.status == 1) {
            throw new ApiError("你们已经是好友了");
        } else if (rel.userId2 == r.me.userId) {
            rel.status = 1;
        }
        return null;
    }

    private Object agree(Req r) throws ApiError {
        State.User f = friend(r);
        State.Relation rel = relation(r.me.userId, f.userId);
        if (rel == null || rel.status != 0 || rel.userId2 != r.me.userId) {
            throw new ApiError("没有该好友申请");
        }
        rel.status = 1;
        return null;
    }

    private Object deleteFriend(Req r) throws ApiError {
        State.User f = friend(r);
        State.Relation rel = relation(r.me.userId, f.userId);
        if (rel == null) {
            throw new ApiError("你们还不是好友");
        }
        s.relations.remove(rel);
        return null;
    }

    /**
     * Friends (status 1), requests I sent (status 0, mine) or requests sent to me (status 0, not
     * mine); userId2 is always the other user.
     */
    private List<Map<String, Object>> relations(Req r, int status, boolean mine) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Relation rel : s.relations) {
            boolean applicant = rel.userId1 == r.me.userId;
            boolean involved = applicant || rel.userId2 == r.me.userId;
            if (!involved || rel.status != status || (status == 0 && applicant != mine)) {
                continue;
            }
            State.User other = s.users.get(applicant ? rel.userId2 : rel.userId1);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", rel.id);
            m.put("userId1", r.me.userId);
            m.put("userId2", other.userId);
            m.put("name", State.displayName(other));
            m.put("mobile", other.mobile);
            m.put("userPic", other.userPic);
            m.put("status", rel.status);
            m.put("createdOn", rel.createdOn);
            list.add(m);
        }
        return list;
    }
}
