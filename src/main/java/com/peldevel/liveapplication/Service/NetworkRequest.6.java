package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getLookListBean;
import com.peldevel.liveapplication.GetDataBean.getMeetingAppBean;
import com.peldevel.liveapplication.GetDataBean.getOnetoOneDetailBean;
import com.peldevel.liveapplication.GetDataBean.getShenHeBean;
import com.peldevel.liveapplication.GetDataBean.getTVBean;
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
 * Each method builds its own TokenPresent, attaches a one-off TokenView, and posts a JSON body.
 * The method returns at once, and any result reaches the caller's Handler later as a Message.
 * Handler what values run from 90 to 101, one per request, except 90, which two methods share.
 * mContext must be set before any call because every presenter and toast uses it.
 */
public class NetworkRequest {

    public Context mContext;

    /**
     * 查询用户在线状态
     */
    public void getOnlineStatus(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                // code starts at -2 so that a response whose code cannot be read never looks like
                // success. In that case no message is sent.
                int code = -2;
                int onlineStatus = 0;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    // code is parsed as a double and then rounded, so both "0" and "0.0" count as
                    // success. For example, "0.0" gives 0.0, which rounds to 0. Plain integer
                    // parsing would reject the second form.
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    // code has already been assigned at this point. If data or onlineStatus is
                    // missing, the exception still leaves code at 0, so the message goes out with
                    // arg1 still 0.
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String onlineStatusStr = jsonObject.get("onlineStatus").toString();
                    onlineStatus = (int) Math.round(Double.parseDouble(onlineStatusStr));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A non-zero code sends no message and shows no toast, so the handler only hears
                // about success here.
                if (code == 0) {
                    Message message = new Message();
                    message.what = 90;
                    message.arg1 = onlineStatus;
                    // sendMessage delivers on the Handler's own thread, so the caller decides
                    // which thread sees the result. handler must not be null, or the callback will
                    // throw here.
                    handler.sendMessage(message);
                }
            }
            @Override
            public void onError(String s) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!90");
            }
        });
        // An empty map serializes to "{}", so the request still carries a JSON object body with no
        // fields.
        Map<String, Object> map = new HashMap<>();
        String s = new Gson().toJson(map);
        // The body is declared as UTF-8 JSON, which matches the Gson output.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.getOnlineStatus(body);
    }

    /**
     * 修改用户的在线状态 0为忙线，否则为在线
     */
    public void updateOnlineStatus(final int onlineStatus, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // As the Javadoc above states, 0 means busy and any other value means online.
                    if (onlineStatus == 0) {
                        new ToastUtil(mContext, "已设置忙线");
                    } else {
                        new ToastUtil(mContext, "已设置在线");
                    }
                    Message message = new Message();
                    // This uses the same what value, 90, as getOnlineStatus, and arg1 carries the
                    // status in both. The handler cannot tell a confirmed update from a fetched
                    // status.
                    message.what = 90;
                    message.arg1 = onlineStatus;
                    handler.sendMessage(message);
                }
            }
            @Override
            public void onError(String s) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!勿扰模式修改");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("onlineStatus", onlineStatus);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.updateOnlineStatus(body);
    }

    /**
     * 获取约会拉流详情
     */
    public void getMeetingPlayStreamDetail(final int meetingId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // The whole response envelope, not only its data object, is handed to the bean
                    // parser, so getShenHeBean has to model the top-level code, msg and data
                    // fields.
                    getShenHeBean bean = FastJsonTools.getBean(jsonString, getShenHeBean.class);
                    Message message = new Message();
                    message.what = 91;
                    message.obj = bean;
                    handler.sendMessage(message);
                }
            }
            @Override
            public void onError(String s) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!91");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("meetingId", meetingId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.getMeetingPlayStreamDetail(body);
    }


    /**
     * 管理员相关的操作
     */
    public void forbidPrivateMeeting(final int meetingId, String userId, final int type, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // Only type 1 (ban) and type 2 (close the live room) produce a toast. Any
                    // other type succeeds silently, and the handler is never messaged.
                    if (type == 1) {
                        new ToastUtil(mContext, "封禁成功");
                    } else if (type == 2) {
                        new ToastUtil(mContext, "关闭直播间成功");
                    }
                }
            }
            @Override
            public void onError(String s) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!约会禁流");
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("meetingId", meetingId);
        map.put("userId", userId);
        map.put("type", type);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.forbidPrivateMeeting(body);
    }


    ///////////////////////////////////////主播////////////////////////////////////////////////////////
    /**
     * 获取忙线主播列表
     */
    public void getBusyAnchorList(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // As with the other bean responses, the full response string is parsed, so
                    // getLookListBean must include the outer envelope.
                    getLookListBean bean = FastJsonTools.getBean(jsonString, getLookListBean.class);
                    Message message = new Message();
                    message.what = 92;
                    // arg1 = 1 marks success, and obj holds the parsed list.
                    message.arg1 = 1;
                    message.obj = bean;
                    handler.sendMessage(message);
                }
            }
            @Override
            public void onError(String s) {
                mTokenPresent.onStop();
                Message message = new Message();
                message.what = 92;
                // arg1 = -1 tells the handler that the request itself failed, and arg1 = 1 marks
                // success. When the call succeeds but code is not 0, no message is sent at all.
                message.arg1 = -1;
                handler.sendMessage(message);
                new ToastUtil(mContext, "网络请求失败!92");
            }
        });
        Map<String, Object> map = new HashMap<>();
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.getBusyAnchorList(body);
    }

    ////////////////////////////////////////公共////////////////////////////////////////////////////////

    /**
     * 是否vip
     */
    public void checkVip(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                int isVip = 0;
                // msg stays null if the server omits it. That null is what the else branch passes
                // to ToastUtil.
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String isVipStr = jsonObject.get("isVip").toString();
                    // Unlike code, isVip is read with Integer.parseInt, so it must be plain
                    // integer text such as "1". A NumberFormatException is not a JSONException, so
                    // the catch below does not handle it.
                    isVip = Integer.parseInt(isVipStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 93;
                    message.arg1 = isVip;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                // onStop runs after either outcome has been handled, on both the success path and
                // the error path.
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!93");
                mTokenPresent.onStop();
            }
        });
        // ArrayMap and HashMap both serialize to the same JSON object, so the choice of map does
        // not change the body.
        Map<String, Object> map = new ArrayMap<>();
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.checkVip(body);
    }

    /**
     * 检查是否能发起约会
     */
    public void isHaveMoney(String userId, String askId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                int canMeeting = 0;
                String msg = null;
                int meetingId = 0;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    // msg is read before data, so a missing data object still leaves msg set for
                    // the error toast.
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String canMeetingStr = jsonObject.get("canMeeting").toString();
                    // canMeeting and meetingId are parsed with Integer.parseInt, so each must be
                    // plain integer text. A NumberFormatException is not caught by the
                    // JSONException handler.
                    canMeeting = Integer.parseInt(canMeetingStr);
                    String meetingIdStr = jsonObject.get("meetingId").toString();
                    meetingId = Integer.parseInt(meetingIdStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 94;
                    message.arg1 = canMeeting;
                    // Message arg fields are ints: arg1 is canMeeting and arg2 is meetingId. Both
                    // stay 0 if they could not be read.
                    message.arg2 = meetingId;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!94");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        map.put("askId", askId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.checkCanMeeting(body);
    }

    /**
     * 获取主播的一些内容
     */
    public void anchorDetail(String userId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // The bean is parsed from the full response string, so getOnetoOneDetailBean
                    // includes the envelope fields.
                    getOnetoOneDetailBean bean = FastJsonTools.getBean(jsonString, getOnetoOneDetailBean.class);
                    Message message = new Message();
                    message.what = 95;
                    message.obj = bean;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!95");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.anchorDetail(body);
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(String phone, String code, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 96;
                    // Success carries only what = 96, with no payload.
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!96");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // This is the String verification-code parameter. The int code inside the callback above
        // is a separate local variable.
        map.put("code", code);
        // isNew is always sent as 1 from this method.
        map.put("isNew", 1);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.bindPhone(body);
    }

    /**
     * 检查手机号是否已绑定
     */
    public void checkPhoneBind(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                int phoneBind = -1;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String phoneBindStr = jsonObject.get("phoneBind").toString();
                    // phoneBind defaults to -1 so that a missing field stays distinct from real
                    // values. If code is 0 but phoneBind is absent, the handler receives arg1 =
                    // -1.
                    phoneBind = Integer.parseInt(phoneBindStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 97;
                    message.arg1 = phoneBind;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!97");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.checkPhoneBind(body);
    }

    /**
     * 获取TV数据
     */
    public void getTvData(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // data is never read into a JSONObject here. Only code and msg are checked
                    // before the full response is parsed into getTVBean.
                    getTVBean bean = FastJsonTools.getBean(jsonString, getTVBean.class);
                    Message message = new Message();
                    message.what = 98;
                    message.obj = bean;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!98");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.getTvData(body);
    }

    /**
     * 获取约会评价信息
     */
    public void meetingAppraise(String meetingId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // As in getTvData, the full response string goes to the bean parser, and data
                    // is not parsed separately.
                    getMeetingAppBean bean = FastJsonTools.getBean(jsonString, getMeetingAppBean.class);
                    Message message = new Message();
                    message.what = 99;
                    message.obj = bean;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!99");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        // meetingId is a String here, so Gson writes it as a JSON string.
        // getMeetingPlayStreamDetail and forbidPrivateMeeting take an int and write a JSON number.
        map.put("meetingId", meetingId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.meetingAppraise(body);
    }

    /**
     * 提交评价信息
     */
    public void submitMeetingAppraise(String id, String appraise, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    // Success carries only what = 100. On failure the server msg is shown instead.
                    message.what = 100;
                    handler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!100");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        // The id parameter is sent under the key meetingId.
        map.put("meetingId", id);
        map.put("appraise", appraise);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.submitMeetingAppraise(body);
    }

    /**
     * 打招呼
     */
    public void sayHello(String userId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This message is sent whatever the code value is. The handler must check arg1
                // (the server code, or -2 if it could not be read) and use obj, which may be null,
                // as the text.
                Message message = new Message();
                message.what = 101;
                message.arg1 = code;
                message.obj = msg;
                handler.sendMessage(message);
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!101");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        map.put("userId", userId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.sayHello(body);
    }
}
