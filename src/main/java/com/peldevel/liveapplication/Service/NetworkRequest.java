/*
 * Wraps the app's server endpoints so that each public method sends one request. A method builds a
 * JSON object from its arguments, hands it to a newly created TokenPresent, and gets the reply
 * through a TokenView attached to that presenter. The reply object is turned back into JSON text
 * with Gson, and its numeric code is read with org.json. On success the parsed bean, or a few
 * values taken from the reply, goes to the caller's Handler as a Message whose what field names
 * the request, such as 20 for live-room details. Most failures show a ToastUtil message, often
 * ending in that same number, while payment, verification and upload methods add steps of their
 * own.
 */
package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.GetThreeBean;
import com.peldevel.liveapplication.GetDataBean.anchorIncomeListBean;
import com.peldevel.liveapplication.GetDataBean.getAccptPKBean;
import com.peldevel.liveapplication.GetDataBean.getAllGiftBean;
import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.GetDataBean.getAppConfigBean;
import com.peldevel.liveapplication.GetDataBean.getBannerBean;
import com.peldevel.liveapplication.GetDataBean.getCertificationBean;
import com.peldevel.liveapplication.GetDataBean.getChangeCreateGroupBean;
import com.peldevel.liveapplication.GetDataBean.getCityBean;
import com.peldevel.liveapplication.GetDataBean.getCloseRoomOverBean;
import com.peldevel.liveapplication.GetDataBean.getDataLookUserBean;
import com.peldevel.liveapplication.GetDataBean.getFankaBean;
import com.peldevel.liveapplication.GetDataBean.getFriendDetaisBean;
import com.peldevel.liveapplication.GetDataBean.getFriendListBean;
import com.peldevel.liveapplication.GetDataBean.getGiftBean;
import com.peldevel.liveapplication.GetDataBean.getGiftDetailBean;
import com.peldevel.liveapplication.GetDataBean.getGroupBean;
import com.peldevel.liveapplication.GetDataBean.getGroupDetailBean;
import com.peldevel.liveapplication.GetDataBean.getJoinBean;
import com.peldevel.liveapplication.GetDataBean.getJoinRoomUserListBean;
import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getLiveRoomBean;
import com.peldevel.liveapplication.GetDataBean.getLiveStatusBean;
import com.peldevel.liveapplication.GetDataBean.getLookListBean;
import com.peldevel.liveapplication.GetDataBean.getMeetingAppBean;
import com.peldevel.liveapplication.GetDataBean.getMyPriceBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneCloseDataBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneGiftBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneImBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneRechargeBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneResultBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneSendGiftBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneStarBean;
import com.peldevel.liveapplication.GetDataBean.getOnetoOneDetailBean;
import com.peldevel.liveapplication.GetDataBean.getOwnBean;
import com.peldevel.liveapplication.GetDataBean.getPKListBean;
import com.peldevel.liveapplication.GetDataBean.getPKSearch;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getPeopleMessageBean;
import com.peldevel.liveapplication.GetDataBean.getPersonBean;
import com.peldevel.liveapplication.GetDataBean.getPkGiftBean;
import com.peldevel.liveapplication.GetDataBean.getPopuwinBean;
import com.peldevel.liveapplication.GetDataBean.getSendPK;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.getShenHeBean;
import com.peldevel.liveapplication.GetDataBean.getShutupBean;
import com.peldevel.liveapplication.GetDataBean.getSignBean;
import com.peldevel.liveapplication.GetDataBean.getStartOneToOneBean;
import com.peldevel.liveapplication.GetDataBean.getTVBean;
import com.peldevel.liveapplication.GetDataBean.getThreeGiftBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.GetDataBean.getUserInviteSummaryDataBean;
import com.peldevel.liveapplication.GetDataBean.getUserPKTime;
import com.peldevel.liveapplication.GetDataBean.getUserSearchBean;
import com.peldevel.liveapplication.GetDataBean.getVIPRightsBean;
import com.peldevel.liveapplication.GetDataBean.getVersionBean;
import com.peldevel.liveapplication.GetDataBean.getVipMessageBean;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.GetDataBean.getWeChatBean;
import com.peldevel.liveapplication.GetDataBean.getWelAwardBean;
import com.peldevel.liveapplication.GetDataBean.getZhiboPlayBean;
import com.peldevel.liveapplication.GetDataBean.getpopBean;
import com.peldevel.liveapplication.GetDataBean.promotionBean;
import com.peldevel.liveapplication.GetDataBean.quickMessageBean;
import com.peldevel.liveapplication.GetDataBean.starMeetingBean;
import com.peldevel.liveapplication.GetDataBean.unlockWechatBean;
import com.peldevel.liveapplication.GetDataBean.verifyTokenBean;
import com.peldevel.liveapplication.JavaBean.myMessageBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.rxjavaProgress.ProgressRequestBody;
import com.peldevel.liveapplication.Service.rxjavaProgress.UploadProgressListener;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.GsonNull;
import com.peldevel.liveapplication.utils.ImageBase64;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.qcloud.tim.uikit.modules.chat.base.getuserBreifBean;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;


/**
 * Sends live-room, gift, attention, report, upload and PK requests through a
 * TokenPresent and posts the parsed results to a Handler.
 */
public class NetworkRequest {
    // The pieces this class was joined from each described mContext:
    public Context mContext;

    /**
     * Keeps the context that each method later passes to its TokenPresent, ToastUtil,
     * PackageManager lookup, RPVerify call and WaitDialog. No other state is kept between calls,
     * so one instance can issue any number of separate requests, each with its own presenter and
     * callback.
     */
    public NetworkRequest(Context context){
        this.mContext = context;
    }

    /*
     *获取直播间详细信息
     */
    public void setData(String roomId,Handler handler){
        // Each call builds its own presenter, so the TokenView attached below belongs to this
        // request alone and its reply is never mixed up with another request's reply.
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        // The order used throughout this class is onCreate, then attachView with the reply
        // callback, then the endpoint call at the end of the method, so the callback is in place
        // before the request goes out.
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                // The reply is delivered as a plain Object, so it is written back to JSON text
                // here before org.json can read fields from it.
                String strJson = new Gson().toJson(data);
                // -2 is the fallback value: if the text cannot be parsed or has no code key, the
                // JSONException is caught, code stays -2 and the else branch shows the toast.
                int code = -2;
                try {
                    jsonObject = new JSONObject(strJson);
                    // Going through double and rounding accepts a code written either as 0 or as
                    // 0.0. For example the text 0.0 parses to 0.0, rounds to 0L and casts to int
                    // 0, which selects the success branch.
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    // The whole reply text, envelope included, is given to FastJsonTools to map
                    // onto getLiveRoomBean; the bean is only built after the code check has
                    // passed.
                    getLiveRoomBean bean = FastJsonTools.getBean(strJson,getLiveRoomBean.class);
                    Message msg = new Message();
                    // what = 20 is how the receiving Handler tells this reply apart from the
                    // others this class posts, and the failure toast below ends in the same 20.
                    msg.what = 20;
                    msg.obj = bean;
                    handler.sendMessage(msg);
                }
                else {
                    new ToastUtil(mContext,"数据异常!20");
                }
                // onStop runs after either branch, so the presenter is stopped once the reply has
                // been handled, whether it succeeded or not.
                tokenPresent.onStop();
            }

            @Override
            public void onError(String string) {
                // On a transport failure the presenter is stopped and no message reaches the
                // handler, so the caller learns of the failure only through the toast.
                tokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!20");
            }
        });
        // The body is a one-entry JSON object; for roomId "88" Gson writes {"roomId":"88"}, which
        // is sent with the UTF-8 JSON media type.
        Map<String,Object> params = new HashMap<>();
        params.put("roomId",roomId);
        String strResult = new Gson().toJson(params);
       tokenPresent.liveRoom(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     *关注  取消关注
     * */
    public void isAttention(String toUserId,boolean isFollow,Handler handler){
        // Follows the same presenter sequence as setData, but this reply carries no bean: the
        // handler only gets back the isFollow flag that was sent.
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                int code = -2;
                // msg starts as null, and if parsing fails before it is read, that null is what
                // the else branch passes to ToastUtil.
                String msg = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // msg is read after code, so a reply that has a code but no msg key still sets
                    // code; with code 0 the success branch runs as usual.
                    msg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                   Message msg1 = new Message();
                   msg1.what = 21;
                   // The boolean is autoboxed into msg1.obj, so the handler reads a Boolean that
                   // echoes the request rather than a value from the server.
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
        // isFollow decides the action field: true sends 0 and false sends 1, so following user "7"
        // produces a body holding attuid "7" and action 0.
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
        // Requests the gift list for one giftType and posts the parsed getGiftBean as message 22;
        // a non-zero code shows the server's own msg instead of a fixed text.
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
        // num is sent unchanged as giftType; the method does not check its value.
        params.put("giftType",num);
        String strResult = new Gson().toJson(params);
        tokenPresent.giftList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
    赠送礼物
    * */
    public void sendGiftData(int liveId, int pkId, String roomId, String toUserId, String giftId, int giftType, String giftScene,Handler handler) {
        // Sends a single gift and reports the balance from the reply. Codes 0 and 3401 both reach
        // the handler, and arg1 carries the code so the handler can tell the two apart.
        final TokenPresent tokenPresent = new TokenPresent(mContext);
        tokenPresent.onCreate();
        tokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object data) {
                JSONObject jsonObject;
                String strJson = new Gson().toJson(data);
                 // Logs the full reply text under the tag onetoone before anything is parsed.
                 Log.e("onetoone", "onSuccess: "+strJson );
                int code = -2;
                String msg = null;
                // balance stays null unless data.balance is found. Because data is read after code
                // and msg, a reply with no data still sets code and can post a message whose obj
                // is null.
                String balance = null;
                try {
                    jsonObject = new JSONObject(strJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
                    // The nested data value is re-parsed from its string form into its own
                    // JSONObject so that balance can be read from it.
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    balance = jsonObject.get("balance").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Any code other than 0 or 3401 ends in a toast of the server msg, and no handler
                // message is sent.
                if(code==0||code==3401){
                    Message msg1 = new Message();
                    msg1.what = 23;
                    // obj is the balance as the text that toString gave for the JSON value, not a
                    // number; the handler has to parse it if it needs arithmetic.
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
        // giftNum is fixed at 1, so each call asks for a quantity of one whatever the caller does;
        // the other fields are passed through as given.
        params.put("giftNum",1);
        params.put("giftScene",giftScene);
        params.put("toUserId",toUserId);
        String strResult = new Gson().toJson(params);
        tokenPresent.sendGift(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }

    /*直播间访客列表
     * */
    public void setHeadPeople(String roomId, Handler handler){
        // Fetches the first page of room visitors and posts getDataLookUserBean as message 24; any
        // non-zero code shows a fixed data-error toast.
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
        // The page is fixed at 1; vistorAllList below takes the page from the caller for paging
        // beyond the first.
        params.put("page",1);
        // The roomId argument is sent under the key liveId.
        params.put("liveId",roomId);
        String strResult = new Gson().toJson(params);
        tokenPresent.vistorList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 获取直播间用户信息
     * */
    public void getPeopleData(String userID,Handler handler){
        // Looks up one user's brief profile through the userBief endpoint and posts
        // getPeopleMessageBean as message 25.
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
                // Here the toast comes before onStop; since no message is posted on error, the
                // order does not change what the handler receives.
                new ToastUtil(mContext,"网络请求失败!25");
                mPresent.onStop();
            }
        });
        Map<String,Object> params = new HashMap<>();
        params.put("userId",userID);
        String strResult = new Gson().toJson(params);
        mPresent.userBief(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 获取举报列表
     * */

    public void getReportCateData(int mode,Handler handler){
        // Loads the report categories for the given mode and posts getJubaoListBean as message 26;
        // a non-zero code shows the server msg.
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
        params.put("mode",mode);
        String strResult = new Gson().toJson(params);
        mPresent.reportCate(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 上传图片
     * */
    public void setUpLoad(String localurl, Handler handler) {
        // The file is decoded only to prove that it is a readable image. A null bitmap stops the
        // method with a toast before any presenter is created or request sent.
        if(BitmapFactory.decodeFile(localurl)==null){
            new ToastUtil(mContext,"图片异常,无法修改！");
            return;
        }
        // After the image check, the request follows the usual pattern and posts getUploadBean as
        // message 27 on code 0.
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
                // A transport failure here has its own wording, which says the picture upload
                // failed, and carries no number.
                new ToastUtil(mContext,"图片上传失败！");
            }
        });
        Map<String,Object> params = new HashMap<>();
        // The suffix is everything after the last dot: "/a/b/photo.png" gives "png". With no dot,
        // lastIndexOf returns -1 and substring(0) yields the whole path.
        int index = localurl.lastIndexOf(".");
        final String suffix = localurl.substring(index+1);
        // The image travels inline as the string ImageBase64 returns, inside the JSON body, unlike
        // upload2, which sends a multipart file.
        params.put("base64Image",new ImageBase64().getImageStr(localurl));
        params.put("suffix",suffix);
        String strResult = new Gson().toJson(params);
        tokenPresent.upload(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 提交举报
     * */
    public void setdoReport(String roomid, String content, String voiceId, String selectcate, String tag,Handler handler) {
        // Submits a report; on success it posts an empty message 28 and then shows a toast saying
        // the report was received and will be handled within 24 hours.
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
        // The arguments are mapped by position: roomid goes out as reportId, content as reason,
        // voiceId as picId, selectcate as cateId and tag as type, so callers must keep this order.
        params.put("reportId",roomid);
        params.put("reason",content);
        params.put("picId",voiceId);
        params.put("cateId",selectcate);
        params.put("type",tag);
        // Unlike the other methods, this body is serialized with the Gson that
        // GsonNull().setNoNullGson() returns, so that object decides how null arguments such as an
        // absent picId appear in the JSON.
        String strResult = new GsonNull().setNoNullGson().toJson(params);
        tokenPresent.doReport(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }
    /*
     * 直播事件通知
     * */
    public void setZhiboPlay(String actionType, int pkId, String fromUserId, String liveId, Handler handler) {
        // Notifies the server of a live event and posts getZhiboPlayBean as message -1 on code 0;
        // like setPKPause, it uses a negative what.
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
                // Neither a non-zero code nor a transport error shows anything here: both end
                // after onStop without a toast or a message.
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
        // actionType is sent as eventType together with liveId and pkId.
        params.put("eventType",actionType);
        String strResult = new Gson().toJson(params);
        tokenPresent.liveEventNotify(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));

    }
    /*
     *异常中断
     * */
    public void setPKPause(Handler handler) {
        // Sends an empty JSON object {} to the PK cancel endpoint and signals success with an
        // empty message -2; every failure path is silent.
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
        String strResult = new Gson().toJson(params);
        tokenPresent.pkUnnormalCancel(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }

    /**
     * Requests PK gift data for pkId, with startTime sent as timestamp, and posts getPkGiftBean as
     * message 35.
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
        // startTime is a long, so Gson writes it as a JSON integer with no decimal part.
        params.put("timestamp",startTime);
        String strResult = new Gson().toJson(params);
        mPresent.pkGiftNum(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }

    /**
     * Lists first-page PK opponents for a room and posts getPKListBean as message 31; a non-zero
     * code shows the server msg.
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
                    // Here the code check, the branch and onStop all sit inside the try, so a
                    // JSONException skips every one of them and leaves only the printed stack
                    // trace.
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
        // majorUserId is sent as roomId, with the page fixed at 1.
        params.put("roomId",majorUserId);
        String strResult = new Gson().toJson(params);
        mPresent.pkOpponentList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),strResult));
    }


    /**
     * Searches PK opponents by keyword and page and posts getPKSearch as message 32. The presenter
     * is not declared final, but the anonymous callback can still use it because it is never
     * reassigned.
     */
    public void pkSearchData(String keyword, int page, Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    getPKSearch getPKSearch= FastJsonTools.getBean(data,getPKSearch.class);
                    Message message= new Message();
                    message.what=32;
                    message.obj=getPKSearch;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,"数据异常!32");
                }
                mPresent.onStop();
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!32");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("page",page);
        paramms.put("keyword",keyword);
        String json = new Gson().toJson(paramms);
        mPresent.pkSearch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * Sends a PK request to toUserId along with the caller's random value and posts getSendPK as
     * message 33; on a non-zero code the server msg is shown instead.
     */
    public void pkRequest(String toUserId,int random,Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    // The branch and onStop are inside the try, so a failure code with no msg
                    // throws when msg is read, is caught, and ends without onStop.
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if (code !=0){
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }else {
                        getSendPK getSendPK= FastJsonTools.getBean(data,getSendPK.class);
                        Message message= new Message();
                        message.what=33;
                        message.obj=getSendPK;
                        handler.sendMessage(message);
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!33");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("toUserId",toUserId);
        paramms.put("random",random);
        String json = new Gson().toJson(paramms);
        mPresent.pkRequest(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    /**
     * Answers a PK invitation: accept goes under the key accpet as written, together with pkId and
     * userId, and the parsed getAccptPKBean is posted as message 34.
     */
    public void pkInvite(int pkId,String userId,int accept,Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if (code !=0){
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }else {
                        getAccptPKBean getAccptPKBean= FastJsonTools.getBean(data,getAccptPKBean.class);
                        Message message= new Message();
                        message.what=34;
                        message.obj=getAccptPKBean;
                        handler.sendMessage(message);
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!34");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("pkId",pkId);
        paramms.put("userId",userId);
        paramms.put("accpet",accept);
        String json = new Gson().toJson(paramms);
        mPresent.pkInvite(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    /**
     * Fetches PK timing for a room and pkId and posts getUserPKTime as message 36; a non-zero code
     * shows the server msg.
     */
    public void pkRoomInfo(String roomId,String pkId,Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if (code !=0){
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }else {
                        getUserPKTime getUserPKTime= FastJsonTools.getBean(data,getUserPKTime.class);
                        Message message= new Message();
                        message.what=36;
                        message.obj=getUserPKTime;
                        handler.sendMessage(message);
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!36");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("pkId",pkId);
        paramms.put("roomId",roomId);
        String json = new Gson().toJson(paramms);
        mPresent.pkRoomInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    /**
     * Paged visitor list: unlike setHeadPeople it takes the page from the caller and posts
     * getAllLookPeopleBean as message 37.
     */
    public void vistorAllList(int page,String liveId,Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if (code !=0){
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }else {
                        getAllLookPeopleBean getAllLookPeopleBean= FastJsonTools.getBean(data,getAllLookPeopleBean.class);
                        Message message= new Message();
                        message.what=37;
                        message.obj=getAllLookPeopleBean;
                        handler.sendMessage(message);
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!37");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("page",page);
        paramms.put("liveId",liveId);
        String json = new Gson().toJson(paramms);
        mPresent.vistorAllList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    /**
     * Fetches share content: type is sent as position, liveRoomId as roomId and desUserId as
     * contentId, and getShareBean comes back as message 38.
     */
    public void shareInfo(int type, String liveRoomId,int desUserId,Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if (code !=0){
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }else {
                        getShareBean getShareBean= FastJsonTools.getBean(data,getShareBean.class);
                        Message message= new Message();
                        message.what=38;
                        message.obj=getShareBean;
                        handler.sendMessage(message);
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!38");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("position",type);
        paramms.put("roomId",liveRoomId);
        paramms.put("contentId",desUserId);
        String json = new Gson().toJson(paramms);
        mPresent.shareInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * Queries the state of a room and its PK and posts getLiveStatusBean as message 39.
     */
    public void liveStatus(String roomId,String pkId,Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data);
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    if (code !=0){
                        new ToastUtil(mContext,jsonObject.get("msg").toString());
                    }else {
                        getLiveStatusBean getLiveStatusBean= FastJsonTools.getBean(data,getLiveStatusBean.class);
                        Message message= new Message();
                        message.what=39;
                        message.obj=getLiveStatusBean;
                        handler.sendMessage(message);
                    }
                    mPresent.onStop();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!39");
                mPresent.onStop();
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("roomId",roomId);
        paramms.put("pkId",pkId);
        String json = new Gson().toJson(paramms);
        mPresent.liveStatus(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    /**
     * Requests the recharge list with an empty body {} and posts getWalletBean as message 40; a
     * non-zero code shows a fixed data-error toast.
     */
    public void getWalletNumber(Handler handler){
        TokenPresent mTokenPresent=new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    getWalletBean getWalletBean= FastJsonTools.getBean(data,getWalletBean.class);
                    Message message= new Message();
                    message.what=40;
                    message.obj=getWalletBean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,"数据异常!40");
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!40");
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        String json = new Gson().toJson(paramms);
        mTokenPresent.rechargeList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * Creates a recharge order and gives the handler what it needs to pay: for type 1 the
     * orderInfo string, and for type 2 the whole reply JSON, which is the form wxPay below
     * expects.
     */
    public void setAliorVXPay(int money, int vMoney,int type,Handler handler){
        TokenPresent mTokenPresent=new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                // orderInfo is filled only when data.orderInfo exists. Because code is read first,
                // a code-0 reply without it still posts message 41.
                String orderInfo=null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                    Object objData = jsonObject.get("data");
                    JSONObject jsonObjectData=new JSONObject(objData.toString());
                    orderInfo = jsonObjectData.get("orderInfo").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A non-zero code is silent here: no toast and no message, only onStop.
                if (code==0){
                    Message message=new Message();
                    message.what=41;
                    // arg1 echoes the pay type so the handler knows which form obj holds.
                    message.arg1=type;

                    // Any type other than 1 or 2 leaves obj null while still posting the message.
                    if (type==1){
                        message.obj=orderInfo;
                    }else if (type==2){
                        message.obj=data;
                    }

                    handler.sendMessage(message);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!41");
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        paramms.put("money",money);
        paramms.put("vMoney",vMoney);
        paramms.put("payType",type);
        // tradeType is fixed to "app"; money and vMoney are passed through as ints and type as
        // payType.
        paramms.put("tradeType","app");
        String json = new Gson().toJson(paramms);
        mTokenPresent.createRechargeOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * Turns the reply text that setAliorVXPay posts for type 2 into a PayReq and sends it through
     * the API object that MyApplication returns; it expects the full envelope, not the orderInfo
     * string alone.
     */
    public void wxPay(String message,int type){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            Object objData = jsonObject.get("data");
            JSONObject jsonObjectData=new JSONObject(objData.toString());
            // orderInfo is itself JSON text nested as a string inside data, so it is parsed a
            // second time below.
            String orderInfo = jsonObjectData.get("orderInfo").toString();
            if (!orderInfo.isEmpty()){
                JSONObject json = new JSONObject(orderInfo);
                // An orderInfo that carries a retcode key is not turned into a payment request,
                // and nothing is shown.
                if (!json.has("retcode")){
                    PayReq req = new PayReq();
                    // Each field is copied by name. A missing one makes getString throw, the catch
                    // below swallows the exception, and no request is sent or shown.
                    req.appId			= json.getString("appId");
                    req.partnerId		= json.getString("partnerId");
                    req.prepayId		= json.getString("prepayId");
                    req.nonceStr		= json.getString("nonceStr");
                    req.timeStamp		= json.getString("timeStamp");
                    req.packageValue	= json.getString("packageValue");
                    req.sign			= json.getString("sign");
                    // extData carries the type as text, so type 2 becomes "2".
                    req.extData			= type+"";
                    MyApplication.getInstance().getApi().sendReq(req);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Fetches end-of-live data and posts getCloseRoomOverBean as message 43; a non-zero code is
     * silent.
     */
    public void liveRoomOverData(String liveRoomId,String type,String pkRecord,Handler handler){
        TokenPresent mTokenPresent=new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    getCloseRoomOverBean getCloseRoomOverBean = FastJsonTools.getBean(data,getCloseRoomOverBean.class);
                    Message message= new Message();
                    message.what=43;
                    message.obj=getCloseRoomOverBean;
                    handler.sendMessage(message);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!43");
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        // liveRoomId is sent as liveId and pkRecord under the key roomId.
        paramms.put("liveId",liveRoomId);
        paramms.put("type",type);
        paramms.put("roomId",pkRecord);
        String json = new Gson().toJson(paramms);
        mTokenPresent.liveRoomOverData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * Reports the room status through message 44 on both outcomes: arg1 1 with obj holding
     * roomStatus on success, or arg1 -1 with no obj when the request itself fails.
     */
    public void checkUserIsInRtcRoom(String roomId,Handler handler){
        TokenPresent mTokenPresent=new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                // status defaults to -1 and keeps that value if data or roomStatus is absent, so a
                // code-0 reply can still post -1 in obj.
                int status = -1;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                    Object objData = jsonObject.get("data");
                    JSONObject jsonObjectData=new JSONObject(objData.toString());
                    status=(int)Math.round(Double.parseDouble(jsonObjectData.get("roomStatus").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A non-zero code posts nothing, so in that case the handler sees neither arg1 1
                // nor -1.
                if (code==0){
                    Message message=new Message();
                    message.what=44;
                    message.arg1=1;
                    message.obj=status;
                    handler.sendMessage(message);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
                Message message=new Message();
                message.what=44;
                message.arg1=-1;
                handler.sendMessage(message);
                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!44");
            }
        });
        Map<String,Object> paramms=new HashMap<>();
        // The roomId argument is sent under the key pkId.
        paramms.put("pkId",roomId);
        String json = new Gson().toJson(paramms);
        mTokenPresent.checkUserIsInRtcRoom(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    //实名认证
    public void shiMingRenZheng(){
        // Starts real-name verification in two steps: this request fetches a token and passes it
        // to RPVerify.start, and the listener from getRPEventListener calls setVerifyResult once
        // the SDK reports a pass.
        TokenPresent mToken=new TokenPresent(mContext);
        mToken.onCreate();
        mToken.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    // The class is written with its full package name here; it is the same
                    // verifyTokenBean that is imported at the top.
                    com.peldevel.liveapplication.GetDataBean.verifyTokenBean verifyTokenBean= FastJsonTools.getBean(data,
                            com.peldevel.liveapplication.GetDataBean.verifyTokenBean.class);
                    // An empty token skips RPVerify entirely, and nothing is shown.
                    if (!verifyTokenBean.getData().getToken().isEmpty()){
                        RPVerify.start(mContext, verifyTokenBean.getData().getToken(),getRPEventListener());
                    }
                }
                mToken.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!");
                mToken.onStop();
            }
        });
        // ArrayMap and HashMap serialize the same way here: an empty map gives the body {}.
        Map<String,Object> paramms=new ArrayMap<>();
        String json = new Gson().toJson(paramms);
        mToken.verifyToken(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

   /**
    * Builds the callback that RPVerify reports to; only the AUDIT_PASS outcome leads to a further
    * request.
    */
   private RPEventListener getRPEventListener() {
        return new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // AUDIT_PASS calls setVerifyResult so the outcome is read back from the server
                // before anything is shown. AUDIT_FAIL does nothing, and AUDIT_NOT shows a
                // not-verified toast.
                if (auditResult == RPResult.AUDIT_PASS) {

                    setVerifyResult();
                } else if (auditResult == RPResult.AUDIT_FAIL) {

                } else if (auditResult == RPResult.AUDIT_NOT) {
                    new ToastUtil(mContext,"未认证");
                }
            }

            // The biometrics start and finish events are not acted on.
            @Override
            public void onBiometricsStart() {

            }

            @Override
            public void onBiometricsFinish(int code) {

            }
        };
    }


    //是否实名认证
    public void setVerifyResult(){
        // Asks the server for the verification result and shows one of two toasts, depending on
        // data.pass. No handler is involved, unlike verifyResult further down, which posts pass as
        // arg1 of message 83.
        TokenPresent mVerifyToken=new TokenPresent(mContext);
        mVerifyToken.onCreate();
        mVerifyToken.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                // token holds data.pass. It starts at -2, so a code-0 reply with no pass shows the
                // not-passed toast.
                int token=-2;
                String msg=null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                    Object objMsg = jsonObject.get("msg");
                    msg=objMsg.toString();
                    Object objData = jsonObject.get("data");
                    JSONObject json=new JSONObject(objData.toString());
                    Object objToken = json.get("pass");
                    token=(int)Math.round(Double.parseDouble(objToken.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    // Only a pass of 1 counts as verified; 0, -2 and any other value show the
                    // other toast.
                    if (token==1){
                        new ToastUtil(mContext,"实名认证通过");
                    }else {
                        new ToastUtil(mContext,"认证未通过");
                    }
                }else {
                    new ToastUtil(mContext,msg);
                }
                mVerifyToken.onStop();
            }

            @Override
            public void onError(String error) {
                new ToastUtil(mContext,"网络请求失败!");
                mVerifyToken.onStop();
            }
        });
        Map<String,Object> paramms=new ArrayMap<>();
        String json = new Gson().toJson(paramms);
        mVerifyToken.verifyResult(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }




    /* 风控检查 */

    public void riskCheck(final Handler handler) {

        // Runs a risk check with an empty body and posts message 45, with arg1 holding risk and
        // obj holding the phone number from data.phone.
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {
                String objJson = new Gson().toJson(obj);
                int code = -2;
                // mobile starts as an empty string and risk as -1, and they keep those values if
                // data, risk or phone cannot be read after code.
                String mobile = "";
                int risk = -1;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));

                    // risk is read before phone, so a missing risk also leaves phone unread and
                    // mobile empty.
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
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String error) {
                // On failure only a toast is shown; the handler receives nothing.
                new ToastUtil(mContext, "网络请求失败!45");

            }

        });
        Map<String, String> params3 = new HashMap<String, String>();
        String pppp = new Gson().toJson(params3);
        mTokenPresent.riskCheck( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }


    /* 获取验证码 */

    public void getCodeVoid(final String mobile, final Handler handler) {

        // Asks the server to send a verification code to mobile, which goes out as phone, and
        // posts an empty message 46 on success.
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

        // Checks the code the user entered against mobile and posts an empty message 47 on
        // success; a non-zero code shows the server msg.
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
        // scene is the fixed value 2; callers have no way to send another value.
        params3.put("scene", 2);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.checkPhoneCode( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 标签获取列表 */


    public void liveTag(final String roomId, final Handler handler){

        // Loads the tag list for a room and posts getSignBean as message 48.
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


        // Saves the chosen tag and parses the reply into the same getSignBean type that liveTag
        // uses, posted here as message 49.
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
        // The double argument is cast to int, which drops the fraction toward zero: 3.0 and 3.9
        // both become 3.
        params3.put("tagId", (int)tag);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.saveLiveTag( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 获取弹窗 */

    public void popupGift(final String roomId,final int type, final Handler handler){

        // Fetches popup data for a room and posts getpopBean as message 50 with the requested type
        // echoed in arg1; a non-zero code is silent.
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

        // Loads app configuration with an empty body and posts getAppConfigBean as message 51;
        // other codes show a fixed data-error toast.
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

        // Fetches the platform notice and posts its time string as message 52 only when code is 0
        // and isShow is true; every other outcome, failures included, ends without a toast or a
        // message.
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
                    // Boolean.parseBoolean yields true only for the text "true" in any letter
                    // case, so a 1 or a missing key counts as not shown.
                    ishow = Boolean.parseBoolean(jsonObject2.get("isShow").toString());
                    str = jsonObject2.get("time").toString();


                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
        Map<String, String> params3 = new ArrayMap<String, String>();
        String pppp = new Gson().toJson(params3);
        mTokenPresent.platformNotice( RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*版本更新*/

    public void setUpdate(final Handler handler) {
        // Sends the installed version name and posts getVersionBean as message 53 on code 0; other
        // codes and transport errors are silent.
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
        // The version comes from this app's own package through PackageManager; the flags argument
        // is passed as written.
        PackageManager manager = mContext.getPackageManager();
        try {
            info = manager.getPackageInfo(mContext.getPackageName(),
                    16384);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params3.put("version",info.versionName);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.versionCheck(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*新人礼物*/

    public void setWelcomeAward(final Handler handler) {

        // Requests the welcome award with an empty body and posts getWelAwardBean as message 54 on
        // code 0; nothing else is reported.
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

        // Claims the award with the given id, which is sent as awardId.
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                // msgstr stays null if parsing fails, and the message below is still posted with
                // that null.
                String msgstr = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    // The code is parsed but not stored, so message 55 carries the server msg
                    // whatever the code was; the handler has to judge success from the text.
                    Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msgstr = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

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
        params3.put("awardId",id);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.drawAward(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /* 更新ClientId */

    public void bindClientId(final String clientId) {

        // Registers clientId with the server. The reply is serialized and discarded, and errors
        // are ignored, so the caller receives no result.
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                new Gson().toJson(obj);

            }

            @Override
            public void onError(String error) {

            }

        });
        Map<String, Object> params3 = new ArrayMap<String, Object>();
        params3.put("clientId",clientId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.bindClientId(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*申请私聊*/


    public void applyPrivateMeeting(final String roomId, final Handler handler) {

        // Applies for a private meeting in a room and posts starMeetingBean as message 56, or
        // shows the server msg on a non-zero code.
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
        // Fetches the meeting rule text and posts data.content as the obj of message 57.
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                int code = -2;
                String msg = null;
                // content stays null if data or content is missing, while code may still be 0, so
                // message 57 can carry null.
                String content = null;
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();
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

        // Starts bidding with an empty body and posts getOneToOneStarBean as message 58.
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

        // Sends a bid for a meeting and posts message 59 with a parsed getOneToOneSendGiftBean,
        // whatever code the reply carries.
        final TokenPresent mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {


            @Override
            public void onSuccess(Object obj) {

                String objJson = new Gson().toJson(obj);
                try {
                    JSONObject jsonObject = new JSONObject(objJson);
                    // code and msg are read and thrown away. They only produce a stack trace when
                    // missing, since the bean is built and posted either way.
                    Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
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
        // giftNum is sent as a string under the key giftNumber.
        params3.put("giftNumber", giftNum);
        params3.put("giftId", giftId);
        String pppp = new Gson().toJson(params3);
        mTokenPresent.bid(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), pppp));

    }

    /*1v1结束拍卖*/

    public void bidResult(final String meetingId, final String roomId, final Handler handler){

        // Ends the auction for a meeting and posts getOneToOneResultBean as message 60, or shows
        // the server msg.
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



     /*
    出价
     */

    public void bidGuestList(String meetingId, final Handler mHandler) {
        // Lists the bidders for a meeting and posts getOneToOneGiftBean as message 61; transport
        // errors are ignored.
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
                    getOneToOneGiftBean getBean = FastJsonTools.getBean(s, getOneToOneGiftBean.class);
                    Message message = new Message();
                    message.what = 61;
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
        mTokenPresent.bidGuestList(body);
    }

    /*
充值
 */

    public void recharge(String giftNumber, String giftId, final Handler mHandler) {
        // Sends giftNumber and giftId to the recharge endpoint and posts getOneToOneRechargeBean
        // as message 62.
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
        // Starts a meeting. Codes 0 and 4413 both post message 63 with the bean and the code in
        // arg1, while a transport error posts 63 with arg1 -1 and no obj.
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
                if (code == 0 || code == 4413) {
                    getStartOneToOneBean getBean = FastJsonTools.getBean(s, getStartOneToOneBean.class);
                    Message message = new Message();
                    message.what = 63;
                    // The handler should check arg1 before it uses obj, because arg1 -1 means obj
                    // is null.
                    message.arg1 = code;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                Message message = new Message();
                message.what = 63;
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
        // Fetches the bid state of a room's private meeting and posts getOneToOneImBean as message
        // 64.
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
        // Sends the waiting notice for a meeting and shows the server msg as a toast for any code;
        // no message is posted.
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
        // Marks the meeting complete and posts an empty message 65 on code 0.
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
        // Fetches the data shown after a meeting ends and posts getOneToOneCloseDataBean as
        // message 66.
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
        // Leaves the meeting screen on the server side and posts an empty message 67 on code 0.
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
        // Fetches management state for userId in roomId and posts getShutupBean as message 68;
        // transport errors show a toast ending in 68.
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
                    message.what = 68;
                    message.obj = getBean;
                    mHandler.sendMessage(message);
                } else {
                    new ToastUtil(mContext, msg);
                }
            }

            @Override
            public void onError(String error) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!" + "68");
            }
        });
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
        // Applies action to userId's right to send messages in roomId. Message 69 carries the
        // server msg for any code, so the handler judges the result from the text.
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
                Message message = new Message();
                message.what = 69;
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
        // Fetches explanatory text for the purchase page from data.content and posts it as message
        // 70.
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
        // Creates a membership order for goodId. As in setAliorVXPay, payType 1 posts the
        // orderInfo string and payType 2 posts the whole reply, the form wxPay accepts, both as
        // message 71 with payType in arg1.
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
                    orderInfo = new JSONObject(jsonObject.get("data").toString()).get("orderInfo").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 71;
                    message.arg1 = payType;
                    // Any other payType still posts message 71, but with obj null.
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
        // Fetches membership purchase data with an empty body and posts getVipMessageBean as
        // message 72.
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
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.buyVip(body);
    }

    /**
     * Reports latitude and longitude, both as strings. The reply's code and msg are read but
     * nothing follows from them, so only a transport error becomes visible, as a toast.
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
        // Adds a comment on contentId; commentId and replyUserId are passed through as given, and
        // an empty message 73 is posted on success.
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
        // Sends a like status for contentId, with status as a string, and posts an empty message
        // 74 on success.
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
        map.put("status", status);
        String strEntity = new Gson().toJson(map);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.praise(body);
    }




    /**
     * Deletes the post contentId and posts an empty message 75 on success, or shows the server
     * msg.
     */
    public void delContent(final String contentId, final Handler handler){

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
                    message.what = 75;
                    handler.sendMessage(message);
                }else{
                    new ToastUtil(mContext,msg);
                }
            }

            @Override
            public void onError(String msg) {

                mTokenPresent.onStop();
                new ToastUtil(mContext,"网络请求失败!75");

            }
        });

        // A raw HashMap is used here; Gson still writes it as a JSON object with the single entry
        // contentId.
        Map map = new HashMap();
        map.put("contentId",contentId);

        String json = new Gson().toJson(map);
        mTokenPresent.delContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }
    /**
     * Loads a post's details. Success posts message 76 with arg1 1 and the getFriendDetaisBean, a
     * transport error posts 76 with arg1 0, and a non-zero code posts nothing.
     */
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
                    getFriendDetaisBean bean = FastJsonTools.getBean(json, getFriendDetaisBean.class);
                    Message message = new Message();
                    message.what = 76;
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

    /**
     * Publishes a post from its text, the picture URLs passed as one string, and a subject,
     * posting an empty message 77 on success.
     */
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
        map.put("content",content);
        map.put("picUrls",picUrls);
        map.put("subject",subject);
        String json = new Gson().toJson(map);
        mTokenPresent.addContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Deletes the comment commentId and posts an empty message 78 on success.
     */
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
     * Updates the profile field named by type. On success message 79 echoes the request, with type
     * parsed into arg1 and the new value as obj.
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
                    // type must be a plain decimal integer string: Integer.parseInt turns "3" into
                    // 3 but throws NumberFormatException for "3.0" or an empty string.
                    message.arg1 = Integer.parseInt(type);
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
        map.put("type",type);
        map.put("value",value);
        String json = new Gson().toJson(map);
        mTokenPresent.updateBaseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Fetches the user's base profile with an empty body and posts getPersonBean as message 80; a
     * non-zero code is silent.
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

        Map map = new HashMap();

        String json = new Gson().toJson(map);
        mTokenPresent.baseInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Fetches the city data and posts getCityBean as message 81.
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
     * Fetches a verification token and posts verifyTokenBean as message 82, leaving it to the
     * caller to start verification; shiMingRenZheng sends the same request and starts RPVerify
     * itself.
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
     * Posts data.pass as arg1 of message 83 on code 0. pass stays -2 if data or pass is missing.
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

    /**
     * Loads a user's personal page and posts getOwnBean as message 84.
     */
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
                    // data is parsed and dropped. code was set first, so a reply without data
                    // still passes code 0 on to the bean mapping.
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
     * Fetches the membership rights and posts getVIPRightsBean as message 85.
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
     * Fetches a user's brief data into getuserBreifBean, a type imported from the chat UI module
     * rather than GetDataBean, and posts it as message 86.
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
     * Sends userId and action to the blockUser endpoint. The reply is parsed but the result goes
     * nowhere, so only a failed request is visible, as a toast.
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
        map.put("action",action);

        String json = new Gson().toJson(map);
        mTokenPresent.blockUser(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Fetches one page of the card-holder list and posts getFankaBean as message 87.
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
        map.put("page",page);

        String json = new Gson().toJson(map);
        mTokenPresent.clipCardUserList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }

    /**
     * Sends userId and action to the like endpoint and posts an empty message 88 on code 0.
     */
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

    /**
     * Fetches the banners for a position and posts getBannerBean as message 89.
     */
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
        map.put("position",position);

        String json = new Gson().toJson(map);
        mTokenPresent.advertBanner(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));

    }




    /**
     * 查询用户在线状态
     */
    public void getOnlineStatus(final Handler handler) {
        // Reads the user's onlineStatus and posts it as arg1 of message 90. updateOnlineStatus
        // uses the same what, so a handler receives both in the same form.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                // onlineStatus defaults to 0 and keeps it if data or the field is missing after a
                // code-0 reply.
                int onlineStatus = 0;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String onlineStatusStr = jsonObject.get("onlineStatus").toString();
                    onlineStatus = (int) Math.round(Double.parseDouble(onlineStatusStr));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0) {
                    Message message = new Message();
                    message.what = 90;
                    message.arg1 = onlineStatus;
                    handler.sendMessage(message);
                }
            }
            @Override
            public void onError(String s) {
                mTokenPresent.onStop();
                new ToastUtil(mContext, "网络请求失败!90");
            }
        });
        Map<String, Object> map = new HashMap<>();
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.getOnlineStatus(body);
    }

    /**
     * 修改用户的在线状态 0为忙线，否则为在线
     */
    public void updateOnlineStatus(final int onlineStatus, final Handler handler) {
        // Sets onlineStatus. On success it shows a busy toast for 0 and an online toast for any
        // other value, then posts message 90 with the value that was requested, not one read from
        // the reply.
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
                    if (onlineStatus == 0) {
                        new ToastUtil(mContext, "已设置忙线");
                    } else {
                        new ToastUtil(mContext, "已设置在线");
                    }
                    Message message = new Message();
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
        // Fetches the stream details for a meeting and posts getShenHeBean as message 91;
        // meetingId is sent as a JSON integer.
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
        // Administrator action on a meeting: type 1 and type 2 each have their own success toast,
        // other types succeed without one, and nothing is posted to the handler.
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
        // Fetches the busy anchor list. Success posts message 92 with arg1 1 and the
        // getLookListBean, while a transport error posts 92 with arg1 -1 and no obj.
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
                    getLookListBean bean = FastJsonTools.getBean(jsonString, getLookListBean.class);
                    Message message = new Message();
                    message.what = 92;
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
        // From here on most methods also call onStart after onCreate and before attachView; this
        // one posts the isVip value as arg1 of message 93.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object object) {
                String jsonString = new Gson().toJson(object);
                int code = -2;
                int isVip = 0;
                String msg = null;
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    String codeStr = jsonObject.get("code").toString();
                    code = (int) Math.round(Double.parseDouble(codeStr));
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String isVipStr = jsonObject.get("isVip").toString();
                    // isVip is parsed with Integer.parseInt directly rather than rounded through
                    // double, so it has to arrive as a plain integer string such as 1.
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
                mTokenPresent.onStop();
            }
            @Override
            public void onError(String s) {
                new ToastUtil(mContext, "网络请求失败!93");
                mTokenPresent.onStop();
            }
        });
        Map<String, Object> map = new ArrayMap<>();
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.checkVip(body);
    }

    /**
     * 检查是否能发起约会
     */
    public void isHaveMoney(String userId, String askId, final Handler handler) {
        // Checks whether a meeting can be started by sending userId and askId to checkCanMeeting.
        // Message 94 carries canMeeting in arg1 and meetingId in arg2.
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
                    msg = jsonObject.get("msg").toString();
                    jsonObject = new JSONObject(jsonObject.get("data").toString());
                    String canMeetingStr = jsonObject.get("canMeeting").toString();
                    // Both values use Integer.parseInt and default to 0, and meetingId is read
                    // only after canMeeting has been parsed.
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
        // Fetches an anchor's details and posts getOnetoOneDetailBean as message 95.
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
        // Binds a phone number using the entered code, with isNew fixed at 1, and posts an empty
        // message 96 on success.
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
        map.put("code", code);
        map.put("isNew", 1);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.bindPhone(body);
    }

    /**
     * 检查手机号是否已绑定
     */
    public void checkPhoneBind(final Handler handler) {
        // Asks whether a phone number is bound and posts data.phoneBind as arg1 of message 97; it
        // stays -1 if it cannot be read.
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
        // Fetches TV data with an empty body and posts getTVBean as message 98.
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
        // Fetches the review for a meeting and posts getMeetingAppBean as message 99.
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
        map.put("meetingId", meetingId);
        String s = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mTokenPresent.meetingAppraise(body);
    }

    /**
     * 提交评价信息
     */
    public void submitMeetingAppraise(String id, String appraise, final Handler handler) {
        // Submits a review, sending id as meetingId, and posts an empty message 100 on success.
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
        // Says hello to userId and posts message 101 whatever the outcome, with the code in arg1
        // and the server msg in obj, so the handler decides what happened.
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

    /**
     * Lists the gifts received by a user; the IdToken argument is sent as userId, and
     * getAllGiftBean is posted as message 102.
     */
    public void receivedGiftList(String IdToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, receivedGiftListMsg = null;
                int receivedGiftListCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    receivedGiftListCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    receivedGiftListMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(receivedGiftListCode == 0){
                    getAllGiftBean getAllGiftBean = FastJsonTools.getBean(valueJson, com.peldevel.liveapplication.GetDataBean.getAllGiftBean.class);
                    Message message = new Message();
                    message.what = 102;
                    message.obj = getAllGiftBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,receivedGiftListMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!102");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("userId",IdToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.receivedGiftList(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }

    /**
     * Fetches a user's profile into myMessageBean from the JavaBean package and posts it as
     * message 103.
     */
    public void myProfileNew(String IdToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, myProfileNewMsg = null;
                int myProfileNewCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    myProfileNewCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    myProfileNewMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(myProfileNewCode == 0){
                    myMessageBean myMessageBean = FastJsonTools.getBean(valueJson, myMessageBean.class);
                    Message message = new Message();
                    message.what = 103;
                    message.obj = myMessageBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,myProfileNewMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!103");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("userId",IdToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.myProfileNew(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }

    /**
     * Asks for the guard price of a user and posts data.price as the obj of message 104.
     */
    public void buyGuard(String idToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                // price starts as an empty string, so a code-0 reply with no data.price posts ""
                // rather than null.
                String valueJson, price = "", buyGuardMsg = null;
                int buyGuardCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    buyGuardCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    buyGuardMsg = jsonObject.get("msg").toString();
                    JSONObject data = new JSONObject(jsonObject.get("data").toString());
                    price = data.get("price").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(buyGuardCode == 0){
                    Message message = new Message();
                    message.what = 104;
                    message.obj = price;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,buyGuardMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!104");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("userId",idToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.buyGuard(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }

    /**
     * Pays for the guard and posts message 105 whatever the outcome, with the code in arg1 and the
     * msg in obj.
     */
    public void payGuard(String idToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, payGuardMsg = null;
                int payGuardCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    payGuardCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    payGuardMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Message message = new Message();
                message.what= 105;
                message.arg1 = payGuardCode;
                message.obj = payGuardMsg;
                handler1.sendMessage(message);
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!105");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("userId",idToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.payGuard(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Fetches one gift's details; the idToken argument is sent as giftId, and getGiftDetailBean is
     * posted as message 106.
     */
    public void giftDetail(String idToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, giftDetailMsg = null;
                int giftDetailCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    giftDetailCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    giftDetailMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(giftDetailCode == 0){
                    getGiftDetailBean getGiftDetailBean = FastJsonTools.getBean(valueJson,getGiftDetailBean.class);
                    Message message = new Message();
                    message.what = 106;
                    message.obj = getGiftDetailBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,giftDetailMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!106");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("giftId",idToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.giftDetail(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Submits a meeting request with the given string as price and posts message 107 whatever the
     * outcome, with the code and msg for the handler to interpret.
     */
    public void submitAskForMeeting(String askForMeetingString, final Handler handler1) {
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, submitAskForMeetingMsg = null;
                int submitAskForMeetingCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    submitAskForMeetingCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    submitAskForMeetingMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Message message = new Message();
                message.what = 107;
                message.arg1 = submitAskForMeetingCode;
                message.obj = submitAskForMeetingMsg;
                handler1.sendMessage(message);
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!107");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("price",askForMeetingString);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.submitAskForMeeting(body);//Send a request, the received results will automatically call back to onSuccess (object value)


    }

    /**
     * Cancels a meeting request, sending idToken as askId, and posts an empty message 108 on
     * success.
     */
    public void cancelAskForMeeting(String idToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, cancelAskForMeetingMsg = null;
                int cancelAskForMeetingCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    cancelAskForMeetingCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    cancelAskForMeetingMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(cancelAskForMeetingCode ==0){
                    Message message = new Message();
                    message.what = 108;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,cancelAskForMeetingMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!108");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("askId",idToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.cancelAskForMeeting(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }

    /**
     * Takes up the meeting request askId and posts an empty message 109 on success.
     */
    public void robMeeting(String askId, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, robMeetingMsg = null;
                int robMeetingCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    robMeetingCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    robMeetingMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(robMeetingCode ==0){
                    Message message = new Message();
                    message.what = 109;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,robMeetingMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!109");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("askId",askId);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.robMeeting(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }

    /**
     * Cancels waiting on the request askId and posts an empty message 110 on success.
     */
    public void cancelWaiting(String idToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, cancelWaitingMsg = null;
                int cancelWaitingCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    cancelWaitingCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    cancelWaitingMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(cancelWaitingCode ==0){
                    Message message = new Message();
                    message.what = 110;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,cancelWaitingMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!110");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("askId",idToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.cancelWaiting(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Fetches the user's own price settings with an empty body and posts getMyPriceBean as message
     * 111.
     */
    public void myPrice(final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, myPriceMsg = null;
                int myPriceCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    myPriceCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    myPriceMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(myPriceCode ==0){
                    getMyPriceBean getMyPriceBean = FastJsonTools.getBean(valueJson, com.peldevel.liveapplication.GetDataBean.getMyPriceBean.class);
                    Message message = new Message();
                    message.what = 111;
                    message.obj = getMyPriceBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,myPriceMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!111");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.myPrice(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Saves the price string and posts an empty message 112 on success.
     */
    public void setMyPrice(String setMyPriceString, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, setMyPriceMsg = null;
                int setMyPriceCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    setMyPriceCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    setMyPriceMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(setMyPriceCode ==0){
                    Message message = new Message();
                    message.what = 112;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,setMyPriceMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!112");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("price", setMyPriceString);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.setMyPrice(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Fetches the certification centre data and posts getCertificationBean as message 113.
     */
    public void authCenter(final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, authCenterMsg = null;
                int authCenterCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    authCenterCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    authCenterMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(authCenterCode ==0){
                    getCertificationBean getCertificationBean = FastJsonTools.getBean(valueJson, getCertificationBean.class);
                    Message message = new Message();
                    message.what = 113;
                    message.obj = getCertificationBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,authCenterMsg);
                }
                mTokenPresent.onStop();

            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!113");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.authCenter(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Fetches invitation material and passes three strings to the handler in a Bundle on message
     * 114 instead of in obj.
     */
    public void invitePeople(final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, invitePeopleMsg = null,rules = null,invitePeoplePicUrl = null,shareImageUrl = null;
                int invitePeopleCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    invitePeopleCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    invitePeopleMsg = jsonObject.get("msg").toString();

                    // picUrl, rules and shareImageUrl are read in that order, so a missing picUrl
                    // leaves all three null while code can still be 0.
                    JSONObject data = new JSONObject(jsonObject.get("data").toString());
                    invitePeoplePicUrl = data.get("picUrl").toString();
                    rules = data.get("rules").toString();
                    shareImageUrl = data.get("shareImageUrl").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(invitePeopleCode ==0){
                    Message message = new Message();
                    message.what = 114;
                    Bundle bundle = new Bundle();
                    bundle.putString("picUrl",invitePeoplePicUrl);
                    bundle.putString("rules",rules);
                    bundle.putString("shareImageUrl",shareImageUrl);
                    message.setData(bundle);
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,invitePeopleMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!114");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.invitePeople(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Fetches the popup for the given type and posts getPopuwinBean as message 115; note that the
     * handler comes first in this method's arguments.
     */
    public void popupWindow(final Handler handler1,final String type){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, popupWindowMsg = null;
                int popupWindowCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    popupWindowCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    popupWindowMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if(popupWindowCode ==0){
                    getPopuwinBean getPopuwinBean = FastJsonTools.getBean(valueJson, getPopuwinBean.class);
                    Message message = new Message();
                    message.what = 115;
                    message.obj = getPopuwinBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,popupWindowMsg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                new ToastUtil(mContext, "网络请求失败!115");
                mTokenPresent.onStop();
            }
        });
        ArrayMap map = new ArrayMap();
        map.put("type",type);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.popupWindow(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }


    /*
      用于网络请求
    */

    public void sayHelloToAll(final String userId, final Handler handler){
        // Greets userId through the sayHelloToAll endpoint and posts message 116 whatever the
        // outcome, with the code in arg1 and the msg in obj.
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
                Message message = new Message();
                message.what = 116;
                message.arg1 = code;
                message.obj = msg;
                handler.sendMessage(message);
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String error) {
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
     * Checks the balance for a scene, sent as checkBalanceScene, and posts message 117 with the
     * code in arg1 and isAudio echoed back as a Boolean in obj; the server msg is read but not
     * passed on.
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
     * Creates or edits a group from name, avatarUrl, notice and groupId as given, and posts an
     * empty message 118 on success.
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
     * Fetches the user's groups with an empty body and posts getGroupBean as message 119.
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
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.group(body);
    }

    /**
     * Fetches the details of groupId and posts getGroupDetailBean as message 120.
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
     * Joins or leaves groupId according to groupMemberManager and posts message 121 whatever the
     * outcome, with the code in arg1; the msg is read but not passed on.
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
     * Applies groupMemberManager to userId in groupId, and on success posts message 122 echoing
     * that groupMemberManager string in obj.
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
     * Invites userId into groupId and posts an empty message 123 on success.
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
     * Fetches the editable data of the user's own group and posts getChangeCreateGroupBean as
     * message 124.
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
     * Fetches the friend list of userId with page fixed at 0 and posts getFriendListBean as
     * message 125.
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
        map.put("page",0);
        String request = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , request);
        mTokenPresent.friendList(body);
    }

    /**
     * Fetches the recommended promotion data and posts promotionBean as message 126.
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
     * Fetches all members of groupId and maps the reply onto the same getFriendListBean type that
     * friendList uses, posted as message 127.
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
     * Sends an empty body to the cancel endpoint and posts an empty message 128 on success.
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
     * Fetches the missed-call count from data.missedCall and posts it as a boxed Integer in obj of
     * message 129, defaulting to 0.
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
                int missedCall = 0;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    msg = jsonObject.get("msg").toString();

                    JSONObject oneJsonObject = new JSONObject(jsonObject.get("data").toString());
                    missedCall = (int) Math.round(Double.parseDouble(oneJsonObject.get("missedCall").toString()));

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


    /*
    *   我的微信
    * */
    public void myWechat(final Handler handler) {
        // Fetches the user's own contact handle and posts getWeChatBean as message 130.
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
                    final getWeChatBean bean = FastJsonTools.getBean(result, getWeChatBean.class);
                    Message message = new Message();
                    message.what = 130;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
                    new ToastUtil(mContext,msg);
                }
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String s) {
                new ToastUtil(mContext,"网络请求失败!130");
                mTokenPresent.onStop();
            }

        });
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        Gson gson = new Gson();
        String strEntity = gson.toJson(arrayMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);
        mTokenPresent.myWechat(requestBody);
    }
    /*
    *   修改微信
    * */
    public void setMyWechat(String wechat,final Handler handler) {
        // Saves the handle sent as wechat and posts an empty message 131 on success.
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
        // Unlocks another user's handle for userId and posts unlockWechatBean as message 132.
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
        // Fetches multi-person room data for roomId and posts GetThreeBean as message 133.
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
        // Applies to join the seat queue of a room and live session and posts an empty message 134
        // on success.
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
        // Fetches the seat-queue users of a room and live session and posts
        // getJoinRoomUserListBean as message 135.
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
        // The anchor invites userId to a seat in roomId and liveId, posting an empty message 136
        // on success.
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
        // Joins a room. Code 0 posts message 137 with arg1 1 and the getJoinBean, while any other
        // code posts 137 with arg1 2 and the server msg, so no toast is shown here for a refused
        // join.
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
                    message.arg1 = 1;
                    message.obj = bean;
                    handler.sendMessage(message);
                }else {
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
        // Reports a join action for userId at a position. Nothing is posted to the handler, and
        // only a non-zero code shows the server msg.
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
        // Fetches gift data of a multi-person room and posts getThreeGiftBean as message 138.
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
        // The request goes to the presenter's userMultipleLiveRoomData with liveId and roomId, and
        // the reply is posted as getThreeGiftBean on message 139.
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
        // Leaves a room for userId and posts an empty message 140 on success.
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
        // Checks the health of a live room and posts data.isCancel as arg1 of message 141.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object s) {
                String result = new Gson().toJson(s);
                String msg = null;
                int code = -2;
                int isCancel = 0;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // data is parsed before msg here, so a reply without data leaves msg null and
                    // isCancel 0 even though code was already read.
                    JSONObject data = new JSONObject(jsonObject.get("data").toString());
                    msg = jsonObject.get("msg").toString();
                    isCancel = (int) Math.round(Double.parseDouble(data.get("isCancel").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code == 0){
                    Message message = new Message();
                    message.what = 141;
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

    /*
    * 网络请求类
    */

    //获取app开关配置：版本检查、是否可以开播
    public void appSwitchConfig(final Handler handler, final Object messageObj) {
        // Fetches app switches with an empty body and posts message 142 with versionCheck in arg1,
        // liveSwitch in arg2 and the caller's own messageObj passed through untouched in obj.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                String strData = new Gson().toJson(o); //解析返回的json
                JSONObject jsonObject = null;
                int versionCheck=0,liveSwitch=0;
                int callCode = -2;
                String callMsg = null;

                try {
                    jsonObject = new JSONObject(strData);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // data is parsed before msg, so if data is missing, callMsg stays null, both
                    // switches stay 0, and a non-zero code shows a null toast text.
                    JSONObject dataObj = new JSONObject(jsonObject.get("data").toString());
                    callMsg = jsonObject.get("msg").toString();

                    versionCheck = (int) Math.round(Double.parseDouble(dataObj.get("versionCheck").toString()));//版本号查询
                    liveSwitch = (int) Math.round(Double.parseDouble(dataObj.get("liveSwitch").toString()));//是否可以开播
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        Message message = new Message();
                        message.what = 142;
                        message.arg1 = versionCheck;
                        message.arg2 = liveSwitch;
                        message.obj = messageObj;
                        handler.sendMessage(message);
                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!138");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        String strEntity = new Gson().toJson(map);
        mTokenPresent.appSwitchConfig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));

    }

    //上传文件，成功后返回文件地址
    public void upload2(final Handler handler, String imgPath) {
        // Uploads a file as multipart form data while a WaitDialog is shown. The dialog is opened
        // before the request and dismissed in both callbacks, and the returned data.url is posted
        // as message 143.
        final WaitDialog mWaitDialog = new WaitDialog(mContext, R.style.CustomDialog);
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mWaitDialog.show();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;
                String avatar = null;

                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    JSONObject dataArr = new JSONObject(jsonObject.get("data").toString());
                    callMsg = jsonObject.get("msg").toString();
                    avatar = dataArr.get("url").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        Message message = new Message();
                        message.what = 143;
                        message.obj = avatar;
                        handler.sendMessage(message);

                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mWaitDialog.dismiss();
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!138");
                mWaitDialog.dismiss();
                mTokenPresent.onStop();
            }
        });
        File file = new File(imgPath);
        // The file is wrapped in a plain multipart/form-data body, and ProgressRequestBody below
        // wraps it again so progress can be reported while it is written.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ProgressRequestBody pr = new ProgressRequestBody(requestFile, new UploadProgressListener() {
            @Override
            public void onProgress(long currentBytesCount, long totalBytesCount) {
                // Logs the percentage written: 512 of 2048 bytes gives 512/2048 = 0.25, times 100,
                // cast to int 25.
                Log.e("s143trwu","onProgress: "+currentBytesCount +"  "+totalBytesCount+"   "+(int)((float)currentBytesCount/(float)totalBytesCount*100));

            }
        });

        // The part is named file and carries the file's own name, for example photo.png for the
        // path /x/photo.png.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), pr);


        mTokenPresent.upload2(body);
    }

    //主播申请直播
    public void applyForLiving(final Handler handler, String ImgUrl, final WaitDialog mWaitDialog) {
        // Submits the live application with ImgUrl sent as videoUrl. The WaitDialog comes from the
        // caller, and this method dismisses it in both callbacks, so the caller should already
        // have shown it.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);
                Log.e("aaa", "onSuccess: " + strResult);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        Message message = new Message();
                        message.what = 144;
                        handler.sendMessage(message);
                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mWaitDialog.dismiss();
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                Log.e("aaa", "applyForLivin: ");
                mWaitDialog.dismiss();
                new ToastUtil(mContext, "网络请求失败!144");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("videoUrl", ImgUrl);
        String strEntity = new Gson().toJson(map);
        mTokenPresent.applyForLiving(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    //获取主播收入记录
    // {"startTime":"","endTime":""}
    public void anchorIncomeList(final Handler handler, String startTime, String endTime) {
        // Fetches the anchor's income records between startTime and endTime, both strings, and
        // posts anchorIncomeListBean as message 145.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        anchorIncomeListBean anchorIncomeListBean = FastJsonTools.getBean(strResult, com.peldevel.liveapplication.GetDataBean.anchorIncomeListBean.class);


                        Message message = new Message();
                        message.what = 145;
                        message.obj = anchorIncomeListBean;
                        handler.sendMessage(message);

                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!138");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        String strEntity = new Gson().toJson(map);
        mTokenPresent.anchorIncomeList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    //获取用户邀请收益汇总
    // {"type":""}
    public void getUserInviteSummaryData(final Handler handler, String type) {
        // Fetches the invitation earnings summary for a type, logs the raw reply, and posts
        // getUserInviteSummaryDataBean as message 146.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();

        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);
                Log.e("s146trwu", "onSuccess: " + strResult);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        com.peldevel.liveapplication.GetDataBean.getUserInviteSummaryDataBean userInviteSummaryDataBean = FastJsonTools.getBean(strResult, getUserInviteSummaryDataBean.class);

                        Message message = new Message();
                        message.what = 146;
                        message.obj = userInviteSummaryDataBean;
                        handler.sendMessage(message);

                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!146");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", type);

        String strEntity = new Gson().toJson(map);
        mTokenPresent.getUserInviteSummaryData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //获取邀请收益流水
    // {"startTime":"","endTime":""}
    public void inviteIncomeList(final Handler handler, String startTime, String endTime) {
        // Fetches the invitation earnings records between two times; the reply is mapped onto the
        // same anchorIncomeListBean as anchorIncomeList but posted as message 147.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        anchorIncomeListBean anchorIncomeListBean = FastJsonTools.getBean(strResult, com.peldevel.liveapplication.GetDataBean.anchorIncomeListBean.class);


                        Message message = new Message();
                        message.what = 147;
                        message.obj = anchorIncomeListBean;
                        handler.sendMessage(message);

                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!147");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("startTime", startTime);
        map.put("endTime", endTime);

        String strEntity = new Gson().toJson(map);
        mTokenPresent.inviteIncomeList(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //按关键字搜索
    // {"keyword":"1212"}
    public void doSearch(final Handler handler, String keyword) {
        // Searches by keyword and posts getUserSearchBean as message 148; a non-zero code shows
        // the server msg.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        getUserSearchBean getUserSearchBean=FastJsonTools.getBean(strResult,com.peldevel.liveapplication.GetDataBean.getUserSearchBean.class);

                        Message message = new Message();
                        message.what = 148;
                        message.obj = getUserSearchBean;
                        handler.sendMessage(message);
                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!148");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("keyword", keyword);

        String strEntity = new Gson().toJson(map);
        mTokenPresent.doSearch(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //校验 房间数据是否可进入
    // {"roomId":"1212"}
    public void checkLiveRoom(final Handler handler, final String id) {
        // Checks whether a room can be entered. On code 0 it posts message 149 with a Bundle that
        // holds the requested roomId and the raw reply text under data, leaving parsing to the
        // handler.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        Message message = new Message();
                        message.what = 149;
                        Bundle bundle = new Bundle();
                        bundle.putString("roomId",id);
                        bundle.putString("data",strResult);
                        message.setData(bundle);
                        handler.sendMessage(message);
                        break;
                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!149");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("roomId", id);

        String strEntity = new Gson().toJson(map);
        mTokenPresent.checkLiveRoom(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //带密码校验 房间数据是否可进入，结果码和消息交给handler处理
    // {"roomId":"1212","password":""}
    public void doCheckLiveRoom(final Handler handler, String id,String password) {
        // Checks room entry with a password and posts message 150 whatever the outcome, with the
        // code in arg1 and the msg in obj, so the handler decides what to do with a wrong
        // password.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Message message = new Message();
                message.what = 150;
                message.arg1 = callCode;
                message.obj = callMsg;
                handler.sendMessage(message);

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!149");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("roomId", id);
        map.put("password",password);

        String strEntity = new Gson().toJson(map);
        mTokenPresent.doCheckLiveRoom(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //获取快捷消息
    public void quickMessage(final Handler handler) {
        // Fetches the quick-message list with an empty body and posts quickMessageBean as message
        // 151.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:

                        quickMessageBean quickMessageBean =FastJsonTools.getBean(strResult,com.peldevel.liveapplication.GetDataBean.quickMessageBean.class);

                        Message message = new Message();
                        message.what = 151;
                        message.obj = quickMessageBean;
                        handler.sendMessage(message);

                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!151");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();

        String strEntity = new Gson().toJson(map);
        mTokenPresent.quickMessage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //获取app支付方式配置
    public void appPayTypeConfig(final Handler handler) {
        // Fetches the payment methods the app offers and posts getPayTypeBean as message 152; a
        // non-zero code shows the server msg.
        final TokenPresent<TokenView> mTokenPresent = new TokenPresent<>(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object o) {
                //处理数据
                int callCode = -2;
                JSONObject jsonObject = null;
                String callMsg = null;


                String strResult = new Gson().toJson(o);

                try {
                    jsonObject = new JSONObject(strResult);
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    callMsg = jsonObject.get("msg").toString();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:

                        getPayTypeBean getPayTypeBean =FastJsonTools.getBean(strResult,com.peldevel.liveapplication.GetDataBean.getPayTypeBean.class);

                        Message message = new Message();
                        message.what = 152;
                        message.obj = getPayTypeBean;
                        handler.sendMessage(message);
                        break;

                    default:
                        new ToastUtil(mContext, callMsg);
                        break;
                }

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                new ToastUtil(mContext, "网络请求失败!151");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();

        String strEntity = new Gson().toJson(map);
        mTokenPresent.appPayTypeConfig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }


}
