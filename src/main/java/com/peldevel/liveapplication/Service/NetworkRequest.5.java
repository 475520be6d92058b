package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getCityBean;
import com.peldevel.liveapplication.GetDataBean.getFankaBean;
import com.peldevel.liveapplication.GetDataBean.getFriendDetaisBean;
import com.peldevel.liveapplication.GetDataBean.getOwnBean;
import com.peldevel.liveapplication.GetDataBean.getPersonBean;
import com.peldevel.liveapplication.GetDataBean.getVIPRightsBean;
import com.peldevel.liveapplication.GetDataBean.verifyTokenBean;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.base.getuserBreifBean;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method builds a fresh TokenPresent, sends one JSON request body through it, and reports
 * success through the given Handler with a fixed what code. mContext must be set before any call,
 * because both the presenter and the toasts use it.
 */
public class NetworkRequest {
    public Context mContext;

    public void delContent(final String contentId, final Handler handler){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        // The view is attached before the request is issued, so the callbacks are in place when
        // the response is handled.
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                // Starts at -2 so that a JSONException thrown before code is read leaves a
                // non-zero value, and no success message is sent.
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // The code field is read as text, parsed as a double and then rounded, because
                    // it can arrive as a decimal string such as "0.0". Integer.parseInt would
                    // reject that string, while this path yields 0. Every callback below repeats
                    // the same parse.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    Message message = new Message();
                    // Each method has its own what value, from 75 to 89, so one Handler can serve
                    // several of these calls. The failure toast for each call ends with the same
                    // number, for example 75 here.
                    message.what = 75;
                    // No data is attached; the what value alone tells the handler that the delete
                    // succeeded.
                    handler.sendMessage(message);
                }else{
                    // Shows the server's msg for any non-zero code. If the parse failed before msg
                    // was read, msg is still null at this point.
                    new ToastUtil(mContext,msg);
                }
            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!75");

            }
        });

        Map map = new HashMap();
        map.put("contentId",contentId);

        String json = new Gson().toJson(map);
        // With this media type OkHttp encodes the string as UTF-8, so non-ASCII text in the body
        // is sent as UTF-8 bytes.
        mTokenPresent.delContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
    public void detail(final String contentId, final Handler handler){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    // The whole response, envelope included, is mapped to the bean, not only its
                    // data part.
                    getFriendDetaisBean bean = FastJsonTools.getBean(json, getFriendDetaisBean.class);
                    Message message = new Message();
                    message.what = 76;
                    // On what 76, arg1 tells the two outcomes apart. A value of 1 carries the bean
                    // in obj, and 0 comes from onError with no obj. A non-zero code sends nothing,
                    // so the handler receives neither value.
                    message.arg1 = 1;
                    message.obj = bean;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onError(String msg) {
                Message message = new Message();
                message.what = 76;
                message.arg1 = 0;
                handler.sendMessage(message);
                mTokenPresent.onStop();

            }
        });

        Map map = new HashMap();
        map.put("contentId",contentId);

        String json = new Gson().toJson(map);
        mTokenPresent.detail(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    public void addContent(String content, String picUrls, String subject, final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    Message message = new Message();
                    message.what = 77;
                    handler.sendMessage(message);
                }else{
                    new ToastUtil(mContext,msg);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!77");

            }
        });

        Map map = new HashMap();
        // picUrls is sent as the single string the caller gives; no splitting or joining happens
        // here.
        map.put("content",content);
        map.put("picUrls",picUrls);
        map.put("subject",subject);
        String json = new Gson().toJson(map);
        mTokenPresent.addContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    public void delComment(String commentId,  final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    Message message = new Message();
                    message.what = 78;
                    handler.sendMessage(message);
                }else{
                    new ToastUtil(mContext,msg);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!78");

            }
        });

        Map map = new HashMap();
        map.put("commentId",commentId);
        String json = new Gson().toJson(map);
        mTokenPresent.delComment(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * The server receives type and value together, and the handler is told about the change only
     * when code is 0. Failures with a non-zero code stay silent.
     */
    public void updateBaseInfo(final String type, String value, final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    Message message = new Message();
                    message.what = 79;
                    // type must be a decimal integer string; for example "3" gives arg1 = 3. Any
                    // other text throws NumberFormatException here, after the server has already
                    // accepted the change.
                    message.arg1 = Integer.parseInt(type);
                    // The value that was sent comes back to the handler as obj, so it can be shown
                    // without fetching the profile again.
                    message.obj = value;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!79");

            }
        });

        Map map = new HashMap();
        // type goes to the server as a JSON string, for example "type":"3", while the handler gets
        // it back as the int 3.
        map.put("type",type);
        map.put("value",value);
        String json = new Gson().toJson(map);
        mTokenPresent.updateBaseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Sends an empty body. The profile comes back as a getPersonBean on what 80, and only when
     * code is 0.
     */
    public void baseInfo( final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getPersonBean bean = FastJsonTools.getBean(json, getPersonBean.class);
                    Message message = new Message();
                    message.what = 80;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!80");

            }
        });

        // An empty map serializes to "{}", so the request still carries a JSON object body, just
        // with no fields.
        Map map = new HashMap();

        String json = new Gson().toJson(map);
        mTokenPresent.baseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Sends an empty body. The city list comes back as a getCityBean on what 81, and only when
     * code is 0.
     */
    public void city(final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getCityBean bean = FastJsonTools.getBean(json, getCityBean.class);
                    Message message = new Message();
                    message.what = 81;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!81");

            }
        });

        Map map = new HashMap();

        String json = new Gson().toJson(map);
        mTokenPresent.city(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Non-zero codes show the server's msg. Code 0 posts a verifyTokenBean on what 82.
     */
    public void verifyToken( final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    verifyTokenBean bean = FastJsonTools.getBean(json, verifyTokenBean.class);
                    Message message = new Message();
                    message.what = 82;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else{
                    new ToastUtil(mContext,msg);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!82");

            }
        });

        Map map = new HashMap();

        String json = new Gson().toJson(map);
        mTokenPresent.verifyToken(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Asks for the verification outcome and delivers the pass flag in arg1 of what 83. A non-zero
     * code shows the server's msg instead.
     */
    public void verifyResult( final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                String msg = null;
                int pass = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                    JSONObject data = new JSONObject(jsonObject.get("data").toString());
                    // data and pass are read after code. If either is missing, the JSONException
                    // leaves code at 0 and pass at -2, so the handler still gets what 83, now with
                    // arg1 = -2.
                    pass = (int) Math.round(Double.parseDouble(data.get("pass").toString()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    Message message = new Message();
                    message.what = 83;
                    message.arg1 = pass;
                    handler.sendMessage(message);
                }else{
                    new ToastUtil(mContext,msg);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!83");

            }
        });

        Map map = new HashMap();

        String json = new Gson().toJson(map);
        mTokenPresent.verifyResult(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    public void personalPage( String userId,  final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // data is parsed only after code is set, so a missing or non-object data field
                    // still lets what 84 be sent when code is 0.
                    new JSONObject(jsonObject.get("data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getOwnBean bean = FastJsonTools.getBean(json, getOwnBean.class);
                    Message message = new Message();
                    message.what = 84;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!84");

            }
        });

        Map map = new HashMap();
        map.put("userId",userId);

        String json = new Gson().toJson(map);
        mTokenPresent.personalPage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Sends an empty body. The result comes back as a getVIPRightsBean on what 85, and only when
     * code is 0.
     */
    public void rights( final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    new JSONObject(jsonObject.get("data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getVIPRightsBean bean = FastJsonTools.getBean(json, getVIPRightsBean.class);
                    Message message = new Message();
                    message.what = 85;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!85");

            }
        });

        Map map = new HashMap();

        String json = new Gson().toJson(map);
        mTokenPresent.rights(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Only code is read here, so a missing msg or data field does not stop the bean from being
     * built and sent on what 86.
     */
    public void userBreifData( String userId,  final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getuserBreifBean bean = FastJsonTools.getBean(json, getuserBreifBean.class);
                    Message message = new Message();
                    message.what = 86;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!86");

            }
        });

        Map map = new HashMap();
        map.put("userId",userId);

        String json = new Gson().toJson(map);
        mTokenPresent.userBreifData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * There is no Handler, so a successful response is parsed and then dropped. Only a transport
     * error reaches the user, as a toast.
     */
    public void blockUser( String userId, int action  ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    new JSONObject(jsonObject.get("data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!拉黑用户" );

            }
        });

        Map map = new HashMap();
        map.put("userId",userId);
        // action is an int, so Gson writes it as a JSON number, for example "action":1, not as a
        // string.
        map.put("action",action);

        String json = new Gson().toJson(map);
        mTokenPresent.blockUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * The page number is the only request field. The result arrives as a getFankaBean on what 87.
     */
    public void clipCardUserList( int page,  final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    new JSONObject(jsonObject.get("data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getFankaBean bean = FastJsonTools.getBean(json, getFankaBean.class);
                    Message message = new Message();
                    message.what = 87;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!87");

            }
        });

        Map map = new HashMap();
        // page is sent as a JSON number; for example, 2 becomes "page":2.
        map.put("page",page);

        String json = new Gson().toJson(map);
        mTokenPresent.clipCardUserList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    public void like( String userId, int action, final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    new JSONObject(jsonObject.get("data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success is signalled by what 88 alone; data is parsed above but not passed on.
                if(code == 0){
                    Message message = new Message();
                    message.what = 88;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!88");

            }
        });

        Map map = new HashMap();
        map.put("userId",userId);
        map.put("action",action);

        String json = new Gson().toJson(map);
        mTokenPresent.like(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    public void advertBanner( int position, final Handler handler ){

        TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {

            @Override
            public void onSuccess(Object ob) {

                String json = new Gson().toJson(ob);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    new JSONObject(jsonObject.get("data").toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code == 0){
                    getBannerBean bean = FastJsonTools.getBean(json, getBannerBean.class);
                    Message message = new Message();
                    message.what = 89;
                    message.obj = bean;
                    handler.sendMessage(message);
                }

            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!89");

            }
        });

        Map map = new HashMap();
        // position is sent as a JSON number, and the banner bean built from the full response
        // comes back on what 89.
        map.put("position",position);

        String json = new Gson().toJson(map);
        mTokenPresent.advertBanner(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }


}
