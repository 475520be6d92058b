package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getOneToOneCloseDataBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneGiftBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneImBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneRechargeBean;
import com.peldevel.liveapplication.GetDataBean.getShutupBean;
import com.peldevel.liveapplication.GetDataBean.getStartOneToOneBean;
import com.peldevel.liveapplication.GetDataBean.getVipMessageBean;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method posts one JSON request through its own TokenPresent and reports back through
 * the caller's Handler. Each request uses a fixed message.what value from 61 to 74, so one Handler
 * can serve several requests. mContext must be set before any call, because every presenter and
 * toast is built from it.
 */
public class NetworkRequest {
    /**
     * This is read on every call and inside every callback, so it has to stay valid until the
     * reply arrives.
     */
    public Context mContext;

     /*
    出价
     */

    public void bidGuestList(String meetingId, final Handler mHandler) {
        // A new presenter is made per call, so replies from overlapping requests never share a
        // view.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        // onCreate runs before attachView and before the request, and the same order is used in
        // every method.
        mTokenPresent.onCreate();
        // The view is attached before the request starts, so the response always has a callback to
        // reach.
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                // The reply is turned back into JSON text so that both org.json and FastJsonTools
                // can read it the same way.
                String s = new Gson().toJson(data);
                // -2 is kept when "code" is missing or the text cannot be parsed, and any non-zero
                // value takes the failure branch.
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The code can arrive as a decimal, so it is parsed as a double and rounded.
                    // For example, "0.0" becomes 0 and "4413.0" becomes 4413.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // "code" is read before "msg", so a reply without "msg" still keeps its code
                    // and leaves msg null.
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only code 0 builds the bean and notifies the handler; any other code only shows
                // msg as a toast.
                if (code == 0) {
                    getOneToOneGiftBean getBean = FastJsonTools.getBean(s, getOneToOneGiftBean.class);
                    Message message = new Message();
                    message.what = 61;
                    message.obj = getBean;
                    // what 61 tells the handler that obj holds a getOneToOneGiftBean.
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.bidGuestList(body);
    }

    /*
充值
 */

    public void recharge(String giftNumber, String giftId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getOneToOneRechargeBean getBean = FastJsonTools.getBean(s, getOneToOneRechargeBean.class);
                    Message message = new Message();
                    // what 62 tells the handler that obj holds a getOneToOneRechargeBean.
                    message.what = 62;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("giftNumber", giftNumber);
        map.put("giftId", giftId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.recharge(body);
    }

    /*
开始拍卖
@param meetingId 拍卖id
 */
    public void startMeeting(String meetingId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // 4413 is passed on like 0, so the handler receives a bean in both cases and has
                // to check arg1 to tell them apart.
                if (code == 0 || code == 4413) {
                    getStartOneToOneBean getBean = FastJsonTools.getBean(s, getStartOneToOneBean.class);
                    Message message = new Message();
                    message.what = 63;
                    // arg1 holds the rounded server code, which is either 0 or 4413 on this path.
                    message.arg1 = code;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                // Unlike the success path, a network error still sends what 63, so the handler
                // hears back either way.
                Message message = new Message();
                message.what = 63;
                // -1 marks a network failure. obj stays null here, so the handler must check arg1
                // before it reads obj.
                message.arg1 = -1;
                mHandler.sendMessage(message);
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.startMeeting(body);
    }

    /*
获取获取拍卖竞拍的信息
@param roomId 直播间id
 */

    public void getPrivateMeetingBidInfo(String roomId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getOneToOneImBean getBean = FastJsonTools.getBean(s, getOneToOneImBean.class);
                    Message message = new Message();
                    // what 64 carries a getOneToOneImBean for the room given by roomId.
                    message.what = 64;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("roomId", roomId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.getPrivateMeetingBidInfo(body);
    }

    /*
发送拍卖等待通知
@param meetingId 拍卖的id
 */

    public void sendMeetingWaitNotify(String meetingId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A toast is shown whatever the code is, and no message is sent to mHandler.
                new ToastUtil(mContext, msg);
            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.sendMeetingWaitNotify(body);
    }

    /*
完成拍卖
@param meetingId 拍卖的id
 */
    public void completeMeeting(String meetingId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    // what 65 carries no obj and only signals that the server returned 0.
                    message.what = 65;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }

            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.completeMeeting(body);
    }

    /*
拍卖结束数据展示
 */
    public void meetingOverData(String meetingId,final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getOneToOneCloseDataBean getBean = FastJsonTools.getBean(s, getOneToOneCloseDataBean.class);
                    Message message = new Message();
                    // what 66 carries a getOneToOneCloseDataBean.
                    message.what = 66;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.meetingOverData(body);
    }

    /*
拍卖结束后退出界面
 */
    public void quitMeeting(String meetingId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    // what 67 carries no obj, the same as what 65.
                    message.what = 67;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("meetingId", meetingId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.quitMeeting(body);
    }

    /*
直播间管理
@param roomId 直播间id
@param userId 用户id
 */
    public void liveRoomManage(String roomId, String userId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getShutupBean getBean = FastJsonTools.getBean(s, getShutupBean.class);
                    Message message = new Message();
                    // what 68 carries a getShutupBean.
                    message.what = 68;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                // onStop runs before the failure toast. The number 68 in the toast text matches
                // this request's what value.
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "68");
            }
        });
        // Both values are strings here, so the map is typed String to String.
        Map<String, String> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.liveRoomManage(body);
    }

    /*
禁言管理
@param roomId 直播间id
@param userId 用户id
@param action 操作的指令
 */
    public void forbidSendMsg(String roomId, String userId, int action, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // what 69 is sent whatever the code is, so the handler cannot tell success from
                // failure except by the text in obj.
                Message message = new Message();
                message.what = 69;
                // obj is the server's msg string, or null if the reply had no readable "msg".
                message.obj = msg;
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "69");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomId);
        map.put("userId", userId);
        // action is an int, so Gson writes it as a JSON number, for example "action":1, and not as
        // a string.
        map.put("action", action);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.forbidSendMsg(body);
    }

    /*
购买页面说明
 */
    public void whyPay(final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                String content = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                    // "content" is read after code and msg. If "data" or "content" is missing,
                    // code may already be 0 while content stays null, and what 70 is then sent
                    // with a null obj.
                    content = new JSONObject(jsonObject.get("data").toString()).get("content").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 70;
                    message.obj = content;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "70");
            }
        });
        Map<String, Object> map = new HashMap<>();
        // An empty map is serialised as "{}", so the request still has a JSON body.
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.whyPay(body);
    }

    /*
创建会员订单
@param goodId 商品id
@param tradeType 商品类型
@param payType 支付类型
 */
    public void createVipOrder(int goodId, String tradeType, final int payType, final Handler mHandler) {
        // payType is final because the callback reads it to decide what goes into obj.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                String orderInfo = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                    // This is read last, so a reply without data.orderInfo can still reach the
                    // handler with code 0 and a null orderInfo.
                    orderInfo = new JSONObject(jsonObject.get("data").toString()).get("orderInfo").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 71;
                    // arg1 repeats payType so the handler knows how to read obj.
                    message.arg1 = payType;
                    // For payType 1, obj is the orderInfo string. For payType 2, obj is the whole
                    // reply JSON. For any other value, obj stays null.
                    if(payType == 1)
                    message.obj = orderInfo;
                    else if(payType == 2)
                    message.obj = s;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "71");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("goodId", goodId);
        // payType is sent in the request body as well as being used to pick the obj shape.
        map.put("payType", payType);
        map.put("tradeType", tradeType);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.createVipOrder(body);
    }

    /*
购买会员
 */
    public void buyVip(final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getVipMessageBean getBean = FastJsonTools.getBean(s, getVipMessageBean.class);
                    Message message = new Message();
                    // what 72 carries a getVipMessageBean.
                    message.what = 72;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "72");
            }
        });
        Map<String, Object> map = new HashMap<>();
        // The body is the empty JSON object "{}", the same as in whyPay.
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.buyVip(body);
    }

    /**
     * The coordinates are sent as strings. The reply is parsed, but no message is posted to
     * mHandler, and only a network failure is reported, as a toast.
     */
    public void geoLocation(String latitude, String longitude, Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!位置");
            }
        });
        Map<String, Object> map = new HashMap<>();
        // Gson writes these as JSON strings, for example "latitude":"31.2", because they are
        // passed in as String.
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.geoLocation(body);
    }


    /*
添加评论
 */


    public void addComment(String content, String contentId, String commentId, String replyUserId, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    // what 73 carries no obj and only signals that the comment was accepted.
                    message.what = 73;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "73");
            }
        });
        // With Gson's default settings a null value is left out of the body. For example, a null
        // commentId or replyUserId means that key is not sent at all.
        Map<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("contentId", contentId);
        map.put("commentId", commentId);
        map.put("replyUserId", replyUserId);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.addComment(body);
    }



    /*
点赞
 */
    public void praise(String contentId, String status, final Handler mHandler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String s = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    // what 74 carries no obj, so the caller has to track which content it liked.
                    message.what = 74;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "74");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("contentId", contentId);
        // status is a String, so it is sent quoted, for example "status":"1", and not as a number.
        map.put("status", status);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.praise(body);
    }


}
