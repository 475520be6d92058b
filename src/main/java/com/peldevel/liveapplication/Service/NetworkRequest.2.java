package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;

import com.alibaba.security.realidentity.RPEventListener;
import com.alibaba.security.realidentity.RPResult;
import com.alibaba.security.realidentity.RPVerify;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getAccptPKBean;
import com.peldevel.liveapplication.GetDataBean.getAllLookPeopleBean;
import com.peldevel.liveapplication.GetDataBean.getCloseRoomOverBean;
import com.peldevel.liveapplication.GetDataBean.getLiveStatusBean;
import com.peldevel.liveapplication.GetDataBean.getPKSearch;
import com.peldevel.liveapplication.GetDataBean.getSendPK;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.GetDataBean.getUserPKTime;
import com.peldevel.liveapplication.GetDataBean.getWalletBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each public method builds its own TokenPresent, sends one JSON POST body and reports back either
 * by posting a Message to the caller's Handler or by showing a toast. Message.what (32 to 44)
 * tells the Handler which response arrived, so a receiving Handler must switch on these numbers.
 */
public class NetworkRequest {

    /**
     * Every method passes this to TokenPresent, ToastUtil and RPVerify, so assign it before
     * calling any of them.
     */
    public Context mContext;

    public void pkSearchData(String keyword, int page, Handler handler){
        TokenPresent mPresent=new TokenPresent(mContext);;
        // The order is onCreate, then attachView, then the request call, so the callbacks have a
        // view to reach when the response arrives. Both callbacks call onStop, so each presenter
        // serves exactly one request.
        mPresent.onCreate();
        mPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                // Stays -2 if "code" is missing, so a malformed response takes the error branch,
                // never the success one.
                int code = -2;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    // The code may arrive as "0" or "0.0", so it is parsed as a double and
                    // rounded. For example, "0.0" gives 0 and "1.0" gives 1.
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    // The whole response, not just its data field, is mapped onto the bean.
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
                    int code = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // For a non-zero code the server's own msg is shown instead of a fixed text,
                    // and nothing is posted to the Handler.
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
     * type is sent as "position" and desUserId as "contentId". The server reads these key names,
     * not the parameter names.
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
     * Sends an empty JSON object "{}" to rechargeList. Only a code of 0 posts what=40.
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
     * Creates a recharge order with payType equal to type and tradeType "app". On code 0 it posts
     * what=41 with arg1=type. A non-zero code posts nothing and shows no toast.
     */
    public void setAliorVXPay(int money, int vMoney,int type,Handler handler){
        TokenPresent mTokenPresent=new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                String orderInfo=null;
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Object objCode = jsonObject.get("code");
                    code = (int) Math.round(Double.parseDouble(objCode.toString()));
                    // The code is read before data, so it is already set if "data" or "orderInfo"
                    // is missing. In that case a type 1 message can still carry a null orderInfo.
                    Object objData = jsonObject.get("data");
                    JSONObject jsonObjectData=new JSONObject(objData.toString());
                    orderInfo = jsonObjectData.get("orderInfo").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (code==0){
                    Message message=new Message();
                    message.what=41;
                    message.arg1=type;

                    // Type 1 hands the Handler the bare orderInfo string. Type 2 hands it the
                    // whole response JSON, which is the form wxPay expects. Any other type posts
                    // with a null obj.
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
        paramms.put("tradeType","app");
        String json = new Gson().toJson(paramms);
        mTokenPresent.createRechargeOrder(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * message must be the full response JSON posted for type 2 by setAliorVXPay. Its
     * data.orderInfo is itself a JSON string holding the WeChat payment fields.
     */
    public void wxPay(String message,int type){
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
            Object objData = jsonObject.get("data");
            JSONObject jsonObjectData=new JSONObject(objData.toString());
            String orderInfo = jsonObjectData.get("orderInfo").toString();
            // An empty orderInfo sends no payment request.
            if (!orderInfo.isEmpty()){
                JSONObject json = new JSONObject(orderInfo);
                // If orderInfo has a "retcode" key, no PayReq is sent.
                if (!json.has("retcode")){
                    PayReq req = new PayReq();
                    req.appId			= json.getString("appId");
                    req.partnerId		= json.getString("partnerId");
                    req.prepayId		= json.getString("prepayId");
                    req.nonceStr		= json.getString("nonceStr");
                    req.timeStamp		= json.getString("timeStamp");
                    req.packageValue	= json.getString("packageValue");
                    req.sign			= json.getString("sign");
                    // The pay type travels in extData, so the WeChat result callback can tell
                    // which order type it belongs to.
                    req.extData			= type+"";
                    // Any parsing failure above, including a missing field, lands in the empty
                    // catch. No request is sent and nothing is shown.
                    MyApplication.getInstance().getApi().sendReq(req);
                }
            }
        } catch (Exception e) {
        }
    }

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
                // Only code 0 posts what=43. Any other code posts nothing and shows no toast.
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
        paramms.put("liveId",liveRoomId);
        paramms.put("type",type);
        // The pkRecord argument is sent under the "roomId" key.
        paramms.put("roomId",pkRecord);
        String json = new Gson().toJson(paramms);
        mTokenPresent.liveRoomOverData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }


    /**
     * Always posts what=44 after a network error. On success it posts only when the code is 0.
     */
    public void checkUserIsInRtcRoom(String roomId,Handler handler){
        TokenPresent mTokenPresent=new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                // Stays -1 if "data" or "roomStatus" is missing. Because the code is parsed first,
                // a code-0 reply then still posts with status -1.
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
                if (code==0){
                    Message message=new Message();
                    message.what=44;
                    // arg1=1 marks a server answer, with obj holding the boxed roomStatus. arg1=-1
                    // in onError marks a failed request and carries no obj.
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
        // The argument named roomId is sent under the "pkId" key.
        paramms.put("pkId",roomId);
        String json = new Gson().toJson(paramms);
        mTokenPresent.checkUserIsInRtcRoom(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

    //实名认证
    public void shiMingRenZheng(){
        // Real-name verification. This fetches a verification token, then starts the RPVerify flow
        // with it. A non-zero code or an empty token shows nothing.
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
                    com.peldevel.liveapplication.GetDataBean.verifyTokenBean verifyTokenBean= FastJsonTools.getBean(data,
                            com.peldevel.liveapplication.GetDataBean.verifyTokenBean.class);
                    // An empty token does not start RPVerify.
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
        // An empty ArrayMap serialises to "{}", the same body as an empty HashMap.
        Map<String,Object> paramms=new ArrayMap<>();
        String json = new Gson().toJson(paramms);
        mToken.verifyToken(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),json));
    }

   private RPEventListener getRPEventListener() {
        return new RPEventListener() {
            @Override
            public void onFinish(RPResult auditResult, String code, String msg) {
                // Only AUDIT_PASS asks the server for the stored result through setVerifyResult.
                // AUDIT_FAIL shows nothing, and AUDIT_NOT shows a toast.
                if (auditResult == RPResult.AUDIT_PASS) {

                    setVerifyResult();
                } else if (auditResult == RPResult.AUDIT_FAIL) {

                } else if (auditResult == RPResult.AUDIT_NOT) {
                    new ToastUtil(mContext,"未认证");
                }
            }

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
        // Asks the server whether real-name verification passed and shows the outcome as a toast.
        // It posts nothing to any Handler.
        TokenPresent mVerifyToken=new TokenPresent(mContext);
        mVerifyToken.onCreate();
        mVerifyToken.attachView(new TokenView() {
            @Override
            public void onSuccess(Object user) {
                String data = new Gson().toJson(user);
                int code = -2;
                // Stays -2 when data.pass is missing. Because the code is parsed first, a code-0
                // reply then reports "not passed".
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
                    // Only pass == 1 counts as passed. Any other value, including the -2 default,
                    // shows the not-passed toast.
                    if (token==1){
                        new ToastUtil(mContext,"实名认证通过");
                    }else {
                        new ToastUtil(mContext,"认证未通过");
                    }
                }else {
                    // msg stays null if the response had no "msg" field.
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

}
