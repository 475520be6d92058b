// Part of the backend stand-in (see BackendServer): live rooms, PK, three-person rooms, gifts, reports,
// recharge orders and host applications (the paths under front/live and front/gift of Service/RetrofitService).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMServerApi;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.Deflater;

/**
 * Rooms belong to their host: a room's roomId is its host's userId (the PK list sends a roomId where
 * the search sends a userId, to the same toUserId), made by applyStartLive with its type (1 normal,
 * 2 three-person, 3 passphrase, 4 paid). Each live of a room gets a new liveId and a record in
 * liveRecords. The IM group of a room is "cmg" + roomId (utils/ImGetInstance); events the real
 * backend pushes (gifts, close, PK, mic order) go out through the IM stand-in's V2TIMServerApi.
 */
class LiveRoutes {

    /** The app's not-enough-balance code (NetworkRequest.sendGiftData passes it on to the screens). */
    static final int NOT_ENOUGH_BALANCE = 3401;
    /** A backpack gift the sender no longer has; shown as the msg toast. */
    static final int NOT_IN_BACKPACK = 3402;

    private final BackendServer server;

    private LiveRoutes(BackendServer server) {
        this.server = server;
    }

    static void register(BackendServer server) {
        LiveRoutes live = new LiveRoutes(server);
        // Rooms seeded as live were started by their hosts when the server started.
        for (JsonElement e : server.list("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            if (room.get("startTime").getAsLong() == 0) room.addProperty("startTime", now());
            room.addProperty("playStream", live.playStream(str(room, "roomId")));
            room.addProperty("liveTagUrl", live.tagIconUrl(num(room, "tagId")));
        }
        for (JsonElement e : server.list("liveRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("startTime").getAsLong() == 0) rec.addProperty("startTime", now());
        }
        // The effect files the gift list names (giftCatalog's svga) are served as placeholder movies.
        for (JsonElement e : server.list("giftCatalog")) {
            String path = str(e.getAsJsonObject(), "svga");
            if (path.isEmpty() || server.find("files", "path", path) != null) continue;
            JsonObject file = new JsonObject();
            file.addProperty("path", path);
            file.addProperty("type", "application/octet-stream");
            file.addProperty("base64", Base64.getEncoder().encodeToString(placeholderSvga()));
            server.list("files").add(file);
        }
        // starting and ending a live
        server.route("front/live/preApplyStartLive", live::preApplyStartLive);
        server.route("front/live/applyStartLive", live::applyStartLive);
        server.route("front/live/liveTag", live::liveTag);
        server.route("front/live/saveLiveTag", live::saveLiveTag);
        server.route("front/live/liveEventNotify", live::liveEventNotify);
        server.route("front/live/liveStatus", live::liveStatus);
        server.route("front/live/liveRoomOverData", live::liveRoomOverData);
        server.route("front/live/liveRoomHealthCheck", live::liveRoomHealthCheck);
        server.route("front/live/giverList", live::giverList);
        server.route("front/live/applyForLiving", live::applyForLiving);
        // entering a room
        server.route("front/live/checkLiveRoom", live::checkLiveRoom);
        server.route("front/live/doCheckLiveRoom", live::doCheckLiveRoom);
        server.route("front/live/liveRoom", live::liveRoom);
        server.route("front/live/vistorList", live::vistorList);
        server.route("front/live/vistorAllList", live::vistorAllList);
        server.route("front/live/popupWindow", live::popupWindow);
        // room management and reports
        server.route("front/live/liveRoomManage", live::liveRoomManage);
        server.route("front/live/forbidSendMsg", live::forbidSendMsg);
        server.route("front/live/reportCate", live::reportCate);
        server.route("front/live/doReportNew", live::doReportNew);
        // PK
        server.route("front/live/pkOpponentList", live::pkOpponentList);
        server.route("front/live/pkSearch", live::pkSearch);
        server.route("front/live/pkRequest", live::pkRequest);
        server.route("front/live/pkInvite", live::pkInvite);
        server.route("front/live/pkRoomInfo", live::pkRoomInfo);
        server.route("front/live/pkGiftNum", live::pkGiftNum);
        server.route("front/live/pkUnnormalCancel", live::pkUnnormalCancel);
        server.route("front/live/checkUserIsInRtcRoom", live::checkUserIsInRtcRoom);
        // three-person rooms
        server.route("front/live/multipleLiveRoom", live::multipleLiveRoom);
        server.route("front/live/userApplyJoinRoom", live::userApplyJoinRoom);
        server.route("front/live/joinRoomUserList", live::joinRoomUserList);
        server.route("front/live/anchorInviteJoinRoom", live::anchorInviteJoinRoom);
        server.route("front/live/joinRoom", live::joinRoom);
        server.route("front/live/joinRoomCallback", live::joinRoomCallback);
        server.route("front/live/userMultipleLiveRoomData", live::userMultipleLiveRoomData);
        server.route("front/live/leaveRoom", live::leaveRoom);
        // gifts and recharge
        server.route("front/gift/giftList", live::giftList);
        server.route("front/gift/giftDetail", live::giftDetail);
        server.route("front/gift/sendGift", live::sendGift);
        server.route("front/gift/rechargeRule", live::rechargeRule);
        server.route("front/gift/createRechargeOrder", live::createRechargeOrder);
    }

    // ------------------------------------------------------------------ starting and ending a live

    /** liveMode 3: real-name first; 2: a live of this host is still open (resume or start anew); 1: start. */
    private JsonObject preApplyStartLive(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject data = new JsonObject();
        String msg;
        if (num(me, "certification") != 1) {
            data.addProperty("liveMode", 3);
            msg = "实名后才能开播，请实名！";
        } else if (isLiving(room(id(me)))) {
            data.addProperty("liveMode", 2);
            msg = "上次的直播还未结束";
        } else {
            data.addProperty("liveMode", 1);
            msg = "可以开播";
        }
        return answer(data, msg);
    }

    private JsonObject applyStartLive(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        if (num(me, "certification") != 1) throw new BackendServer.Fail(1413, "实名后才能开播，请实名！");
        int liveMode = r.num("liveMode", 1);
        int roomType = r.num("roomType", 1);
        if (roomType < 1 || roomType > 4) throw new BackendServer.Fail(400, "直播类型错误");
        String password = r.str("passWord", "");
        String enterBanana = r.str("enterBanana", "");
        if (roomType == 3 && password.length() != 6) throw new BackendServer.Fail(400, "请输入6位数字为房间密码");
        int banana = 0;
        if (roomType == 4) {
            try {
                banana = Integer.parseInt(enterBanana.trim());
            } catch (NumberFormatException e) {
                banana = -1;
            }
            if (banana < 20 || banana > 1600) throw new BackendServer.Fail(400, "可设置20~1600香蕉币");
        }
        String roomId = id(me);
        JsonObject room = room(roomId);
        if (liveMode == 2 && isLiving(room)) {
            server.log("live " + str(room, "liveId") + " of room " + roomId + " resumed");
        } else {
            if (isLiving(room)) endLive(room);
            if (room == null) {
                room = new JsonObject();
                room.addProperty("roomId", roomId);
                room.addProperty("userId", roomId);
                room.add("visitors", new JsonArray());
                room.add("paidUsers", new JsonArray());
                room.add("forbidden", new JsonArray());
                room.add("seats", new JsonObject());
                room.add("applicants", new JsonArray());
                room.add("invited", new JsonArray());
                room.add("rtcMembers", new JsonArray());
                server.list("liveRooms").add(room);
            }
            String liveId = server.nextId();
            room.addProperty("roomType", roomType);
            room.addProperty("password", roomType == 3 ? password : "");
            room.addProperty("enterBanana", roomType == 4 ? banana : 0);
            room.addProperty("isLiving", 1);
            room.addProperty("liveId", liveId);
            room.addProperty("startTime", now());
            room.addProperty("pkId", 0);
            room.addProperty("giftTotal", 0);
            room.addProperty("tagId", tagOf(roomId));
            room.addProperty("liveTagUrl", tagIconUrl(tagOf(roomId)));
            room.addProperty("playStream", playStream(roomId));
            room.add("visitors", new JsonArray());
            room.add("paidUsers", new JsonArray());
            room.add("seats", new JsonObject());
            room.add("applicants", new JsonArray());
            room.add("invited", new JsonArray());
            room.add("rtcMembers", new JsonArray());
            JsonObject rec = new JsonObject();
            rec.addProperty("liveId", liveId);
            rec.addProperty("roomId", roomId);
            rec.addProperty("userId", roomId);
            rec.addProperty("roomType", roomType);
            rec.addProperty("startTime", now());
            rec.addProperty("endTime", 0);
            rec.addProperty("giftTotal", 0);
            server.list("liveRecords").add(rec);
            server.log("room " + roomId + " started live " + liveId + " (type " + roomType + ")");
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatar", str(me, "avatarUrl"));
        data.addProperty("chatRoomId", chatRoomId(roomId));
        data.addProperty("liveId", str(room, "liveId"));
        data.addProperty("pushStream", pushStream(roomId, roomId));
        data.addProperty("roomId", roomId);
        data.addProperty("rtcRoomToken", rtcToken(roomId, roomId));
        return answer(data, "开播成功");
    }

    /** A host application with its recorded video (an object this server holds); it waits for review (anchorCheck 0). */
    private JsonObject applyForLiving(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        if (num(me, "certification") != 1 || str(me, "phone").isEmpty()) throw new BackendServer.Fail(1414, "请先完成实名和手机认证");
        int check = me.has("anchorCheck") ? num(me, "anchorCheck") : num(me, "isAnchor") == 1 ? 1 : -1;
        if (check == 0 || check == 1) throw new BackendServer.Fail(1415, check == 0 ? "主播认证审核中" : "你已是主播");
        String videoUrl = r.str("videoUrl", "");
        String path = videoUrl.startsWith(server.baseUrl()) ? videoUrl.substring(server.baseUrl().length()) : "";
        if (server.find("files", "path", path) == null) throw new BackendServer.Fail(404, "认证视频不存在");
        JsonObject application = new JsonObject();
        application.addProperty("userId", id(me));
        application.addProperty("videoUrl", videoUrl);
        application.addProperty("time", now());
        server.list("hostApplications").add(application);
        me.addProperty("anchorCheck", 0);
        server.log("host application of " + id(me) + " with " + videoUrl);
        return answer(new JsonObject(), "提交成功，请等待审核");
    }

    /** The tag list with the room's tag selected; roomId "" is the caller's own. */
    private JsonObject liveTag(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String roomId = r.str("roomId", "");
        if (roomId.isEmpty()) roomId = id(me);
        int chosen = tagOf(roomId);
        JsonObject data = new JsonObject();
        JsonArray list = new JsonArray();
        String tagName = "";
        for (JsonElement e : server.list("liveTags")) {
            JsonObject tag = e.getAsJsonObject();
            int tagId = num(tag, "tagId");
            JsonObject item = new JsonObject();
            item.addProperty("tagId", tagId);
            item.addProperty("tagName", str(tag, "tagName"));
            item.addProperty("selected", tagId == chosen ? 1 : 0);
            item.addProperty("selectedIconUrl", tagIconUrl(tagId));
            item.addProperty("unselectedIconUrl", url("files/tag/" + tagId + "_off.png"));
            list.add(item);
            if (tagId == chosen) tagName = str(tag, "tagName");
        }
        data.add("list", list);
        data.addProperty("tagName", tagName);
        return BackendServer.ok(data);
    }

    private JsonObject saveLiveTag(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int tagId = r.num("tagId", 0);
        JsonObject tag = null;
        for (JsonElement e : server.list("liveTags")) {
            if (num(e.getAsJsonObject(), "tagId") == tagId) tag = e.getAsJsonObject();
        }
        if (tag == null) throw new BackendServer.Fail(400, "标签不存在");
        JsonObject choice = server.find("liveTagChoices", "userId", id(me));
        if (choice == null) {
            choice = new JsonObject();
            choice.addProperty("userId", id(me));
            server.list("liveTagChoices").add(choice);
        }
        choice.addProperty("tagId", tagId);
        JsonObject room = room(id(me));
        if (room != null) {
            room.addProperty("tagId", tagId);
            room.addProperty("liveTagUrl", tagIconUrl(tagId));
        }
        JsonObject data = new JsonObject();
        data.addProperty("tagName", str(tag, "tagName"));
        data.add("list", new JsonArray());
        return answer(data, "保存成功");
    }

    /** eventType 11 live started, 12 live closed, 22 PK started (answers the PK times), 23 PK over. */
    private JsonObject liveEventNotify(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int eventType = r.num("eventType", 0);
        JsonObject room = roomOfLive(r.str("liveId", ""));
        if (room == null) room = room(id(me));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        JsonObject data = new JsonObject();
        data.addProperty("eventType", eventType);
        if (eventType == 11) {
            server.log("room " + str(room, "roomId") + " is on the air");
        } else if (eventType == 12) {
            if (!id(me).equals(str(room, "userId"))) throw new BackendServer.Fail(403, "只有主播可以关闭直播间");
            String liveId = r.str("liveId", "");
            if (isLiving(room) && (liveId.isEmpty() || room == roomOfLive(liveId) && sameId(liveId, str(room, "liveId")))) endLive(room);
        } else if (eventType == 22 || eventType == 23) {
            JsonObject pk = pk(r.str("pkId", ""));
            if (pk == null) throw new BackendServer.Fail(404, "PK不存在");
            if (eventType == 22) {
                data.addProperty("distanceTime", distanceTime(pk));
                data.addProperty("punishmentTime", punishSeconds());
            } else if ("fighting".equals(str(pk, "status"))) {
                finishPk(pk, "ended");
            }
        }
        return BackendServer.ok(data);
    }

    /** 10 closed, 11 live, 20 the PK asked about is over, 21 the PK goes on. */
    private JsonObject liveStatus(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        String pkId = r.str("pkId", "");
        int status;
        if (!isLiving(room)) {
            status = 10;
        } else if (pkId.isEmpty() || "0".equals(pkId)) {
            status = 11;
        } else {
            JsonObject pk = pk(pkId);
            status = pk != null && "fighting".equals(str(pk, "status")) && distanceTime(pk) > 0 ? 21 : 20;
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        return BackendServer.ok(data);
    }

    /** The close page: type 1 the host's summary of the live, type 2 a viewer's. */
    private JsonObject liveRoomOverData(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject rec = server.find("liveRecords", "liveId", r.str("liveId", ""));
        if (rec == null) {
            JsonObject room = room(r.str("roomId", ""));
            if (room != null) rec = server.find("liveRecords", "liveId", str(room, "liveId"));
        }
        if (rec == null) throw new BackendServer.Fail(404, "直播不存在");
        String liveId = str(rec, "liveId");
        JsonObject host = user(str(rec, "userId"));
        Map<String, Integer> givers = giversOf(liveId, null);
        long end = num(rec, "endTime") > 0 ? rec.get("endTime").getAsLong() : now();
        long seconds = Math.max(0, end - rec.get("startTime").getAsLong());
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", str(host, "avatarUrl"));
        data.addProperty("nickName", str(host, "nickName"));
        data.addProperty("fansTotal", String.valueOf(fansOf(str(rec, "userId"))));
        data.addProperty("giverTotal", String.valueOf(givers.size()));
        if ("2".equals(r.str("type", "1"))) {
            Integer mine = givers.get(id(me));
            data.addProperty("giftTotal", String.valueOf(mine == null ? 0 : mine));
        } else {
            data.addProperty("giftTotal", String.valueOf(num(rec, "giftTotal")));
        }
        data.addProperty("hasMeeting", 0);
        data.addProperty("liveTime", String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        data.addProperty("todayLiveTimes", String.valueOf(todayMinutes(str(rec, "userId"))));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> g : givers.entrySet()) {
            JsonObject u = user(g.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("userId", g.getKey());
            item.addProperty("nickName", str(u, "nickName"));
            item.addProperty("avatarUrl", str(u, "avatarUrl"));
            item.addProperty("liwu", String.valueOf(g.getValue()));
            list.add(item);
            if (list.size() == 3) break;
        }
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /** Whether the live has been ended (isCancel 1) while the host still streams. */
    private JsonObject liveRoomHealthCheck(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject rec = server.find("liveRecords", "liveId", r.str("liveId", ""));
        JsonObject room = rec == null ? null : room(str(rec, "roomId"));
        boolean live = rec != null && isLiving(room) && str(rec, "liveId").equals(str(room, "liveId"));
        if (live) room.addProperty("healthTime", now());
        JsonObject data = new JsonObject();
        data.addProperty("isCancel", live ? 0 : 1);
        return BackendServer.ok(data);
    }

    /** Everyone who gave gifts in a live, most first, with whether the caller follows them. */
    private JsonObject giverList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> g : giversOf(r.str("liveId", ""), null).entrySet()) {
            JsonObject u = user(g.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("userId", g.getKey());
            item.addProperty("nickName", str(u, "nickName"));
            item.addProperty("avatarUrl", str(u, "avatarUrl"));
            item.addProperty("liwu", String.valueOf(g.getValue()));
            item.addProperty("attention", follows(me, g.getKey()));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return BackendServer.ok(data);
    }

    // ------------------------------------------------------------------ entering a room

    /** needCheck 1 with checkType 1 (passphrase) or 2 (entry fee enterBanana); needCheck 2 enters. */
    private JsonObject checkLiveRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        JsonObject data = new JsonObject();
        int type = num(room, "roomType");
        boolean host = id(me).equals(str(room, "userId"));
        if (isLiving(room) && !host && type == 3) {
            data.addProperty("needCheck", 1);
            data.addProperty("checkType", 1);
        } else if (isLiving(room) && !host && type == 4 && !contains(room.getAsJsonArray("paidUsers"), id(me))) {
            data.addProperty("needCheck", 1);
            data.addProperty("checkType", 2);
        } else {
            data.addProperty("needCheck", 2);
            data.addProperty("checkType", 0);
        }
        data.addProperty("enterBanana", String.valueOf(num(room, "enterBanana")));
        return BackendServer.ok(data);
    }

    /** Checks the passphrase, or for a paid room takes the entry fee once per live. */
    private JsonObject doCheckLiveRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        if (!isLiving(room)) throw new BackendServer.Fail(410, "直播已结束");
        int type = num(room, "roomType");
        if (type == 3) {
            if (!str(room, "password").equals(r.str("password", ""))) throw new BackendServer.Fail(1501, "口令错误，请重新输入");
            return answer(new JsonObject(), "验证通过");
        }
        if (type == 4) {
            JsonArray paid = room.getAsJsonArray("paidUsers");
            if (!contains(paid, id(me)) && !id(me).equals(str(room, "userId"))) {
                int fee = num(room, "enterBanana");
                if (num(me, "balance") < fee) throw new BackendServer.Fail(NOT_ENOUGH_BALANCE, "余额不足，请充值");
                spend(me, fee, "付费直播间门票");
                // Not a gift record, so UserRoutes' spent total (seeded consumed + gifts) needs it here.
                me.addProperty("consumed", num(me, "consumed") + fee);
                JsonObject host = user(str(room, "userId"));
                if (host != null) host.addProperty("giftIncome", num(host, "giftIncome") + fee);
                paid.add(id(me));
                server.log(id(me) + " paid " + fee + " to enter room " + str(room, "roomId"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("balance", String.valueOf(num(me, "balance")));
            return answer(data, "支付成功");
        }
        return answer(new JsonObject(), "验证通过");
    }

    /** The room as a viewer sees it; a viewer who asks is counted among its visitors. */
    private JsonObject liveRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        String roomId = str(room, "roomId");
        JsonObject host = user(str(room, "userId"));
        if (isLiving(room) && !id(me).equals(roomId)) addVisitor(room, id(me));
        JsonObject pk = currentPk(room);
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", str(host, "avatarUrl"));
        data.addProperty("chatRoomId", chatRoomId(roomId));
        data.addProperty("isLiving", isLiving(room) ? 1 : 0);
        data.addProperty("liveId", str(room, "liveId"));
        data.addProperty("meetingStatus", SocialRoutes.auction(server, roomId) == null ? 0 : 1);
        data.addProperty("nickName", str(host, "nickName"));
        data.addProperty("pkId", pk == null ? 0 : num(pk, "pkId"));
        data.addProperty("playStream", playStream(roomId));
        data.addProperty("roomType", num(room, "roomType"));
        data.addProperty("userId", roomId);
        data.addProperty("attention", follows(me, roomId));
        data.addProperty("pking", pk != null);
        return BackendServer.ok(data);
    }

    /** The first visitors of a live (the app sends the roomId's liveId under liveId) and their count. */
    private JsonObject vistorList(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject room = roomOfLive(r.str("liveId", ""));
        if (room == null) room = room(r.str("liveId", ""));
        JsonArray list = new JsonArray();
        int count = 0;
        if (room != null) {
            String liveId = str(room, "liveId");
            JsonArray visitors = room.getAsJsonArray("visitors");
            count = visitors.size();
            for (String userId : byContribution(room)) {
                JsonObject u = user(userId);
                JsonObject item = new JsonObject();
                item.addProperty("userId", userId);
                item.addProperty("nickName", str(u, "nickName"));
                item.addProperty("avatarUrl", str(u, "avatarUrl"));
                item.addProperty("isPayed", contains(room.getAsJsonArray("paidUsers"), userId) ? 1 : 0);
                item.addProperty("isSevenActive", sentGiftSince(userId, now() - 7 * 24 * 3600) ? 1 : 0);
                JsonObject last = lastGift(userId, liveId);
                if (last != null) item.addProperty("liwu", url(str(gift(str(last, "giftId")), "icon")));
                list.add(item);
                if (list.size() == 20) break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", count);
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /** All visitors ranked by what they gave in this live, with the caller's own standing on top. */
    private JsonObject vistorAllList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = roomOfLive(r.str("liveId", ""));
        if (room == null) room = room(r.str("liveId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        String liveId = str(room, "liveId");
        Map<String, Integer> givers = giversOf(liveId, null);
        JsonArray list = new JsonArray();
        int rank = 0;
        for (String userId : byContribution(room)) {
            rank++;
            JsonObject u = user(userId);
            Integer given = givers.get(userId);
            JsonObject item = new JsonObject();
            item.addProperty("userId", userId);
            item.addProperty("nickName", str(u, "nickName"));
            item.addProperty("avatarUrl", str(u, "avatarUrl"));
            item.addProperty("city", str(u, "city"));
            item.addProperty("province", "");
            item.addProperty("sex", num(u, "sex"));
            item.addProperty("fans", String.valueOf(fansOf(userId)));
            item.addProperty("level", String.valueOf(num(u, "level")));
            item.addProperty("levelUrl", levelUrl(u));
            item.addProperty("rangeUrl", levelUrl(u));
            item.addProperty("rankUrl", url("files/rank/" + rank + ".png"));
            item.addProperty("sort", String.valueOf(num(u, "level")));
            item.addProperty("isPayed", contains(room.getAsJsonArray("paidUsers"), userId) ? 1 : 0);
            item.addProperty("isSevenActive", sentGiftSince(userId, now() - 7 * 24 * 3600) ? 1 : 0);
            item.addProperty("isDeliveryFeatures", "0");
            JsonObject last = lastGift(userId, liveId);
            item.addProperty("liwu", last == null ? "" : url(str(gift(str(last, "giftId")), "icon")));
            item.addProperty("liwuCount", String.valueOf(given == null ? 0 : given));
            // The host's list shows the first label, so a user without tags gets none (not []).
            JsonArray label = new JsonArray();
            List<String> names = new ArrayList<>();
            if (contains(room.getAsJsonArray("forbidden"), userId)) names.add("禁言");
            for (JsonElement t : UserRoutes.tagNames(server, u)) names.add(t.getAsString());
            for (String name : names) {
                JsonObject tag = new JsonObject();
                tag.addProperty("tagName", name);
                label.add(tag);
            }
            if (label.size() > 0) item.add("label", label);
            list.add(item);
        }
        // The caller's own line: what they gave, and how much more it takes to pass the one above.
        List<String> order = byContribution(room);
        Integer mine = givers.get(id(me));
        int mineCount = mine == null ? 0 : mine;
        int distance = 0;
        int at = order.indexOf(id(me));
        if (at > 0) {
            Integer above = givers.get(order.get(at - 1));
            distance = (above == null ? 0 : above) - mineCount + 1;
        } else if (at < 0 && !order.isEmpty()) {
            Integer last = givers.get(order.get(order.size() - 1));
            distance = (last == null ? 0 : last) - mineCount + 1;
        }
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", str(me, "avatarUrl"));
        data.addProperty("nickName", str(me, "nickName"));
        data.addProperty("level", String.valueOf(num(me, "level")));
        data.addProperty("rangeUrl", levelUrl(me));
        data.addProperty("isPayed", contains(room.getAsJsonArray("paidUsers"), id(me)) ? 1 : 0);
        data.addProperty("isSevenActive", sentGiftSince(id(me), now() - 7 * 24 * 3600) ? 1 : 0);
        data.addProperty("walletCount", String.valueOf(mineCount));
        data.addProperty("distanceCount", String.valueOf(Math.max(0, distance)));
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /** type 1: the host, to follow; type 2: the host and the cheapest gift, to send. */
    private JsonObject popupWindow(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        JsonObject host = user(str(room, "userId"));
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", str(host, "avatarUrl"));
        data.addProperty("nickName", str(host, "nickName"));
        if (r.num("type", 1) == 2) {
            JsonObject cheapest = null;
            for (JsonElement e : server.list("giftCatalog")) {
                JsonObject g = e.getAsJsonObject();
                if (cheapest == null || num(g, "price") < num(cheapest, "price")) cheapest = g;
            }
            if (cheapest == null) throw new BackendServer.Fail(404, "暂无礼物");
            data.addProperty("giftId", str(cheapest, "giftId"));
            data.addProperty("giftName", "送主播一个" + str(cheapest, "giftName") + "吧");
            data.addProperty("giftIcon", url(str(cheapest, "icon")));
        }
        return BackendServer.ok(data);
    }

    // ------------------------------------------------------------------ room management, reports

    /** What the host can do to the user: action 1 mute, 0 lift the mute. */
    private JsonObject liveRoomManage(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        if (!id(me).equals(str(room, "userId"))) throw new BackendServer.Fail(403, "只有主播可以管理直播间");
        String userId = r.str("userId", "");
        if (userId.isEmpty() || userId.equals(id(me))) throw new BackendServer.Fail(400, "不能管理自己");
        boolean muted = contains(room.getAsJsonArray("forbidden"), userId);
        JsonObject data = new JsonObject();
        data.addProperty("action", muted ? 0 : 1);
        data.addProperty("content", muted ? "解除禁言" : "禁言");
        return BackendServer.ok(data);
    }

    private JsonObject forbidSendMsg(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        if (!id(me).equals(str(room, "userId"))) throw new BackendServer.Fail(403, "只有主播可以禁言");
        String userId = r.str("userId", "");
        JsonArray forbidden = room.getAsJsonArray("forbidden");
        remove(forbidden, userId);
        if (r.num("action", 0) == 1) {
            forbidden.add(userId);
            return answer(new JsonObject(), "已禁言");
        }
        return answer(new JsonObject(), "已解除禁言");
    }

    /** mode 1: reasons to report a host (or a call); mode 2: a user in a room. */
    private JsonObject reportCate(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        int mode = r.num("mode", 1);
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("reportCates")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "mode") != mode) continue;
            JsonObject item = new JsonObject();
            item.addProperty("cateId", str(c, "cateId"));
            item.addProperty("cateName", str(c, "cateName"));
            list.add(item);
        }
        return BackendServer.ok(list);
    }

    private JsonObject doReportNew(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        if (r.str("cateId", "").isEmpty()) throw new BackendServer.Fail(400, "选择举报原因");
        JsonObject report = new JsonObject();
        report.addProperty("reportId", server.nextId());
        report.addProperty("fromUserId", id(me));
        report.addProperty("targetId", r.str("reportId", ""));
        report.addProperty("reason", r.str("reason", ""));
        report.addProperty("picId", r.str("picId", ""));
        report.addProperty("cateId", r.str("cateId", ""));
        report.addProperty("type", r.str("type", ""));
        report.addProperty("time", now());
        server.list("reports").add(report);
        return answer(new JsonObject(), "提交成功");
    }

    // ------------------------------------------------------------------ PK

    /** Hosts to challenge: those the caller follows, then everyone else who is live. */
    private JsonObject pkOpponentList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonArray followed = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : server.list("liveRooms")) {
            JsonObject room = e.getAsJsonObject();
            String roomId = str(room, "roomId");
            if (roomId.equals(id(me)) || !isLiving(room) || num(room, "roomType") == 2) continue;
            JsonObject host = user(roomId);
            JsonObject pk = currentPk(room);
            JsonObject item = new JsonObject();
            item.addProperty("roomId", roomId);
            item.addProperty("userId", roomId);
            item.addProperty("nickName", str(host, "nickName"));
            item.addProperty("avatarUrl", str(host, "avatarUrl"));
            item.addProperty("thumbImg", str(host, "avatarUrl"));
            item.addProperty("title", tagName(num(room, "tagId")));
            item.addProperty("isLiving", 1);
            item.addProperty("isPking", pk == null ? 0 : 1);
            item.addProperty("pkId", pk == null ? "0" : String.valueOf(num(pk, "pkId")));
            item.addProperty("watcherNum", room.getAsJsonArray("visitors").size() + "人观看");
            (follows(me, roomId) ? followed : others).add(item);
        }
        JsonArray data = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("title", "我关注的主播");
        first.add("list", followed);
        data.add(first);
        JsonObject second = new JsonObject();
        second.addProperty("title", "正在直播");
        second.add("list", others);
        data.add(second);
        return BackendServer.ok(data);
    }

    /** Hosts whose nickname or id holds the keyword, live ones first, 20 a page. */
    private JsonObject pkSearch(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        String keyword = r.str("keyword", "").trim();
        int page = Math.max(1, r.num("page", 1));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "isAnchor") != 1 || id(u).equals(id(me))) continue;
            if (keyword.isEmpty() || !(str(u, "nickName").contains(keyword) || id(u).contains(keyword))) continue;
            found.add(u);
        }
        List<JsonObject> sorted = new ArrayList<>();
        for (JsonObject u : found) if (isLiving(room(id(u)))) sorted.add(u);
        for (JsonObject u : found) if (!isLiving(room(id(u)))) sorted.add(u);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * 20; i < sorted.size() && i < page * 20; i++) {
            JsonObject u = sorted.get(i);
            JsonObject room = room(id(u));
            JsonObject item = new JsonObject();
            item.addProperty("userId", id(u));
            item.addProperty("nickName", str(u, "nickName"));
            item.addProperty("avatarUrl", str(u, "avatarUrl"));
            item.addProperty("isLiving", isLiving(room) ? 1 : 0);
            item.addProperty("isPking", isLiving(room) && currentPk(room) != null ? 1 : 0);
            item.addProperty("watcherNum", (room == null ? 0 : room.getAsJsonArray("visitors").size()) + "人观看");
            data.add(item);
        }
        return BackendServer.ok(data);
    }

    /** Invites a host (random 1: any free live host) to PK; the invitee hears of it by IM (eventType 5). */
    private JsonObject pkRequest(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject mine = room(id(me));
        if (!isLiving(mine)) throw new BackendServer.Fail(400, "请先开播");
        JsonObject busy = busyPk(mine);
        if (busy != null) throw new BackendServer.Fail(400, "waiting".equals(str(busy, "status")) ? "正在等待PK回应" : "你正在PK中");
        JsonObject target;
        if (r.num("random", 0) == 1) {
            List<JsonObject> free = new ArrayList<>();
            for (JsonElement e : server.list("liveRooms")) {
                JsonObject room = e.getAsJsonObject();
                if (room != mine && isLiving(room) && num(room, "roomType") != 2 && busyPk(room) == null) free.add(room);
            }
            if (free.isEmpty()) throw new BackendServer.Fail(404, "暂无可以PK的主播");
            Collections.shuffle(free);
            target = free.get(0);
        } else {
            target = room(r.str("toUserId", ""));
            if (!isLiving(target)) throw new BackendServer.Fail(400, "对方未在直播");
            if (target == mine) throw new BackendServer.Fail(400, "不能和自己PK");
            if (num(target, "roomType") == 2) throw new BackendServer.Fail(400, "对方正在多人直播");
            if (busyPk(target) != null) throw new BackendServer.Fail(400, "对方正在PK中");
        }
        String toRoomId = str(target, "roomId");
        JsonObject pk = new JsonObject();
        int pkId = Integer.parseInt(server.nextId());
        pk.addProperty("pkId", pkId);
        pk.addProperty("fromRoomId", id(me));
        pk.addProperty("toRoomId", toRoomId);
        pk.addProperty("fromLiveId", str(mine, "liveId"));
        pk.addProperty("toLiveId", str(target, "liveId"));
        pk.addProperty("status", "waiting");
        pk.addProperty("requestTime", now());
        pk.addProperty("startTime", 0);
        pk.addProperty("endTime", 0);
        server.list("pkRecords").add(pk);
        JsonObject body = new JsonObject();
        body.addProperty("pkId", pkId);
        body.addProperty("fromUserId", id(me));
        body.addProperty("nickName", str(me, "nickName"));
        body.addProperty("avatarUrl", str(me, "avatarUrl"));
        body.addProperty("watcherNum", mine.getAsJsonArray("visitors").size() + "人观看");
        body.addProperty("message", str(me, "nickName") + "邀请你进行PK");
        c2c(id(me), toRoomId, 5, body);
        JsonObject data = new JsonObject();
        data.addProperty("pkId", pkId);
        data.addProperty("roomToken", rtcToken(id(me), id(me)));
        data.addProperty("userId", toRoomId);
        return answer(data, "PK邀请已发送");
    }

    /** accpet 1 accept / 0 refuse (by the invitee), 2 withdraw (by the inviter). */
    private JsonObject pkInvite(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject pk = pk(r.str("pkId", ""));
        if (pk == null) throw new BackendServer.Fail(404, "PK不存在");
        int accept = r.num("accpet", 0);
        String from = str(pk, "fromRoomId");
        String to = str(pk, "toRoomId");
        if (!"waiting".equals(str(pk, "status"))) throw new BackendServer.Fail(400, "PK邀请已失效");
        JsonObject data = new JsonObject();
        data.addProperty("accept", accept);
        data.addProperty("pkId", num(pk, "pkId"));
        data.addProperty("roomToken", "");
        JsonObject result = new JsonObject();
        result.addProperty("pkId", num(pk, "pkId"));
        if (accept == 2) {
            if (!id(me).equals(from)) throw new BackendServer.Fail(403, "只有发起方可以取消");
            pk.addProperty("status", "cancelled");
            result.addProperty("action", 0);
            result.addProperty("message", "对方取消了PK邀请");
            c2c(from, to, 7, result);
            return answer(data, "已取消PK");
        }
        if (!id(me).equals(to)) throw new BackendServer.Fail(403, "这不是给你的PK邀请");
        if (accept == 1) {
            JsonObject fromRoom = room(from);
            JsonObject toRoom = room(to);
            if (!isLiving(fromRoom) || !isLiving(toRoom)) {
                pk.addProperty("status", "cancelled");
                throw new BackendServer.Fail(400, "对方已下播");
            }
            pk.addProperty("status", "fighting");
            pk.addProperty("startTime", now());
            fromRoom.addProperty("pkId", num(pk, "pkId"));
            toRoom.addProperty("pkId", num(pk, "pkId"));
            data.addProperty("roomToken", rtcToken(from, to));
            result.addProperty("action", 1);
            result.addProperty("message", "对方接受了你的PK邀请");
            c2c(to, from, 7, result);
            JsonObject change = new JsonObject();
            change.addProperty("action", 1);
            change.addProperty("pkId", num(pk, "pkId"));
            groupNotify(from, 6, change);
            groupNotify(to, 6, change);
            server.log("PK " + num(pk, "pkId") + " between rooms " + from + " and " + to + " started");
            return answer(data, "PK开始");
        }
        pk.addProperty("status", "refused");
        result.addProperty("action", 0);
        result.addProperty("message", "对方拒绝了你的PK邀请");
        c2c(to, from, 7, result);
        return answer(data, "已拒绝PK");
    }

    /** A viewer's view of the PK of roomId: time left and the other host. */
    private JsonObject pkRoomInfo(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject pk = pk(r.str("pkId", ""));
        if (pk == null) throw new BackendServer.Fail(404, "PK不存在");
        String roomId = r.str("roomId", "");
        String opponent = roomId.equals(str(pk, "fromRoomId")) ? str(pk, "toRoomId") : str(pk, "fromRoomId");
        JsonObject u = user(opponent);
        JsonObject data = new JsonObject();
        data.addProperty("distanceTime", distanceTime(pk));
        data.addProperty("punishmentTime", punishSeconds());
        data.addProperty("opponentUserId", opponent);
        data.addProperty("opponentNickName", str(u, "nickName"));
        data.addProperty("opponentAvatarUrl", str(u, "avatarUrl"));
        return BackendServer.ok(data);
    }

    /** The coins each side received during the PK's fight time, with the caller's timestamp. */
    private JsonObject pkGiftNum(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject pk = pk(r.str("pkId", ""));
        if (pk == null) throw new BackendServer.Fail(404, "PK不存在");
        JsonArray gift = new JsonArray();
        for (String roomId : new String[]{str(pk, "fromRoomId"), str(pk, "toRoomId")}) {
            int total = 0;
            for (JsonElement e : server.list("giftRecords")) {
                JsonObject g = e.getAsJsonObject();
                if (num(g, "pkId") == num(pk, "pkId") && roomId.equals(str(g, "roomId"))) total += num(g, "amount");
            }
            JsonObject side = new JsonObject();
            side.addProperty("roomId", roomId);
            side.addProperty("giftNum", total);
            side.addProperty("giftNumW", total >= 10000 ? String.format("%.1fw", total / 10000.0) : String.valueOf(total));
            gift.add(side);
        }
        JsonObject data = new JsonObject();
        data.add("gift", gift);
        data.addProperty("timestamp", r.body.has("timestamp") ? r.body.get("timestamp").getAsLong() : System.currentTimeMillis());
        return BackendServer.ok(data);
    }

    /** Ends the caller's PK early; the other host hears of it (eventType 9). */
    private JsonObject pkUnnormalCancel(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(id(me));
        JsonObject pk = room == null ? null : busyPk(room);
        if (pk != null) {
            String other = id(me).equals(str(pk, "fromRoomId")) ? str(pk, "toRoomId") : str(pk, "fromRoomId");
            boolean fighting = "fighting".equals(str(pk, "status"));
            finishPk(pk, "cancelled");
            if (fighting) {
                JsonObject body = new JsonObject();
                body.addProperty("pkId", num(pk, "pkId"));
                c2c(id(me), other, 9, body);
            }
        }
        return BackendServer.ok(new JsonObject());
    }

    /** roomStatus 1 when the caller is recorded in the RTC room (three-person seats), else 0. */
    private JsonObject checkUserIsInRtcRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(id(me));
        JsonObject pk = pk(r.str("pkId", ""));
        if (pk != null && "fighting".equals(str(pk, "status"))) room = room(str(pk, "fromRoomId"));
        JsonObject data = new JsonObject();
        data.addProperty("roomStatus", room != null && contains(room.getAsJsonArray("rtcMembers"), id(me)) ? 1 : 0);
        return BackendServer.ok(data);
    }

    // ------------------------------------------------------------------ three-person rooms

    private JsonObject multipleLiveRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        String roomId = str(room, "roomId");
        JsonObject host = user(roomId);
        boolean master = id(me).equals(roomId);
        if (!master && isLiving(room)) addVisitor(room, id(me));
        JsonObject data = new JsonObject();
        data.addProperty("avatarUrl", str(host, "avatarUrl"));
        data.addProperty("chatRoomId", chatRoomId(roomId));
        data.addProperty("isLiving", isLiving(room) ? 1 : 0);
        data.addProperty("isMaster", master ? 1 : 0);
        data.addProperty("liveId", num(room, "liveId"));
        data.addProperty("nickName", str(host, "nickName"));
        data.addProperty("pushStream", master ? pushStream(roomId, roomId) : "");
        data.addProperty("roomId", roomId);
        data.addProperty("roomType", num(room, "roomType"));
        data.addProperty("rtcRoomToken", rtcToken(roomId, id(me)));
        data.addProperty("userId", roomId);
        data.addProperty("attention", follows(me, roomId));
        return BackendServer.ok(data);
    }

    /** A viewer asks for a seat; the host's mic-order badge gets the number waiting (eventType 16). */
    private JsonObject userApplyJoinRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = threeRoom(r);
        if (seatOf(room, id(me)) > 0) throw new BackendServer.Fail(400, "你已在麦上");
        JsonArray applicants = room.getAsJsonArray("applicants");
        if (!contains(applicants, id(me))) applicants.add(id(me));
        JsonObject body = new JsonObject();
        body.addProperty("applyNum", String.valueOf(applicants.size()));
        c2c(id(me), str(room, "userId"), 16, body);
        return answer(new JsonObject(), "申请已发送，请等待主播同意");
    }

    /** For the host: [0] who applied for a seat, [1] other viewers to invite. */
    private JsonObject joinRoomUserList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = threeRoom(r);
        if (!id(me).equals(str(room, "userId"))) throw new BackendServer.Fail(403, "只有主播可以查看麦序");
        JsonArray applied = new JsonArray();
        JsonArray others = new JsonArray();
        for (JsonElement e : room.getAsJsonArray("applicants")) {
            if (seatOf(room, e.getAsString()) == 0) applied.add(brief(e.getAsString()));
        }
        for (JsonElement e : room.getAsJsonArray("visitors")) {
            String userId = e.getAsString();
            if (seatOf(room, userId) == 0 && !contains(room.getAsJsonArray("applicants"), userId)) others.add(brief(userId));
        }
        JsonArray data = new JsonArray();
        JsonObject first = new JsonObject();
        first.addProperty("title", "申请上麦(" + applied.size() + ")");
        first.add("list", applied);
        data.add(first);
        JsonObject second = new JsonObject();
        second.addProperty("title", "邀请上麦");
        second.add("list", others);
        data.add(second);
        return BackendServer.ok(data);
    }

    /** The host invites a viewer to a seat; the viewer is asked by IM (eventType 15). */
    private JsonObject anchorInviteJoinRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = threeRoom(r);
        if (!id(me).equals(str(room, "userId"))) throw new BackendServer.Fail(403, "只有主播可以邀请上麦");
        String userId = r.str("userId", "");
        if (user(userId) == null) throw new BackendServer.Fail(404, "用户不存在");
        if (seatOf(room, userId) > 0) throw new BackendServer.Fail(400, "对方已在麦上");
        if (freeSeat(room) == 0) throw new BackendServer.Fail(400, "麦位已满");
        JsonArray invited = room.getAsJsonArray("invited");
        if (!contains(invited, userId)) invited.add(userId);
        JsonObject body = new JsonObject();
        body.addProperty("roomId", str(room, "roomId"));
        body.addProperty("liveId", str(room, "liveId"));
        c2c(id(me), userId, 15, body);
        return answer(new JsonObject(), "邀请已发送");
    }

    /** An invited viewer takes a free seat (position 1 left, 2 right); a seated one gets theirs back. */
    private JsonObject joinRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = threeRoom(r);
        int seat = seatOf(room, id(me));
        if (seat == 0) {
            if (!contains(room.getAsJsonArray("invited"), id(me))) throw new BackendServer.Fail(400, "主播还未邀请你上麦");
            seat = freeSeat(room);
            if (seat == 0) throw new BackendServer.Fail(400, "麦位已满");
            room.getAsJsonObject("seats").addProperty(String.valueOf(seat), id(me));
            remove(room.getAsJsonArray("invited"), id(me));
            remove(room.getAsJsonArray("applicants"), id(me));
            server.log(id(me) + " took seat " + seat + " in room " + str(room, "roomId"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("position", seat);
        data.addProperty("pushStream", pushStream(str(room, "roomId"), id(me)));
        data.addProperty("userId", id(me));
        return answer(data, "上麦成功");
    }

    /** The host reports who published (action 1) or left (action 2) at a seat in the RTC room. */
    private JsonObject joinRoomCallback(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = threeRoom(r);
        if (!id(me).equals(str(room, "userId"))) throw new BackendServer.Fail(403, "只有主播可以回调");
        String userId = r.str("userId", "");
        String position = r.str("position", "0");
        JsonArray rtc = room.getAsJsonArray("rtcMembers");
        if ("1".equals(r.str("action", ""))) {
            if (!contains(rtc, userId)) rtc.add(userId);
            if (("1".equals(position) || "2".equals(position)) && seatOf(room, userId) == 0
                    && !room.getAsJsonObject("seats").has(position)) {
                room.getAsJsonObject("seats").addProperty(position, userId);
            }
        } else {
            remove(rtc, userId);
            JsonObject seats = room.getAsJsonObject("seats");
            if (seats.has(position) && (userId.isEmpty() || userId.equals(seats.get(position).getAsString()))) seats.remove(position);
        }
        return BackendServer.ok(new JsonObject());
    }

    /** The seats (0 host, 1 left, 2 right) with the coins each received in this live. */
    private JsonObject userMultipleLiveRoomData(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject room = threeRoom(r);
        String liveId = str(room, "liveId");
        JsonArray data = new JsonArray();
        data.add(seatItem(0, str(room, "userId"), liveId));
        JsonObject seats = room.getAsJsonObject("seats");
        for (String position : new String[]{"1", "2"}) {
            if (seats.has(position)) data.add(seatItem(Integer.parseInt(position), seats.get(position).getAsString(), liveId));
        }
        return BackendServer.ok(data);
    }

    /** Takes a guest off the mic (the host does, or the guest); the guest hears it by IM (eventType 17). */
    private JsonObject leaveRoom(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject room = threeRoom(r);
        String userId = r.str("userId", "");
        boolean host = id(me).equals(str(room, "userId"));
        if (!host && !id(me).equals(userId)) throw new BackendServer.Fail(403, "只有主播可以抱下麦");
        int seat = seatOf(room, userId);
        if (seat == 0) throw new BackendServer.Fail(400, "对方不在麦上");
        room.getAsJsonObject("seats").remove(String.valueOf(seat));
        remove(room.getAsJsonArray("rtcMembers"), userId);
        if (host) {
            JsonObject body = new JsonObject();
            body.addProperty("roomId", str(room, "roomId"));
            body.addProperty("position", seat);
            c2c(id(me), userId, 17, body);
        }
        return answer(new JsonObject(), "已下麦");
    }

    // ------------------------------------------------------------------ gifts and recharge

    /** giftType 1: the gifts on sale; 0: the caller's backpack with the number of each. */
    private JsonObject giftList(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonArray list = new JsonArray();
        boolean backpack = r.num("giftType", 1) == 0;
        for (JsonElement e : server.list("giftCatalog")) {
            JsonObject g = e.getAsJsonObject();
            int number = backpack ? backpackCount(id(me), str(g, "giftId")) : 0;
            if (backpack && number <= 0) continue;
            JsonObject item = giftItem(g);
            item.addProperty("number", String.valueOf(number));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return BackendServer.ok(data);
    }

    private JsonObject giftDetail(BackendServer.Request r) throws Exception {
        BackendServer.me(r);
        JsonObject g = gift(r.str("giftId", ""));
        if (g == null) throw new BackendServer.Fail(404, "礼物不存在");
        return BackendServer.ok(giftItem(g));
    }

    /**
     * Takes the gift's price from the sender's balance (giftType 1) or one from the backpack
     * (giftType 0) and gives it to the receiver: toUserId, else the host of roomId (a live room or a
     * one-to-one meeting), else the user roomId names (home page, chat). In a room the gift counts
     * to the live and to a PK going on, and the room hears of it by IM (eventType 1, and 2 the
     * live's total for the host).
     */
    private JsonObject sendGift(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject g = gift(r.str("giftId", ""));
        if (g == null) throw new BackendServer.Fail(404, "礼物不存在");
        int number = Math.max(1, r.num("giftNum", 1));
        String scene = r.str("giftScene", "");
        String roomId = r.str("roomId", "");
        JsonObject room = ("LIVINGROOM".equals(scene) || "MULTIPLELIVINGROOM".equals(scene)) ? room(roomId) : null;
        if (room != null && !isLiving(room)) throw new BackendServer.Fail(410, "直播已结束");
        String to = r.str("toUserId", "");
        if (to.isEmpty()) {
            if (room != null) {
                to = str(room, "userId");
            } else if ("PRIVATEMEETINGROOM".equals(scene)) {
                to = meetingHost(roomId);
            } else {
                to = roomId;
            }
        }
        JsonObject receiver = user(to);
        if (receiver == null) throw new BackendServer.Fail(404, "收礼人不存在");
        if (to.equals(id(me))) throw new BackendServer.Fail(400, "不能给自己送礼物");
        int amount = num(g, "price") * number;
        if (r.num("giftType", 1) == 0) {
            JsonObject pack = backpackEntry(id(me), str(g, "giftId"));
            if (pack == null || num(pack, "number") < number) throw new BackendServer.Fail(NOT_IN_BACKPACK, "背包中该礼物数量不足");
            pack.addProperty("number", num(pack, "number") - number);
        } else {
            if (num(me, "balance") < amount) throw new BackendServer.Fail(NOT_ENOUGH_BALANCE, "余额不足，请充值");
            spend(me, amount, "送礼物");
        }
        me.addProperty("richValue", num(me, "richValue") + amount);
        receiver.addProperty("giftIncome", num(receiver, "giftIncome") + amount);
        receiver.addProperty("charmValue", num(receiver, "charmValue") + amount);
        JsonObject pk = room == null ? null : currentPk(room);
        JsonObject rec = new JsonObject();
        rec.addProperty("recordId", server.nextId());
        rec.addProperty("fromUserId", id(me));
        rec.addProperty("toUserId", to);
        rec.addProperty("giftId", str(g, "giftId"));
        rec.addProperty("giftNum", number);
        rec.addProperty("amount", amount);
        rec.addProperty("scene", scene);
        rec.addProperty("roomId", roomId);
        rec.addProperty("liveId", room == null ? "" : str(room, "liveId"));
        rec.addProperty("pkId", pk == null ? 0 : num(pk, "pkId"));
        rec.addProperty("time", now());
        server.list("giftRecords").add(rec);
        if (room != null) {
            room.addProperty("giftTotal", num(room, "giftTotal") + amount);
            JsonObject live = server.find("liveRecords", "liveId", str(room, "liveId"));
            if (live != null) live.addProperty("giftTotal", num(live, "giftTotal") + amount);
            addVisitor(room, id(me));
        }
        if (room != null || "PRIVATEMEETINGROOM".equals(scene)) {
            JsonObject body = new JsonObject();
            body.addProperty("fromUserId", id(me));
            body.addProperty("fromUserName", str(me, "nickName"));
            body.addProperty("fromUserImg", str(me, "avatarUrl"));
            body.addProperty("fromUserLevelUrl", levelUrl(me));
            body.addProperty("giftId", str(g, "giftId"));
            body.addProperty("giftName", str(g, "giftName"));
            body.addProperty("bigUrl", url(str(g, "icon")));
            body.addProperty("playUrl", url(str(g, "svga")));
            body.addProperty("showType", str(g, "svga").isEmpty() ? 0 : 1);
            groupNotify(roomId, 1, body);
            if (room != null) {
                JsonObject total = new JsonObject();
                total.addProperty("amount", String.valueOf(num(room, "giftTotal")));
                groupNotify(roomId, 2, total);
            }
        }
        if ("PRIVATECHAT".equals(scene) || "GROUPCHAT".equals(scene)) {
            // The gift shows in the chat as a custom message of type 3, which the chat draws and plays.
            JsonObject d = new JsonObject();
            d.addProperty("giftNum", String.valueOf(number));
            d.addProperty("giftName", str(g, "giftName"));
            d.addProperty("image", url(str(g, "icon")));
            d.addProperty("giftSwft", str(g, "svga").isEmpty() ? "" : url(str(g, "svga")));
            d.addProperty("text", "送出" + number + "个" + str(g, "giftName"));
            d.addProperty("fromNickName", str(me, "nickName"));
            d.addProperty("toNickName", str(receiver, "nickName"));
            d.addProperty("fromUserId", id(me));
            d.addProperty("toUserId", to);
            d.addProperty("msgSource", scene);
            JsonObject message = new JsonObject();
            message.addProperty("type", 3);
            message.add("data", d);
            byte[] bytes = message.toString().getBytes(StandardCharsets.UTF_8);
            if ("GROUPCHAT".equals(scene)) V2TIMServerApi.sendGroupCustomMessage(id(me), roomId, bytes);
            else V2TIMServerApi.sendC2CCustomMessage(id(me), to, bytes);
        }
        server.log(id(me) + " sent " + number + "x gift " + str(g, "giftId") + " (" + amount + ") to " + to + " in " + scene);
        JsonObject data = new JsonObject();
        data.addProperty("balance", String.valueOf(num(me, "balance")));
        return answer(data, "赠送成功");
    }

    /** The caller's balance and the recharge options (number coins for irmb yuan). */
    private JsonObject rechargeRule(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        JsonObject config = server.state.getAsJsonObject("payConfig");
        JsonArray list = new JsonArray();
        for (JsonElement e : server.list("rechargeRules")) {
            JsonObject rule = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("irmb", String.valueOf(num(rule, "irmb")));
            item.addProperty("rmb", "¥" + num(rule, "irmb"));
            item.addProperty("number", String.valueOf(num(rule, "number")));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", String.valueOf(num(me, "balance")));
        data.addProperty("isShow", num(me, "vip") == 1 ? 0 : 1);
        data.addProperty("vipContent", str(config, "vipContent"));
        data.addProperty("vipUrl", server.baseUrl() + "vip");
        data.add("list", list);
        return BackendServer.ok(data);
    }

    /**
     * Creates an unpaid order for one of the recharge options. orderInfo is what the app hands to the
     * payment SDK: Alipay's order string (payType 1) or WeChat's PayReq fields as JSON (payType 2).
     * Nothing here marks an order paid.
     */
    private JsonObject createRechargeOrder(BackendServer.Request r) throws Exception {
        JsonObject me = BackendServer.me(r);
        int money = r.num("money", 0);
        int vMoney = r.num("vMoney", 0);
        int payType = r.num("payType", 0);
        boolean known = false;
        for (JsonElement e : server.list("rechargeRules")) {
            JsonObject rule = e.getAsJsonObject();
            if (num(rule, "irmb") == money && num(rule, "number") == vMoney) known = true;
        }
        if (!known) throw new BackendServer.Fail(400, "充值金额不正确");
        if (payType != 1 && payType != 2) throw new BackendServer.Fail(400, "不支持的支付方式");
        JsonObject config = server.state.getAsJsonObject("payConfig");
        String orderId = "R" + server.nextId();
        String orderInfo;
        if (payType == 1) {
            // Alipay's app-pay order string is a signed request carrying method, charset,
            // biz_content with the trade fields, and sign. This one is unsigned flat fields.
            orderInfo = "app_id=" + str(config, "alipayAppId") + "&out_trade_no=" + orderId + "&total_amount=" + money
                    + "&subject=" + vMoney + "香蕉币&trade_status=WAIT_BUYER_PAY";
        } else {
            // PayReq fields. The stand-in holds no merchant key: sign is the MD5 of the sorted fields.
            Map<String, String> req = new TreeMap<>();
            req.put("appId", str(config, "wxAppId"));
            req.put("partnerId", str(config, "wxPartnerId"));
            req.put("prepayId", "wx" + orderId);
            req.put("nonceStr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            req.put("timeStamp", String.valueOf(now()));
            req.put("packageValue", "Sign=WXPay");
            // WeChat Pay's app sign is taken over the lowercase parameter names (appid, noncestr,
            // package, partnerid, prepayid, timestamp) with the merchant key appended. Here the
            // PayReq field names are signed as they stand, so the sign has only the right form.
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : req.entrySet()) text.append(text.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
            StringBuilder sign = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) sign.append(String.format("%02X", b));
            JsonObject wx = new JsonObject();
            for (Map.Entry<String, String> e : req.entrySet()) wx.addProperty(e.getKey(), e.getValue());
            wx.addProperty("sign", sign.toString());
            orderInfo = wx.toString();
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("userId", id(me));
        order.addProperty("money", money);
        order.addProperty("vMoney", vMoney);
        order.addProperty("payType", payType);
        order.addProperty("tradeType", r.str("tradeType", ""));
        order.addProperty("status", "unpaid");
        order.addProperty("createTime", now());
        server.list("rechargeOrders").add(order);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", orderId);
        data.addProperty("orderInfo", orderInfo);
        return answer(data, "订单已创建");
    }

    // ------------------------------------------------------------------ state helpers

    private void endLive(JsonObject room) {
        JsonObject pk = busyPk(room);
        if (pk != null) {
            String other = str(room, "roomId").equals(str(pk, "fromRoomId")) ? str(pk, "toRoomId") : str(pk, "fromRoomId");
            boolean fighting = "fighting".equals(str(pk, "status"));
            finishPk(pk, "cancelled");
            if (fighting) {
                JsonObject body = new JsonObject();
                body.addProperty("pkId", num(pk, "pkId"));
                c2c(str(room, "roomId"), other, 9, body);
            }
        }
        room.addProperty("isLiving", 0);
        room.add("seats", new JsonObject());
        room.add("applicants", new JsonArray());
        room.add("invited", new JsonArray());
        room.add("rtcMembers", new JsonArray());
        JsonObject rec = server.find("liveRecords", "liveId", str(room, "liveId"));
        if (rec != null) rec.addProperty("endTime", now());
        JsonObject body = new JsonObject();
        body.addProperty("roomId", str(room, "roomId"));
        groupNotify(str(room, "roomId"), 3, body);
        server.log("room " + str(room, "roomId") + " closed live " + str(room, "liveId"));
    }

    /** Ends a PK and tells both rooms' viewers (eventType 6, action 0). */
    private void finishPk(JsonObject pk, String status) {
        boolean fighting = "fighting".equals(str(pk, "status"));
        pk.addProperty("status", status);
        pk.addProperty("endTime", now());
        for (String roomId : new String[]{str(pk, "fromRoomId"), str(pk, "toRoomId")}) {
            JsonObject room = room(roomId);
            if (room != null && num(room, "pkId") == num(pk, "pkId")) room.addProperty("pkId", 0);
        }
        if (fighting) {
            JsonObject change = new JsonObject();
            change.addProperty("action", 0);
            change.addProperty("pkId", num(pk, "pkId"));
            groupNotify(str(pk, "fromRoomId"), 6, change);
            groupNotify(str(pk, "toRoomId"), 6, change);
        }
    }

    /** The PK the room is fighting in now (until its punishment ends), or null. */
    private JsonObject currentPk(JsonObject room) {
        if (room == null || num(room, "pkId") == 0) return null;
        JsonObject pk = pk(String.valueOf(num(room, "pkId")));
        if (pk == null || !"fighting".equals(str(pk, "status"))) return null;
        if (distanceTime(pk) <= 0) {
            finishPk(pk, "ended");
            return null;
        }
        return pk;
    }

    /** The room's PK now, or an invite it sent or got that waits for an answer. */
    private JsonObject busyPk(JsonObject room) {
        JsonObject pk = currentPk(room);
        if (pk != null) return pk;
        String roomId = str(room, "roomId");
        for (JsonElement e : server.list("pkRecords")) {
            JsonObject p = e.getAsJsonObject();
            if ("waiting".equals(str(p, "status")) && now() - p.get("requestTime").getAsLong() <= 15
                    && (roomId.equals(str(p, "fromRoomId")) || roomId.equals(str(p, "toRoomId")))) return p;
        }
        return null;
    }

    /** Seconds left of the PK, fight and punishment together. */
    private long distanceTime(JsonObject pk) {
        JsonObject config = server.state.getAsJsonObject("pkConfig");
        long end = pk.get("startTime").getAsLong() + num(config, "pkSeconds") + num(config, "punishSeconds");
        return Math.max(0, end - now());
    }

    private int punishSeconds() {
        return num(server.state.getAsJsonObject("pkConfig"), "punishSeconds");
    }

    private JsonObject pk(String pkId) {
        if (pkId == null || pkId.isEmpty()) return null;
        try {
            pkId = String.valueOf((int) Math.round(Double.parseDouble(pkId)));
        } catch (NumberFormatException e) {
            return null;
        }
        return server.find("pkRecords", "pkId", pkId);
    }

    private JsonObject room(String roomId) {
        return roomId == null || roomId.isEmpty() ? null : server.find("liveRooms", "roomId", roomId);
    }

    /** The room whose current live is liveId ("5001" or "5001.0"). */
    private JsonObject roomOfLive(String liveId) {
        if (liveId == null || liveId.isEmpty()) return null;
        try {
            liveId = String.valueOf(Math.round(Double.parseDouble(liveId)));
        } catch (NumberFormatException e) {
            return null;
        }
        JsonObject rec = server.find("liveRecords", "liveId", liveId);
        return rec == null ? null : room(str(rec, "roomId"));
    }

    /** The three-person room named by roomId; it must be live. */
    private JsonObject threeRoom(BackendServer.Request r) throws BackendServer.Fail {
        JsonObject room = room(r.str("roomId", ""));
        if (room == null) throw new BackendServer.Fail(404, "直播间不存在");
        if (!isLiving(room) || num(room, "roomType") != 2) throw new BackendServer.Fail(410, "多人间已关闭");
        return room;
    }

    private static boolean sameId(String a, String b) {
        try {
            return Math.round(Double.parseDouble(a)) == Math.round(Double.parseDouble(b));
        } catch (NumberFormatException e) {
            return a.equals(b);
        }
    }

    private static boolean isLiving(JsonObject room) {
        return room != null && num(room, "isLiving") == 1;
    }

    private void addVisitor(JsonObject room, String userId) {
        JsonArray visitors = room.getAsJsonArray("visitors");
        if (!contains(visitors, userId) && !userId.equals(str(room, "userId"))) visitors.add(userId);
    }

    /** Visitors, those who gave most in this live first. */
    private List<String> byContribution(JsonObject room) {
        final Map<String, Integer> givers = giversOf(str(room, "liveId"), null);
        List<String> order = new ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("visitors")) order.add(e.getAsString());
        Collections.reverse(order);
        order.sort((a, b) -> Integer.compare(givers.containsKey(b) ? givers.get(b) : 0, givers.containsKey(a) ? givers.get(a) : 0));
        return order;
    }

    /** Coins given per sender in a live (to toUserId only, when given), most first. */
    private Map<String, Integer> giversOf(String liveId, String toUserId) {
        Map<String, Integer> sum = new LinkedHashMap<>();
        for (JsonElement e : server.list("giftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (!liveId.equals(str(g, "liveId")) || liveId.isEmpty()) continue;
            if (toUserId != null && !toUserId.equals(str(g, "toUserId"))) continue;
            Integer had = sum.get(str(g, "fromUserId"));
            sum.put(str(g, "fromUserId"), (had == null ? 0 : had) + num(g, "amount"));
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(sum.entrySet());
        entries.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
        Map<String, Integer> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : entries) sorted.put(e.getKey(), e.getValue());
        return sorted;
    }

    private JsonObject lastGift(String userId, String liveId) {
        JsonObject last = null;
        for (JsonElement e : server.list("giftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (userId.equals(str(g, "fromUserId")) && liveId.equals(str(g, "liveId"))) last = g;
        }
        return last;
    }

    private boolean sentGiftSince(String userId, long since) {
        for (JsonElement e : server.list("giftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (userId.equals(str(g, "fromUserId")) && g.get("time").getAsLong() >= since) return true;
        }
        return false;
    }

    /** Minutes this host has been live today. */
    private long todayMinutes(String userId) {
        long dayStart = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        long seconds = 0;
        for (JsonElement e : server.list("liveRecords")) {
            JsonObject rec = e.getAsJsonObject();
            if (!userId.equals(str(rec, "userId"))) continue;
            long start = Math.max(dayStart, rec.get("startTime").getAsLong());
            long end = rec.get("endTime").getAsLong() > 0 ? rec.get("endTime").getAsLong() : now();
            if (end > start) seconds += end - start;
        }
        return seconds / 60;
    }

    private int seatOf(JsonObject room, String userId) {
        JsonObject seats = room.getAsJsonObject("seats");
        for (String position : new String[]{"1", "2"}) {
            if (seats.has(position) && seats.get(position).getAsString().equals(userId)) return Integer.parseInt(position);
        }
        return 0;
    }

    private int freeSeat(JsonObject room) {
        JsonObject seats = room.getAsJsonObject("seats");
        if (!seats.has("1")) return 1;
        if (!seats.has("2")) return 2;
        return 0;
    }

    private JsonObject seatItem(int position, String userId, String liveId) {
        int received = 0;
        for (JsonElement e : server.list("giftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (liveId.equals(str(g, "liveId")) && userId.equals(str(g, "toUserId"))) received += num(g, "amount");
        }
        JsonObject item = new JsonObject();
        item.addProperty("position", position);
        item.addProperty("userId", userId);
        item.addProperty("nickName", str(user(userId), "nickName"));
        item.addProperty("giftNum", String.valueOf(received));
        return item;
    }

    private JsonObject brief(String userId) {
        JsonObject u = user(userId);
        JsonObject item = new JsonObject();
        item.addProperty("userId", userId);
        item.addProperty("nickName", str(u, "nickName"));
        item.addProperty("avatarUrl", str(u, "avatarUrl"));
        return item;
    }

    private int tagOf(String userId) {
        JsonObject choice = server.find("liveTagChoices", "userId", userId);
        if (choice != null) return num(choice, "tagId");
        JsonObject room = room(userId);
        return room == null ? 0 : num(room, "tagId");
    }

    private String tagName(int tagId) {
        for (JsonElement e : server.list("liveTags")) {
            if (num(e.getAsJsonObject(), "tagId") == tagId) return str(e.getAsJsonObject(), "tagName");
        }
        return "";
    }

    private JsonObject gift(String giftId) {
        if (giftId == null || giftId.isEmpty()) return null;
        try {
            giftId = String.valueOf(Math.round(Double.parseDouble(giftId)));
        } catch (NumberFormatException e) {
            return null;
        }
        return server.find("giftCatalog", "giftId", giftId);
    }

    private JsonObject giftItem(JsonObject g) {
        JsonObject item = new JsonObject();
        item.addProperty("giftId", str(g, "giftId"));
        item.addProperty("giftName", str(g, "giftName"));
        item.addProperty("giftIcon", url(str(g, "icon")));
        item.addProperty("giftswft", url(str(g, "svga")));
        item.addProperty("price", String.valueOf(num(g, "price")));
        return item;
    }

    private JsonObject backpackEntry(String userId, String giftId) {
        for (JsonElement e : server.list("giftBackpacks")) {
            JsonObject p = e.getAsJsonObject();
            if (userId.equals(str(p, "userId")) && giftId.equals(str(p, "giftId"))) return p;
        }
        return null;
    }

    private int backpackCount(String userId, String giftId) {
        JsonObject p = backpackEntry(userId, giftId);
        return p == null ? 0 : num(p, "number");
    }

    /** The host of a one-to-one meeting room (SocialRoutes' "meetings": roomId, anchorId). */
    private String meetingHost(String roomId) {
        JsonObject meeting = server.find("meetings", "roomId", roomId);
        return meeting == null ? roomId : str(meeting, "anchorId");
    }

    private JsonObject user(String userId) {
        return userId == null ? null : server.find("users", "userId", userId);
    }

    private boolean follows(JsonObject me, String userId) {
        return me.has("follows") && contains(me.getAsJsonArray("follows"), userId);
    }

    private int fansOf(String userId) {
        int fans = 0;
        for (JsonElement e : server.list("users")) {
            if (follows(e.getAsJsonObject(), userId)) fans++;
        }
        return fans;
    }

    private String levelUrl(JsonObject u) {
        return UserRoutes.levelUrl(server, u);
    }

    private String tagIconUrl(int tagId) {
        return tagId == 0 ? "" : url("files/tag/" + tagId + "_on.png");
    }

    /** Coins leave the balance, with a deal record (UserRoutes' user/dealRecord lists them). */
    private void spend(JsonObject me, int amount, String title) {
        me.addProperty("balance", num(me, "balance") - amount);
        JsonObject deal = new JsonObject();
        deal.addProperty("userId", id(me));
        deal.addProperty("title", title);
        deal.addProperty("amount", amount);
        deal.addProperty("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        deal.addProperty("recharge", 0);
        server.list("dealRecords").add(deal);
    }

    private String chatRoomId(String roomId) {
        return "cmg" + roomId;
    }

    /** Where the RTC stand-in's merged stream of a room is published, from this server's host. */
    private String pushStream(String roomId, String userId) {
        return "rtmp://" + host() + "/live/room" + roomId + (userId.equals(roomId) ? "" : "_" + userId);
    }

    private String playStream(String roomId) {
        return "rtmp://" + host() + "/live/room" + roomId;
    }

    /**
     * An SVGA 2.x movie without pictures: a zlib-compressed MovieEntity protobuf of version "2.0" and
     * params (1 viewBoxWidth 300, 2 viewBoxHeight 300, 3 fps 20, 4 frames 40), two seconds of nothing.
     */
    private static byte[] placeholderSvga() {
        byte[] movie = {0x0a, 3, '2', '.', '0', 0x12, 14, 0x0d, 0, 0, (byte) 0x96, 0x43, 0x15, 0, 0, (byte) 0x96, 0x43, 0x18, 20, 0x20, 40};
        Deflater deflater = new Deflater();
        deflater.setInput(movie);
        deflater.finish();
        byte[] out = new byte[64];
        int n = deflater.deflate(out);
        deflater.end();
        return Arrays.copyOf(out, n);
    }

    /** An RTC room token naming the room (room + roomId) and the user who joins it. */
    private String rtcToken(String roomId, String userId) {
        JsonObject token = new JsonObject();
        token.addProperty("appId", "standin");
        token.addProperty("roomName", "room" + roomId);
        token.addProperty("userId", userId);
        token.addProperty("expireAt", now() + 24 * 3600);
        token.addProperty("permission", roomId.equals(userId) ? "admin" : "user");
        return "standin:" + Base64.getUrlEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8));
    }

    private String host() {
        String base = server.baseUrl();
        return base.substring(base.indexOf("//") + 2, base.lastIndexOf(':'));
    }

    /** A stored path made absolute against this server; "" stays "". */
    private String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return server.baseUrl() + path;
    }

    // ------------------------------------------------------------------ IM pushes

    /** A group event to the room's IM group, shaped {"eventType":n,"msgBody":{...}} as ImGetInstance reads. */
    private void groupNotify(String roomId, int eventType, JsonObject body) {
        V2TIMServerApi.sendGroupSystemNotification(chatRoomId(roomId), event(eventType, body));
    }

    /** A one-to-one text event, which ImGetInstance reads from onRecvC2CTextMessage. */
    private void c2c(String from, String to, int eventType, JsonObject body) {
        V2TIMServerApi.sendC2CTextMessage(from, to, event(eventType, body));
    }

    private static String event(int eventType, JsonObject body) {
        JsonObject event = new JsonObject();
        event.addProperty("eventType", eventType);
        event.add("msgBody", body);
        return event.toString();
    }

    // ------------------------------------------------------------------ JSON helpers

    private static JsonObject answer(JsonObject data, String msg) {
        JsonObject answer = BackendServer.ok(data);
        answer.addProperty("msg", msg);
        return answer;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String id(JsonObject user) {
        return str(user, "userId");
    }

    private static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return "";
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return 0;
        String s = o.get(key).getAsString();
        if (s.isEmpty()) return 0;
        return (int) Math.round(Double.parseDouble(s));
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private static void remove(JsonArray array, String value) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsString().equals(value)) array.remove(i);
        }
    }
}
