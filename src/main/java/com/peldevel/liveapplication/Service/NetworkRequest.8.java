package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getChangeCreateGroupBean;
import com.peldevel.liveapplication.GetDataBean.getFriendListBean;
import com.peldevel.liveapplication.GetDataBean.getGroupBean;
import com.peldevel.liveapplication.GetDataBean.getGroupDetailBean;
import com.peldevel.liveapplication.GetDataBean.promotionBean;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/*
  用于网络请求
*/

public class NetworkRequest{

    /**
     * This must be assigned before any request method is called. Every call builds its presenter
     * and its toasts from it.
     */
    public Context mContext;

    /**
     * Sends userId in a JSON body. Any server reply is forwarded as what 116, with the code in
     * arg1 and the msg text in obj, whether or not the code is 0.
     */
    public void sayHelloToAll(final String userId, final Handler handler){
        // Each call gets a fresh presenter, so overlapping requests keep separate views and each
        // one is stopped by its own callback.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        // The view is attached before the request is sent, so a reply can never arrive with no
        // listener attached.
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                // The reply object is turned back into JSON text so that code and msg are read the
                // same way for every request.
                String str = new Gson().toJson(data);
                // The value stays -2 when the reply has no readable code. Because -2 never equals
                // the success value 0, an unreadable reply takes the failure path in every method
                // that checks code.
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    // Gson hands numbers back as doubles, so code can read "0.0". Parsing it as a
                    // double and rounding gives 0. Math.round returns a long, hence the int cast.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 116;
                // arg1 carries -2 when code could not be read, so callers have to treat -2 as a
                // failure just like any non-zero server code.
                message.arg1 = code;
                message.obj = msg;
                handler.sendMessage(message);
                // The presenter is stopped on both the success and the error path. This ends the
                // lifecycle started by onCreate and onStart above.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                // The number in the toast matches this request's message what value. On failure no
                // message reaches the handler, so callers must not wait for one.
                new ToastUtil(mContext,"网络请求失败!116");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("userId",userId);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.sayHelloToAll(body);
    }

    /**
     * Sends the scene as checkBalanceScene. Any reply is forwarded as what 117, with the code in
     * arg1. The caller decides what a non-zero code means; this method shows no toast for it.
     */
    public void checkBalanceIsEnough(final boolean isAudio , final String scene , final Handler handler){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what = 117;
                message.arg1 = code;
                // isAudio is never sent to the server. It is only echoed back here, autoboxed to
                // Boolean, so the handler knows which kind of call the balance check was for.
                message.obj = isAudio;
                handler.sendMessage(message);
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!117");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("checkBalanceScene",scene);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.checkBalanceIsEnough(body);
    }

    /**
     * Sends name, avatarUrl, notice and groupId. The handler hears only about code 0, as what 118
     * with no payload. Any other code shows the server msg as a toast instead.
     */
    public void createGroup(final String avatarUrl , final String name , final String notice ,final String groupId , final Handler handler){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Only a confirmed 0 notifies the handler. The fallback -2 and every server error
                // code go to the toast branch.
                if (code == 0) {
                    Message message = new Message();
                    message.what = 118;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!118");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("name",name);
        map.put("avatarUrl",avatarUrl);
        map.put("notice",notice);
        map.put("groupId",groupId);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.createGroup(body);
    }

    /**
     * Requests the group list with an empty body. On code 0 the whole reply, not just its data
     * part, is parsed into getGroupBean and sent as what 119.
     */
    public void group(final Handler handler){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    // The same text str that supplied the code is parsed, so the bean and the code
                    // check see the same reply.
                    getGroupBean getGroup = FastJsonTools.getBean(str,getGroupBean.class);
                    Message message = new Message();
                    message.what = 119;
                    message.obj = getGroup;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!119");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        // An empty map serializes to "{}", so the body is still a valid JSON object.
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.group(body);
    }

    /**
     * Sends groupId. On code 0 the whole reply is parsed into getGroupDetailBean and sent as what
     * 120; otherwise msg is toasted.
     */
    public  void  groupDetail(final String groupId , final Handler handler){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    getGroupDetailBean groupDetailBean = FastJsonTools.getBean(str,getGroupDetailBean.class);
                    Message message = new Message();
                    message.what = 120;
                    message.obj = groupDetailBean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!120");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("groupId",groupId);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.groupDetail(body);
    }

    /**
     * Sends groupId and groupMemberManager. Any reply is forwarded as what 121 with the code in
     * arg1, and no toast is shown for a non-zero code, so the handler has to check arg1 itself.
     */
    public void joinAndQuitGroup(final String groupId, final String groupMemberManager, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.arg1 = code;
                message.what = 121;
                handler.sendMessage(message);
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!121");
                mTokenPresent.onStop();
            }
        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("groupId",groupId);
        map.put("groupMemberManager",groupMemberManager);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.joinAndQuitGroup(body);
    }

    /**
     * Sends userId, groupId and groupMemberManager. Only code 0 reaches the handler, as what 122;
     * otherwise msg is toasted.
     */
    public void managerGroupMember(final String userId, final String groupId, final String groupMemberManager, final Handler handler){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    Message message = new Message();
                    message.what = 122;
                    // This sends back the groupMemberManager value the caller passed in, so the
                    // handler knows which action succeeded without the reply having to say.
                    message.obj = groupMemberManager;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!122");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("groupId",groupId);
        map.put("userId",userId);
        map.put("groupMemberManager",groupMemberManager);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.managerGroupMember(body);
    }

    /**
     * Sends userId and groupId. Only code 0 reaches the handler, as what 123 with no payload;
     * otherwise msg is toasted.
     */
    public void inviteJoinGroup(final String userId, final String groupId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    Message message = new Message();
                    message.what = 123;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!123");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("groupId",groupId);
        map.put("userId",userId);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.inviteJoinGroup(body);
    }

    /**
     * Sends groupId. On code 0 the reply is parsed into getChangeCreateGroupBean and sent as what
     * 124.
     */
    public void myGroupData(final String groupId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    getChangeCreateGroupBean groupBean = FastJsonTools.getBean(str, getChangeCreateGroupBean.class);
                    Message message = new Message();
                    message.what = 124;
                    message.obj = groupBean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!124");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("groupId",groupId);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.myGroupData(body);
    }

    /**
     * Sends userId and page. On code 0 the reply is parsed into getFriendListBean and sent as what
     * 125.
     */
    public void friendList(final String userId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    getFriendListBean friendListBean = FastJsonTools.getBean(str, getFriendListBean.class);
                    Message message = new Message();
                    message.what = 125;
                    message.obj = friendListBean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!125");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("userId",userId);
        // page is fixed at 0, so this call only ever asks for the first page the server returns.
        map.put("page",0);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.friendList(body);
    }

    /**
     * Sends an empty body. On code 0 the reply is parsed into promotionBean and sent as what 126.
     */
    public void recommendOfficer(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    promotionBean bean = FastJsonTools.getBean(str, promotionBean.class);
                    Message message = new Message();
                    message.what = 126;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!126");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.recommendOfficer(body);
    }

    /**
     * Sends groupId. On code 0 the reply is sent as what 127.
     */
    public void groupAllMemberList(final String groupId, final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    // The member list reply is parsed into the same bean type as the friend list,
                    // so both handlers read the same fields.
                    getFriendListBean friendListBean = FastJsonTools.getBean(str, getFriendListBean.class);
                    Message message = new Message();
                    message.what = 127;
                    message.obj = friendListBean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!127");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        map.put("groupId",groupId);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.groupAllMemberList(body);
    }

    /**
     * Sends an empty body. Only code 0 reaches the handler, as what 128 with no payload; otherwise
     * msg is toasted.
     */
    public void cancel(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    Message message = new Message();
                    message.what = 128;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!128");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.cancel(body);
    }

    /**
     * Sends an empty body and reads data.missedCall from the reply. On code 0 the count goes to
     * the handler in obj as an Integer, with what 129.
     */
    public void missedCall(final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String str = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                // This stays 0 when data or its missedCall field is absent. If code is still 0,
                // the handler then receives a count of 0.
                int missedCall = 0;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                    // The data part is read again from its own JSON text so that it can be queried
                    // as an object.
                    JSONObject oneJsonObject = new JSONObject(jsonObject.get("data").toString());
                    missedCall = (int) oneJsonObject.get("missedCall");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (code == 0) {
                    Message message = new Message();
                    message.what = 129;
                    message.obj = missedCall;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!129");
                mTokenPresent.onStop();
            }

        });
        Map<String,Object> map = new ArrayMap<>();
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.missedCall(body);
    }

}
