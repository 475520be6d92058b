package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getAppConfigBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneResultBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneSendGiftBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneStarBean;
import com.peldevel.liveapplication.GetDataBean.getSignBean;
import com.peldevel.liveapplication.GetDataBean.getVersionBean;
import com.peldevel.liveapplication.GetDataBean.getWelAwardBean;
import com.peldevel.liveapplication.GetDataBean.getpopBean;
import com.peldevel.liveapplication.GetDataBean.starMeetingBean;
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
 * Each method sends one request through its own TokenPresent and reports back by sending a Message
 * to the caller's Handler. The "what" values 45 to 60 tell the handler which request finished.
 * mContext must be set before any method is called, because every presenter and the version lookup
 * use it.
 */
public class NetworkRequest {


    public Context mContext;


    /* 风控检查 */

    public void riskCheck(final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        // The view is attached before the request is issued so that the callbacks are in place
        // before any response arrives.
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {
                String objJson = new Gson().toJson(obj);
                // Starts at -2 so that a failed or partial parse can never look like the success
                // code 0.
                int code = -2;
                String mobile = "";
                // -1 is what the handler receives as arg1 when the response carries no risk value.
                int risk = -1;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    // The code is read through its string form and Double.parseDouble, so both "0"
                    // and "0.0" become 0. The second form appears when the response object holds
                    // its numbers as doubles.
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));

                    // The code is already set before "data" is read. If data, risk or phone is
                    // missing, code stays 0 and message 45 still goes out, with risk -1 and an
                    // empty mobile.
                    JSONObject jsonObject2 = new JSONObject(jsonObject.get("data").toString());
                    risk = (int)Math.round(Double.parseDouble(jsonObject2.get("risk").toString()));
                    mobile = jsonObject2.get("phone").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message msg = new Message();
                    msg.what = 45;
                    msg.arg1 = risk;
                    msg.obj = mobile;
                    handler.sendMessage(msg);
                }
                // Stops only this call's presenter. Every call creates a fresh one, so concurrent
                // requests do not share state.
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                // The number after the text matches the message code of this request, so a failure
                // can be traced to its method.
                new ToastUtil(mContext, "网络请求失败!45");

            }

        });
        Map<String, String> params3 = new HashMap<String, String>();
        String pppp = new Gson().toJson(params3);
        // An empty map serializes to "{}", so the request still carries a JSON body.
        mTokenPresent.riskCheck( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }


    /* 获取验证码 */

    public void getCodeVoid(final String mobile, final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message msg2 = new Message();
                    msg2.what = 46;
                    handler.sendMessage(msg2);
                } else {
                    // The server's "msg" text is passed to ToastUtil here. If parsing failed
                    // before "msg" was read, it is still null.
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!46");

            }

        });
        Map<String, String> params3 = new HashMap<String, String>();
        params3.put("phone", mobile);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.getsendCode( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 短信验证码检验 */

    public void phoneCodeVoid(final String mobile, final String identify, final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success sends an empty message 47, so the handler learns only that the code
                // checked out.
                if (code == 0) {
                    Message msg2 = new Message();
                    msg2.what = 47;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!47");

            }

        });
        Map<String, Object> params3 = new HashMap<String, Object>();
        params3.put("phone", mobile);
        params3.put("code", identify);
        // The scene value is sent as a JSON number, not a string.
        params3.put("scene", 2);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.checkPhoneCode( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 标签获取列表 */


    public void liveTag(final String roomId, final Handler handler){

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // The raw JSON is mapped into the bean a second time, so the handler gets the
                    // full typed response, not just the code.
                    getSignBean getSignBean = FastJsonTools.getBean(objJson, getSignBean.class);
                    Message msg2 = new Message();
                    msg2.what = 48;
                    msg2.obj = getSignBean;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!48");

            }

        });
        Map<String, Object> params3 = new HashMap<String, Object>();
        params3.put("roomId", roomId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.liveTag( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 保存直播标签 */


    public void saveLiveTag(final double tag, final Handler handler){


        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getSignBean getSignBean = FastJsonTools.getBean(objJson, getSignBean.class);
                    Message msg2 = new Message();
                    msg2.what = 49;
                    msg2.obj = getSignBean;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, msg);
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!49");

            }

        });
        Map<String, Object> params3 = new HashMap<String, Object>();
        // Truncates toward zero, for example 3.0 becomes 3 and 3.9 becomes 3. Gson then writes
        // "tagId":3 instead of 3.0.
        params3.put("tagId", (int)tag);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.saveLiveTag( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 获取弹窗 */

    public void popupGift(final String roomId,final int type, final Handler handler){

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg =null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    getpopBean getpopBean = FastJsonTools.getBean(objJson, getpopBean.class);
                    Message msg2 = new Message();
                    msg2.what = 50;
                    // The requested type is echoed in arg1 so the handler can tell which popup the
                    // result belongs to. A nonzero code gives no message and no toast.
                    msg2.arg1 = type;
                    msg2.obj = getpopBean;
                    handler.sendMessage(msg2);
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!50");

            }

        });
        Map<String, Object> params3 = new HashMap<String, Object>();
        params3.put("roomId", roomId);
        params3.put("type", type);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.popupGift( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 配置文件 */

    public void setappConfig(final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On success the whole response is mapped into getAppConfigBean for message 51.
                // Any other code gives a fixed toast with the same number.
                if (code == 0) {
                    getAppConfigBean appConfigBean = FastJsonTools.getBean(objJson, getAppConfigBean.class);
                    Message msg2 = new Message();
                    msg2.what = 51;
                    msg2.obj = appConfigBean;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, "数据请求异常!51");
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!51");

            }

        });
        Map<String, String> params3 = new HashMap<String, String>();
        String pppp = new Gson().toJson(params3);
        mTokenPresent.appConfig( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*公告*/

    public void setNotice(final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                boolean ishow = false;
                String str = null;

                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));

                    JSONObject jsonObject2 = new JSONObject(jsonObject.get("data").toString());
                    // Boolean.parseBoolean returns true only for "true" in any letter case. A
                    // missing or other value leaves the notice hidden.
                    ishow = Boolean.parseBoolean(jsonObject2.get("isShow").toString());
                    str = jsonObject2.get("time").toString();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Message 52 is sent only when the call succeeded and the server asks for the
                // notice to be shown. obj carries the "time" string.
                if (code == 0 && ishow) {
                    Message msg2 = new Message();
                    msg2.what = 52;
                    msg2.obj = str;
                    handler.sendMessage(msg2);
                }

            }

            @Override
            public void onError(String error) {

            }

        });
        // ArrayMap is used here instead of HashMap. Either one serializes to "{}" when empty.
        Map<String, String> params3 = new ArrayMap<String, String>();
        String pppp = new Gson().toJson(params3);
        mTokenPresent.platformNotice( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*版本更新*/

    public void setUpdate(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object obj) {
                String objJson = new Gson().toJson(obj);

                int code = -2;

                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Message 53 is sent only on code 0. Any other code and network errors are
                // silently ignored.
                if (code == 0) {

                    getVersionBean getVersionBean = FastJsonTools.getBean(objJson, getVersionBean.class);
                    Message msg = new Message();
                    msg.what = 53;
                    msg.obj = getVersionBean;
                    handler.sendMessage(msg);

                }

            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, String> params3 = new ArrayMap<String, String>();
        PackageInfo info = null;
        PackageManager manager = mContext.getPackageManager();
        try {
            info = manager.getPackageInfo(mContext.getPackageName(),
                    16384);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The installed versionName is sent as-is, and the server decides whether an update
        // exists.
        params3.put("version",info.versionName);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.versionCheck(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*新人礼物*/

    public void setWelcomeAward(final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Message 54 carries the award bean only on code 0. Anything else produces no
                // message and no toast.
                if (code == 0) {
                    getWelAwardBean getWelAwardBean = FastJsonTools.getBean(objJson, getWelAwardBean.class);
                    Message msg = new Message();
                    msg.what = 54;
                    msg.obj = getWelAwardBean;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, String> params3 = new ArrayMap<String, String>();
        String pppp = new Gson().toJson(params3);
        mTokenPresent.welcomeAward(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 领取礼物 */
    public void drawAward(final int id, final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                String msgstr = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    // The code is parsed but not kept. Message 55 goes out whatever the code is,
                    // carrying the server's "msg" text.
                    Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msgstr = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                    // Sent on every successful response, so the handler must read the text itself
                    // to tell a granted award from a refusal.
                    Message msg = new Message();
                    msg.what = 55;
                    msg.obj = msgstr;
                    handler.sendMessage(msg);

            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        // The awardId is serialized as a JSON number.
        params3.put("awardId",id);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.drawAward(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 更新ClientId */

    public void bindClientId(final String clientId) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                // The response is converted but not used. Binding the clientId gives no result to
                // any caller.
                new Gson().toJson(obj);

            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        // The clientId is the only field in the request body.
        params3.put("clientId",clientId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.bindClientId(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*申请私聊*/


    public void applyPrivateMeeting(final String roomId, final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    starMeetingBean starMeetingBean = FastJsonTools.getBean(objJson, starMeetingBean.class);
                    Message msg2 = new Message();
                    msg2.what = 56;
                    msg2.obj = starMeetingBean;
                    handler.sendMessage(msg2);
                } else {
                    // A nonzero code shows the server's message, and no Message 56 is sent.
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        params3.put("roomId", roomId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.applyPrivateMeeting(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 私聊规则 */

    public void meetingRule(final String roomId, final Handler handler){
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                String content = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                    // "content" lives inside the nested "data" object. If it is absent while code
                    // is 0, message 57 carries null.
                    JSONObject jsonObject2 = new JSONObject(jsonObject.get("data").toString());
                    content = jsonObject2.get("content").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message msg2 = new Message();
                    msg2.what = 57;
                    msg2.obj = content;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        params3.put("roomId", roomId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.meetingRule(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));


    }


    /*主播竞价*/

    public void anchorStartBid(final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On code 0 the typed bid result goes out as message 58. Otherwise only the
                // server's message text is shown.
                if (code == 0) {
                    getOneToOneStarBean getOneToOneStarBean = FastJsonTools.getBean(objJson, getOneToOneStarBean.class);
                    Message msg2 = new Message();
                    msg2.what = 58;
                    msg2.obj = getOneToOneStarBean;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        String pppp = new Gson().toJson(params3);
        mTokenPresent.anchorStartBid(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*用户赠送礼物*/

    public void bid(final String meetingId, final String roomId, final String giftNum,final String giftId, final Handler handler) {

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // The code and msg are read but not kept. Message 59 is sent for any response
                    // that reaches onSuccess.
                    jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                    // The bean is built from the full JSON whatever the code, so the handler must
                    // check the bean's own fields.
                    getOneToOneSendGiftBean getOneToOneSendGiftBean = FastJsonTools.getBean(objJson, getOneToOneSendGiftBean.class);
                    Message msg2 = new Message();
                    msg2.what = 59;
                    msg2.obj = getOneToOneSendGiftBean;
                    handler.sendMessage(msg2);

            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        params3.put("meetingId", meetingId);
        params3.put("roomId", roomId);
        // The key is "giftNumber", not the parameter name. The count goes as a JSON string, for
        // example "5" rather than 5.
        params3.put("giftNumber", giftNum);
        params3.put("giftId", giftId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.bid(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*1v1结束拍卖*/

    public void bidResult(final String meetingId, final String roomId, final Handler handler){

        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object obj) {
                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    // Message 60 carries the typed result only on code 0. Any other code shows the
                    // server's message instead.
                    getOneToOneResultBean getOneToOneResultBean = FastJsonTools.getBean(objJson, getOneToOneResultBean.class);
                    Message msg2 = new Message();
                    msg2.what = 60;
                    msg2.obj = getOneToOneResultBean;
                    handler.sendMessage(msg2);
                } else {
                    new ToastUtil(mContext, msg);
                }

            }

            @Override
            public void onError(String error) {

            }
        });

        Map<String, Object> params3 = new ArrayMap<String, Object>();
        params3.put("meetingId", meetingId);
        params3.put("roomId", roomId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.bidResult(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

}
