// Part of the backend stand-in (see BackendServer): the account, user, home, upload, IM-signature and
// app-config calls of Service/RetrofitService (front/user/*, front/home/*, front/storage/upload,
// front/chatRoom/userSig, front/appConfig/*), answered from the users and settings of the state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMServerApi;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Routes of the backend stand-in: login, profiles, follows, home feeds, settings, invites, uploads. */
class UserRoutes {

    static final int PAGE_SIZE = 10;
    static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        absoluteUrls(server);

        // ---- login ----
        server.route("front/user/sendCaptcha", r -> {
            String phone = r.str("phone", "");
            if (!phone.matches("1\\d{10}")) throw new BackendServer.Fail(1001, "请输入正确的手机号");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            captchas(server).addProperty(phone, code);
            server.log("login code for " + phone + ": " + code);
            return BackendServer.ok(new JsonObject());
        });
        server.route("front/user/checkPhoneCode", r -> {
            String phone = r.str("phone", "");
            // scene 1: proving the phone already bound before changing it
            if (r.num("scene", 0) == 1 && !phone.equals(str(BackendServer.me(r), "phone"))) {
                throw new BackendServer.Fail(1028, "请输入当前绑定的手机号");
            }
            checkCaptcha(server, phone, r.str("code", ""));
            return BackendServer.ok(new JsonObject());
        });
        server.route("front/user/userLogin", r -> {
            int loginType = r.num("loginType", 0);
            JsonObject user;
            boolean isNew = false;
            if (loginType == 1) {
                String phone = r.str("phone", "");
                checkCaptcha(server, phone, r.str("captcha", ""));
                user = server.find("users", "phone", phone);
                if (user == null) {
                    user = newUser(server, phone, r.str("inviteCode"), r.str("sourceName", ""));
                    isNew = true;
                }
            } else if (loginType == 2 || loginType == 3) {
                // The app sends the access token and openId it got from WeChat / QQ; only that
                // platform can vouch for them, and its sign-in service is a stand-in here.
                if (r.str("accessToken", "").isEmpty() || r.str("openId", "").isEmpty()) {
                    throw new BackendServer.Fail(1003, "授权信息为空，请重新授权");
                }
                throw new BackendServer.Fail(1004, (loginType == 2 ? "微信" : "QQ") + "授权校验失败，请使用手机号登录");
            } else if (loginType == 5) {
                // One-click login sends the carrier's token; only the carrier can turn it into a phone.
                if (r.str("accessToken", "").isEmpty()) throw new BackendServer.Fail(1003, "一键登录授权为空");
                throw new BackendServer.Fail(1005, "一键登录校验失败，请使用其他方式登录");
            } else {
                throw new BackendServer.Fail(1002, "不支持的登录方式");
            }
            user.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            user.addProperty("lastLoginTime", now());
            JsonObject data = new JsonObject();
            data.addProperty("token", user.get("token").getAsString());
            data.addProperty("sex", num(user, "sex"));
            data.addProperty("isVip", num(user, "vip"));
            data.addProperty("vipSwitch", setting(server, "vipSwitch").getAsInt());
            data.addProperty("isNew", isNew ? 1 : 0);
            return BackendServer.ok(data);
        });
        server.route("front/chatRoom/userSig", r -> {
            JsonObject me = BackendServer.me(r);
            String userId = str(me, "userId");
            if (!me.has("userSig")) me.addProperty("userSig", UUID.randomUUID().toString().replace("-", ""));
            // The real backend imports the account into the IM before the app logs in.
            Map<String, String> custom = new HashMap<>();
            custom.put("Level", String.valueOf(num(me, "level")));
            custom.put("UserId", userId);
            V2TIMServerApi.setUserProfile(userId, str(me, "nickName"), str(me, "avatarUrl"), custom);
            JsonObject data = new JsonObject();
            data.addProperty("userId", userId);
            data.addProperty("userSig", me.get("userSig").getAsString());
            return BackendServer.ok(data);
        });
        server.route("front/user/bindClientId", r -> {
            JsonObject me = BackendServer.me(r);
            me.addProperty("clientId", r.str("clientId", ""));
            return BackendServer.ok(new JsonObject());
        });
        server.route("front/user/checkInviteCode", r -> {
            String code = r.str("code", "");
            if (code.isEmpty() || server.find("users", "inviteCode", code) == null) {
                throw new BackendServer.Fail(1007, "邀请码不存在");
            }
            return BackendServer.ok(new JsonObject());
        });
        server.route("front/home/cancel", r -> {
            JsonObject me = BackendServer.me(r);
            me.addProperty("cancelled", 1);
            me.remove("token");
            me.remove("phone");
            return BackendServer.ok(new JsonObject());
        });

        // ---- phone binding ----
        server.route("front/user/checkPhoneBind", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            data.addProperty("phoneBind", str(me, "phone").isEmpty() ? "0" : "1");
            data.addProperty("phone", str(me, "phone"));
            return BackendServer.ok(data);
        });
        server.route("front/user/bindPhone", r -> {
            JsonObject me = BackendServer.me(r);
            String phone = r.str("phone", "");
            checkCaptcha(server, phone, r.str("code", ""));
            JsonObject other = server.find("users", "phone", phone);
            if (other != null && other != me) throw new BackendServer.Fail(1008, "该手机号已绑定其他账号");
            me.addProperty("phone", phone);
            JsonObject data = new JsonObject();
            data.addProperty("phone", phone);
            return BackendServer.ok(data);
        });
        server.route("front/user/riskCheck", r -> {
            JsonObject me = BackendServer.me(r);
            int risk = str(me, "phone").isEmpty() ? 1412 : num(me, "certification") != 1 ? 1413 : 0;
            JsonObject data = new JsonObject();
            data.addProperty("risk", risk);
            data.addProperty("phone", str(me, "phone"));
            return BackendServer.ok(data);
        });
        server.route("front/user/checkBalanceIsEnough", r -> {
            JsonObject me = BackendServer.me(r);
            String scene = r.str("checkBalanceScene", "");
            JsonObject prices = setting(server, "scenePrices").getAsJsonObject();
            if (!prices.has(scene)) throw new BackendServer.Fail(1009, "未知的场景");
            int price = prices.get(scene).getAsInt();
            if (num(me, "vip") == 1 && setting(server, "vipFreeScenes").getAsJsonArray().contains(new JsonPrimitive(scene))) price = 0;
            if (num(me, "balance") < price) throw new BackendServer.Fail(3401, "香蕉币余额不足");
            JsonObject data = new JsonObject();
            data.addProperty("balance", num(me, "balance"));
            data.addProperty("price", price);
            return BackendServer.ok(data);
        });

        // ---- certification (real-name verification never passes here) ----
        server.route("front/user/verifyToken", r -> {
            JsonObject me = BackendServer.me(r);
            String token = UUID.randomUUID().toString().replace("-", "");
            me.addProperty("verifyToken", token);
            JsonObject data = new JsonObject();
            data.addProperty("token", token);
            return BackendServer.ok(data);
        });
        server.route("front/user/verifyResult", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            // The verification service is a stand-in that never reports a pass, so only a user
            // already certified in the state counts as verified.
            data.addProperty("pass", num(me, "certification") == 1 ? 1 : 0);
            return BackendServer.ok(data);
        });
        server.route("front/user/authCenter", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            data.addProperty("userId", str(me, "userId"));
            data.addProperty("nickName", str(me, "nickName"));
            data.addProperty("avatarUrl", str(me, "avatarUrl"));
            data.addProperty("certification", String.valueOf(num(me, "certification")));
            data.addProperty("realPerson", String.valueOf(num(me, "realPerson")));
            data.addProperty("phone", str(me, "phone").isEmpty() ? "0" : "1");
            data.addProperty("anchorCheck", me.has("anchorCheck") ? String.valueOf(num(me, "anchorCheck")) : num(me, "isAnchor") == 1 ? "1" : "-1");
            return BackendServer.ok(data);
        });

        // ---- own data and profiles ----
        server.route("front/user/baseInfo", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            for (String k : new String[]{"avatarUrl", "nickName", "birthday", "city", "height", "weight", "job", "marriage"}) {
                data.addProperty(k, str(me, k));
            }
            data.addProperty("signature", str(me, "sign"));
            data.addProperty("sex", num(me, "sex"));
            data.addProperty("isCertification", num(me, "certification"));
            data.add("picUrls", arr(me, "album"));
            return BackendServer.ok(data);
        });
        server.route("front/user/updateBaseInfo", r -> {
            JsonObject me = BackendServer.me(r);
            int type = r.num("type", 0);
            String value = r.str("value", "");
            String[] keys = {null, "avatarUrl", "nickName", "birthday", "city", "sign", "tags", "sex", null, null,
                    "album", "weight", "height", "job", "marriage"};
            if (type < 1 || type >= keys.length || keys[type] == null) throw new BackendServer.Fail(1010, "不支持的资料类型");
            String key = keys[type];
            if (type == 7) {
                int sex = (int) Math.round(Double.parseDouble(value));
                if (sex != 1 && sex != 2) throw new BackendServer.Fail(1011, "请选择性别");
                if (num(me, "sex") != 0 && num(me, "sex") != sex) throw new BackendServer.Fail(1012, "性别选择后不可修改");
                me.addProperty("sex", sex);
            } else if (type == 2) {
                if (value.trim().isEmpty()) throw new BackendServer.Fail(1013, "昵称不能为空");
                me.addProperty(key, value.trim());
            } else if (type == 6) {
                // checked tag ids, "3,7,"
                JsonArray list = new JsonArray();
                for (String part : value.split(",")) {
                    if (part.trim().isEmpty()) continue;
                    if (server.find("tags", "tagId", part.trim()) == null) throw new BackendServer.Fail(1026, "标签不存在");
                    list.add(part.trim());
                }
                me.add(key, list);
            } else if (type == 10) {
                // the photo wall as a JSON array of URLs
                me.add(key, com.google.gson.JsonParser.parseString(value.isEmpty() ? "[]" : value).getAsJsonArray());
            } else if (type == 1) {
                // an uploaded file's URL, or (PersonalDataActivity) its id
                String url = value;
                if (value.matches("\\d+")) {
                    url = "";
                    for (JsonElement e : server.list("files")) {
                        String path = str(e.getAsJsonObject(), "path");
                        if (path.startsWith("files/" + value + ".") || path.equals("files/" + value)) url = server.baseUrl() + path;
                    }
                    if (url.isEmpty()) throw new BackendServer.Fail(1027, "图片不存在");
                }
                me.addProperty(key, url);
                value = url;
            } else {
                me.addProperty(key, value);
            }
            if (type == 1 || type == 2) {
                V2TIMServerApi.setUserProfile(str(me, "userId"), str(me, "nickName"), str(me, "avatarUrl"), null);
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", type);
            data.addProperty("value", value);
            return BackendServer.ok(data);
        });
        server.route("front/user/tagList", r -> {
            JsonObject me = BackendServer.me(r);
            JsonArray mine = arr(me, "tags");
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("tags")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("checked", mine.contains(t.get("tagId")));
                out.add(t);
            }
            return BackendServer.ok(out);
        });
        server.route("front/home/myPage", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            data.addProperty("balance", String.valueOf(num(me, "balance")));
            JsonObject personal = new JsonObject();
            personal.addProperty("userId", str(me, "userId"));
            personal.addProperty("nickName", str(me, "nickName"));
            personal.addProperty("avatarUrl", str(me, "avatarUrl"));
            personal.addProperty("headBgUrl", str(me, "headBgUrl"));
            personal.addProperty("age", String.valueOf(num(me, "age")));
            personal.addProperty("sex", num(me, "sex"));
            personal.addProperty("level", String.valueOf(num(me, "level")));
            personal.addProperty("attentions", String.valueOf(arr(me, "follows").size()));
            personal.addProperty("fans", String.valueOf(fans(server, str(me, "userId")).size()));
            personal.addProperty("visitors", String.valueOf(arr(me, "visitors").size()));
            personal.addProperty("watches", String.valueOf(arr(me, "footprints").size()));
            personal.addProperty("certification", num(me, "certification") == 1);
            // the default avatar of a new account (appSettings' defaultAvatar) is not one of the user's own
            personal.addProperty("uploadAvatar", !str(me, "avatarUrl").isEmpty() && !str(me, "avatarUrl").equals(setting(server, "defaultAvatar").getAsString()));
            data.add("personal", personal);
            JsonObject page = setting(server, "myPage").getAsJsonObject();
            JsonObject wallet = page.getAsJsonObject("mywallet").deepCopy();
            wallet.addProperty("subTitle", num(me, "balance") + "香蕉币");
            data.add("mywallet", wallet);
            JsonObject level = page.getAsJsonObject("myLevel").deepCopy();
            level.addProperty("subTitle", "Lv." + num(me, "level"));
            data.add("myLevel", level);
            JsonArray menu = new JsonArray();
            for (JsonElement e : page.getAsJsonArray("menuList")) {
                JsonObject m = e.getAsJsonObject();
                if (m.has("anchorOnly") && num(me, "isAnchor") != 1) continue;
                // the video-check rows are for the platform's moderators (a role set by the backend)
                if (m.has("moderatorOnly") && num(me, "moderator") != 1) continue;
                JsonObject item = new JsonObject();
                for (String k : new String[]{"iconUrl", "subTitle", "title", "url"}) item.addProperty(k, str(m, k));
                menu.add(item);
            }
            data.add("menuList", menu);
            return BackendServer.ok(data);
        });
        server.route("front/user/personalHomePage", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("userId", str(me, "userId")));
            boolean self = u == me;
            if (!self) {
                addOnce(u, "visitors", str(me, "userId"));
                addOnce(me, "footprints", str(u, "userId"));
            }
            JsonObject data = new JsonObject();
            data.addProperty("userId", str(u, "userId"));
            data.addProperty("nickName", str(u, "nickName"));
            data.addProperty("signature", str(u, "sign"));
            data.addProperty("sex", num(u, "sex"));
            data.addProperty("level", String.valueOf(num(u, "level")));
            data.addProperty("levelUrl", levelUrl(server, u));
            data.addProperty("price", String.valueOf(num(u, "price")));
            data.addProperty("charmValue", String.valueOf(num(u, "charmValue")));
            data.addProperty("richValue", String.valueOf(num(u, "richValue")));
            data.addProperty("sendGiftNum", String.valueOf(num(u, "sendGiftNum")));
            data.addProperty("connectRate", num(u, "connectRate") + "%");
            data.addProperty("lastLoginTime", str(u, "lastLoginTime"));
            data.addProperty("guardUserId", str(u, "guardUserId"));
            JsonObject guard = str(u, "guardUserId").isEmpty() ? null : server.find("users", "userId", str(u, "guardUserId"));
            data.addProperty("guardUserAvatarUrl", guard == null ? "" : str(guard, "avatarUrl"));
            data.addProperty("isSelf", self ? 1 : 0);
            data.addProperty("userType", num(u, "isAnchor"));
            data.addProperty("attention", arr(me, "follows").contains(new JsonPrimitive(str(u, "userId"))));
            JsonArray album = arr(u, "album").deepCopy();
            if (album.size() == 0 && !str(u, "avatarUrl").isEmpty()) album.add(str(u, "avatarUrl"));
            data.add("album", album);
            JsonArray list = new JsonArray();
            for (JsonElement tag : tagNames(server, u)) {
                JsonObject t = new JsonObject();
                t.add("title", tag);
                list.add(t);
            }
            data.add("list", list);
            return BackendServer.ok(data);
        });
        server.route("front/user/myProfileNew", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("userId", str(me, "userId")));
            JsonArray out = new JsonArray();
            JsonArray cert = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("certification", num(u, "certification"));
            c.addProperty("phone", str(u, "phone").isEmpty() ? 0 : 1);
            c.addProperty("realPerson", num(u, "realPerson"));
            cert.add(c);
            out.add(section(1, "认证信息", cert));
            out.add(section(2, "个人标签", tagNames(server, u)));
            // type 3: the user's current guards (SocialRoutes' "guards"), the largest first
            List<JsonObject> guards = new ArrayList<>();
            for (JsonElement e : server.list("guards")) {
                JsonObject g = e.getAsJsonObject();
                if (str(u, "userId").equals(str(g, "anchorId")) && str(g, "endTime").compareTo(now()) > 0) guards.add(g);
            }
            guards.sort((a, b) -> num(b, "amount") - num(a, "amount"));
            JsonArray guardList = new JsonArray();
            for (JsonObject g : guards) {
                JsonObject who = server.find("users", "userId", str(g, "userId"));
                if (who == null || guardList.size() >= 4) continue;
                JsonObject o = new JsonObject();
                o.addProperty("imageUrl", str(who, "avatarUrl"));
                guardList.add(o);
            }
            if (guardList.size() > 0) out.add(section(3, "守护榜", guardList));
            // type 4: the gifts the user received (LiveRoutes' "giftRecords"), one icon a gift
            JsonArray giftList = new JsonArray();
            List<String> giftIds = new ArrayList<>();
            for (JsonElement e : server.list("giftRecords")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject gift = server.find("giftCatalog", "giftId", str(g, "giftId"));
                if (!str(u, "userId").equals(str(g, "toUserId")) || gift == null || giftIds.contains(str(g, "giftId")) || giftList.size() >= 4) continue;
                giftIds.add(str(g, "giftId"));
                JsonObject o = new JsonObject();
                o.addProperty("imageUrl", url(server, str(gift, "icon")));
                giftList.add(o);
            }
            if (giftList.size() > 0) out.add(section(4, "礼物柜", giftList));
            // type 5: the groups the user is in (SocialRoutes' "groups"); the profile shows the first
            JsonArray groupList = new JsonArray();
            for (JsonElement e : server.list("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (!arr(g, "members").contains(new JsonPrimitive(str(u, "userId")))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatarUrl", url(server, str(g, "avatarUrl")));
                o.addProperty("groupName", str(g, "name"));
                o.addProperty("title", arr(g, "members").size() + "人");
                groupList.add(o);
            }
            if (groupList.size() > 0) out.add(section(5, "TA的群聊", groupList));
            // type 7: the pictures of the user's latest posts (SocialRoutes' "posts")
            JsonArray dynamic = new JsonArray();
            for (JsonElement e : server.list("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(u, "userId").equals(str(p, "userId"))) continue;
                for (JsonElement img : arr(p, "imageList")) if (dynamic.size() < 4) dynamic.add(img);
            }
            out.add(section(7, "动态", dynamic));
            return BackendServer.ok(out);
        });
        server.route("front/user/userBief", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("userId", ""));
            JsonObject data = new JsonObject();
            data.addProperty("userId", str(u, "userId"));
            data.addProperty("nickName", str(u, "nickName"));
            data.addProperty("avatarUrl", str(u, "avatarUrl"));
            data.addProperty("signature", str(u, "sign"));
            data.addProperty("levelUrl", levelUrl(server, u));
            data.addProperty("attentions", String.valueOf(arr(u, "follows").size()));
            data.addProperty("fans", String.valueOf(fans(server, str(u, "userId")).size()));
            data.addProperty("attention", arr(me, "follows").contains(new JsonPrimitive(str(u, "userId"))));
            data.addProperty("isPayed", num(u, "vip"));
            JsonArray label = new JsonArray();
            for (JsonElement tag : tagNames(server, u)) {
                JsonObject t = new JsonObject();
                t.add("tagName", tag);
                label.add(t);
            }
            data.add("label", label);
            return BackendServer.ok(data);
        });

        // ---- follow, block, lists ----
        server.route("front/user/attention", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("attuid", ""));
            if (u == me) throw new BackendServer.Fail(1014, "不能关注自己");
            JsonObject data = new JsonObject();
            data.addProperty("attention", mark(me, "follows", str(u, "userId"), r.num("action", 1) == 1));
            return BackendServer.ok(data);
        });
        server.route("front/user/blockUser", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("userId", ""));
            JsonObject data = new JsonObject();
            data.addProperty("block", mark(me, "blocks", str(u, "userId"), r.num("action", 1) == 1));
            return BackendServer.ok(data);
        });
        server.route("front/home/myList", r -> {
            JsonObject me = BackendServer.me(r);
            int type = r.num("type", 0);
            List<JsonObject> users = new ArrayList<>();
            String myId = str(me, "userId");
            if (type == 0) {
                users = fans(server, myId);
            } else {
                String key = type == 1 ? "follows" : type == 2 ? "visitors" : "footprints";
                for (JsonElement e : arr(me, key)) {
                    JsonObject u = server.find("users", "userId", e.getAsString());
                    if (u != null) users.add(u);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : page(users, r.num("page", 1))) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", str(u, "userId"));
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("age", String.valueOf(num(u, "age")));
                o.addProperty("sex", num(u, "sex"));
                o.addProperty("level", String.valueOf(num(u, "level")));
                o.addProperty("distance", str(u, "city"));
                o.addProperty("subTitle", str(u, "sign"));
                boolean att = arr(me, "follows").contains(new JsonPrimitive(str(u, "userId")));
                o.addProperty("attention", att);
                o.addProperty("isAttention", att);
                JsonObject room = room(server, u);
                o.addProperty("isLiving", living(room) ? 1 : 0);
                o.addProperty("roomId", room == null ? "" : str(room, "roomId"));
                o.addProperty("playStream", room == null ? "" : str(room, "playStream"));
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/user/myInteract", r -> {
            JsonObject me = BackendServer.me(r);
            // MyinteractionActivity's tabs: "1" comments on my posts, "2" likes of my posts
            // (SocialRoutes' "posts": comments with userId, praises as userIds), newest first.
            boolean likes = r.num("type", 1) == 2;
            List<JsonObject> users = new ArrayList<>();
            for (JsonElement e : server.list("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(me, "userId").equals(str(p, "userId"))) continue;
                for (JsonElement x : arr(p, likes ? "praises" : "comments")) {
                    String id = x.isJsonObject() ? str(x.getAsJsonObject(), "userId") : x.getAsString();
                    JsonObject u = server.find("users", "userId", id);
                    if (u != null && u != me && !users.contains(u)) users.add(0, u);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : page(users, r.num("page", 1))) {
                JsonObject o = new JsonObject();
                o.addProperty("userId", str(u, "userId"));
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("age", String.valueOf(num(u, "age")));
                o.addProperty("sex", num(u, "sex"));
                o.addProperty("level", String.valueOf(num(u, "level")));
                o.addProperty("distance", str(u, "city"));
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/user/anchorIncome", r -> {
            JsonObject me = BackendServer.me(r);
            // Gifts received (LiveRoutes' "giftRecords") today (days 0) or in the last 7/30/60 days.
            int days = r.num("days", 0);
            java.util.Calendar from = java.util.Calendar.getInstance();
            from.set(java.util.Calendar.HOUR_OF_DAY, 0);
            from.set(java.util.Calendar.MINUTE, 0);
            from.set(java.util.Calendar.SECOND, 0);
            from.add(java.util.Calendar.DAY_OF_MONTH, -days);
            long since = from.getTimeInMillis() / 1000;
            Map<String, Integer> counts = new java.util.LinkedHashMap<>();
            for (JsonElement e : server.list("giftRecords")) {
                JsonObject g = e.getAsJsonObject();
                if (!str(me, "userId").equals(str(g, "toUserId")) || !g.has("time") || g.get("time").getAsLong() < since) continue;
                Integer n = counts.get(str(g, "giftId"));
                counts.put(str(g, "giftId"), (n == null ? 0 : n) + num(g, "giftNum"));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject gift = server.find("giftCatalog", "giftId", c.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("giftIcon", gift == null ? "" : url(server, str(gift, "icon")));
                o.addProperty("giftName", gift == null ? "" : str(gift, "giftName"));
                o.addProperty("giftNumber", String.valueOf(c.getValue()));
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/user/mySquareContent", r -> {
            JsonObject me = BackendServer.me(r);
            String userId = r.str("userId", str(me, "userId"));
            JsonObject u = user(server, userId);
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement e : server.list("posts")) {
                JsonObject p = e.getAsJsonObject();
                if (userId.equals(str(p, "userId"))) posts.add(0, p);
            }
            JsonArray out = new JsonArray();
            for (JsonObject p : page(posts, r.num("page", 1))) {
                JsonObject o = p.deepCopy();
                o.addProperty("userId", userId);
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("age", String.valueOf(num(u, "age")));
                o.addProperty("sex", num(u, "sex"));
                o.addProperty("level", String.valueOf(num(u, "level")));
                o.addProperty("signature", str(u, "sign"));
                o.addProperty("distance", str(u, "city"));
                o.addProperty("isSelf", u == me ? 1 : 0);
                o.addProperty("isAttention", arr(me, "follows").contains(new JsonPrimitive(userId)) ? 1 : 0);
                o.addProperty("isPraise", arr(p, "praises").contains(new JsonPrimitive(str(me, "userId"))) ? 1 : 0);
                if (!o.has("praiseNum")) o.addProperty("praiseNum", arr(p, "praises").size());
                if (!o.has("commentNum")) o.addProperty("commentNum", String.valueOf(arr(p, "comments").size()));
                out.add(o);
            }
            return BackendServer.ok(out);
        });

        // ---- host self-service ----
        server.route("front/user/myPrice", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            data.addProperty("price", String.valueOf(num(me, "price")));
            data.addProperty("privateChatPrice", String.valueOf(setting(server, "scenePrices").getAsJsonObject().get("PRIVATECHAT").getAsInt()));
            data.addProperty("maxPrice", maxPrice(server, me));
            data.addProperty("myLevel", String.valueOf(num(me, "level")));
            data.addProperty("picUrl", levelUrl(server, me));
            return BackendServer.ok(data);
        });
        server.route("front/user/setMyPrice", r -> {
            JsonObject me = BackendServer.me(r);
            if (num(me, "isAnchor") != 1) throw new BackendServer.Fail(1015, "请先完成主播认证");
            int price = r.num("price", -1);
            if (price < 0 || price > maxPrice(server, me)) throw new BackendServer.Fail(1016, "价格超出可设置范围");
            me.addProperty("price", price);
            JsonObject data = new JsonObject();
            data.addProperty("price", String.valueOf(price));
            return BackendServer.ok(data);
        });
        server.route("front/user/getOnlineStatus", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("userId", str(me, "userId")));
            JsonObject data = new JsonObject();
            data.addProperty("onlineStatus", num(u, "onlineStatus"));
            return BackendServer.ok(data);
        });
        server.route("front/user/updateOnlineStatus", r -> {
            JsonObject me = BackendServer.me(r);
            int status = r.num("onlineStatus", -1);
            if (status != 0 && status != 1) throw new BackendServer.Fail(1017, "状态不正确");
            me.addProperty("onlineStatus", status);
            JsonObject data = new JsonObject();
            data.addProperty("onlineStatus", status);
            return BackendServer.ok(data);
        });
        server.route("front/user/imOnlineStatus", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            // Whether the caller is logged into the IM (the IM server's login state; the IM
            // stand-in runs in this process).
            data.addProperty("online", str(me, "userId").equals(V2TIMManager.getInstance().getLoginUser()));
            return BackendServer.ok(data);
        });
        server.route("front/user/myWechat", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            data.addProperty("wechat", str(me, "wechat"));
            data.addProperty("title", setting(server, "wechatUnlock").getAsJsonObject().get("settingTitle").getAsString());
            return BackendServer.ok(data);
        });
        server.route("front/user/setMyWechat", r -> {
            JsonObject me = BackendServer.me(r);
            String wechat = r.str("wechat", "").trim();
            if (!wechat.isEmpty() && !wechat.matches("[a-zA-Z][-_a-zA-Z0-9]{5,19}")) throw new BackendServer.Fail(1018, "微信号格式不正确");
            me.addProperty("wechat", wechat);
            JsonObject data = new JsonObject();
            data.addProperty("wechat", wechat);
            return BackendServer.ok(data);
        });
        server.route("front/user/unlockWechat", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject u = user(server, r.str("userId", ""));
            if (str(u, "wechat").isEmpty()) throw new BackendServer.Fail(1019, "对方未设置微信号");
            JsonObject unlock = setting(server, "wechatUnlock").getAsJsonObject();
            // The WeChat id shows once the caller has unlocked it: the app then sends the unlock
            // gift (gift/sendGift with scene UNLOCKWECHAT, paid from the balance by LiveRoutes,
            // which keeps it in "giftRecords").
            boolean unlocked = u == me;
            for (JsonElement e : server.list("giftRecords")) {
                JsonObject g = e.getAsJsonObject();
                // ChatFragment sends this gift with the host's id as roomId and an empty toUserId.
                if ("UNLOCKWECHAT".equals(str(g, "scene")) && str(me, "userId").equals(str(g, "fromUserId"))
                        && (str(u, "userId").equals(str(g, "toUserId")) || str(u, "userId").equals(str(g, "roomId")))) unlocked = true;
            }
            JsonObject gift = server.find("giftCatalog", "giftId", unlock.get("giftId").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("title", str(u, "nickName") + "的微信");
            data.addProperty("subTitle", unlocked ? unlock.get("unlockedTip").getAsString()
                    : unlock.get("lockedTip").getAsString().replace("{price}", gift == null ? "" : String.valueOf(num(gift, "price"))));
            data.addProperty("wechat", unlocked ? str(u, "wechat") : "");
            data.addProperty("giftId", unlock.get("giftId").getAsString());
            data.addProperty("giftIcon", gift == null ? "" : url(server, str(gift, "icon")));
            return BackendServer.ok(data);
        });

        // ---- invites ----
        server.route("front/user/invitePeople", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject invite = setting(server, "invite").getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("picUrl", str(invite, "picUrl"));
            data.addProperty("shareImageUrl", str(invite, "shareImageUrl"));
            data.addProperty("rules", str(invite, "rules"));
            data.addProperty("inviteCode", str(me, "inviteCode"));
            return BackendServer.ok(data);
        });
        server.route("front/user/getUserInviteSummaryData", r -> {
            JsonObject me = BackendServer.me(r);
            int inviteNumber = 0, anchorNumber = 0, inviteIncome = 0, anchorIncome = 0;
            for (JsonObject u : invitees(server, str(me, "userId"))) {
                if (num(u, "isAnchor") == 1) {
                    anchorNumber++;
                    anchorIncome += anchorShare(server, u);
                } else {
                    inviteNumber++;
                    inviteIncome += inviteShare(server, u);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("inviteNumber", String.valueOf(inviteNumber));
            data.addProperty("anchorNumber", String.valueOf(anchorNumber));
            data.addProperty("inviteIncomeAmount", String.valueOf(inviteIncome));
            data.addProperty("anchorIncomeAmount", String.valueOf(anchorIncome));
            return BackendServer.ok(data);
        });
        server.route("front/user/inviteIncomeList", r -> incomeList(server, r, false));
        server.route("front/user/anchorIncomeList", r -> incomeList(server, r, true));

        // ---- wallet records ----
        server.route("front/user/dealRecord", r -> {
            JsonObject me = BackendServer.me(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.list("dealRecords")) {
                JsonObject d = e.getAsJsonObject();
                if (str(me, "userId").equals(str(d, "userId"))) mine.add(0, d);
            }
            JsonArray out = new JsonArray();
            for (JsonObject d : page(mine, r.num("page", 1))) {
                JsonObject o = new JsonObject();
                o.addProperty("title", str(d, "title"));
                o.addProperty("amount", String.valueOf(num(d, "amount")));
                o.addProperty("date", str(d, "date"));
                o.addProperty("recharge", num(d, "recharge"));
                out.add(o);
            }
            return BackendServer.ok(out);
        });

        // ---- home ----
        server.route("front/home/indexNew", r -> {
            JsonObject data = new JsonObject();
            JsonArray banner = new JsonArray();
            for (JsonObject b : banners(server, "index")) {
                JsonObject o = new JsonObject();
                o.addProperty("imageUrl", str(b, "imageUrl"));
                o.addProperty("url", str(b, "url"));
                banner.add(o);
            }
            data.add("banner", banner);
            JsonArray recommend = new JsonArray();
            JsonArray hot = new JsonArray();
            // open rooms only: firstNewFragment opens them in the single-host viewer without a check
            for (JsonObject u : hosts(server, r.user)) {
                JsonObject room = room(server, u);
                if (!open(room)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("roomId", room == null ? "" : str(room, "roomId"));
                o.addProperty("liveStatus", living(room) ? 1 : 0);
                if (num(u, "recommend") == 1) recommend.add(o);
                else hot.add(o);
            }
            data.add("recommend", recommend);
            data.add("hot", hot);
            return BackendServer.ok(data);
        });
        server.route("front/home/index", r -> {
            JsonObject data = new JsonObject();
            JsonArray recommand = new JsonArray();
            JsonArray liveList = new JsonArray();
            Map<String, JsonArray> byTag = new java.util.LinkedHashMap<>();
            for (JsonObject u : hosts(server, r.user)) {
                JsonObject room = room(server, u);
                if (!living(room)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("roomId", str(room, "roomId"));
                o.addProperty("playStream", str(room, "playStream"));
                o.addProperty("signature", str(u, "sign"));
                if (num(u, "recommend") == 1) recommand.add(o);
                String tag = str(room, "liveTagUrl");
                if (!byTag.containsKey(tag)) byTag.put(tag, new JsonArray());
                byTag.get(tag).add(o);
            }
            for (Map.Entry<String, JsonArray> e : byTag.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("tagIcon", e.getKey());
                group.add("list", e.getValue());
                liveList.add(group);
            }
            data.add("recommand", recommand);
            data.add("liveList", liveList);
            return BackendServer.ok(data);
        });
        server.route("front/home/square", r -> {
            // The live rooms: type 1 most watched first (hot), type 3 newest host first. Type 3
            // (secondFragment) opens the single-host viewer without a check, so it lists open rooms only;
            // type 1 (fourFragment) checks each room (live/checkLiveRoom) and lists them all.
            int type = r.num("type", 1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : hosts(server, r.user)) {
                JsonObject room = room(server, u);
                if (type == 3 ? open(room) : living(room)) list.add(type == 3 ? 0 : list.size(), u);
            }
            if (type == 1) list.sort((a, b) -> watchers(room(server, b)) - watchers(room(server, a)));
            JsonArray out = new JsonArray();
            for (JsonObject u : page(list, r.num("page", 1))) out.add(hostItem(server, u));
            return BackendServer.ok(out);
        });
        server.route("front/home/search", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : hosts(server, r.user)) {
                JsonObject room = room(server, u);
                if (num(u, "recommend") != 1 && !living(room)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("avatarUrl", str(u, "avatarUrl"));
                o.addProperty("nickName", str(u, "nickName"));
                o.addProperty("roomId", room == null ? "" : str(room, "roomId"));
                o.addProperty("liveStatus", living(room) ? 1 : 0);
                o.addProperty("isHot", num(u, "recommend"));
                o.addProperty("liveTagUrl", room == null ? "" : str(room, "liveTagUrl"));
                o.addProperty("watcherNum", String.valueOf(watchers(room)));
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/home/doSearch", r -> {
            JsonObject me = BackendServer.me(r);
            String keyword = r.str("keyword", "").trim();
            List<JsonObject> found = new ArrayList<>();
            if (!keyword.isEmpty()) {
                for (JsonElement e : server.list("users")) {
                    JsonObject u = e.getAsJsonObject();
                    if (u == me || num(u, "cancelled") == 1 || blocked(me, u)) continue;
                    if (str(u, "nickName").contains(keyword) || str(u, "userId").equals(keyword)) found.add(u);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : page(found, r.num("page", 1))) {
                JsonObject o = hostItem(server, u);
                boolean att = arr(me, "follows").contains(new JsonPrimitive(str(u, "userId")));
                JsonObject room = room(server, u);
                o.addProperty("attention", att);
                o.addProperty("isAttention", att ? "1" : "0");
                o.addProperty("isLiving", living(room) ? 1 : 0);
                o.addProperty("sex", num(u, "sex"));
                o.addProperty("anchor", num(u, "isAnchor") == 1);
                o.addProperty("age", String.valueOf(num(u, "age")));
                o.addProperty("city", str(u, "city"));
                o.addProperty("distance", str(u, "city"));
                o.addProperty("height", str(u, "height"));
                o.addProperty("job", str(u, "job"));
                o.addProperty("price", String.valueOf(num(u, "price")));
                o.addProperty("onlineStatus", String.valueOf(num(u, "onlineStatus")));
                o.addProperty("isCertification", String.valueOf(num(u, "certification")));
                o.addProperty("connectRate", num(u, "connectRate") + "%");
                o.addProperty("hasSayHello", "0");
                o.addProperty("isBanner", "0");
                JsonArray label = new JsonArray();
                for (JsonElement tag : tagNames(server, u)) {
                    JsonObject t = new JsonObject();
                    t.add("tagName", tag);
                    label.add(t);
                }
                o.add("label", label);
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/home/advertBanner", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : banners(server, r.str("position", ""))) {
                JsonObject o = new JsonObject();
                o.addProperty("imageUrl", str(b, "imageUrl"));
                o.addProperty("url", str(b, "url"));
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/home/city", r -> {
            JsonObject data = new JsonObject();
            data.add("provice", server.state.getAsJsonArray("cities"));
            return BackendServer.ok(data);
        });
        server.route("front/home/setting", r -> {
            JsonObject me = BackendServer.me(r);
            JsonObject data = new JsonObject();
            data.add("menu", server.state.getAsJsonArray("settingMenu"));
            JsonObject detail = new JsonObject();
            detail.addProperty("phone", str(me, "phone"));
            detail.addProperty("certification", num(me, "certification") == 1);
            data.add("userDetail", detail);
            return BackendServer.ok(data);
        });
        server.route("front/home/versionCheck", r -> {
            JsonObject latest = setting(server, "version").getAsJsonObject();
            String version = r.str("version", "0");
            boolean older = compareVersions(version, str(latest, "versionInfo")) < 0;
            JsonObject data = new JsonObject();
            data.addProperty("versionInfo", str(latest, "versionInfo"));
            data.addProperty("desc", str(latest, "desc"));
            data.addProperty("url", str(latest, "url"));
            data.addProperty("isNeedUpdate", older ? 1 : 0);
            return BackendServer.ok(data);
        });
        server.route("front/home/protocol", r -> {
            JsonObject p = setting(server, "protocol").getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("title", str(p, "title"));
            data.addProperty("content", str(p, "content"));
            return BackendServer.ok(data);
        });
        server.route("front/home/shareInfo", r -> {
            int position = r.num("position", 0);
            JsonObject share = null;
            for (JsonElement e : setting(server, "share").getAsJsonArray()) {
                if (num(e.getAsJsonObject(), "position") == position) share = e.getAsJsonObject();
            }
            if (share == null) throw new BackendServer.Fail(1020, "暂无分享内容");
            String id = position == 2 ? r.str("contentId", "") : r.str("roomId", "");
            String code = r.user == null ? "" : str(r.user, "inviteCode");
            // The shared link is a page of this server: the share text and the sharer's invite code.
            String path = "share/" + position + "-" + id + "-" + code + ".html";
            server.state.getAsJsonObject("pages").addProperty(path, "<html><head><meta charset=\"utf-8\"><title>" + str(share, "title")
                    + "</title></head><body><h3>" + str(share, "title") + "</h3><p>" + str(share, "description") + "</p>"
                    + (code.isEmpty() ? "" : "<p>邀请码：" + code + "</p>") + "</body></html>");
            JsonObject data = new JsonObject();
            data.addProperty("title", str(share, "title"));
            data.addProperty("description", str(share, "description"));
            data.addProperty("thumbImg", str(share, "thumbImg"));
            data.addProperty("shareUrl", server.baseUrl() + path);
            data.addProperty("miniprogramUrl", "pages/share/share?position=" + position + "&id=" + id + "&inviteCode=" + code);
            return BackendServer.ok(data);
        });
        server.route("front/home/appConfig", r -> BackendServer.ok(server.state.getAsJsonArray("appConfig")));
        server.route("front/home/appSwitchConfig", r -> {
            JsonObject sw = setting(server, "switches").getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("versionCheck", num(sw, "versionCheck"));
            // versionCheck 1 hides paid extras while the app is under store review; liveSwitch lets hosts go live.
            data.addProperty("liveSwitch", r.user != null && num(r.user, "isAnchor") == 1 ? num(sw, "liveSwitch") : 0);
            return BackendServer.ok(data);
        });
        server.route("front/home/appNotifyMessage", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : server.list("notifyMessages")) {
                JsonObject o = new JsonObject();
                o.addProperty("message", str(e.getAsJsonObject(), "message"));
                out.add(o);
            }
            return BackendServer.ok(out);
        });
        server.route("front/appConfig/appPayTypeConfig", r -> {
            JsonObject pay = setting(server, "payTypes").getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("aliPay", num(pay, "aliPay"));
            data.addProperty("wxPay", num(pay, "wxPay"));
            return BackendServer.ok(data);
        });
        server.route("front/user/youngerVideoList", r -> BackendServer.ok(server.state.getAsJsonArray("youngerVideos")));

        // ---- upload ----
        server.route("front/storage/upload", r -> {
            String base64 = r.str("base64Image", "");
            String suffix = r.str("suffix", "").replace(".", "").toLowerCase();
            if (base64.isEmpty()) throw new BackendServer.Fail(1021, "文件为空");
            if (base64.contains(",")) base64 = base64.substring(base64.indexOf(',') + 1);
            base64 = base64.replaceAll("\\s", "");
            try {
                java.util.Base64.getDecoder().decode(base64);
            } catch (IllegalArgumentException e) {
                throw new BackendServer.Fail(1022, "文件格式不正确");
            }
            String type = suffix.equals("png") ? "image/png" : suffix.equals("gif") ? "image/gif"
                    : suffix.equals("mp4") ? "video/mp4" : suffix.equals("jpg") || suffix.equals("jpeg") ? "image/jpeg" : "application/octet-stream";
            String id = server.nextId();
            JsonObject file = new JsonObject();
            file.addProperty("path", "files/" + id + (suffix.isEmpty() ? "" : "." + suffix));
            file.addProperty("type", type);
            file.addProperty("base64", base64);
            if (r.user != null) file.addProperty("userId", str(r.user, "userId"));
            server.list("files").add(file);
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("url", server.baseUrl() + file.get("path").getAsString());
            return BackendServer.ok(data);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** Seeded paths ("files/...", "protocol/...") become URLs of this server. */
    static void absoluteUrls(BackendServer server) {
        for (String list : new String[]{"users", "banners", "tags", "settingMenu", "youngerVideos"}) {
            if (!server.state.has(list)) continue;
            for (JsonElement e : server.list(list)) absolute(server, e.getAsJsonObject());
        }
        for (String key : new String[]{"appSettings"}) {
            if (server.state.has(key)) absolute(server, server.state.getAsJsonObject(key));
        }
        for (JsonElement e : server.state.getAsJsonArray("appConfig")) absolute(server, e.getAsJsonObject());
    }

    static void absolute(BackendServer server, JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonObject()) absolute(server, v.getAsJsonObject());
            else if (v.isJsonArray()) {
                JsonArray a = v.getAsJsonArray();
                for (int i = 0; i < a.size(); i++) {
                    if (a.get(i).isJsonObject()) absolute(server, a.get(i).getAsJsonObject());
                    else if (isPath(a.get(i))) a.set(i, new JsonPrimitive(server.baseUrl() + a.get(i).getAsString()));
                }
            } else if (isPath(v)) {
                o.addProperty(e.getKey(), server.baseUrl() + v.getAsString());
            }
        }
    }

    static String url(BackendServer server, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.baseUrl() + path;
    }

    static boolean isPath(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return false;
        String s = v.getAsString();
        return s.startsWith("files/") || s.startsWith("protocol/");
    }

    static JsonObject captchas(BackendServer server) {
        if (!server.state.has("captchas")) server.state.add("captchas", new JsonObject());
        return server.state.getAsJsonObject("captchas");
    }

    /** The code sent to this phone must match; a code is good for one use. */
    static void checkCaptcha(BackendServer server, String phone, String code) throws BackendServer.Fail {
        JsonObject codes = captchas(server);
        if (phone.isEmpty() || !codes.has(phone)) throw new BackendServer.Fail(1023, "请先获取验证码");
        if (!codes.get(phone).getAsString().equals(code)) throw new BackendServer.Fail(1024, "验证码错误");
        codes.remove(phone);
    }

    static JsonObject newUser(BackendServer server, String phone, String inviteCode, String source) {
        JsonObject u = new JsonObject();
        int max = 1000;
        for (JsonElement e : server.list("users")) max = Math.max(max, num(e.getAsJsonObject(), "userId"));
        String id = String.valueOf(max + 1);
        u.addProperty("userId", id);
        u.addProperty("phone", phone);
        u.addProperty("nickName", "用户" + phone.substring(phone.length() - 4));
        u.addProperty("avatarUrl", setting(server, "defaultAvatar").getAsString());
        u.addProperty("sex", 0);
        u.addProperty("age", 18);
        u.addProperty("city", "");
        u.addProperty("sign", "");
        u.addProperty("balance", 0);
        u.addProperty("vip", 0);
        u.addProperty("isAnchor", 0);
        u.addProperty("certification", 0);
        u.addProperty("price", 0);
        u.addProperty("onlineStatus", 1);
        u.addProperty("wechat", "");
        u.add("follows", new JsonArray());
        u.add("blocks", new JsonArray());
        u.addProperty("level", 1);
        u.addProperty("inviteCode", Integer.toString(Integer.parseInt(id) * 7 + 100000, 36).toUpperCase());
        JsonObject inviter = inviteCode == null || inviteCode.isEmpty() ? null : server.find("users", "inviteCode", inviteCode);
        if (inviter != null) u.addProperty("invitedBy", str(inviter, "userId"));
        u.addProperty("sourceName", source);
        u.addProperty("registerTime", now());
        server.list("users").add(u);
        return u;
    }

    /** The user with this id, or Fail 1025. */
    static JsonObject user(BackendServer server, String userId) throws BackendServer.Fail {
        JsonObject u = server.find("users", "userId", userId);
        if (u == null || num(u, "cancelled") == 1) throw new BackendServer.Fail(1025, "用户不存在");
        return u;
    }

    static JsonElement setting(BackendServer server, String key) {
        return server.state.getAsJsonObject("appSettings").get(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull() || e.getAsString().isEmpty()) return 0;
        return (int) Math.round(e.getAsDouble());
    }

    /** Adds (on) or removes a user id in one of the user's id lists; answers whether it is there now. */
    private static boolean mark(JsonObject me, String key, String userId, boolean on) {
        JsonArray ids = arr(me, key);
        JsonPrimitive id = new JsonPrimitive(userId);
        if (on) {
            if (!ids.contains(id)) ids.add(id);
        } else {
            ids.remove(id);
        }
        me.add(key, ids);
        return ids.contains(id);
    }

    /** The array under key, added to the object if missing. */
    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    static void addOnce(JsonObject o, String key, String id) {
        JsonArray a = arr(o, key);
        JsonPrimitive p = new JsonPrimitive(id);
        a.remove(p);
        a.add(p);
    }

    static boolean blocked(JsonObject me, JsonObject u) {
        return me != null && (arr(me, "blocks").contains(new JsonPrimitive(str(u, "userId")))
                || arr(u, "blocks").contains(new JsonPrimitive(str(me, "userId"))));
    }

    static List<JsonObject> fans(BackendServer server, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (arr(u, "follows").contains(new JsonPrimitive(userId))) out.add(u);
        }
        return out;
    }

    /** Hosts the caller may see (not blocked either way), in state order. */
    static List<JsonObject> hosts(BackendServer server, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (num(u, "isAnchor") == 1 && num(u, "cancelled") != 1 && u != me && !blocked(me, u)) out.add(u);
        }
        return out;
    }

    /** The host's live room (LiveRoutes' "liveRooms", keyed by the host's userId), or null. */
    static JsonObject room(BackendServer server, JsonObject u) {
        return server.find("liveRooms", "userId", str(u, "userId"));
    }

    static boolean living(JsonObject room) {
        return room != null && num(room, "isLiving") == 1;
    }

    /** A live single-host room anyone may enter (no passphrase, fee or seats). */
    static boolean open(JsonObject room) {
        return living(room) && num(room, "roomType") == 1;
    }

    static int watchers(JsonObject room) {
        return room == null ? 0 : arr(room, "visitors").size();
    }

    static JsonObject hostItem(BackendServer server, JsonObject u) {
        JsonObject room = room(server, u);
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("nickName", str(u, "nickName"));
        o.addProperty("avatarUrl", str(u, "avatarUrl"));
        o.addProperty("signature", str(u, "sign"));
        o.addProperty("roomId", room == null ? "" : str(room, "roomId"));
        o.addProperty("playStream", room == null ? "" : str(room, "playStream"));
        o.addProperty("liveStatus", living(room) ? 1 : 0);
        o.addProperty("roomType", room == null ? 0 : num(room, "roomType"));
        o.addProperty("liveTagUrl", room == null ? "" : str(room, "liveTagUrl"));
        o.addProperty("isHot", num(u, "recommend"));
        // A three-person room (type 2) shows its three seats' avatars (0 host, 1 left, 2 right);
        // MyLoadingAdapter reads all three.
        JsonArray anchors = new JsonArray();
        if (room != null && num(room, "roomType") == 2) {
            JsonObject seats = room.has("seats") ? room.getAsJsonObject("seats") : new JsonObject();
            for (int seat = 0; seat < 3; seat++) {
                String id = seat == 0 ? str(u, "userId") : seats.has(String.valueOf(seat)) ? seats.get(String.valueOf(seat)).getAsString() : "";
                JsonObject who = id.isEmpty() ? null : server.find("users", "userId", id);
                anchors.add(who == null ? "" : str(who, "avatarUrl"));
            }
        }
        o.add("anchorList", anchors);
        return o;
    }

    static List<JsonObject> page(List<JsonObject> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        if (from >= all.size()) return new ArrayList<>();
        return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    static List<JsonObject> banners(BackendServer server, String position) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (position.equals(str(b, "position"))) out.add(b);
        }
        return out;
    }

    static JsonArray tagNames(BackendServer server, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(u, "tags")) {
            JsonObject t = server.find("tags", "tagId", id.getAsString());
            if (t != null) out.add(str(t, "tagName"));
        }
        return out;
    }

    static JsonObject section(int type, String title, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("title", title);
        o.add("list", list);
        return o;
    }

    static String levelUrl(BackendServer server, JsonObject u) {
        JsonArray icons = setting(server, "levelIcons").getAsJsonArray();
        int level = Math.max(1, Math.min(icons.size(), num(u, "level")));
        return icons.get(level - 1).getAsString();
    }

    /** The highest per-minute price a host of this level may set. */
    static int maxPrice(BackendServer server, JsonObject u) {
        JsonArray max = setting(server, "maxPriceByLevel").getAsJsonArray();
        int level = Math.max(1, Math.min(max.size(), num(u, "level")));
        return max.get(level - 1).getAsInt();
    }

    static List<JsonObject> invitees(BackendServer server, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (userId.equals(str(u, "invitedBy"))) out.add(u);
        }
        return out;
    }

    /** Coins a user spent: the seeded "consumed" plus the gifts sent (LiveRoutes' "giftRecords"). */
    static int consumed(BackendServer server, JsonObject u) {
        int sum = num(u, "consumed");
        for (JsonElement e : server.list("giftRecords")) {
            JsonObject g = e.getAsJsonObject();
            if (str(u, "userId").equals(str(g, "fromUserId"))) sum += num(g, "amount");
        }
        return sum;
    }

    /** Coins a host earned from gifts and calls. */
    static int income(JsonObject u) {
        return num(u, "giftIncome") + num(u, "callIncome");
    }

    /** The inviter's share of what an invited user spent. */
    static int inviteShare(BackendServer server, JsonObject u) {
        return consumed(server, u) * setting(server, "invite").getAsJsonObject().get("userRate").getAsInt() / 100;
    }

    /** The inviter's share of what an invited host earned. */
    static int anchorShare(BackendServer server, JsonObject u) {
        return income(u) * setting(server, "invite").getAsJsonObject().get("anchorRate").getAsInt() / 100;
    }

    /** Invited users (or hosts) registered between startTime and endTime ("yyyy-MM-dd"). */
    static JsonObject incomeList(BackendServer server, BackendServer.Request r, boolean anchors) throws BackendServer.Fail {
        JsonObject me = BackendServer.me(r);
        String start = r.str("startTime", "");
        String end = r.str("endTime", "");
        int income = 0, consume = 0, anchorIncome = 0, registered = 0, online = 0;
        JsonArray list = new JsonArray();
        for (JsonObject u : invitees(server, str(me, "userId"))) {
            if ((num(u, "isAnchor") == 1) != anchors) continue;
            String day = str(u, "registerTime");
            day = day.length() >= 10 ? day.substring(0, 10) : day;
            if (!start.isEmpty() && day.compareTo(start.length() >= 10 ? start.substring(0, 10) : start) < 0) continue;
            if (!end.isEmpty() && day.compareTo(end.length() >= 10 ? end.substring(0, 10) : end) > 0) continue;
            registered++;
            if (num(u, "onlineStatus") == 1) online++;
            int share = anchors ? anchorShare(server, u) : inviteShare(server, u);
            income += share;
            consume += consumed(server, u);
            anchorIncome += income(u);
            JsonObject o = new JsonObject();
            o.addProperty("userId", str(u, "userId"));
            o.addProperty("nickName", str(u, "nickName"));
            o.addProperty("avatarUrl", str(u, "avatarUrl"));
            o.addProperty("registerTime", str(u, "registerTime"));
            o.addProperty("consumeAmount", String.valueOf(consumed(server, u)));
            o.addProperty("incomeAmount", String.valueOf(share));
            o.addProperty("totalIncome", String.valueOf(income(u)));
            o.addProperty("giftIncome", String.valueOf(num(u, "giftIncome")));
            o.addProperty("callIncome", String.valueOf(num(u, "callIncome")));
            o.addProperty("callTime", String.valueOf(num(u, "callTime")));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("incomeAmount", String.valueOf(income));
        data.addProperty("myIncomeAmount", String.valueOf(income));
        data.addProperty("consumeAmount", String.valueOf(consume));
        data.addProperty("anchorIncomeAmount", String.valueOf(anchorIncome));
        data.addProperty("registerNumber", String.valueOf(registered));
        data.addProperty("onlineNumber", String.valueOf(online));
        data.add("list", list);
        return BackendServer.ok(data);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    static int parse(String s) {
        String digits = s.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
