/*
 * Part of the backend stand-in (see StubServer): article tabs and articles, favourites, help
 * posts (reward in points, reserved on publish, paid on completion, refunded on cancel) and
 * their state changes, and feedback.
 */
package com.beldetec.goldbird.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ContentApi {
    /** Help post states. */
    static final int OPEN = 1;
    static final int IN_PROGRESS = 2;
    static final int TO_CONFIRM = 3;
    static final int DONE = 4;
    static final int ACCEPT_CANCELLED = 5;
    static final int CANCELLED = 6;
    private static final String[] STATUS = {"", "发布求助", "进行中", "待确认", "已完成", "取消接收", "取消发布"};

    private final State s;

    ContentApi(State s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.auth("article/getTabs", r -> s.cat.articleTabs);
        server.auth("article/articleList", this::articles);
        server.auth("favoriteArticleApi/addRecord", this::addFavorite);
        server.auth("favoriteArticleApi/deleteRecord", this::deleteFavorite);
        server.auth("favoriteArticleApi/isFavorite", r -> favorite(r.me.userId, s.article(r.id("articleId")).id) != null);
        server.auth("favoriteArticleApi/getRecords", this::favorites);
        server.auth("helpEachApi/getPublishList", r -> helps(r, h -> h.status != CANCELLED));
        server.auth("helpEachApi/getPublished", r -> helps(r, h -> h.creatorId == r.me.userId && h.status != CANCELLED));
        server.auth("helpEachApi/getAccepted", r -> helps(r, h -> h.answerId == r.me.userId));
        server.auth("helpEachApi/getCanceled", r -> helps(r, h -> h.creatorId == r.me.userId && h.status == CANCELLED));
        server.auth("helpEachApi/publish", this::publish);
        server.auth("helpEachApi/getDetailInfo", r -> help(r).steps);
        server.auth("helpEachApi/accept", this::accept);
        server.auth("helpEachApi/cancelMyself", this::cancelMyself);
        server.auth("helpEachApi/affirm", this::affirm);
        server.auth("helpEachApi/cancelOther", this::cancelOther);
        server.auth("helpEachApi/complete", this::complete);
        server.auth("helpEachApi/deleteHelpImg", this::deleteImage);
        server.auth("feedbackApi/feedback", this::feedback);
    }

    // ---- articles and favourites ----

    private Object articles(Req r) throws ApiError {
        String parentId = r.text("parentId");
        String childId = r.text("childId");
        List<State.Article> list = State.where(s.cat.articles,
                a -> (parentId.isEmpty() || parentId.equals(a.parentId)) && (childId.isEmpty() || childId.equals(a.childId)));
        list.sort(Comparator.comparingLong((State.Article a) -> a.createdOn).reversed());
        return r.page(list);
    }

    private State.Favorite favorite(int userId, int articleId) {
        for (State.Favorite f : s.favorites) {
            if (f.userId == userId && f.articleId == articleId) {
                return f;
            }
        }
        return null;
    }

    private Object addFavorite(Req r) throws ApiError {
        State.Article a = s.article(r.id("articleId"));
        if (favorite(r.me.userId, a.id) == null) {
            State.Favorite f = new State.Favorite();
            f.userId = r.me.userId;
            f.articleId = a.id;
            f.createdOn = System.currentTimeMillis();
            s.favorites.add(f);
        }
        return null;
    }

    private Object deleteFavorite(Req r) throws ApiError {
        s.favorites.remove(favorite(r.me.userId, r.id("articleId")));
        return null;
    }

    private Object favorites(Req r) throws ApiError {
        List<Object> list = new ArrayList<>();
        for (State.Favorite f : r.page(State.newestFirst(s.favorites, f -> f.userId == r.me.userId))) {
            com.google.gson.JsonObject o = s.out.toJsonTree(s.article(f.articleId)).getAsJsonObject();
            o.addProperty("articleId", f.articleId);
            o.addProperty("favoriteOn", f.createdOn);
            list.add(o);
        }
        return list;
    }

    // ---- help posts ----

    private Map<String, Object> person(int userId) {
        State.User u = s.users.get(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", u.userId);
        m.put("name", State.displayName(u));
        m.put("userPic", u.userPic);
        return m;
    }

    private Map<String, Object> view(State.Help h) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", h.id);
        m.put("createUser", person(h.creatorId));
        m.put("answerUser", h.answerId == 0 ? null : person(h.answerId));
        m.put("status", h.status);
        m.put("createdOn", h.createdOn);
        m.put("content", h.content);
        m.put("reward", h.reward);
        m.put("helpEachImgList", h.images);
        return m;
    }

    /** The posts that match, newest first, paged. */
    private Object helps(Req r, Predicate<State.Help> match) throws ApiError {
        List<Map<String, Object>> list = new ArrayList<>();
        for (State.Help h : r.page(State.newestFirst(s.helps, match))) {
            list.add(view(h));
        }
        return list;
    }

    private State.Help help(Req r) throws ApiError {
        int id = r.id("helpId");
        for (State.Help h : s.helps) {
            if (h.id == id) {
                return h;
            }
        }
        throw new ApiError("求助不存在");
    }

    private void step(State.Help h, int status) {
        h.status = status;
        State.Step step = new State.Step();
        step.createTime = System.currentTimeMillis();
        step.status = status;
        step.statusStr = STATUS[status];
        h.steps.add(step);
    }

    private Object publish(Req r) throws ApiError {
        String content = r.need("content", "请输入求助内容");
        int reward = r.num("reward", 0);
        List<Req.Upload> pics = r.uploads("pics");
        if (reward < 0) {
            throw new ApiError("悬赏积分不能为负");
        }
        if (pics.isEmpty()) {
            throw new ApiError("请至少上传一张图片");
        }
        State.spend(r.me, reward);
        State.Help h = new State.Help();
        h.id = s.seq("help");
        h.creatorId = r.me.userId;
        h.content = content;
        h.reward = reward;
        h.createdOn = System.currentTimeMillis();
        for (Req.Upload upload : pics) {
            State.HelpImg img = new State.HelpImg();
            img.id = s.seq("helpImg");
            img.path = s.saveUpload("help", r.me.userId, upload);
            h.images.add(img);
        }
        step(h, OPEN);
        s.helps.add(h);
        return null;
    }

    private static void need(boolean ok, String message) throws ApiError {
        if (!ok) {
            throw new ApiError(message);
        }
    }

    private Object accept(Req r) throws ApiError {
        State.Help h = help(r);
        need(h.creatorId != r.me.userId, "不能接收自己发布的求助");
        need(h.status == OPEN || h.status == ACCEPT_CANCELLED, "该求助当前不能接收");
        h.answerId = r.me.userId;
        step(h, IN_PROGRESS);
        return null;
    }

    private Object cancelMyself(Req r) throws ApiError {
        State.Help h = help(r);
        need(h.creatorId == r.me.userId, "只能取消自己发布的求助");
        need(h.status == OPEN || h.status == ACCEPT_CANCELLED, "该求助当前不能取消");
        r.me.points += h.reward;
        step(h, CANCELLED);
        return null;
    }

    private Object affirm(Req r) throws ApiError {
        State.Help h = help(r);
        need(h.answerId == r.me.userId && h.status == IN_PROGRESS, "该求助当前不能确认");
        step(h, TO_CONFIRM);
        return null;
    }

    private Object cancelOther(Req r) throws ApiError {
        State.Help h = help(r);
        need(h.answerId == r.me.userId && h.status == IN_PROGRESS, "该求助当前不能取消接收");
        h.answerId = 0;
        step(h, ACCEPT_CANCELLED);
        return null;
    }

    private Object complete(Req r) throws ApiError {
        State.Help h = help(r);
        need(h.creatorId == r.me.userId && h.status == TO_CONFIRM, "该求助当前不能完成");
        s.users.get(h.answerId).points += h.reward;
        step(h, DONE);
        return null;
    }

    private Object deleteImage(Req r) throws ApiError {
        State.Help h = help(r);
        need(h.creatorId == r.me.userId, "只能修改自己发布的求助");
        int imgId = r.id("helpImgId");
        need(h.images.removeIf(img -> img.id == imgId), "图片不存在");
        return null;
    }

    // ---- feedback ----

    private Object feedback(Req r) throws ApiError {
        State.Feedback f = new State.Feedback();
        f.content = r.need("content", "请填写反馈内容");
        Req.Upload upload = r.upload("userPic");
        f.pic = upload == null ? null : s.saveUpload("feedback", r.me.userId, upload);
        f.id = s.seq("feedback");
        f.userId = r.me.userId;
        f.createdOn = System.currentTimeMillis();
        s.feedbacks.add(f);
        System.out.println("[feedback] user " + f.userId + ": " + f.content);
        return null;
    }
}
