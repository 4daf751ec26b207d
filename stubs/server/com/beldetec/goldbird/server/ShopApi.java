/*
 * Part of the backend stand-in (see StubServer): daily sign-in and points, goods, orders paid in
 * points, addresses, and VIP cards. A free card is activated at once (errCode 6000); a paid one
 * gets a pay order and stays inactive until the pay provider reports payment, which nothing here
 * does.
 */
package com.beldetec.goldbird.server;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class ShopApi {
    /** errCode of a VIP purchase finished without payment (a free card). */
    static final int ACTIVATED_WITHOUT_PAYMENT = 6000;
    private static final String WECHAT_APP_ID = "wx0000000000000000";
    private static final String WECHAT_MCH_ID = "1900000000";

    private final State s;

    ShopApi(State s) {
        this.s = s;
    }

    void register(StubServer server) {
        server.auth("activityUserRecord/addRecord", this::signIn);
        server.auth("activityUserRecord/isParticipationByDate", this::signedOn);
        server.auth("goods/getGoodsList", r -> r.page(s.cat.goods));
        server.auth("goods/getGoodsDetail", this::goodsDetail);
        server.auth("orderInfoApi/createOrder", this::createOrder);
        server.auth("orderInfoApi/orderList", this::orders);
        server.auth("orderInfoApi/goodsReceived", this::received);
        server.auth("userAddressApi/getRecords", r -> r.page(addresses(r.me.userId)));
        server.auth("userAddressApi/addRecord", r -> saveAddress(r, false));
        server.auth("userAddressApi/updateRecord", r -> saveAddress(r, true));
        server.auth("userAddressApi/setAsDefault", this::setDefault);
        server.auth("userAddressApi/deleteRecord", this::deleteAddress);
        server.auth("cardInfoApi/getCardInfo", r -> s.cat.cards);
        server.auth("memberCardApi/getActiveMemberCard", this::activeCard);
        server.auth("memberCardApi/buyMemberCard", this::buyCard);
        server.auth("pay/alipay/tradeUrl", this::alipayOrder);
        server.auth("pay/wx/tradeUrl", this::wechatOrder);
    }

    // ---- sign-in ----

    private Object signIn(Req r) throws ApiError {
        int activityId = r.num("activityId", s.cat.signInActivityId);
        if (activityId != s.cat.signInActivityId) {
            throw new ApiError("活动不存在");
        }
        String today = State.day(System.currentTimeMillis());
        if (signed(r.me.userId, activityId, today)) {
            throw new ApiError("今天已经签到过了");
        }
        State.SignIn sign = new State.SignIn();
        sign.userId = r.me.userId;
        sign.activityId = activityId;
        sign.date = today;
        s.signIns.add(sign);
        r.me.points += s.cat.signInPoints;
        return null;
    }

    private boolean signed(int userId, int activityId, String day) {
        for (State.SignIn sign : s.signIns) {
            if (sign.userId == userId && sign.activityId == activityId && sign.date.equals(day)) {
                return true;
            }
        }
        return false;
    }

    /** date as yyyy-MM-dd (any separators), yyyyMMdd, or epoch ms. */
    static String day(String date) throws ApiError {
        String d = date.trim();
        try {
            if (d.matches("\\d{8}")) {
                return LocalDate.of(Integer.parseInt(d.substring(0, 4)), Integer.parseInt(d.substring(4, 6)),
                        Integer.parseInt(d.substring(6))).toString();
            }
            if (d.matches("\\d{9,}")) {
                return State.day(Long.parseLong(d));
            }
            String[] parts = d.split("\\D+");
            if (parts.length >= 3 && parts[0].length() == 4) {
                return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])).toString();
            }
        } catch (RuntimeException e) {
            // falls through to the error below
        }
        throw new ApiError("日期格式不正确");
    }

    private Object signedOn(Req r) throws ApiError {
        String day = day(r.need("date", "请选择日期"));
        return signed(r.me.userId, r.num("activityId", s.cat.signInActivityId), day);
    }

    // ---- goods and orders ----

    private State.Goods goods(int id) throws ApiError {
        for (State.Goods g : s.cat.goods) {
            if (g.id == id) {
                return g;
            }
        }
        throw new ApiError("商品不存在");
    }

    private static List<Map<String, String>> pics(List<String> names) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : names) {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("pic", name);
            list.add(m);
        }
        return list;
    }

    private Object goodsDetail(Req r) throws ApiError {
        State.Goods g = goods(r.id("goodsId"));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("carouselPics", pics(g.carouselPics));
        detail.put("goodsInfo", g);
        detail.put("detailPics", pics(g.detailPics));
        return detail;
    }

    /** Pays point × amount in points; ships to my default address (or the "address name mobile" text). */
    private Object createOrder(Req r) throws ApiError {
        State.Goods g = goods((int) r.jsonLong("goodsId", 0));
        int amount = (int) r.jsonLong("amount", 1);
        if (amount < 1) {
            throw new ApiError("数量至少为1");
        }
        String text = r.jsonStr("address");
        text = text == null ? "" : text.trim();
        State.Address ship = null;
        for (State.Address a : addresses(r.me.userId)) {
            if (a.isDefault == 1 && (text.isEmpty() || text.equals(a.address + " " + a.name + " " + a.mobile))) {
                ship = a;
            }
        }
        if (ship == null) {
            String[] parts = text.split("\\s+");
            if (parts.length < 3) {
                throw new ApiError("请选择收货地址");
            }
            ship = new State.Address();
            ship.mobile = parts[parts.length - 1];
            ship.name = parts[parts.length - 2];
            ship.address = String.join(" ", Arrays.copyOf(parts, parts.length - 2));
        }
        int total = g.point * amount;
        State.spend(r.me, total);
        State.Order o = new State.Order();
        o.id = s.seq("order");
        o.userId = r.me.userId;
        o.goodsId = g.id;
        o.coverPic = g.coverPic;
        o.goodName = g.goodName;
        o.amount = amount;
        o.totalPoint = total;
        o.createdOn = System.currentTimeMillis();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(o.createdOn) + String.format(Locale.ROOT, "%04d", o.id);
        o.name = ship.name;
        o.mobile = ship.mobile;
        o.address = ship.address;
        o.status = 1;
        s.orders.add(o);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("orderId", o.id);
        reply.put("orderNo", o.orderNo);
        return reply;
    }

    private Object orders(Req r) throws ApiError {
        return r.page(State.newestFirst(s.orders, o -> o.userId == r.me.userId));
    }

    private Object received(Req r) throws ApiError {
        int id = r.id("orderId");
        for (State.Order o : s.orders) {
            if (o.id == id && o.userId == r.me.userId) {
                o.status = 2;
                return null;
            }
        }
        throw new ApiError("订单不存在");
    }

    // ---- addresses ----

    private List<State.Address> addresses(int userId) {
        return State.where(s.addresses, a -> a.userId == userId);
    }

    private State.Address address(Req r, int id) throws ApiError {
        for (State.Address a : addresses(r.me.userId)) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("地址不存在");
    }

    private Object saveAddress(Req r, boolean update) throws ApiError {
        String name = r.need("name", "请输入收货人");
        String mobile = r.need("mobile", "请输入手机号");
        String text = r.need("address", "请输入详细地址");
        State.Address a;
        if (update) {
            a = address(r, r.id("id"));
        } else {
            a = new State.Address();
            a.id = s.seq("address");
            a.userId = r.me.userId;
            a.isDefault = addresses(r.me.userId).isEmpty() ? 1 : 0;
            s.addresses.add(a);
        }
        a.name = name;
        a.mobile = mobile;
        a.address = text;
        return update ? null : a;
    }

    private Object setDefault(Req r) throws ApiError {
        State.Address chosen = address(r, r.id("id"));
        for (State.Address a : addresses(r.me.userId)) {
            a.isDefault = a == chosen ? 1 : 0;
        }
        return null;
    }

    private Object deleteAddress(Req r) throws ApiError {
        State.Address a = address(r, r.id("id"));
        s.addresses.remove(a);
        List<State.Address> left = addresses(r.me.userId);
        if (a.isDefault == 1 && !left.isEmpty()) {
            left.get(0).isDefault = 1;
        }
        return null;
    }

    // ---- VIP cards ----

    private State.MemberCard active(int userId) {
        long now = System.currentTimeMillis();
        State.MemberCard best = null;
        for (State.MemberCard c : s.memberCards) {
            if (c.userId == userId && c.expirationTime > now && (best == null || c.expirationTime > best.expirationTime)) {
                best = c;
            }
        }
        return best;
    }

    private Object activeCard(Req r) throws ApiError {
        State.MemberCard c = active(r.me.userId);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("activeMemberCard", c);
        reply.put("cardInfo", c == null ? null : s.card(c.cardCode));
        return reply;
    }

    /** Activates a card for its days, from now or from the end of the same card still running. */
    private State.MemberCard activate(int userId, State.Card card) {
        long now = System.currentTimeMillis();
        State.MemberCard current = active(userId);
        State.MemberCard c = new State.MemberCard();
        c.userId = userId;
        c.cardCode = card.cardCode;
        c.cardName = card.cardName;
        c.activeTime = now;
        long from = current != null && current.cardCode.equals(card.cardCode) ? current.expirationTime : now;
        c.expirationTime = from + card.days * State.DAY;
        if (current != null) {
            s.memberCards.remove(current);
        }
        s.memberCards.add(c);
        return c;
    }

    private State.Card chosenCard(Req r) throws ApiError {
        return s.card(r.need("cardCode", "请选择会员卡"));
    }

    private Object buyCard(Req r) throws ApiError {
        State.Card card = chosenCard(r);
        if (card.price > 0) {
            throw new ApiError("请先完成支付");
        }
        return activate(r.me.userId, card);
    }

    /** A free card is activated here and answered with 6000; a paid one gets an unpaid trade. */
    private State.Trade trade(Req r, String channel) throws ApiError {
        State.Card card = chosenCard(r);
        if (card.price <= 0) {
            activate(r.me.userId, card);
            throw new ApiError(ACTIVATED_WITHOUT_PAYMENT, "会员购买成功");
        }
        State.Trade t = new State.Trade();
        t.createdOn = System.currentTimeMillis();
        t.outTradeNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(t.createdOn) + s.seq("trade");
        t.userId = r.me.userId;
        t.cardCode = card.cardCode;
        t.amount = card.price;
        t.channel = channel;
        t.status = "WAIT_BUYER_PAY";
        s.trades.add(t);
        return t;
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    /** The order string that the Alipay SDK's pay task takes. */
    private Object alipayOrder(Req r) throws ApiError {
        State.Trade t = trade(r, "alipay");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", t.outTradeNo);
        biz.addProperty("total_amount", String.format(Locale.ROOT, "%.2f", t.amount));
        biz.addProperty("subject", s.card(t.cardCode).cardName);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String order = "app_id=" + State.ALIPAY_APP_ID + "&biz_content=" + enc(biz.toString()) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + enc(new SimpleDateFormat(State.DEVICE_TIME, Locale.ROOT).format(t.createdOn)) + "&version=1.0";
        return order + "&sign=" + enc(State.sha256(order));
    }

    /** The fields of the WeChat pay request. */
    private Object wechatOrder(Req r) throws ApiError {
        State.Trade t = trade(r, "wechat");
        Map<String, String> pay = new LinkedHashMap<>();
        pay.put("appid", WECHAT_APP_ID);
        pay.put("partnerid", WECHAT_MCH_ID);
        pay.put("prepayid", "wx" + t.outTradeNo);
        pay.put("pkg", "Sign=WXPay");
        pay.put("noncestr", s.nonce());
        pay.put("timestamp", String.valueOf(t.createdOn / 1000));
        pay.put("sign", State.sha256(pay.toString()).toUpperCase(Locale.ROOT));
        return pay;
    }
}
