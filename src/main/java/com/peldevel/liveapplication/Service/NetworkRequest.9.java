package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.GetThreeBean;
import com.peldevel.liveapplication.GetDataBean.getJoinBean;
import com.peldevel.liveapplication.GetDataBean.getJoinRoomUserListBean;
import com.peldevel.liveapplication.GetDataBean.getThreeGiftBean;
import com.peldevel.liveapplication.GetDataBean.getWeChatBean;
import com.peldevel.liveapplication.GetDataBean.unlockWechatBean;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method sends one request through a fresh TokenPresent and reports a code-0 reply to
 * the given Handler. Other codes become a toast of the server's msg, except where a method says
 * otherwise.
 */
public class NetworkRequest {
    /**
     * Must be set before any request method is called, since every presenter and toast in this
     * class is built from it.
     */
    public Context mContext;
    /*
    *   我的微信
    * */
    public void myWechat(final Handler handler) {
        // Each call builds its own presenter and creates, starts and attaches the view before the
        // request below goes out, so the callbacks are in place before any reply.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                // The presenter hands back a plain object. Turning it back into JSON text lets
                // both JSONObject and FastJsonTools read the same payload.
                String result = new Gson().toJson(s);
                String msg = null;
                // Stays at -2 when "code" cannot be read, so a missing or malformed field takes
                // the failure branch with msg still null.
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code can arrive as text such as "0.0" after the Gson round trip, so it
                    // is read as a double and rounded. Integer.parseInt would throw on "0.0". For
                    // example, "0.0" gives 0 and "1.0" gives 1.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    final getWeChatBean bean = FastJsonTools.getBean(result, getWeChatBean.class);
                    Message message = new Message();
                    // The handler tells replies apart by what. Each request method here uses its
                    // own number in the 130 to 141 range, with any parsed bean in obj.
                    message.what = 130;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    // msg is null here when the reply had no readable "msg".
                    new ToastUtil(mContext,msg);
                }
                // onStop runs on success and failure alike and ends this presenter. Any new early
                // return must still reach it.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                // A transport failure shows only a toast, and the handler gets no message for this
                // request.
                new ToastUtil(mContext,"网络请求失败!130");
                mTokenPresent.onStop();
            }

        });
        // No fields are sent: the empty map serializes to "{}", giving an empty JSON object as the
        // body.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        // The body is UTF-8 JSON, and every request in this class builds it the same way from an
        // ArrayMap.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.myWechat(requestBody);
    }
    /*
    *   修改微信
    * */
    public void setMyWechat(String wechat,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    Message message = new Message();
                    message.what = 131;
                    // Success carries no payload; the receiver keeps whatever value it sent.
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!131");
                mTokenPresent.onStop();
            }

        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // On code 0 the handler gets what 131 with no obj, so the new value is not echoed back.
        arrayMap.put("wechat",wechat);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.setMyWechat(requestBody);
    }
    /*
    *   解锁微信
    * */
    public void unlockWechat(String userId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    final unlockWechatBean bean = FastJsonTools.getBean(result, unlockWechatBean.class);
                    Message message = new Message();
                    // On code 0 the parsed unlockWechatBean goes to the handler as what 132.
                    message.what = 132;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!132");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("userId",userId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.unlockWechat(requestBody);
    }
    /*
    *   多人直播间
    * */
    public void multipleLiveRoom(String roomId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    final GetThreeBean bean = FastJsonTools.getBean(result, GetThreeBean.class);
                    Message message = new Message();
                    message.what = 133;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!133");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomId",roomId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.multipleLiveRoom(requestBody);
    }
    /*
    *   麦序申请
    * */
    public void userApplyJoinRoom(String roomId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    Message message = new Message();
                    message.what = 134;
                    // Success carries no payload, only what 134.
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!134");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomId",roomId);
        arrayMap.put("liveId",liveId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.userApplyJoinRoom(requestBody);
    }
    /*
    *   麦序用户列表
    * */
    public void joinRoomUserList(String roomId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    final getJoinRoomUserListBean bean = FastJsonTools.getBean(result, getJoinRoomUserListBean.class);
                    Message message = new Message();
                    message.what = 135;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!135");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomId",roomId);
        arrayMap.put("liveId",liveId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.joinRoomUserList(requestBody);
    }
    /*
    *   主播邀请上麦
    * */
    public void anchorInviteJoinRoom(String userId,String roomId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    Message message = new Message();
                    message.what = 136;
                    // Success carries no payload, only what 136.
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!136");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("userId",userId);
        arrayMap.put("roomId",roomId);
        arrayMap.put("liveId",liveId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.anchorInviteJoinRoom(requestBody);
    }
    /*
    *   加入房间
    * */
    public void joinRoom(String roomId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    final getJoinBean bean = FastJsonTools.getBean(result, getJoinBean.class);
                    Message message = new Message();
                    message.what = 137;
                    // arg1 1 marks success with a getJoinBean in obj, and arg1 2 marks a rejected
                    // join with the server's msg String in obj. Receivers check arg1 before
                    // casting obj.
                    message.arg1 = 1;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    // Here a non-zero code is not toasted; the reason text goes to the handler
                    // instead. It can be null when the reply lacked a readable "msg".
                    Message message = new Message();
                    message.what = 137;
                    message.arg1 = 2;
                    message.obj = msg;
                    handler.sendMessage(message);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!137");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomId",roomId);
        arrayMap.put("liveId",liveId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.joinRoom(requestBody);
    }
    /*
    *   加入房间回调
    * */
    public void joinRoomCallback(String roomId,String liveId,String userId,String action,String position,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only failures surface, as a toast. A code-0 reply sends nothing to the handler.
                if (code != 0){
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!137");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomId",roomId);
        arrayMap.put("liveId",liveId);
        arrayMap.put("userId",userId);
        arrayMap.put("action",action);
        arrayMap.put("position",position);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.joinRoomCallback(requestBody);
    }
    /*
    *   多人直播间礼物数据
    * */
    public void userMultipleLiveRoomData(String roomId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    // The reply is bound to getThreeGiftBean and sent as what 138.
                    final getThreeGiftBean bean = FastJsonTools.getBean(result, getThreeGiftBean.class);
                    Message message = new Message();
                    message.what = 138;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!138");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("liveId",liveId);
        arrayMap.put("roomId",roomId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.userMultipleLiveRoomData(requestBody);
    }
    /*
    *   上麦用户礼物数据
    * */
    public void userIsMicrophoneData(String roomId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    // Bound to the same getThreeGiftBean type, but sent as what 139 so the handler
                    // can tell the two apart.
                    final getThreeGiftBean bean = FastJsonTools.getBean(result, getThreeGiftBean.class);
                    Message message = new Message();
                    message.what = 139;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!139");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("liveId",liveId);
        arrayMap.put("roomId",roomId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.userMultipleLiveRoomData(requestBody);
    }
    /*
    *   退出房间
    * */
    public void leaveRoom(String roomId,String userId,String liveId,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    Message message = new Message();
                    message.what = 140;
                    // Success carries no payload, only what 140.
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!138");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("userId",userId);
        arrayMap.put("roomId",roomId);
        arrayMap.put("liveId",liveId);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.leaveRoom(requestBody);
    }
    /*
    *   直播间状态检查，arg1 带回 isCancel
    * */
    public void liveRoomHealthCheck(String roomType,String liveId,String position1,String position2,final Handler handler) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                // Stays 0 if "data" or "isCancel" cannot be read, so a code-0 reply without them
                // still reaches the handler with arg1 0.
                int isCancel = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // "data" is parsed as its own JSON object and must be one. If it is missing or
                    // not an object, the exception skips the msg read below, leaving msg null even
                    // when the reply carries one.
                    JSONObject data = new JSONObject(jsonObject.get("data").toString());
                    msg = jsonObject.get("msg").toString();
                    // Rounded the same way as the code: "1.0" gives arg1 1.
                    isCancel = (int) Math.round(Double.parseDouble(data.get("isCancel").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    Message message = new Message();
                    message.what = 141;
                    // The handler reads the cancel flag from arg1, and obj is left empty.
                    message.arg1 = isCancel;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!138");
                mTokenPresent.onStop();
            }
        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("roomType",roomType);
        arrayMap.put("liveId",liveId);
        arrayMap.put("position1",position1);
        arrayMap.put("position2",position2);
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.liveRoomHealthCheck(requestBody);
    }
}
