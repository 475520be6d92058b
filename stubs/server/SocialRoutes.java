// Part of the backend stand-in (see BackendServer): one-to-one calls, chat requests, guards, group chats,
// posts, swipe cards, interaction and quick messages, VIP, invite promotion and ranking.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.v2.V2TIMServerApi;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Routes under front/meeting, groupChat, square, clipCard, message, vip, invite and rank. The users are
 * UserRoutes' records ("users"); calls, chat requests, guards, groups, posts, card likes, interactions,
 * VIP orders and pushes are this class's lists; gifts are LiveRoutes' "giftRecords" and "giftCatalog".
 */
class SocialRoutes {

    /** Not enough coins: chat request, group join fee, bid. */
    static final int NOT_ENOUGH_BALANCE = 3401;
    /** Not enough coins for a guard (ScrollingActivity and ProtectActivity open the wallet). */
    static final int GUARD_NOT_ENOUGH = 5401;
    /** startMeeting: the call is over (OneToOneLiveRoomActivity toasts "对方已挂断"). */
    static final int MEETING_OVER = 4413;
    static final int PAGE_SIZE = 10;

    /** Call states; meetingList shows MISSED in its own colour and opens a chat for it. */
    static final int WAITING = 0, TALKING = 1, DONE = 2, REJECTED = 3, MISSED = 4;
    static final String[] STATUS_CN = {"等待接听", "通话中", "已接通", "已拒绝", "未接通"};

    /** Sender id of the backend's own IM messages. */
    static final String SYSTEM_ID = "admin";

    private final BackendServer server;

    private SocialRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        new SocialRoutes(server).routes();
    }

    private void routes() {
        // seeded pictures are paths of this server ("files/..."); the other route classes read posts as stored
        for (JsonObject p : objects("posts")) {
            JsonArray images = new JsonArray();
            for (JsonElement e : arr(p, "imageList")) images.add(url(e.getAsString()));
            p.add("imageList", images);
        }
        for (JsonObject g : objects("groups")) g.addProperty("avatarUrl", url(str(g, "avatarUrl")));
        // ---- one-to-one hosts ----
        server.route("front/meeting/oneToOneList", this::oneToOneList);
        server.route("front/meeting/anchorDetail", this::anchorDetail);
        server.route("front/meeting/getTvData", this::tvData);
        // ---- call gates ----
        server.route("front/vip/checkVip", this::checkVip);
        server.route("front/meeting/checkCanMeeting", this::checkCanMeeting);
        // ---- calls ----
        server.route("front/meeting/startMeeting", this::startMeeting);
        server.route("front/meeting/sendMeetingWaitNotify", this::sendMeetingWaitNotify);
        server.route("front/meeting/completeMeeting", this::completeMeeting);
        server.route("front/meeting/rejectMeeting", this::rejectMeeting);
        server.route("front/meeting/meetingAppraise", this::meetingAppraise);
        server.route("front/meeting/submitMeetingAppraise", this::submitMeetingAppraise);
        server.route("front/meeting/meetingList", this::meetingList);
        server.route("front/meeting/meetingDetail", this::meetingDetail);
        server.route("front/meeting/missedCall", this::missedCall);
        // ---- chat requests ----
        server.route("front/meeting/submitAskForMeeting", this::submitAskForMeeting);
        server.route("front/meeting/myAskForMeeting", this::myAskForMeeting);
        server.route("front/meeting/cancelAskForMeeting", this::cancelAskForMeeting);
        server.route("front/meeting/askForMeetingList", this::askForMeetingList);
        server.route("front/meeting/robMeeting", this::robMeeting);
        server.route("front/meeting/cancelWaiting", this::cancelWaiting);
        // ---- private-meeting bids in a live room ----
        server.route("front/meeting/getPrivateMeetingBidInfo", this::privateMeetingBidInfo);
        server.route("front/meeting/bid", this::bid);
        // ---- guards, hello, gifts ----
        server.route("front/meeting/buyGuard", this::buyGuard);
        server.route("front/meeting/payGuard", this::payGuard);
        server.route("front/meeting/userGuardList", this::userGuardList);
        server.route("front/meeting/sayHello", this::sayHello);
        server.route("front/meeting/receivedGiftList", this::receivedGiftList);
        // ---- moderation ----
        server.route("front/meeting/getBusyAnchorList", this::busyAnchorList);
        server.route("front/meeting/getMeetingPlayStreamDetail", this::meetingPlayStreamDetail);
        server.route("front/meeting/forbidPrivateMeeting", this::forbidPrivateMeeting);
        // ---- group chats ----
        server.route("front/groupChat/createGroup", this::createGroup);
        server.route("front/groupChat/group", this::group);
        server.route("front/groupChat/groupDetail", this::groupDetail);
        // RetrofitService names this path with a trailing space, which arrives as "%20".
        server.route("front/groupChat/joinAndQuitGroup ", this::joinAndQuitGroup);
        server.route("front/groupChat/joinAndQuitGroup", this::joinAndQuitGroup);
        server.route("front/groupChat/groupMemberList", this::groupMemberList);
        server.route("front/groupChat/groupAllMemberList", this::groupAllMemberList);
        server.route("front/groupChat/inviteJoinGroup", this::inviteJoinGroup);
        server.route("front/groupChat/managerGroupMember", this::managerGroupMember);
        server.route("front/groupChat/hotGroupList", this::hotGroupList);
        server.route("front/groupChat/myGroupData", this::myGroupData);
        server.route("front/groupChat/friendList", this::friendList);
        // ---- posts ----
        server.route("front/square/list", this::squareList);
        server.route("front/square/detail", this::squareDetail);
        server.route("front/square/addContent", this::addContent);
        server.route("front/square/delContent", this::delContent);
        server.route("front/square/addComment", this::addComment);
        server.route("front/square/delComment", this::delComment);
        server.route("front/square/praise", this::praise);
        // ---- swipe cards ----
        server.route("front/clipCard/clipCardUserList", this::clipCardUserList);
        server.route("front/clipCard/like", this::like);
        server.route("front/clipCard/friendLikeList", this::friendLikeList);
        server.route("front/clipCard/friendLikeDetail", this::friendLikeDetail);
        // ---- messages ----
        server.route("front/message/interactMsgList", this::interactMsgList);
        server.route("front/message/quickMessage", this::quickMessage);
        server.route("front/message/userBreifData", this::userBriefData);
        // ---- VIP ----
        server.route("front/vip/rights", this::vipRights);
        server.route("front/vip/whyPay", this::whyPay);
        server.route("front/vip/createVipOrder", this::createVipOrder);
        server.route("front/vip/buyVip", this::buyVip);
        // ---- invite promotion ----
        server.route("front/invite/recommendOfficer", this::recommendOfficer);
        server.route("front/invite/myPointRecord", this::myPointRecord);
        // ---- ranking ----
        server.route("front/rank/list", this::rankList);
    }

    // ================================================================== one-to-one hosts

    /**
     * Hosts for the 1v1 pages (type RECOMMEND, GODDESS, NEWPEOPLE, TALKED, NEARBY; sex filters when
     * not 0) and, for ONLINEMALEUSER, the online users who are not hosts.
     */
    private JsonObject oneToOneList(BackendServer.Request r) throws Exception {
        JsonObject me = r.user;
        String type = r.str("type", "GODDESS");
        int sex = r.num("sex", 0);
        List<JsonObject> users = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u == me || num(u, "cancelled") == 1 || blocked(me, u)) continue;
            if ("ONLINEMALEUSER".equals(type)) {
                if (num(u, "isAnchor") == 1 || num(u, "onlineStatus") == 0) continue;
            } else if (num(u, "isAnchor") != 1 || num(u, "forbidMeeting") == 1) {
                continue;
            }
            if (sex > 0 && num(u, "sex") != sex) continue;
            if ("NEWPEOPLE".equals(type) && millis(u.get("registerTime")) < System.currentTimeMillis() - 30L * 86400000L) continue;
            if ("TALKED".equals(type) && (me == null || !talked(me, u))) continue;
            users.add(u);
        }
        if ("RECOMMEND".equals(type)) {
            users.sort((a, b) -> num(b, "recommend") - num(a, "recommend"));
        } else if ("NEWPEOPLE".equals(type)) {
            users.sort((a, b) -> Long.compare(millis(b.get("registerTime")), millis(a.get("registerTime"))));
        } else if ("NEARBY".equals(type) && me != null) {
            final String city = str(me, "city");
            users.sort((a, b) -> (city.equals(str(b, "city")) ? 1 : 0) - (city.equals(str(a, "city")) ? 1 : 0));
        }
        // online hosts first, busy next, offline last
        users.sort((a, b) -> rankOnline(onlineStatus(a)) - rankOnline(onlineStatus(b)));
        JsonArray out = new JsonArray();
        for (JsonObject u : page(users, r.num("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("nickName", str(u, "nickName"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            o.addProperty("age", String.valueOf(num(u, "age")));
            o.addProperty("city", str(u, "city"));
            o.addProperty("distance", str(u, "city"));
            o.addProperty("height", str(u, "height"));
            o.addProperty("job", str(u, "job"));
            o.addProperty("signature", str(u, "sign"));
            o.addProperty("price", String.valueOf(num(u, "price")));
            o.addProperty("connectRate", connectRate(u) + "%");
            o.addProperty("onlineStatus", onlineStatus(u));
            o.addProperty("isCertification", String.valueOf(num(u, "certification")));
            o.addProperty("isAttention", me != null && has(arr(me, "follows"), str(u, "userId")) ? "1" : "0");
            o.addProperty("hasSayHello", me != null && hello(me, u) != null ? "1" : "0");
            o.addProperty("isBanner", "0");
            JsonObject room = livingRoom(u);
            o.addProperty("roomId", room == null ? "" : str(room, "roomId"));
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private static int rankOnline(String status) {
        return "1".equals(status) ? 0 : "2".equals(status) ? 1 : 2;
    }

    /** "2" while the user is in a call, else the user's own status ("1" online, "0" offline). */
    private String onlineStatus(JsonObject u) {
        if (activeMeeting(str(u, "userId")) != null) return "2";
        return num(u, "onlineStatus") == 1 ? "1" : "0";
    }

    /** Answered calls out of all calls the host was rung for, in percent; the seeded rate before any call. */
    private int connectRate(JsonObject host) {
        int total = 0, answered = 0;
        for (JsonObject m : objects("meetings")) {
            if (!str(m, "anchorId").equals(str(host, "userId")) || num(m, "status") == WAITING || num(m, "status") == TALKING) continue;
            total++;
            if (num(m, "status") == DONE) answered++;
        }
        return total == 0 ? num(host, "connectRate") : answered * 100 / total;
    }

    private boolean talked(JsonObject me, JsonObject host) {
        for (JsonObject m : objects("meetings")) {
            if (num(m, "status") == DONE && str(m, "userId").equals(str(me, "userId")) && str(m, "anchorId").equals(str(host, "userId"))) return true;
        }
        return false;
    }

    private JsonObject anchorDetail(BackendServer.Request r) throws Exception {
        JsonObject u = user(r.str("userId", ""));
        JsonObject data = new JsonObject();
        data.addProperty("nickName", str(u, "nickName"));
        data.addProperty("age", String.valueOf(num(u, "age")));
        data.addProperty("sex", num(u, "sex"));
        data.addProperty("constellation", constellation(u));
        data.addProperty("distance", str(u, "city"));
        String cover = str(u, "coverImageUrl");
        data.addProperty("coverImageUrl", cover.isEmpty() ? str(u, "avatarUrl") : url(cover));
        data.addProperty("coverVideoUrl", url(str(u, "coverVideoUrl")));
        return BackendServer.ok(data);
    }

    /** The gift ticker of the 1v1 page: the latest gifts given anywhere, newest first. */
    private JsonObject tvData(BackendServer.Request r) {
        List<JsonObject> gifts = objects("giftRecords");
        JsonArray out = new JsonArray();
        for (int i = gifts.size() - 1; i >= 0 && out.size() < 20; i--) {
            JsonObject rec = gifts.get(i);
            JsonObject from = server.find("users", "userId", str(rec, "fromUserId"));
            JsonObject to = server.find("users", "userId", str(rec, "toUserId"));
            JsonObject gift = server.find("giftCatalog", "giftId", str(rec, "giftId"));
            if (from == null || to == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("fromUserId", str(from, "userId"));
            o.addProperty("fromNickName", str(from, "nickName"));
            o.addProperty("toUserId", str(to, "userId"));
            o.addProperty("toNickName", str(to, "nickName"));
            o.addProperty("giftName", gift == null ? "" : str(gift, "giftName"));
            o.addProperty("giftIcon", gift == null ? "" : url(str(gift, "icon")));
            o.addProperty("giftNum", String.valueOf(num(rec, "giftNum")));
            o.addProperty("time", date(millis(rec.get("time"))));
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    // ================================================================== call gates

    /** isVip is read with Integer.parseInt, so it goes as text. */
    private JsonObject checkVip(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject data = new JsonObject();
        data.addProperty("isVip", String.valueOf(isVip(me) ? 1 : 0));
        return BackendServer.ok(data);
    }

    /**
     * Whether the caller can pay the host's first minute (or the chat request's price, with askId);
     * if so the call is placed and the host is rung. canMeeting and meetingId are read with
     * Integer.parseInt, so they go as text.
     */
    private JsonObject checkCanMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject host = user(r.str("userId", ""));
        String askId = r.str("askId", "");
        JsonObject ask = askId.isEmpty() ? null : server.find("asks", "askId", askId);
        if (!askId.isEmpty() && (ask == null || !"grabbed".equals(str(ask, "status")) || !str(ask, "userId").equals(str(me, "userId"))
                || !str(ask, "anchorId").equals(str(host, "userId")))) {
            throw new BackendServer.Fail(404, "该寻缘已失效");
        }
        if (host == me) throw new BackendServer.Fail(400, "不能和自己通话");
        if (num(host, "isAnchor") != 1) throw new BackendServer.Fail(400, "对方不是主播");
        if (num(host, "forbidMeeting") == 1) throw new BackendServer.Fail(403, "对方暂时无法接听");
        if (blocked(me, host)) throw new BackendServer.Fail(403, "对方已将你拉黑");
        int price = ask == null ? num(host, "price") : num(ask, "price");
        JsonObject data = new JsonObject();
        if (num(me, "balance") < price) {
            data.addProperty("canMeeting", "0");
            data.addProperty("meetingId", "0");
            return BackendServer.ok(data);
        }
        if (activeMeeting(str(host, "userId")) != null) throw new BackendServer.Fail(409, "对方正在通话中，请稍后再拨");
        JsonObject m = new JsonObject();
        String id = server.nextId();
        m.addProperty("meetingId", id);
        m.addProperty("userId", str(me, "userId"));
        m.addProperty("anchorId", str(host, "userId"));
        m.addProperty("roomId", "meeting" + id);
        m.addProperty("price", price);
        m.addProperty("status", WAITING);
        m.addProperty("createTime", date(System.currentTimeMillis()));
        if (ask != null) {
            m.addProperty("askId", askId);
            ask.addProperty("status", "matched");
            ask.addProperty("meetingId", id);
        }
        server.list("meetings").add(m);
        ringHost(m);
        data.addProperty("canMeeting", "1");
        data.addProperty("meetingId", id);
        return BackendServer.ok(data);
    }

    /** The incoming-call push (pushId 5, GetIphoneActivity) for the host of the call. */
    private void ringHost(JsonObject m) throws BackendServer.Fail {
        JsonObject caller = user(str(m, "userId"));
        JsonObject payload = pushPayload(5, caller);
        payload.addProperty("meetingId", str(m, "meetingId"));
        payload.addProperty("price", String.valueOf(num(m, "price")));
        payload.addProperty("url", "app://gotomeeting?meetingId=" + str(m, "meetingId"));
        push(str(m, "anchorId"), payload);
    }

    // ================================================================== calls

    /**
     * Joins the call: the host's join starts it (and the billing clock). Answers the RTC room and
     * token, the chat group ("cmg" + roomId, which the room's IM listener expects) and the other
     * side's profile; userType 2 is the host, 3 the caller (as in meetingAppraise).
     */
    private JsonObject startMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        boolean isHost = str(m, "anchorId").equals(str(me, "userId"));
        if (!isHost && !str(m, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的通话");
        int status = num(m, "status");
        if (status != WAITING && status != TALKING) {
            JsonObject over = new JsonObject();
            over.addProperty("code", MEETING_OVER);
            over.addProperty("msg", "对方已挂断");
            return over;
        }
        if (isHost && status == WAITING) {
            m.addProperty("status", TALKING);
            m.addProperty("startTime", date(System.currentTimeMillis()));
        }
        JsonObject other = user(isHost ? str(m, "userId") : str(m, "anchorId"));
        JsonObject caller = isHost ? other : me;
        JsonObject data = new JsonObject();
        data.addProperty("meetingId", str(m, "meetingId"));
        data.addProperty("roomId", str(m, "roomId"));
        data.addProperty("chatRoomId", "cmg" + str(m, "roomId"));
        data.addProperty("roomToken", roomToken(str(m, "roomId"), str(me, "userId")));
        data.addProperty("pushStream", "meeting/" + str(m, "roomId"));
        data.addProperty("userId", str(me, "userId"));
        data.addProperty("userType", isHost ? 2 : 3);
        // the minutes the caller's balance pays for
        int price = num(m, "price");
        data.addProperty("meetingDurationTime", price <= 0 ? 0 : num(caller, "balance") / price);
        data.addProperty("nickName", str(other, "nickName"));
        data.addProperty("avatarUrl", str(other, "avatarUrl"));
        data.addProperty("age", String.valueOf(num(other, "age")));
        data.addProperty("sex", String.valueOf(num(other, "sex")));
        data.addProperty("constellation", constellation(other));
        data.addProperty("distance", str(other, "city"));
        return BackendServer.ok(data);
    }

    /** The caller rings again while waiting; NetworkRequest shows msg whatever the code. */
    private JsonObject sendMeetingWaitNotify(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        if (!str(m, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的通话");
        if (num(m, "status") != WAITING) throw new BackendServer.Fail(MEETING_OVER, "通话已结束");
        ringHost(m);
        return message(new JsonObject(), "已提醒对方接听");
    }

    /**
     * Ends the call (either side, any number of times). An answered call charges the caller the
     * price for each begun minute (no more than the balance) and credits the host's share; an
     * unanswered one counts as missed for the host. The other side hears eventType 14 action 2.
     */
    private JsonObject completeMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        boolean isHost = str(m, "anchorId").equals(str(me, "userId"));
        if (!isHost && !str(m, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的通话");
        int status = num(m, "status");
        if (status == WAITING) {
            m.addProperty("status", MISSED);
            m.addProperty("endTime", date(System.currentTimeMillis()));
            callEvent(isHost ? str(m, "userId") : str(m, "anchorId"), 2, "对方已挂断");
        } else if (status == TALKING) {
            finishCall(m);
            callEvent(isHost ? str(m, "userId") : str(m, "anchorId"), 2, "对方已挂断");
        }
        JsonObject data = new JsonObject();
        data.addProperty("meetingId", str(m, "meetingId"));
        data.addProperty("duration", String.valueOf(num(m, "minutes")));
        data.addProperty("fee", String.valueOf(num(m, "fee")));
        return BackendServer.ok(data);
    }

    /** Bills an answered call and marks it done. */
    private void finishCall(JsonObject m) throws BackendServer.Fail {
        long now = System.currentTimeMillis();
        long start = millis(m.get("startTime"));
        int minutes = (int) Math.max(1, (now - start + 59999) / 60000);
        JsonObject caller = user(str(m, "userId"));
        JsonObject host = user(str(m, "anchorId"));
        int fee = Math.min(num(m, "price") * minutes, num(caller, "balance"));
        int income = fee * num(settings(), "anchorShare") / 100;
        caller.addProperty("balance", num(caller, "balance") - fee);
        caller.addProperty("consumed", num(caller, "consumed") + fee);
        caller.addProperty("richValue", num(caller, "richValue") + fee);
        host.addProperty("income", num(host, "income") + income);
        host.addProperty("callIncome", num(host, "callIncome") + income);
        host.addProperty("callTime", num(host, "callTime") + minutes);
        host.addProperty("charmValue", num(host, "charmValue") + fee);
        m.addProperty("status", DONE);
        m.addProperty("endTime", date(now));
        m.addProperty("minutes", minutes);
        m.addProperty("fee", fee);
        m.addProperty("income", income);
        if (fee > 0) deal(str(caller, "userId"), "视频通话-" + str(host, "nickName"), fee, str(host, "userId"));
        server.log("meeting " + str(m, "meetingId") + " done: " + minutes + " min, caller paid " + fee + ", host got " + income);
    }

    /** The host declines a ringing call; the caller's room hears eventType 14 action 2. */
    private JsonObject rejectMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        if (!str(m, "anchorId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的通话");
        if (num(m, "status") == WAITING) {
            m.addProperty("status", REJECTED);
            m.addProperty("endTime", date(System.currentTimeMillis()));
            callEvent(str(m, "userId"), 2, "对方拒绝了你的通话请求");
        }
        return message(new JsonObject(), "已拒绝");
    }

    /**
     * The after-call screen: userType 2 (host) sees the income, 3 (caller) the appraisal tags and,
     * when the balance no longer pays a minute, a recharge offer (the first recharge rule) and the
     * minutes it buys.
     */
    private JsonObject meetingAppraise(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        boolean isHost = str(m, "anchorId").equals(str(me, "userId"));
        if (!isHost && !str(m, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的通话");
        JsonObject other = user(isHost ? str(m, "userId") : str(m, "anchorId"));
        JsonObject data = new JsonObject();
        data.addProperty("anchorUserId", str(m, "anchorId"));
        data.addProperty("userType", isHost ? "2" : "3");
        data.addProperty("nickName", str(other, "nickName"));
        data.addProperty("avatarUrl", str(other, "avatarUrl"));
        data.addProperty("duration", String.valueOf(num(m, "minutes")));
        data.addProperty("income", String.valueOf(num(m, "income")));
        data.add("appraiseList", settings().getAsJsonArray("appraiseList").deepCopy());
        int price = Math.max(1, num(m, "price"));
        JsonObject rule = objects("rechargeRules").isEmpty() ? null : objects("rechargeRules").get(0);
        boolean needRecharge = !isHost && rule != null && num(me, "balance") < price;
        data.addProperty("needRecharge", needRecharge ? "1" : "0");
        if (rule != null) {
            JsonObject recharge = new JsonObject();
            recharge.addProperty("irmb", num(rule, "irmb"));
            recharge.addProperty("number", num(rule, "number"));
            recharge.addProperty("rmb", "¥" + num(rule, "irmb"));
            data.add("recharge", recharge);
            data.addProperty("minutes", String.valueOf((num(me, "balance") + num(rule, "number")) / price));
        } else {
            data.addProperty("minutes", String.valueOf(num(me, "balance") / price));
        }
        return BackendServer.ok(data);
    }

    private JsonObject submitMeetingAppraise(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        if (!str(m, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "只有拨打方可以评价");
        m.addProperty("appraise", r.str("appraise", ""));
        return message(new JsonObject(), "评价成功");
    }

    /**
     * My calls, newest first, each with the other side: type 0 all, 1 today's, 2 this week's,
     * 4 calls I missed as host (reading them clears the missed-call count).
     */
    private JsonObject meetingList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String myId = str(me, "userId");
        int type = r.num("type", 0);
        long today = startOfDay(0), week = startOfDay(6);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : objects("meetings")) {
            boolean host = str(m, "anchorId").equals(myId);
            if (!host && !str(m, "userId").equals(myId)) continue;
            long created = millis(m.get("createTime"));
            if (type == 1 && created < today) continue;
            if (type == 2 && created < week) continue;
            if (type == 4) {
                if (!host || num(m, "status") != MISSED) continue;
                m.addProperty("missedSeen", 1);
            }
            mine.add(0, m);
        }
        JsonArray out = new JsonArray();
        for (JsonObject m : page(mine, r.num("page", 1))) {
            boolean host = str(m, "anchorId").equals(myId);
            JsonObject other = server.find("users", "userId", host ? str(m, "userId") : str(m, "anchorId"));
            if (other == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("meetingId", str(m, "meetingId"));
            o.addProperty("userId", str(other, "userId"));
            o.addProperty("nickName", str(other, "nickName"));
            o.addProperty("avatarUrl", str(other, "avatarUrl"));
            o.addProperty("age", String.valueOf(num(other, "age")));
            o.addProperty("distance", str(other, "city"));
            o.addProperty("level", String.valueOf(num(other, "level")));
            o.addProperty("levelUrl", levelUrl(other));
            o.addProperty("online", num(other, "onlineStatus"));
            long created = millis(m.get("createTime"));
            o.addProperty("meetingDate", format(created, "yyyy-MM-dd"));
            o.addProperty("meetingStartTime", format(created, "MM-dd HH:mm"));
            o.addProperty("meetingDuration", num(m, "minutes") + "分钟");
            o.addProperty("meetingFee", String.valueOf(host ? num(m, "income") : num(m, "fee")));
            o.addProperty("giftFee", String.valueOf(meetingGifts(m)));
            o.addProperty("meetingStatus", num(m, "status"));
            o.addProperty("meetingStatusCn", STATUS_CN[num(m, "status")]);
            o.addProperty("meetingType", host ? "呼入" : "呼出");
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    /** Coins of the gifts given in the call's room. */
    private int meetingGifts(JsonObject m) {
        int total = 0;
        for (JsonObject g : objects("giftRecords")) {
            if (str(m, "roomId").equals(str(g, "roomId"))) total += num(g, "amount");
        }
        return total;
    }

    private JsonObject meetingDetail(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        boolean host = str(m, "anchorId").equals(str(me, "userId"));
        if (!host && !str(m, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的通话");
        JsonObject other = user(host ? str(m, "userId") : str(m, "anchorId"));
        JsonObject data = new JsonObject();
        data.addProperty("nickName", str(other, "nickName"));
        data.addProperty("avatarUrl", str(other, "avatarUrl"));
        JsonArray rows = new JsonArray();
        rows.add(keyValue("通话状态", STATUS_CN[num(m, "status")]));
        rows.add(keyValue("通话类型", host ? "呼入" : "呼出"));
        rows.add(keyValue("发起时间", str(m, "createTime")));
        rows.add(keyValue("接通时间", str(m, "startTime").isEmpty() ? "--" : str(m, "startTime")));
        rows.add(keyValue("结束时间", str(m, "endTime").isEmpty() ? "--" : str(m, "endTime")));
        rows.add(keyValue("通话时长", num(m, "minutes") + "分钟"));
        rows.add(keyValue("通话单价", num(m, "price") + "香蕉币/分钟"));
        if (host) {
            rows.add(keyValue("通话收益", num(m, "income") + "积分"));
        } else {
            rows.add(keyValue("通话费用", num(m, "fee") + "香蕉币"));
        }
        rows.add(keyValue("礼物", meetingGifts(m) + "香蕉币"));
        data.add("meetingData", rows);
        return BackendServer.ok(data);
    }

    /** Missed calls (as host) not yet seen in the missed-call list. */
    private JsonObject missedCall(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int count = 0;
        for (JsonObject m : objects("meetings")) {
            if (str(m, "anchorId").equals(str(me, "userId")) && num(m, "status") == MISSED && num(m, "missedSeen") == 0) count++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("missedCall", count);
        return BackendServer.ok(data);
    }

    // ================================================================== chat requests

    /** A user asks any host for a call at a price per minute; 3401 when the balance doesn't pay a minute. */
    private JsonObject submitAskForMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String digits = r.str("price", "").replaceAll("\\D", "");
        int price = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        if (price <= 0) throw new BackendServer.Fail(400, "请设置寻缘价格");
        if (openAsk(str(me, "userId")) != null) throw new BackendServer.Fail(409, "你已发布过寻缘，请等待主播接单");
        if (num(me, "balance") < price) throw new BackendServer.Fail(NOT_ENOUGH_BALANCE, "余额不足，请先充值");
        JsonObject ask = new JsonObject();
        ask.addProperty("askId", server.nextId());
        ask.addProperty("userId", str(me, "userId"));
        ask.addProperty("price", price);
        ask.addProperty("status", "open");
        ask.addProperty("createTime", date(System.currentTimeMillis()));
        server.list("asks").add(ask);
        return message(new JsonObject(), "发布成功，等待主播接单");
    }

    /** My open (or grabbed) request, the banner, and recent requests that became calls. */
    private JsonObject myAskForMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject ask = openAsk(str(me, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", str(me, "avatarUrl"));
        data.addProperty("hasSubmit", ask == null ? "0" : "1");
        data.addProperty("askId", ask == null ? "" : str(ask, "askId"));
        data.addProperty("price", String.valueOf(ask == null ? num(settings(), "askDefaultPrice") : num(ask, "price")));
        JsonArray banner = new JsonArray();
        for (JsonElement e : settings().getAsJsonArray("askBanners")) banner.add(urls(e.getAsJsonObject().deepCopy(), "imageUrl"));
        data.add("banner", banner);
        JsonArray list = new JsonArray();
        List<JsonObject> asks = objects("asks");
        for (int i = asks.size() - 1; i >= 0 && list.size() < 20; i--) {
            JsonObject a = asks.get(i);
            if (!"matched".equals(str(a, "status"))) continue;
            JsonObject user = server.find("users", "userId", str(a, "userId"));
            JsonObject host = server.find("users", "userId", str(a, "anchorId"));
            if (user == null || host == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("avatarUrl", str(user, "avatarUrl"));
            o.addProperty("anchorAvatarUrl", str(host, "avatarUrl"));
            o.addProperty("price", String.valueOf(num(a, "price")));
            list.add(o);
        }
        data.add("list", list);
        return BackendServer.ok(data);
    }

    private JsonObject cancelAskForMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject ask = ask(r.str("askId", ""));
        if (!str(ask, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "不是你的寻缘");
        ask.addProperty("status", "cancelled");
        return message(new JsonObject(), "已取消");
    }

    /** Open requests a host may grab, newest first. */
    private JsonObject askForMeetingList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        if (num(me, "isAnchor") != 1) throw new BackendServer.Fail(403, "只有主播可以抢单");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject a : objects("asks")) {
            JsonObject u = server.find("users", "userId", str(a, "userId"));
            if ("open".equals(str(a, "status")) && u != null && !blocked(me, u)) open.add(0, a);
        }
        JsonArray out = new JsonArray();
        for (JsonObject a : page(open, r.num("page", 1))) {
            JsonObject u = user(str(a, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("askId", str(a, "askId"));
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            o.addProperty("anchorUserId", str(me, "userId"));
            o.addProperty("anchorAvatarUrl", str(me, "avatarUrl"));
            o.addProperty("price", String.valueOf(num(a, "price")));
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    /** A host grabs an open request; the asker gets push 8 (RequestChatActivity) to accept the call. */
    private JsonObject robMeeting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        if (num(me, "isAnchor") != 1) throw new BackendServer.Fail(403, "只有主播可以抢单");
        JsonObject ask = ask(r.str("askId", ""));
        if (!"open".equals(str(ask, "status"))) throw new BackendServer.Fail(409, "手慢了，已被其他主播抢走");
        if (str(ask, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(400, "不能抢自己的单");
        ask.addProperty("status", "grabbed");
        ask.addProperty("anchorId", str(me, "userId"));
        JsonObject payload = pushPayload(8, me);
        payload.addProperty("askId", str(ask, "askId"));
        payload.addProperty("price", String.valueOf(num(ask, "price")));
        push(str(ask, "userId"), payload);
        return message(new JsonObject(), "抢单成功，等待对方接听");
    }

    /** The waiting host gives the request back to the others; the waiting asker withdraws it. */
    private JsonObject cancelWaiting(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject ask = ask(r.str("askId", ""));
        if (str(ask, "anchorId").equals(str(me, "userId")) && "grabbed".equals(str(ask, "status"))) {
            ask.addProperty("status", "open");
            ask.remove("anchorId");
        } else if (str(ask, "userId").equals(str(me, "userId"))) {
            if (!"matched".equals(str(ask, "status"))) ask.addProperty("status", "cancelled");
        } else {
            throw new BackendServer.Fail(403, "不是你的寻缘");
        }
        return message(new JsonObject(), "已取消");
    }

    // ================================================================== private-meeting bids

    /** The bids in the private-meeting auction the host of a live room runs, highest first. */
    private JsonObject privateMeetingBidInfo(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        String roomId = r.str("roomId", "");
        JsonObject room = server.find("liveRooms", "roomId", roomId);
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        JsonObject auction = auction(server, roomId);
        if (auction == null) throw new BackendServer.Fail(410, "竞拍已结束");
        List<JsonObject> bids = new ArrayList<>();
        for (JsonObject b : objects("meetingBids")) if (str(auction, "meetingId").equals(str(b, "meetingId"))) bids.add(b);
        bids.sort((a, b) -> num(b, "amount") - num(a, "amount"));
        JsonObject data = new JsonObject();
        data.addProperty("roomId", roomId);
        data.addProperty("anchorId", str(room, "userId"));
        data.addProperty("meetingId", str(auction, "meetingId"));
        JsonArray list = new JsonArray();
        for (JsonObject b : bids) {
            JsonObject u = server.find("users", "userId", str(b, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(b, "userId"));
            o.addProperty("nickName", u == null ? "" : str(u, "nickName"));
            o.addProperty("avatarUrl", u == null ? "" : str(u, "avatarUrl"));
            o.addProperty("amount", String.valueOf(num(b, "amount")));
            list.add(o);
        }
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /** A bid in gifts for the room host's private meeting: the gifts are paid from the balance. */
    private JsonObject bid(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = server.find("liveRooms", "roomId", r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        JsonObject auction = auction(server, str(room, "roomId"));
        if (auction == null) throw new BackendServer.Fail(410, "竞拍已结束");
        JsonObject gift = server.find("giftCatalog", "giftId", r.str("giftId", ""));
        if (gift == null) throw new BackendServer.Fail(404, "礼物不存在");
        int number = Math.max(1, r.num("giftNumber", 1));
        int amount = num(gift, "price") * number;
        if (num(me, "balance") < amount) throw new BackendServer.Fail(NOT_ENOUGH_BALANCE, "余额不足，请充值");
        JsonObject host = user(str(room, "userId"));
        me.addProperty("balance", num(me, "balance") - amount);
        me.addProperty("consumed", num(me, "consumed") + amount);
        host.addProperty("giftIncome", num(host, "giftIncome") + amount);
        deal(str(me, "userId"), "竞拍私聊-" + str(host, "nickName"), amount, str(host, "userId"));
        JsonObject b = null;
        for (JsonObject x : objects("meetingBids")) {
            if (str(x, "meetingId").equals(str(auction, "meetingId")) && str(x, "userId").equals(str(me, "userId"))) b = x;
        }
        if (b == null) {
            b = new JsonObject();
            b.addProperty("roomId", str(room, "roomId"));
            b.addProperty("userId", str(me, "userId"));
            b.addProperty("meetingId", str(auction, "meetingId"));
            b.addProperty("amount", 0);
            server.list("meetingBids").add(b);
        }
        b.addProperty("amount", num(b, "amount") + amount);
        b.addProperty("time", date(System.currentTimeMillis()));
        JsonObject data = new JsonObject();
        data.addProperty("amount", String.valueOf(num(b, "amount")));
        data.addProperty("balance", String.valueOf(num(me, "balance")));
        return message(data, "出价成功");
    }

    /**
     * The private-meeting auction the host of a live room runs ("meetingAuctions", status "bidding"),
     * or null; LiveRoutes' liveRoom reports it to the viewers as meetingStatus 1.
     */
    static JsonObject auction(BackendServer server, String roomId) {
        if (!UserRoutes.living(server.find("liveRooms", "roomId", roomId))) return null;
        for (JsonElement e : server.list("meetingAuctions")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "roomId").equals(roomId) && "bidding".equals(str(a, "status"))) return a;
        }
        return null;
    }

    // ================================================================== guards, hello, gifts

    private JsonObject buyGuard(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject host = user(r.str("userId", ""));
        JsonObject data = new JsonObject();
        data.addProperty("price", String.valueOf(guardPrice(host)));
        data.addProperty("days", String.valueOf(num(settings(), "guardDays")));
        return BackendServer.ok(data);
    }

    /** Pays the guard price (5401 when the balance is short): the guard runs guardDays more days. */
    private JsonObject payGuard(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject host = user(r.str("userId", ""));
        if (host == me) throw new BackendServer.Fail(400, "不能守护自己");
        int price = guardPrice(host);
        if (num(me, "balance") < price) throw new BackendServer.Fail(GUARD_NOT_ENOUGH, "余额不足，请先充值");
        me.addProperty("balance", num(me, "balance") - price);
        me.addProperty("consumed", num(me, "consumed") + price);
        me.addProperty("richValue", num(me, "richValue") + price);
        host.addProperty("charmValue", num(host, "charmValue") + price);
        host.addProperty("giftIncome", num(host, "giftIncome") + price);
        deal(str(me, "userId"), "守护-" + str(host, "nickName"), price, str(host, "userId"));
        long now = System.currentTimeMillis();
        JsonObject guard = guard(str(host, "userId"), str(me, "userId"));
        if (guard == null) {
            guard = new JsonObject();
            guard.addProperty("anchorId", str(host, "userId"));
            guard.addProperty("userId", str(me, "userId"));
            guard.addProperty("amount", 0);
            guard.addProperty("startTime", date(now));
            guard.addProperty("endTime", date(now));
            server.list("guards").add(guard);
        }
        long from = Math.max(now, millis(guard.get("endTime")));
        guard.addProperty("endTime", date(from + num(settings(), "guardDays") * 86400000L));
        guard.addProperty("amount", num(guard, "amount") + price);
        JsonObject record = new JsonObject();
        record.addProperty("fromUserId", str(me, "userId"));
        record.addProperty("toUserId", str(host, "userId"));
        record.addProperty("amount", price);
        record.addProperty("time", date(now));
        server.list("guardPayments").add(record);
        return message(new JsonObject(), "守护成功");
    }

    private int guardPrice(JsonObject host) {
        return num(settings(), "guardPrice") * Math.max(1, num(host, "level"));
    }

    private JsonObject guard(String anchorId, String userId) {
        for (JsonObject g : objects("guards")) {
            if (str(g, "anchorId").equals(anchorId) && str(g, "userId").equals(userId)) return g;
        }
        return null;
    }

    /** A host's current guards by amount: the top one, the rest ranked, and my own standing. */
    private JsonObject userGuardList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject host = user(r.str("userId", ""));
        long now = System.currentTimeMillis();
        List<JsonObject> guards = new ArrayList<>();
        for (JsonObject g : objects("guards")) {
            if (str(g, "anchorId").equals(str(host, "userId")) && millis(g.get("endTime")) > now) guards.add(g);
        }
        guards.sort((a, b) -> num(b, "amount") - num(a, "amount"));
        JsonObject data = new JsonObject();
        JsonObject top = new JsonObject();
        if (!guards.isEmpty()) top = guardItem(guards.get(0), 1);
        data.add("top", top);
        JsonArray list = new JsonArray();
        List<JsonObject> rest = guards.size() > 1 ? guards.subList(1, guards.size()) : new ArrayList<JsonObject>();
        int first = Math.max(0, (r.num("page", 1) - 1) * PAGE_SIZE);
        for (int i = first; i < rest.size() && i < first + PAGE_SIZE; i++) list.add(guardItem(rest.get(i), i + 2));
        data.add("list", list);
        JsonObject myself = new JsonObject();
        myself.addProperty("nickName", str(me, "nickName"));
        myself.addProperty("avatarUrl", str(me, "avatarUrl"));
        int mine = guards.indexOf(guard(str(host, "userId"), str(me, "userId")));
        myself.addProperty("amount", mine < 0 ? "0" : String.valueOf(num(guards.get(mine), "amount")));
        myself.addProperty("num", mine < 0 ? "" : String.valueOf(mine + 1));
        data.add("myself", myself);
        return BackendServer.ok(data);
    }

    private JsonObject guardItem(JsonObject g, int rank) {
        JsonObject u = server.find("users", "userId", str(g, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(g, "userId"));
        o.addProperty("nickName", u == null ? "" : str(u, "nickName"));
        o.addProperty("avatarUrl", u == null ? "" : str(u, "avatarUrl"));
        o.addProperty("amount", String.valueOf(num(g, "amount")));
        long days = (System.currentTimeMillis() - millis(g.get("startTime"))) / 86400000L + 1;
        o.addProperty("duration", String.valueOf(days));
        o.addProperty("num", String.valueOf(rank));
        return o;
    }

    /** A greeting, once per pair: it reaches the other side as an IM text message from me. */
    private JsonObject sayHello(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject u = user(r.str("userId", ""));
        if (u == me) throw new BackendServer.Fail(400, "不能和自己打招呼");
        if (blocked(me, u)) throw new BackendServer.Fail(403, "对方已将你拉黑");
        if (hello(me, u) != null) throw new BackendServer.Fail(409, "已经打过招呼了");
        JsonObject h = new JsonObject();
        h.addProperty("fromUserId", str(me, "userId"));
        h.addProperty("toUserId", str(u, "userId"));
        h.addProperty("time", date(System.currentTimeMillis()));
        server.list("hellos").add(h);
        V2TIMServerApi.sendC2CTextMessage(str(me, "userId"), str(u, "userId"), str(settings(), "helloText"));
        return message(new JsonObject(), "打招呼成功");
    }

    private JsonObject hello(JsonObject me, JsonObject u) {
        for (JsonObject h : objects("hellos")) {
            if (str(h, "fromUserId").equals(str(me, "userId")) && str(h, "toUserId").equals(str(u, "userId"))) return h;
        }
        return null;
    }

    /** The gifts a user has received, by gift, with their count. */
    private JsonObject receivedGiftList(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        String userId = user(r.str("userId", "")).get("userId").getAsString();
        Map<String, Integer> counts = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject g : objects("giftRecords")) {
            if (!userId.equals(str(g, "toUserId"))) continue;
            Integer c = counts.get(str(g, "giftId"));
            counts.put(str(g, "giftId"), (c == null ? 0 : c) + num(g, "giftNum"));
            total += num(g, "giftNum");
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject gift = server.find("giftCatalog", "giftId", e.getKey());
            if (gift == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("giftName", str(gift, "giftName"));
            o.addProperty("giftIcon", url(str(gift, "icon")));
            o.addProperty("giftPrice", String.valueOf(num(gift, "price")));
            o.addProperty("giftNumber", String.valueOf(e.getValue()));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", String.valueOf(total));
        return BackendServer.ok(data);
    }

    // ================================================================== moderation

    /** Calls going on now, each under its host. */
    private JsonObject busyAnchorList(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonArray out = new JsonArray();
        for (JsonObject m : objects("meetings")) {
            if (num(m, "status") != TALKING) continue;
            JsonObject host = server.find("users", "userId", str(m, "anchorId"));
            if (host == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("meetingId", num(m, "meetingId"));
            o.addProperty("userId", str(host, "userId"));
            o.addProperty("nickName", str(host, "nickName"));
            o.addProperty("avatarUrl", str(host, "avatarUrl"));
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    /** The two streams of a call (host first, then caller). */
    private JsonObject meetingPlayStreamDetail(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        if (num(m, "status") != TALKING) throw new BackendServer.Fail(MEETING_OVER, "通话已结束");
        JsonArray out = new JsonArray();
        for (String who : new String[]{str(m, "anchorId"), str(m, "userId")}) {
            JsonObject o = new JsonObject();
            o.addProperty("meetingId", num(m, "meetingId"));
            o.addProperty("userId", who);
            o.addProperty("playUrl", server.baseUrl() + "meeting/" + str(m, "roomId") + "/" + who);
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    /**
     * A moderator's verdict on a call: type 1 passes it, type 2 ends it as a violation, bills it,
     * and bars the user from taking calls.
     */
    private JsonObject forbidPrivateMeeting(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject m = meeting(r.str("meetingId", ""));
        int type = r.num("type", 1);
        m.addProperty("reviewed", type);
        if (type != 2) return message(new JsonObject(), "已通过");
        JsonObject u = user(r.str("userId", ""));
        u.addProperty("forbidMeeting", 1);
        if (num(m, "status") == TALKING) finishCall(m);
        callEvent(str(m, "userId"), 2, "通话涉嫌违规，已被关闭");
        callEvent(str(m, "anchorId"), 2, "通话涉嫌违规，已被关闭");
        return message(new JsonObject(), "已处理");
    }

    // ================================================================== group chats

    /**
     * Creates my group or edits it. A group's id is its owner's userId (the chat screen tells the
     * owner by that), so each user owns at most one.
     */
    private JsonObject createGroup(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String name = r.str("name", "").trim();
        if (name.isEmpty()) throw new BackendServer.Fail(400, "请填写群名称");
        String groupId = r.str("groupId", "");
        JsonObject g;
        if (groupId.isEmpty()) {
            if (server.find("groups", "groupId", str(me, "userId")) != null) throw new BackendServer.Fail(409, "你已经创建过群聊");
            g = new JsonObject();
            g.addProperty("groupId", str(me, "userId"));
            g.addProperty("ownerId", str(me, "userId"));
            g.addProperty("joinFee", num(settings(), "groupJoinFee"));
            g.addProperty("maxNum", num(settings(), "groupMaxNum"));
            g.addProperty("status", 1);
            g.addProperty("createTime", date(System.currentTimeMillis()));
            g.add("members", new JsonArray());
            g.add("muted", new JsonArray());
            arr(g, "members").add(str(me, "userId"));
            server.list("groups").add(g);
        } else {
            g = group(groupId);
            if (!str(g, "ownerId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "只有群主可以修改群资料");
        }
        g.addProperty("name", name);
        g.addProperty("notice", r.str("notice", ""));
        g.addProperty("avatarUrl", r.str("avatarUrl", ""));
        V2TIMServerApi.setGroupName(str(g, "groupId"), name);
        if (groupId.isEmpty()) V2TIMServerApi.addGroupMember(str(g, "groupId"), str(me, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("groupId", str(g, "groupId"));
        return message(data, groupId.isEmpty() ? "创建成功" : "修改成功");
    }

    /**
     * My group page: the group I own (or, without one, the create card), the groups I joined
     * (hasJoin "1") and hot groups I may join ("火热聊天中", hasJoin "0").
     */
    private JsonObject group(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String myId = str(me, "userId");
        JsonArray out = new JsonArray();
        JsonObject own = server.find("groups", "groupId", myId);
        JsonObject created = new JsonObject();
        created.addProperty("title", "我的群聊");
        created.addProperty("hasJoin", "1");
        created.addProperty("image", own == null ? url(str(settings(), "createGroupImage")) : "");
        JsonArray ownList = new JsonArray();
        if (own != null) ownList.add(groupItem(own));
        created.add("list", ownList);
        out.add(created);
        JsonObject joined = new JsonObject();
        joined.addProperty("title", "我加入的群聊");
        joined.addProperty("hasJoin", "1");
        joined.addProperty("image", "");
        JsonArray joinedList = new JsonArray();
        for (JsonObject g : objects("groups")) {
            if (g != own && has(arr(g, "members"), myId)) joinedList.add(groupItem(g));
        }
        joined.add("list", joinedList);
        out.add(joined);
        JsonObject hot = new JsonObject();
        hot.addProperty("title", "火热聊天中");
        hot.addProperty("hasJoin", "0");
        hot.addProperty("image", "");
        JsonArray hotList = new JsonArray();
        for (JsonObject g : hotGroups()) {
            if (!has(arr(g, "members"), myId) && hotList.size() < 4) hotList.add(groupItem(g));
        }
        hot.add("list", hotList);
        out.add(hot);
        return BackendServer.ok(out);
    }

    private List<JsonObject> hotGroups() {
        List<JsonObject> groups = objects("groups");
        groups.sort((a, b) -> arr(b, "members").size() - arr(a, "members").size());
        return groups;
    }

    private JsonObject groupItem(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("groupId", str(g, "groupId"));
        o.addProperty("name", str(g, "name"));
        o.addProperty("notice", str(g, "notice"));
        o.addProperty("avatarUrl", url(str(g, "avatarUrl")));
        o.addProperty("totalNum", String.valueOf(arr(g, "members").size()));
        o.addProperty("femaleNum", String.valueOf(femaleNum(g)));
        o.addProperty("status", String.valueOf(num(g, "status")));
        return o;
    }

    private int femaleNum(JsonObject g) {
        int n = 0;
        for (JsonElement id : arr(g, "members")) {
            JsonObject u = server.find("users", "userId", id.getAsString());
            if (u != null && num(u, "sex") == 2) n++;
        }
        return n;
    }

    private JsonObject groupDetail(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        JsonObject owner = server.find("users", "userId", str(g, "ownerId"));
        JsonObject data = new JsonObject();
        data.addProperty("groupId", str(g, "groupId"));
        data.addProperty("name", str(g, "name"));
        data.addProperty("notice", str(g, "notice"));
        data.addProperty("avatarUrl", url(str(g, "avatarUrl")));
        data.addProperty("currentNum", String.valueOf(arr(g, "members").size()));
        data.addProperty("totalNum", String.valueOf(num(g, "maxNum")));
        JsonArray rows = new JsonArray();
        rows.add(titleValue("群主", owner == null ? "" : str(owner, "nickName")));
        rows.add(titleValue("群成员", arr(g, "members").size() + "/" + num(g, "maxNum")));
        rows.add(titleValue("女生", femaleNum(g) + "人"));
        rows.add(titleValue("入群费用", num(g, "joinFee") == 0 ? "免费" : num(g, "joinFee") + "香蕉币"));
        data.add("data", rows);
        JsonArray members = new JsonArray();
        for (JsonElement id : arr(g, "members")) {
            JsonObject u = server.find("users", "userId", id.getAsString());
            if (u == null || members.size() >= 10) continue;
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("nickName", str(u, "nickName"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            members.add(o);
        }
        data.add("memberList", members);
        return BackendServer.ok(data);
    }

    /**
     * JOINGROUP pays the group's join fee to its owner (3401 when it is more than the balance);
     * QUITGROUP leaves (the owner can't, he dissolves). The IM group hears the member change.
     */
    private JsonObject joinAndQuitGroup(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        String myId = str(me, "userId");
        String action = r.str("groupMemberManager", "");
        if ("JOINGROUP".equals(action)) {
            if (has(arr(g, "members"), myId)) return message(new JsonObject(), "你已在群中");
            if (arr(g, "members").size() >= num(g, "maxNum")) throw new BackendServer.Fail(409, "群成员已满");
            int fee = num(g, "joinFee");
            if (num(me, "balance") < fee) throw new BackendServer.Fail(NOT_ENOUGH_BALANCE, "余额不足，请先充值");
            if (fee > 0) {
                JsonObject owner = user(str(g, "ownerId"));
                me.addProperty("balance", num(me, "balance") - fee);
                me.addProperty("consumed", num(me, "consumed") + fee);
                owner.addProperty("income", num(owner, "income") + fee * num(settings(), "anchorShare") / 100);
                deal(myId, "加入群聊-" + str(g, "name"), fee, str(owner, "userId"));
            }
            arr(g, "members").add(myId);
            V2TIMServerApi.addGroupMember(str(g, "groupId"), myId);
            return message(new JsonObject(), "加入成功");
        }
        if ("QUITGROUP".equals(action)) {
            if (str(g, "ownerId").equals(myId)) throw new BackendServer.Fail(400, "群主不能退出群聊，请解散");
            remove(arr(g, "members"), myId);
            V2TIMServerApi.deleteGroupMember(str(g, "groupId"), myId);
            return message(new JsonObject(), "已退出群聊");
        }
        throw new BackendServer.Fail(400, "未知操作");
    }

    /** Members: the owner on top, then the others by joining order. */
    private JsonObject groupMemberList(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        JsonArray top = new JsonArray();
        List<JsonObject> others = new ArrayList<>();
        for (JsonElement id : arr(g, "members")) {
            JsonObject u = server.find("users", "userId", id.getAsString());
            if (u == null) continue;
            if (str(u, "userId").equals(str(g, "ownerId"))) top.add(memberItem(u));
            else others.add(u);
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : page(others, r.num("page", 1))) list.add(memberItem(u));
        JsonObject data = new JsonObject();
        data.add("top", top);
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /** Everyone in the group but me (the chat's gift-target picker). */
    private JsonObject groupAllMemberList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(g, "members")) {
            JsonObject u = server.find("users", "userId", id.getAsString());
            if (u != null && u != me) out.add(memberItem(u));
        }
        return BackendServer.ok(out);
    }

    private JsonObject memberItem(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("avatarUrl", str(u, "avatarUrl"));
        o.addProperty("age", String.valueOf(num(u, "age")));
        o.addProperty("sex", String.valueOf(num(u, "sex")));
        o.addProperty("levelUrl", levelUrl(u));
        return o;
    }

    /** A member brings a friend in (no join fee for the invited). */
    private JsonObject inviteJoinGroup(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        JsonObject u = user(r.str("userId", ""));
        if (!has(arr(g, "members"), str(me, "userId"))) throw new BackendServer.Fail(403, "你不在该群中");
        if (has(arr(g, "members"), str(u, "userId"))) throw new BackendServer.Fail(409, "对方已在群中");
        if (arr(g, "members").size() >= num(g, "maxNum")) throw new BackendServer.Fail(409, "群成员已满");
        arr(g, "members").add(str(u, "userId"));
        V2TIMServerApi.addGroupMember(str(g, "groupId"), str(u, "userId"));
        return message(new JsonObject(), "邀请成功");
    }

    /** The owner's tools: QUITGROUP removes a member, SHUTUP mutes one, DESTROYGROUP dissolves the group. */
    private JsonObject managerGroupMember(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        if (!str(g, "ownerId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "只有群主可以管理群成员");
        String action = r.str("groupMemberManager", "");
        String userId = r.str("userId", "");
        if ("DESTROYGROUP".equals(action)) {
            for (JsonElement id : arr(g, "members").deepCopy()) V2TIMServerApi.deleteGroupMember(str(g, "groupId"), id.getAsString());
            server.list("groups").remove(g);
            return message(new JsonObject(), "群聊已解散");
        }
        if (userId.equals(str(me, "userId"))) throw new BackendServer.Fail(400, "不能对自己操作");
        if (!has(arr(g, "members"), userId)) throw new BackendServer.Fail(404, "对方不在群中");
        if ("QUITGROUP".equals(action)) {
            remove(arr(g, "members"), userId);
            V2TIMServerApi.deleteGroupMember(str(g, "groupId"), userId);
            return message(new JsonObject(), "已移出群聊");
        }
        if ("SHUTUP".equals(action)) {
            if (!has(arr(g, "muted"), userId)) arr(g, "muted").add(userId);
            return message(new JsonObject(), "已禁言");
        }
        throw new BackendServer.Fail(400, "未知操作");
    }

    /** HOTGROUP: all groups by size; MYJOINGROUP: the groups the given user is in. */
    private JsonObject hotGroupList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String type = r.str("groupType", "HOTGROUP");
        String userId = r.str("userId", "");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject g : hotGroups()) {
            if ("MYJOINGROUP".equals(type) && !has(arr(g, "members"), userId.isEmpty() ? str(me, "userId") : userId)) continue;
            groups.add(g);
        }
        JsonArray out = new JsonArray();
        for (JsonObject g : page(groups, r.num("page", 1))) {
            JsonObject o = groupItem(g);
            o.remove("status");
            o.addProperty("isGroupMember", has(arr(g, "members"), str(me, "userId")) ? "1" : "0");
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private JsonObject myGroupData(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject g = group(r.str("groupId", ""));
        if (!str(g, "ownerId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "只有群主可以修改群资料");
        JsonObject data = new JsonObject();
        data.addProperty("name", str(g, "name"));
        data.addProperty("notice", str(g, "notice"));
        data.addProperty("avatarUrl", url(str(g, "avatarUrl")));
        return BackendServer.ok(data);
    }

    /** Friends: the users who follow me and whom I follow. */
    private JsonObject friendList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        List<JsonObject> friends = new ArrayList<>();
        for (JsonElement id : arr(me, "follows")) {
            JsonObject u = server.find("users", "userId", id.getAsString());
            if (u != null && has(arr(u, "follows"), str(me, "userId")) && !blocked(me, u)) friends.add(u);
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : page(friends, r.num("page", 1))) out.add(memberItem(u));
        return BackendServer.ok(out);
    }

    // ================================================================== posts

    /** type 1 everyone's posts, type 2 those of the users I follow; newest first. */
    private JsonObject squareList(BackendServer.Request r) throws Exception {
        JsonObject me = r.user;
        int type = r.num("type", 1);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : objects("posts")) {
            JsonObject u = server.find("users", "userId", str(p, "userId"));
            if (u == null || blocked(me, u)) continue;
            if (type == 2 && (me == null || !has(arr(me, "follows"), str(u, "userId")))) continue;
            posts.add(0, p);
        }
        JsonArray out = new JsonArray();
        for (JsonObject p : page(posts, r.num("page", 1))) {
            JsonObject o = postItem(p, me);
            o.addProperty("praiseNum", arr(p, "praises").size());
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private JsonObject postItem(JsonObject p, JsonObject me) {
        JsonObject u = server.find("users", "userId", str(p, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("contentId", num(p, "contentId"));
        o.addProperty("userId", str(p, "userId"));
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("avatarUrl", str(u, "avatarUrl"));
        o.addProperty("age", String.valueOf(num(u, "age")));
        o.addProperty("sex", num(u, "sex"));
        o.addProperty("level", String.valueOf(num(u, "level")));
        o.addProperty("signature", str(u, "sign"));
        o.addProperty("distance", str(u, "city"));
        o.addProperty("content", str(p, "content"));
        o.addProperty("typeCn", str(p, "typeCn"));
        o.addProperty("publishTime", str(p, "publishTime"));
        JsonArray images = new JsonArray();
        for (JsonElement e : arr(p, "imageList")) images.add(url(e.getAsString()));
        o.add("imageList", images);
        o.add("imageInfo", p.has("imageInfo") ? p.get("imageInfo").deepCopy() : imageInfo(0, 0));
        o.addProperty("commentNum", String.valueOf(arr(p, "comments").size()));
        o.addProperty("isSelf", me != null && str(me, "userId").equals(str(p, "userId")) ? 1 : 0);
        o.addProperty("isAttention", me != null && has(arr(me, "follows"), str(p, "userId")) ? 1 : 0);
        o.addProperty("isPraise", me != null && has(arr(p, "praises"), str(me, "userId")) ? 1 : 0);
        return o;
    }

    /** A post with its comments; replies sit under their top-level comment. */
    private JsonObject squareDetail(BackendServer.Request r) throws Exception {
        JsonObject me = r.user;
        JsonObject p = post(r.str("contentId", ""));
        JsonObject data = postItem(p, me);
        data.addProperty("praiseNum", String.valueOf(arr(p, "praises").size()));
        JsonArray comments = new JsonArray();
        for (JsonElement e : arr(p, "comments")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "parentId").isEmpty()) continue;
            JsonObject u = server.find("users", "userId", str(c, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("commentId", str(c, "commentId"));
            o.addProperty("userId", str(c, "userId"));
            o.addProperty("nickName", u == null ? "" : str(u, "nickName"));
            o.addProperty("avatarUrl", u == null ? "" : str(u, "avatarUrl"));
            o.addProperty("distance", u == null ? "" : str(u, "city"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("publishTime", str(c, "publishTime"));
            o.addProperty("isSelf", me != null && str(me, "userId").equals(str(c, "userId")) ? 1 : 0);
            JsonArray subs = new JsonArray();
            for (JsonElement se : arr(p, "comments")) {
                JsonObject s = se.getAsJsonObject();
                if (!str(s, "parentId").equals(str(c, "commentId"))) continue;
                JsonObject su = server.find("users", "userId", str(s, "userId"));
                JsonObject ru = server.find("users", "userId", str(s, "replyUserId"));
                JsonObject so = new JsonObject();
                so.addProperty("commentId", str(s, "commentId"));
                so.addProperty("userId", str(s, "userId"));
                so.addProperty("nickName", su == null ? "" : str(su, "nickName"));
                so.addProperty("replyUserId", str(s, "replyUserId"));
                so.addProperty("replyNickName", ru == null ? "" : str(ru, "nickName"));
                so.addProperty("content", str(s, "content"));
                so.addProperty("isSelf", me != null && str(me, "userId").equals(str(s, "userId")) ? 1 : 0);
                subs.add(so);
            }
            o.add("subCommentList", subs);
            comments.add(o);
        }
        data.add("comments", comments);
        return BackendServer.ok(data);
    }

    /** A post: text, up to nine uploaded pictures (a JSON array of URLs) and a subject 1 日常, 2 吃瓜, 3 靓照. */
    private JsonObject addContent(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String content = r.str("content", "").trim();
        JsonArray images = new JsonArray();
        String picUrls = r.str("picUrls", "");
        if (!picUrls.isEmpty()) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(picUrls).getAsJsonArray()) images.add(e.getAsString());
        }
        if (content.isEmpty() && images.size() == 0) throw new BackendServer.Fail(400, "请输入内容或选择图片");
        JsonArray subjects = settings().getAsJsonArray("postSubjects");
        int subject = r.num("subject", 1);
        if (subject < 1 || subject > subjects.size()) throw new BackendServer.Fail(400, "请选择话题");
        JsonObject p = new JsonObject();
        p.addProperty("contentId", Integer.parseInt(server.nextId()));
        p.addProperty("userId", str(me, "userId"));
        p.addProperty("content", content);
        p.add("imageList", images);
        p.add("imageInfo", images.size() == 0 ? imageInfo(0, 0) : uploadedSize(images.get(0).getAsString()));
        p.addProperty("subject", subject);
        p.addProperty("typeCn", subjects.get(subject - 1).getAsString());
        p.addProperty("publishTime", date(System.currentTimeMillis()));
        p.add("praises", new JsonArray());
        p.add("comments", new JsonArray());
        server.list("posts").add(p);
        JsonObject data = new JsonObject();
        data.addProperty("contentId", num(p, "contentId"));
        return message(data, "发布成功");
    }

    private JsonObject delContent(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject p = post(r.str("contentId", ""));
        if (!str(p, "userId").equals(str(me, "userId"))) throw new BackendServer.Fail(403, "只能删除自己的动态");
        server.list("posts").remove(p);
        return message(new JsonObject(), "删除成功");
    }

    /**
     * A comment on a post, or with commentId a reply: under a top-level comment it is a plain
     * reply; under a reply it names whom it answers (replyUserId).
     */
    private JsonObject addComment(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject p = post(r.str("contentId", ""));
        String content = r.str("content", "").trim();
        if (content.isEmpty()) throw new BackendServer.Fail(400, "请输入评论内容");
        JsonObject c = new JsonObject();
        c.addProperty("commentId", server.nextId());
        c.addProperty("userId", str(me, "userId"));
        c.addProperty("content", content);
        c.addProperty("publishTime", date(System.currentTimeMillis()));
        String parentId = r.str("commentId", "");
        String replyTo = str(p, "userId");
        if (!parentId.isEmpty() && !"0".equals(parentId)) {
            JsonObject parent = comment(p, parentId);
            if (parent == null) throw new BackendServer.Fail(404, "评论不存在");
            replyTo = str(parent, "userId");
            boolean sub = !str(parent, "parentId").isEmpty();
            c.addProperty("parentId", sub ? str(parent, "parentId") : parentId);
            c.addProperty("replyUserId", sub ? r.str("replyUserId", str(parent, "userId")) : "");
        } else {
            c.addProperty("parentId", "");
            c.addProperty("replyUserId", "");
        }
        arr(p, "comments").add(c);
        interaction(1, str(me, "userId"), replyTo, p, content);
        JsonObject data = new JsonObject();
        data.addProperty("commentId", str(c, "commentId"));
        return message(data, "评论成功");
    }

    /** Deletes my comment (or any on my post) with its replies. */
    private JsonObject delComment(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String commentId = r.str("commentId", "");
        for (JsonObject p : objects("posts")) {
            JsonObject c = comment(p, commentId);
            if (c == null) continue;
            if (!str(c, "userId").equals(str(me, "userId")) && !str(p, "userId").equals(str(me, "userId"))) {
                throw new BackendServer.Fail(403, "只能删除自己的评论");
            }
            JsonArray kept = new JsonArray();
            for (JsonElement e : arr(p, "comments")) {
                JsonObject x = e.getAsJsonObject();
                if (!str(x, "commentId").equals(commentId) && !str(x, "parentId").equals(commentId)) kept.add(x);
            }
            p.add("comments", kept);
            return message(new JsonObject(), "删除成功");
        }
        throw new BackendServer.Fail(404, "评论不存在");
    }

    /** status 1 praises, 0 takes the praise back. */
    private JsonObject praise(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject p = post(r.str("contentId", ""));
        String myId = str(me, "userId");
        if (r.num("status", 1) == 1) {
            if (!has(arr(p, "praises"), myId)) {
                arr(p, "praises").add(myId);
                interaction(2, myId, str(p, "userId"), p, "赞了你的动态");
            }
        } else {
            remove(arr(p, "praises"), myId);
        }
        JsonObject data = new JsonObject();
        data.addProperty("praiseNum", String.valueOf(arr(p, "praises").size()));
        return message(data, r.num("status", 1) == 1 ? "点赞成功" : "已取消点赞");
    }

    private void interaction(int type, String fromUserId, String toUserId, JsonObject post, String content) {
        if (fromUserId.equals(toUserId)) return;
        JsonObject i = new JsonObject();
        i.addProperty("type", type);
        i.addProperty("fromUserId", fromUserId);
        i.addProperty("toUserId", toUserId);
        i.addProperty("contentId", num(post, "contentId"));
        i.addProperty("content", content);
        i.addProperty("dateTime", date(System.currentTimeMillis()));
        server.list("interactions").add(i);
    }

    // ================================================================== swipe cards

    /** Users of the other sex I haven't swiped yet. */
    private JsonObject clipCardUserList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int mySex = num(me, "sex");
        List<JsonObject> cards = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u == me || num(u, "cancelled") == 1 || blocked(me, u)) continue;
            if (mySex != 0 && num(u, "sex") == mySex) continue;
            if (swiped(str(me, "userId"), str(u, "userId"))) continue;
            cards.add(u);
        }
        JsonArray list = new JsonArray();
        for (JsonObject u : page(cards, 1)) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("nickName", str(u, "nickName"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            o.addProperty("age", String.valueOf(num(u, "age")));
            o.addProperty("sex", num(u, "sex"));
            o.addProperty("constellation", constellation(u));
            o.addProperty("distance", str(u, "city"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("isVip", isVip(me) ? 1 : 0);
        data.add("list", list);
        return BackendServer.ok(data);
    }

    private boolean swiped(String from, String to) {
        for (JsonObject l : objects("cardLikes")) {
            if (str(l, "fromUserId").equals(from) && str(l, "toUserId").equals(to)) return true;
        }
        return false;
    }

    /** action 1 likes the card, 0 passes it. */
    private JsonObject like(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject u = user(r.str("userId", ""));
        if (!swiped(str(me, "userId"), str(u, "userId"))) {
            JsonObject l = new JsonObject();
            l.addProperty("fromUserId", str(me, "userId"));
            l.addProperty("toUserId", str(u, "userId"));
            l.addProperty("action", r.num("action", 0));
            l.addProperty("time", date(System.currentTimeMillis()));
            server.list("cardLikes").add(l);
        }
        return message(new JsonObject(), r.num("action", 0) == 1 ? "已喜欢" : "已跳过");
    }

    /** Likes by day, newest day first: type 1 who liked me, type 2 whom I liked. */
    private JsonObject friendLikeList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int type = r.num("type", 1);
        Map<String, JsonArray> days = new TreeMap<>(Collections.<String>reverseOrder());
        for (JsonObject l : likes(me, type)) {
            String day = str(l, "time").length() >= 10 ? str(l, "time").substring(0, 10) : str(l, "time");
            JsonObject u = server.find("users", "userId", str(l, type == 1 ? "fromUserId" : "toUserId"));
            if (u == null) continue;
            if (!days.containsKey(day)) days.put(day, new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            days.get(day).add(o);
        }
        List<JsonObject> groups = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("addTime", e.getKey());
            o.addProperty("title", type == 1 ? e.getValue().size() + "人喜欢了你" : "你喜欢了" + e.getValue().size() + "人");
            o.add("list", e.getValue());
            groups.add(o);
        }
        JsonArray out = new JsonArray();
        for (JsonObject o : page(groups, r.num("page", 1))) out.add(o);
        return BackendServer.ok(out);
    }

    /** The likes of one day (dateTime "yyyy-MM-dd"). */
    private JsonObject friendLikeDetail(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int type = r.num("type", 1);
        String day = r.str("dateTime", "");
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject l : likes(me, type)) {
            if (!str(l, "time").startsWith(day)) continue;
            JsonObject u = server.find("users", "userId", str(l, type == 1 ? "fromUserId" : "toUserId"));
            if (u != null) users.add(u);
        }
        JsonArray out = new JsonArray();
        for (JsonObject u : page(users, r.num("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private List<JsonObject> likes(JsonObject me, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : objects("cardLikes")) {
            if (num(l, "action") != 1) continue;
            if (str(l, type == 1 ? "toUserId" : "fromUserId").equals(str(me, "userId"))) out.add(0, l);
        }
        return out;
    }

    // ================================================================== messages

    /** Comments (type 1) and praises (type 2) others left on my posts and comments, newest first. */
    private JsonObject interactMsgList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int type = r.num("type", 1);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject i : objects("interactions")) {
            if (num(i, "type") == type && str(i, "toUserId").equals(str(me, "userId"))) mine.add(0, i);
        }
        JsonArray out = new JsonArray();
        for (JsonObject i : page(mine, r.num("page", 1))) {
            JsonObject from = server.find("users", "userId", str(i, "fromUserId"));
            JsonObject p = server.find("posts", "contentId", str(i, "contentId"));
            if (from == null) continue;
            JsonObject author = p == null ? null : server.find("users", "userId", str(p, "userId"));
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(from, "userId"));
            o.addProperty("nickName", str(from, "nickName"));
            o.addProperty("avatarUrl", str(from, "avatarUrl"));
            o.addProperty("contentId", str(i, "contentId"));
            o.addProperty("interactContent", str(i, "content"));
            o.addProperty("dateTime", str(i, "dateTime"));
            o.addProperty("authorName", author == null ? "" : str(author, "nickName"));
            o.addProperty("summary", p == null ? "该动态已删除" : str(p, "content"));
            o.addProperty("coverUrl", p == null || arr(p, "imageList").size() == 0 ? "" : url(arr(p, "imageList").get(0).getAsString()));
            out.add(o);
        }
        return BackendServer.ok(out);
    }

    private JsonObject quickMessage(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        return BackendServer.ok(settings().getAsJsonArray("quickMessages").deepCopy());
    }

    /** The chat title's facts about the other user. */
    private JsonObject userBriefData(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String userId = r.str("userId", "");
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        boolean office = has(settings().getAsJsonArray("officialUserIds"), userId);
        data.addProperty("isOfficeUser", office ? 1 : 0);
        JsonObject u = office ? null : user(userId);
        String status = u == null ? "" : "2".equals(onlineStatus(u)) ? "忙碌" : "1".equals(onlineStatus(u)) ? "在线" : "离线";
        data.addProperty("onlineStatus", status);
        data.addProperty("isAttention", office || has(arr(me, "follows"), userId) ? 1 : 0);
        data.addProperty("hasBindWechat", u != null && !str(u, "wechat").isEmpty() ? 1 : 0);
        return BackendServer.ok(data);
    }

    // ================================================================== VIP

    private JsonObject vipRights(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject good = vipGood();
        JsonObject vip = settings().getAsJsonObject("vip");
        JsonObject data = new JsonObject();
        data.addProperty("nickName", str(me, "nickName"));
        data.addProperty("avatarUrl", str(me, "avatarUrl"));
        data.addProperty("isVip", isVip(me) ? 1 : 0);
        String end = str(me, "vipEndTime");
        data.addProperty("endTime", !isVip(me) ? "未开通" : end.isEmpty() ? "已开通" : end.substring(0, Math.min(10, end.length())) + "到期");
        data.addProperty("goodId", num(good, "goodId"));
        data.addProperty("price", String.valueOf(num(good, "discountPrice")));
        JsonArray banner = new JsonArray();
        for (JsonElement e : vip.getAsJsonArray("banner")) banner.add(url(e.getAsString()));
        data.add("banner", banner);
        JsonArray rights = new JsonArray();
        for (JsonElement e : vip.getAsJsonArray("rights")) rights.add(urls(e.getAsJsonObject().deepCopy(), "icon"));
        data.add("rights", rights);
        data.addProperty("totalRights", rights.size() + "项特权");
        return BackendServer.ok(data);
    }

    private JsonObject whyPay(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject data = new JsonObject();
        data.addProperty("content", str(settings().getAsJsonObject("vip"), "whyPay"));
        return BackendServer.ok(data);
    }

    /** The VIP offer (RechargeVipActivity). Buying goes through createVipOrder and the payment. */
    private JsonObject buyVip(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject good = vipGood();
        JsonObject vip = settings().getAsJsonObject("vip");
        JsonObject data = new JsonObject();
        data.addProperty("goodId", num(good, "goodId"));
        data.addProperty("price", String.valueOf(num(good, "price")));
        data.addProperty("discountPrice", String.valueOf(num(good, "discountPrice")));
        JsonArray texts = vip.getAsJsonArray("texts");
        for (int i = 0; i < 5; i++) data.addProperty("text" + (i + 1), i < texts.size() ? texts.get(i).getAsString() : "");
        return BackendServer.ok(data);
    }

    /**
     * A VIP order, created unpaid: payType 1 answers an Alipay order string, 2 the WeChat PayReq
     * fields as JSON text. VIP is granted only by a completed payment, which never comes here.
     */
    private JsonObject createVipOrder(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject good = null;
        for (JsonElement e : settings().getAsJsonArray("vipGoods")) {
            if (num(e.getAsJsonObject(), "goodId") == r.num("goodId", 0)) good = e.getAsJsonObject();
        }
        if (good == null) throw new BackendServer.Fail(404, "商品不存在");
        int payType = r.num("payType", 1);
        if (payType != 1 && payType != 2) throw new BackendServer.Fail(400, "不支持的支付方式");
        JsonObject config = server.state.has("payConfig") ? server.state.getAsJsonObject("payConfig") : new JsonObject();
        String orderId = "V" + server.nextId();
        int money = num(good, "discountPrice");
        String orderInfo;
        if (payType == 1) {
            // A real Alipay app-payment order string, as the Alipay SDK's pay call takes it, has
            // several parts that this one lacks. Alipay's string carries method, charset,
            // sign_type, timestamp and version, puts the trade fields inside a biz_content JSON,
            // and ends with an RSA sign. This one has none of these. It puts out_trade_no,
            // total_amount and subject at the top level. It also adds trade_status, a field Alipay
            // reports about a trade rather than one it takes in a request.
            orderInfo = "app_id=" + str(config, "alipayAppId") + "&out_trade_no=" + orderId + "&total_amount=" + money
                    + "&subject=" + str(good, "name") + "&trade_status=WAIT_BUYER_PAY";
        } else {
            Map<String, String> req = new TreeMap<>();
            req.put("appId", str(config, "wxAppId"));
            req.put("partnerId", str(config, "wxPartnerId"));
            req.put("prepayId", "wx" + orderId);
            req.put("nonceStr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            req.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.put("packageValue", "Sign=WXPay");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            StringBuilder sign = new StringBuilder();
            // WeChat Pay builds its APP signature differently. It takes an MD5 over the lowercase
            // keys appid, noncestr, package, partnerid, prepayid and timestamp, sorted, with
            // "&key=" and the merchant API key appended. Here the digest covers the camelCase
            // PayReq names, packageValue among them, and no key is appended. The prepayId is also
            // built from the order id instead of coming back from a WeChat unified order.
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b));
            JsonObject wx = new JsonObject();
            for (Map.Entry<String, String> e : req.entrySet()) wx.addProperty(e.getKey(), e.getValue());
            wx.addProperty("sign", sign.toString());
            orderInfo = wx.toString();
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", str(me, "userId"));
        order.addProperty("goodId", num(good, "goodId"));
        order.addProperty("money", money);
        order.addProperty("days", num(good, "days"));
        order.addProperty("payType", payType);
        order.addProperty("tradeType", r.str("tradeType", ""));
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", date(System.currentTimeMillis()));
        server.list("vipOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("orderInfo", orderInfo);
        return message(data, "订单已创建");
    }

    private JsonObject vipGood() {
        return settings().getAsJsonArray("vipGoods").get(0).getAsJsonObject();
    }

    private boolean isVip(JsonObject u) {
        if (num(u, "vip") != 1) return false;
        String end = str(u, "vipEndTime");
        return end.isEmpty() || millis(u.get("vipEndTime")) > System.currentTimeMillis();
    }

    // ================================================================== invite promotion

    /** Promotion points: pointsPerInvite for each user I invited; my rank among all inviters. */
    private JsonObject recommendOfficer(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        List<Map.Entry<String, Integer>> ranking = sorted(invites(0));
        JsonObject data = new JsonObject();
        data.addProperty("nickName", str(me, "nickName"));
        data.addProperty("avatarUrl", str(me, "avatarUrl"));
        int myPoints = 0;
        String myRank = "未上榜";
        JsonArray list = new JsonArray();
        for (int i = 0; i < ranking.size(); i++) {
            Map.Entry<String, Integer> e = ranking.get(i);
            int points = e.getValue() * num(settings(), "pointsPerInvite");
            if (e.getKey().equals(str(me, "userId"))) {
                myPoints = points;
                myRank = String.valueOf(i + 1);
            }
            if (list.size() >= 20) continue;
            JsonObject u = server.find("users", "userId", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("rank", String.valueOf(i + 1));
            o.addProperty("nickName", u == null ? "" : str(u, "nickName"));
            o.addProperty("avatarUrl", u == null ? "" : str(u, "avatarUrl"));
            o.addProperty("points", String.valueOf(points));
            list.add(o);
        }
        data.addProperty("myPoints", String.valueOf(myPoints));
        data.addProperty("myRank", myRank);
        data.add("rankList", list);
        return BackendServer.ok(data);
    }

    /** One record per user I invited, newest first. */
    private JsonObject myPointRecord(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        List<JsonObject> invited = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(me, "userId").equals(str(u, "invitedBy"))) invited.add(u);
        }
        invited.sort((a, b) -> Long.compare(millis(b.get("registerTime")), millis(a.get("registerTime"))));
        int per = num(settings(), "pointsPerInvite");
        JsonArray list = new JsonArray();
        for (JsonObject u : page(invited, r.num("page", 1))) {
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("nickName", str(u, "nickName"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            o.addProperty("title", "邀请好友注册");
            o.addProperty("points", String.valueOf(per));
            o.addProperty("dateTime", str(u, "registerTime"));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("points", String.valueOf(invited.size() * per));
        data.add("list", list);
        return BackendServer.ok(data);
    }

    // ================================================================== ranking

    /**
     * RICHRANK (coins spent), CHARMRANK (coins received) or INVITERANK (users invited) over
     * DAYRANK (today), WEEKRANK (7 days), ALLRANK, or NEWRANK (all time, users who joined in the
     * last 7 days). The top three always come (empty places are waited for), the rest in list.
     */
    private JsonObject rankList(BackendServer.Request r) throws Exception {
        String type = r.str("type", "RICHRANK");
        String subType = r.str("subType", "DAYRANK");
        long since = "DAYRANK".equals(subType) ? startOfDay(0) : "WEEKRANK".equals(subType) ? startOfDay(6) : 0;
        Map<String, Integer> scores;
        if ("INVITERANK".equals(type)) {
            scores = invites(since);
        } else {
            boolean rich = "RICHRANK".equals(type);
            scores = new HashMap<>();
            for (JsonObject g : objects("giftRecords")) {
                if (millis(g.get("time")) >= since) add(scores, str(g, rich ? "fromUserId" : "toUserId"), num(g, "amount"));
            }
            for (JsonObject m : objects("meetings")) {
                if (num(m, "fee") > 0 && millis(m.get("endTime")) >= since) add(scores, str(m, rich ? "userId" : "anchorId"), num(m, "fee"));
            }
            for (JsonObject p : objects("guardPayments")) {
                if (millis(p.get("time")) >= since) add(scores, str(p, rich ? "fromUserId" : "toUserId"), num(p, "amount"));
            }
        }
        List<Map.Entry<String, Integer>> ranking = new ArrayList<>();
        long newSince = startOfDay(6);
        for (Map.Entry<String, Integer> e : sorted(scores)) {
            JsonObject u = server.find("users", "userId", e.getKey());
            if (u == null || e.getValue() <= 0) continue;
            if ("NEWRANK".equals(subType) && millis(u.get("registerTime")) < newSince) continue;
            ranking.add(e);
        }
        JsonArray headbands = settings().getAsJsonArray("headbands");
        JsonArray topList = new JsonArray();
        JsonArray list = new JsonArray();
        for (int i = 0; i < Math.max(3, Math.min(ranking.size(), 50)); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("rankNo", String.valueOf(i + 1));
            o.addProperty("headbandUrl", i < 3 ? url(headbands.get(i).getAsString()) : "");
            if (i < ranking.size()) {
                JsonObject u = server.find("users", "userId", ranking.get(i).getKey());
                o.addProperty("userId", str(u, "userId"));
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("levelUrl", levelUrl(u));
                o.addProperty("title", String.valueOf(ranking.get(i).getValue()));
            } else {
                o.addProperty("userId", "");
                o.addProperty("nickName", "");
                o.addProperty("avatarUrl", "");
                o.addProperty("levelUrl", "");
                o.addProperty("title", "");
            }
            (i < 3 ? topList : list).add(o);
        }
        JsonObject top = new JsonObject();
        JsonArray banner = new JsonArray();
        for (JsonElement e : settings().getAsJsonArray("rankBanners")) banner.add(urls(e.getAsJsonObject().deepCopy(), "imageUrl"));
        top.add("banner", banner);
        top.add("topList", topList);
        JsonObject data = new JsonObject();
        data.add("top", top);
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /** Per inviter, the users registered since the time given who name him as inviter. */
    private Map<String, Integer> invites(long since) {
        Map<String, Integer> counts = new HashMap<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (!str(u, "invitedBy").isEmpty() && millis(u.get("registerTime")) >= since) add(counts, str(u, "invitedBy"), 1);
        }
        return counts;
    }

    private static void add(Map<String, Integer> scores, String userId, int amount) {
        Integer s = scores.get(userId);
        scores.put(userId, (s == null ? 0 : s) + amount);
    }

    private static List<Map.Entry<String, Integer>> sorted(Map<String, Integer> scores) {
        List<Map.Entry<String, Integer>> out = new ArrayList<>(scores.entrySet());
        out.sort(new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                int c = b.getValue() - a.getValue();
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            }
        });
        return out;
    }

    // ================================================================== state helpers

    private JsonObject settings() {
        return server.state.getAsJsonObject("socialSettings");
    }

    private List<JsonObject> objects(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list(list)) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject user(String userId) throws BackendServer.Fail {
        JsonObject u = server.find("users", "userId", userId);
        if (u == null || num(u, "cancelled") == 1) throw new BackendServer.Fail(1025, "用户不存在");
        return u;
    }

    private JsonObject meeting(String meetingId) throws BackendServer.Fail {
        JsonObject m = server.find("meetings", "meetingId", meetingId);
        if (m == null) throw new BackendServer.Fail(404, "通话不存在");
        return m;
    }

    /** The call the user is ringing or talking in (either side), or null. */
    private JsonObject activeMeeting(String userId) {
        for (JsonObject m : objects("meetings")) {
            if (num(m, "status") == TALKING && (str(m, "userId").equals(userId) || str(m, "anchorId").equals(userId))) return m;
        }
        return null;
    }

    private JsonObject ask(String askId) throws BackendServer.Fail {
        JsonObject a = server.find("asks", "askId", askId);
        if (a == null) throw new BackendServer.Fail(404, "该寻缘已失效");
        return a;
    }

    /** The user's request still waiting for a host or a pick-up, or null. */
    private JsonObject openAsk(String userId) {
        for (JsonObject a : objects("asks")) {
            if (str(a, "userId").equals(userId) && ("open".equals(str(a, "status")) || "grabbed".equals(str(a, "status")))) return a;
        }
        return null;
    }

    private JsonObject group(String groupId) throws BackendServer.Fail {
        JsonObject g = server.find("groups", "groupId", groupId);
        if (g == null) throw new BackendServer.Fail(404, "群聊不存在或已解散");
        return g;
    }

    private JsonObject post(String contentId) throws BackendServer.Fail {
        JsonObject p = server.find("posts", "contentId", contentId);
        if (p == null) throw new BackendServer.Fail(404, "动态不存在或已删除");
        return p;
    }

    private static JsonObject comment(JsonObject post, String commentId) {
        for (JsonElement e : arr(post, "comments")) {
            if (str(e.getAsJsonObject(), "commentId").equals(commentId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The host's live room while it is on, or null (LiveRoutes' "liveRooms"). */
    private JsonObject livingRoom(JsonObject u) {
        for (JsonObject room : objects("liveRooms")) {
            if (str(room, "userId").equals(str(u, "userId")) && num(room, "isLiving") == 1) return room;
        }
        return null;
    }

    /** A coin spending in the wallet records (UserRoutes' "dealRecords"; recharge 0 shows as "-amount"). */
    private void deal(String userId, String title, int amount, String toUserId) {
        JsonObject d = new JsonObject();
        d.addProperty("userId", userId);
        d.addProperty("title", title);
        d.addProperty("amount", amount);
        d.addProperty("date", date(System.currentTimeMillis()));
        d.addProperty("recharge", 0);
        d.addProperty("toUserId", toUserId);
        server.list("dealRecords").add(d);
    }

    /** A push for a user's device (getGrTuiBean text, which WelActivity reads from "payload"). */
    private void push(String toUserId, JsonObject payload) {
        JsonObject p = new JsonObject();
        p.addProperty("toUserId", toUserId);
        p.addProperty("pushId", num(payload, "pushId"));
        p.addProperty("payload", payload.toString());
        p.addProperty("time", date(System.currentTimeMillis()));
        server.list("pushes").add(p);
        server.log("push " + num(payload, "pushId") + " to " + toUserId + ": " + payload);
    }

    private JsonObject pushPayload(int pushId, JsonObject from) {
        JsonObject o = new JsonObject();
        o.addProperty("pushId", pushId);
        o.addProperty("userId", str(from, "userId"));
        o.addProperty("nickName", str(from, "nickName"));
        o.addProperty("avatarUrl", str(from, "avatarUrl"));
        o.addProperty("age", String.valueOf(num(from, "age")));
        o.addProperty("sex", num(from, "sex"));
        o.addProperty("constellation", constellation(from));
        o.addProperty("distance", str(from, "city"));
        return o;
    }

    /** A call-room notice by IM (eventType 14): action 2 makes the room end the call. */
    private void callEvent(String toUserId, int action, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("action", action);
        body.addProperty("message", message);
        JsonObject event = new JsonObject();
        event.addProperty("eventType", 14);
        event.add("msgBody", body);
        V2TIMServerApi.sendC2CTextMessage(SYSTEM_ID, toUserId, event.toString());
    }

    /** An RTC room token in the shape the RTC stand-in reads: key:sign:base64url(room and user). */
    private static String roomToken(String roomName, String userId) throws Exception {
        JsonObject policy = new JsonObject();
        policy.addProperty("appId", "meeting");
        policy.addProperty("roomName", roomName);
        policy.addProperty("userId", userId);
        policy.addProperty("expireAt", System.currentTimeMillis() / 1000 + 86400);
        policy.addProperty("permission", "user");
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(encoded.getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02x", b));
        return "standin:" + sign + ":" + encoded;
    }

    /** The size of an uploaded picture (UserRoutes' "files"), or 0 x 0 when it can't be read. */
    private JsonObject uploadedSize(String url) {
        String path = url.startsWith(server.baseUrl()) ? url.substring(server.baseUrl().length()) : url;
        JsonObject file = server.find("files", "path", path);
        if (file != null) {
            try {
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(str(file, "base64"))));
                if (image != null) return imageInfo(image.getWidth(), image.getHeight());
            } catch (Exception ignored) {
                // not a picture
            }
        }
        return imageInfo(0, 0);
    }

    private static JsonObject imageInfo(int width, int height) {
        JsonObject o = new JsonObject();
        o.addProperty("imageWidth", width);
        o.addProperty("imageHeight", height);
        return o;
    }

    private static JsonObject keyValue(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject titleValue(String title, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject message(JsonObject data, String msg) {
        JsonObject answer = BackendServer.ok(data);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static boolean blocked(JsonObject me, JsonObject u) {
        return me != null && (has(arr(me, "blocks"), str(u, "userId")) || has(arr(u, "blocks"), str(me, "userId")));
    }

    /** Level icon URL from the level icons of UserRoutes' settings. */
    private String levelUrl(JsonObject u) {
        JsonObject app = server.state.has("appSettings") ? server.state.getAsJsonObject("appSettings")
                : server.state.has("settings") ? server.state.getAsJsonObject("settings") : null;
        if (app == null || !app.has("levelIcons")) return "";
        JsonArray icons = app.getAsJsonArray("levelIcons");
        if (icons.size() == 0) return "";
        int level = Math.max(1, Math.min(icons.size(), num(u, "level")));
        return url(icons.get(level - 1).getAsString());
    }

    /** Seeded paths ("files/...") become URLs of this server; URLs stay. */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.contains("://")) return path == null ? "" : path;
        return server.baseUrl() + path;
    }

    private JsonObject urls(JsonObject o, String key) {
        o.addProperty(key, url(str(o, key)));
        return o;
    }

    private static String constellation(JsonObject u) {
        String birthday = str(u, "birthday");
        if (birthday.length() < 10) return "";
        int month = Integer.parseInt(birthday.substring(5, 7));
        int day = Integer.parseInt(birthday.substring(8, 10));
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return names[day < starts[month - 1] ? month - 1 : month];
    }

    private static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        if (o == null) return 0;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive() || e.getAsString().isEmpty()) return 0;
        try {
            return (int) Math.round(e.getAsDouble());
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static boolean has(JsonArray a, String id) {
        return a != null && a.contains(new JsonPrimitive(id));
    }

    static void remove(JsonArray a, String id) {
        a.remove(new JsonPrimitive(id));
    }

    private static String date(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm:ss");
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    /** Midnight, daysBack days before today. */
    private static long startOfDay(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return c.getTimeInMillis();
    }

    /** A time as "yyyy-MM-dd HH:mm:ss" text or epoch seconds (LiveRoutes' records); 0 when absent. */
    private static long millis(JsonElement e) {
        if (e == null || e.isJsonNull()) return 0;
        String s = e.getAsString();
        if (s.isEmpty()) return 0;
        if (s.matches("\\d+(\\.\\d+)?")) {
            long n = (long) Double.parseDouble(s);
            return n < 100000000000L ? n * 1000 : n;
        }
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException x) {
            return 0;
        }
    }
}
