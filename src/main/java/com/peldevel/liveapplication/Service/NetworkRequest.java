package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getDataLookUserBean;
import com.peldevel.liveapplication.GetDataBean.getGiftBean;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getLiveRoomBean;
import com.peldevel.liveapplication.GetDataBean.getPKListBean;
import com.peldevel.liveapplication.GetDataBean.getPeopleMessageBean;
import com.peldevel.liveapplication.GetDataBean.getPkGiftBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getZhiboPlayBean;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.GsonNull;
import com.peldevel.liveapplication.utils.ImageBase64;
import com.peldevel.liveapplication.utils.ToastUtil;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends live-room, gift, attention, report, upload and PK requests through a
 * TokenPresent and posts the parsed results to a Handler.
 */
public class NetworkRequest {
    public Context mContext;

    public NetworkRequest(Context context){
        this.mContext = context;
    }

    /*
     *获取直播间详细信息
     */
    public void setData(String roomId,Handler handler){
        // Each request builds its own TokenPresent. The view is attached before the request is
        // issued, and onStop runs in both onSuccess and onError, so the presenter is stopped
        // whichever way the call ends.
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    // The code can arrive as a decimal string such as "0.0", so it is parsed as a
                    // double and rounded: "3401.0" becomes 3401. A missing "code" throws here,
                    // leaving code at -2 so the error branch runs.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Success posts what 20 with the parsed room bean. The same number is used in this
                // request's failure toasts so they can be matched to it.
                if(code==0){
                    getLiveRoomBean bean = FastJsonTools.getBean(strJson,getLiveRoomBean.class);
                    Message msg = new Message();
                    msg.what = 20;
                    msg.obj = bean;
                    handler.sendMessage(msg);
                }
                else {
                    new ToastUtil(mContext,"数据异常!20");
                }
                tokenPresent.onStop();
            }

            @Override
            public void onError(String string) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!20");
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("roomId",roomId);
        String strResult = new Gson().toJson(params);
       tokenPresent.liveRoom(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     *关注  取消关注
     * */
    public void isAttention(String toUserId,boolean isFollow,Handler handler){
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // msg is read after code. If "msg" is missing, code is already set, so a
                    // success is still posted.
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                   Message msg1 = new Message();
                   msg1.what = 21;
                   msg1.obj= isFollow;
                   handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,msg);
                }
                tokenPresent.onStop();
            }

            @Override
            public void onError(String string) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!21");
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("attuid",toUserId);
        // Following sends action 0 and unfollowing sends action 1. On success the handler gets the
        // same isFollow flag back in obj with what 21.
        if(isFollow) {
            params.put("action",0);
        }else {
            params.put("action",1);
        }
        String strResult = new Gson().toJson(params);
        tokenPresent.attention(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*请求礼物列表数据*/
    public void getGift(int num, Handler handler){
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    getGiftBean bean = FastJsonTools.getBean(strJson,getGiftBean.class);
                    Message msg1 = new Message();
                    msg1.what = 22;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,msg);
                }
                tokenPresent.onStop();
            }

            @Override
            public void onError(String string) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!22");
            }
        });
        Map<String,Object> params = new HashMap<>();
        // num is sent as giftType. Success posts what 22 with the getGiftBean, and any other code
        // shows the server's msg.
        params.put("giftType",num);
        String strResult = new Gson().toJson(params);
        tokenPresent.giftList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
    赠送礼物
    * */
    public void sendGiftData(int liveId, int pkId, String roomId, String toUserId, String giftId, int giftType, String giftScene,Handler handler) {
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                 Log.e("onetoone", "onSuccess: "+strJson );
                int code = -2;
                String msg = null;
                String balance = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                    // The "data" object is read only after code and msg are set. A response
                    // without it therefore still keeps its code and msg, and balance is left null.
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    balance = jsonObject.get("balance").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code 3401 goes to the handler just like success. arg1 carries the code so the
                // receiver can tell the two apart, and obj holds the balance string or null.
                if(code==0||code==3401){
                    Message msg1 = new Message();
                    msg1.what = 23;
                    msg1.obj = balance;
                    msg1.arg1 = code;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,msg);
                }
                tokenPresent.onStop();
            }
            @Override
            public void onError(String string) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!23");
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("liveId",liveId);
        params.put("pkId",pkId);
        params.put("roomId",roomId);
        params.put("giftId",giftId);
        params.put("giftType",giftType);
        // Every call sends exactly one gift.
        params.put("giftNum",1);
        params.put("giftScene",giftScene);
        params.put("toUserId",toUserId);
        String strResult = new Gson().toJson(params);
        tokenPresent.sendGift(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }

    /*直播间访客列表
     * */
    public void setHeadPeople(String roomId, Handler handler){
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    getDataLookUserBean bean = FastJsonTools.getBean(strJson,getDataLookUserBean.class);
                    Message msg1 = new Message();
                    msg1.what = 24;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,"数据异常!24");
                }
                tokenPresent.onStop();
            }
            @Override
            public void onError(String error) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!24");
            }
        });
        Map<String,Object> params = new HashMap<>();
        // Only the first page of visitors is requested, and the room id is sent under the key
        // liveId. Success posts what 24.
        params.put("page",1);
        params.put("liveId",roomId);
        String strResult = new Gson().toJson(params);
        tokenPresent.vistorList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 获取直播间用户信息
     * */
    public void getPeopleData(String userID,Handler handler){
        final TokenPresent mPresent = new TokenPresent(mContext);
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    getPeopleMessageBean bean = FastJsonTools.getBean(strJson,getPeopleMessageBean.class);
                    Message msg1 = new Message();
                    msg1.what = 25;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,"数据异常!25");
                }
                mPresent.onStop();
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!25");
                mPresent.onStop();
            }
        });
        Map<String,Object> params = new HashMap<>();
        // Success posts what 25 with the getPeopleMessageBean.
        params.put("userId",userID);
        String strResult = new Gson().toJson(params);
        mPresent.userBief(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 获取举报列表
     * */

    public void getReportCateData(int mode,Handler handler){
        final TokenPresent mPresent = new TokenPresent(mContext);
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    getJubaoListBean bean = FastJsonTools.getBean(strJson,getJubaoListBean.class);
                    Message msg1 = new Message();
                    msg1.what = 26;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,msg);
                }
                mPresent.onStop();
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!26");
                mPresent.onStop();
            }
        });
        Map<String,Object> params = new HashMap<>();
        // Success posts what 26 with the getJubaoListBean, and any other code shows the server's
        // msg.
        params.put("mode",mode);
        String strResult = new Gson().toJson(params);
        mPresent.reportCate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 上传图片
     * */
    public void setUpLoad(String localurl, Handler handler) {
        // The file is decoded here only to check that it is a readable image. If it is not, the
        // method returns before any presenter is created and the handler gets no message.
        if(BitmapFactory.decodeFile(localurl)==null){
            new ToastUtil(mContext,"图片异常,无法修改！");
            return;
        }
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    getUploadBean bean = FastJsonTools.getBean(strJson,getUploadBean.class);
                    Message msg1 = new Message();
                    msg1.what = 27;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,"数据请求异常!27");
                }
                tokenPresent.onStop();
            }
            @Override
            public void onError(String string) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"图片上传失败！");
            }
        });
        Map<String,Object> params = new HashMap<>();
        int index = localurl.lastIndexOf(".");
        // Everything after the last dot is sent as the suffix, so "/sdcard/a.jpg" gives "jpg".
        // With no dot, lastIndexOf returns -1 and substring(0) sends the whole path.
        final String suffix = localurl.substring(index+1);
        params.put("base64Image",new ImageBase64().getImageStr(localurl));
        params.put("suffix",suffix);
        String strResult = new Gson().toJson(params);
        tokenPresent.upload(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 提交举报
     * */
    public void setdoReport(String roomid, String content, String voiceId, String selectcate, String tag,Handler handler) {
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                String msg = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // what 28 carries no obj. The confirmation toast is shown after the message has
                // been posted.
                if(code==0){
                    Message msg1 = new Message();
                    msg1.what = 28;
                    handler.sendMessage(msg1);
                    new ToastUtil(mContext,"提交成功，我们将于24小时内为您处理");
                }
                else {
                   new ToastUtil(mContext,msg);
                }
                tokenPresent.onStop();
            }
            @Override
            public void onError(String error) {
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!28");
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("reportId",roomid);
        params.put("reason",content);
        params.put("picId",voiceId);
        params.put("cateId",selectcate);
        params.put("type",tag);
        String strResult = new GsonNull().setNoNullGson().toJson(params);
        tokenPresent.doReport(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 直播事件通知
     * */
    public void setZhiboPlay(String actionType, int pkId, String fromUserId, String liveId, Handler handler) {
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // what -1 carries the event result. A non-zero code or a network error posts
                // nothing and shows no toast, so the caller hears only of success.
                if(code==0){
                    getZhiboPlayBean bean = FastJsonTools.getBean(strJson,getZhiboPlayBean.class);
                    Message msg1 = new Message();
                    msg1.what = -1;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                tokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                tokenPresent.onStop();
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("liveId",liveId);
        params.put("pkId",pkId);
        params.put("eventType",actionType);
        String strResult = new Gson().toJson(params);
        tokenPresent.liveEventNotify(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));

    }
    /*
     *异常中断
     * */
    public void setPKPause(Handler handler) {
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // what -2 with no obj signals that the cancel succeeded. Failures here are silent
                // as well.
                if(code==0){
                    Message msg1 = new Message();
                    msg1.what = -2;
                    handler.sendMessage(msg1);
                }
                tokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                tokenPresent.onStop();
            }
        });
        Map<String,Object> params = new HashMap<>();
        // The params map is empty, so the request body is "{}".
        String strResult = new Gson().toJson(params);
        tokenPresent.pkUnnormalCancel(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }

    /**
     * Requests pkGiftNum for pkId, with startTime sent as timestamp. Success posts what 35 with
     * the getPkGiftBean.
     */
    public void pkGiftNum(String pkId, long startTime, Handler handler) {
        final TokenPresent mPresent = new TokenPresent(mContext);
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    getPkGiftBean bean = FastJsonTools.getBean(strJson,getPkGiftBean.class);
                    Message msg1 = new Message();
                    msg1.what = 35;
                    msg1.obj = bean;
                    handler.sendMessage(msg1);
                }
                else {
                    new ToastUtil(mContext,"数据异常!35");
                }
                mPresent.onStop();
            }
            @Override
            public void onError(String string) {
                mPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!35");
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("pkId",pkId);
        params.put("timestamp",startTime);
        String strResult = new Gson().toJson(params);
        mPresent.pkGiftNum(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }

    /**
     * Requests the first page of pkOpponentList, sending majorUserId as roomId. Success posts what
     * 31 with the getPKListBean, and any other code shows the server's msg.
     */
    public void getPKPeopleData(String majorUserId, Handler handler) {
        final TokenPresent mPresent = new TokenPresent(mContext);
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                String strJson = new Gson().toJson(data);
                try {
                    JSONObject jsonObject = new JSONObject(strJson);
                    // The code check sits inside the try. A response without "code", or a failed
                    // one without "msg", is only logged, and neither the handler nor a toast is
                    // reached.
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if(code==0){
                        getPKListBean bean = FastJsonTools.getBean(strJson,getPKListBean.class);
                        Message msg1 = new Message();
                        msg1.what = 31;
                        msg1.obj = bean;
                        handler.sendMessage(msg1);
                    }
                    else {
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!31");
                mPresent.onStop();
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("page",1);
        params.put("roomId",majorUserId);
        String strResult = new Gson().toJson(params);
        mPresent.pkOpponentList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
}
