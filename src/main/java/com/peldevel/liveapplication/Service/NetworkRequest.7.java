package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getAllGiftBean;
import com.peldevel.liveapplication.GetDataBean.getCertificationBean;
import com.peldevel.liveapplication.GetDataBean.getGiftDetailBean;
import com.peldevel.liveapplication.GetDataBean.getMyPriceBean;
import com.peldevel.liveapplication.GetDataBean.getPopuwinBean;
import com.peldevel.liveapplication.JavaBean.myMessageBean;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each method sends one JSON request through a fresh TokenPresent and reports the outcome to the
 * given Handler. Success is posted with a request-specific message.what from 102 to 115. A
 * non-zero server code shows the server's msg as a toast, and a transport error shows a toast
 * ending in the same number. mContext must be assigned before any method is called, since it is
 * used for the presenter and for every toast.
 */
public class NetworkRequest {
    /**
     * Assign this before calling any request method. Each call passes it to a new TokenPresent and
     * uses it for toasts from the callbacks.
     */
    public Context mContext;
    /**
     * Posts what 102 with a getAllGiftBean on success.
     */
    public void receivedGiftList(String IdToken, final Handler handler1){
        // A new presenter per call keeps the attached view bound to this request's reply alone, so
        // overlapping calls do not share callbacks.
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        // The view is attached before the request is sent further down, so the reply always has a
        // receiver when it arrives.
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, receivedGiftListMsg = null;
                // -2 stays in place when "code" is missing or the body is not a JSON object. That
                // value is non-zero, so such a reply takes the toast branch and is never reported
                // as success.
                int receivedGiftListCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    // Parsing through a double accepts the code whether the JSON holds it as 0 or
                    // 0.0. For example "0.0" becomes 0.0, which rounds to 0 and counts as success,
                    // while "1.6" would round to 2. Math.round returns a long here, so the cast to
                    // int is required. A code that is not numeric throws NumberFormatException,
                    // which the JSONException catch below does not handle.
                    receivedGiftListCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // The code is read before the message. A missing "msg" therefore still leaves
                    // a valid code, and only the message stays null. With a zero code the toast
                    // branch is skipped, so a null message never reaches it.
                    receivedGiftListMsg = jsonObject.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(receivedGiftListCode == 0){
                    // The whole response, including code and msg, is handed to the bean parser,
                    // not just its "data" part, so the bean class has to match the full reply
                    // shape.
                    getAllGiftBean getAllGiftBean = FastJsonTools.getBean(valueJson, com.peldevel.liveapplication.GetDataBean.getAllGiftBean.class);
                    Message message = new Message();
                    // 102 matches the suffix of this request's error toast. The receiving Handler
                    // tells the requests apart only by this number, so each method keeps a
                    // distinct value.
                    message.what = 102;
                    message.obj = getAllGiftBean;
                    handler1.sendMessage(message);
                }else{
                    new ToastUtil(mContext,receivedGiftListMsg);
                }
                // onStop is called on both the success and error paths, so each presenter is
                // stopped once its single reply is handled.
                mTokenPresent.onStop();
            }

            @Override
            public void onError(String message) {
                // The trailing number is the same as this request's message.what, which lets a
                // shown failure be traced to the request.
                new ToastUtil(mContext, "网络请求失败!102");
                mTokenPresent.onStop();
            }
        });
        // The body is a one-key JSON object, for example {"userId":"abc"}, sent as UTF-8 JSON.
        ArrayMap map = new ArrayMap();
        map.put("userId",IdToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.receivedGiftList(body);//Send a request, the received results will automatically call back to onSuccess (object value)
    }

    /**
     * Posts what 103 with a myMessageBean on success.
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
     * Posts what 104 with the "price" string from the reply's data on success.
     */
    public void buyGuard(String idToken, final Handler handler1){
        final TokenPresent mTokenPresent = new TokenPresent(mContext);
        mTokenPresent.onCreate();
        mTokenPresent.onStart();
        mTokenPresent.attachView(new TokenView() {
            @Override
            public void onSuccess(Object value) {
                String valueJson, price = "", buyGuardMsg = null;
                int buyGuardCode = -2;
                valueJson = new Gson().toJson(value);
                try {
                    JSONObject jsonObject = new JSONObject(valueJson);
                    buyGuardCode = (int)Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    buyGuardMsg = jsonObject.get("msg").toString();
                    // "data" and "price" are read after code and msg. If either is missing, the
                    // code can still be 0 while price keeps its initial "". The handler then
                    // receives an empty string, not null.
                    JSONObject data = new JSONObject(jsonObject.get("data").toString());
                    price = data.get("price").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(buyGuardCode == 0){
                    Message message = new Message();
                    message.what = 104;
                    // obj is a String here, not a bean. The handler for 104 has to cast it
                    // accordingly.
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
     * Posts what 105 for every parsed reply, with the code in arg1 and the message in obj.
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
                // Unlike most requests here, this one posts on every parsed reply. arg1 carries
                // the server code (or -2 if it could not be read) and obj carries the message. The
                // handler must check arg1 itself, because no toast is shown on a non-zero code.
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
     * The argument is sent under the key "giftId". Posts what 106 with a getGiftDetailBean on
     * success.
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
        // The value passed as idToken goes out as "giftId".
        map.put("giftId",idToken);
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.giftDetail(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * The argument is sent under the key "price". Posts what 107 for every parsed reply, with the
     * code in arg1 and the message in obj.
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

                // This also posts whatever the outcome. arg1 is the code (-2 when unreadable) and
                // obj is the message, so the caller decides between success and failure.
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
     * The argument is sent under the key "askId". Posts what 108 with no payload on success.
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
                    // No obj is set. The handler learns only that the cancel succeeded.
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
     * Sends askId and posts what 109 with no payload on success.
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
     * The argument is sent under the key "askId". Posts what 110 with no payload on success.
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
     * Sends an empty body and posts what 111 with a getMyPriceBean on success.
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
        // An empty map serializes to "{}", so the request still carries a JSON body.
        ArrayMap map = new ArrayMap();
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.myPrice(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Sends the argument under "price" and posts what 112 with no payload on success.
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
     * Sends an empty body and posts what 113 with a getCertificationBean on success.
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
        // An empty map serializes to "{}" here as well.
        ArrayMap map = new ArrayMap();
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.authCenter(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Sends an empty body. On success it posts what 114 with "picUrl", "rules" and "shareImageUrl"
     * in the message's Bundle, not in obj.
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

                    // The three fields are read in order. A missing key aborts the rest, so later
                    // fields stay null even on code 0, and the Bundle then carries nulls for them.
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
                    // These values go in the Bundle under the same key names as in the reply's
                    // data. Readers fetch them with getData(), not from obj.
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
        // An empty map serializes to "{}" here as well.
        ArrayMap map = new ArrayMap();
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mTokenPresent.invitePeople(body);//Send a request, the received results will automatically call back to onSuccess (object value)

    }

    /**
     * Sends type under the key "type" and posts what 115 with a getPopuwinBean on success.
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

}
