package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.util.Log;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.anchorIncomeListBean;
import com.peldevel.liveapplication.GetDataBean.getPayTypeBean;
import com.peldevel.liveapplication.GetDataBean.getUserInviteSummaryDataBean;
import com.peldevel.liveapplication.GetDataBean.getUserSearchBean;
import com.peldevel.liveapplication.GetDataBean.quickMessageBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.rxjavaProgress.ProgressRequestBody;
import com.peldevel.liveapplication.Service.rxjavaProgress.UploadProgressListener;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求类
 */
public class NetworkRequest {

    /**
     * Must be set before any request method is called: every presenter, toast and wait dialog here
     * is built from it.
     */
    public Context mContext;

    //获取app开关配置：版本检查、是否可以开播
    public void appSwitchConfig(final Handler handler, final Object messageObj) {
        // Each call builds its own presenter and stops it in both callbacks, so calls never share
        // state.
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
                    // The code may arrive as "0" or as a decimal such as "0.0" after the Gson
                    // round trip, so it is parsed as a double and rounded: "0.0" gives 0. If
                    // parsing fails, callCode keeps -2 and the default branch runs.
                    callCode = (int) Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                    // The code is read before "data". If "data" or "msg" is missing, callCode can
                    // already be 0 and message 142 still goes out with both flags left at 0.
                    JSONObject dataObj = new JSONObject(jsonObject.get("data").toString());
                    callMsg = jsonObject.get("msg").toString();

                    // Same rounding as the code: "1.0" gives 1.
                    versionCheck = (int) Math.round(Double.parseDouble(dataObj.get("versionCheck").toString()));//版本号查询
                    liveSwitch = (int) Math.round(Double.parseDouble(dataObj.get("liveSwitch").toString()));//是否可以开播
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                switch (callCode) {
                    case 0:
                        Message message = new Message();
                        // The handler tells results apart only by "what" (142 to 152 in this
                        // class), so these numbers must match its switch.
                        message.what = 142;
                        // The two flags travel in arg1 and arg2. The caller's object is passed
                        // back unchanged in obj.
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
                // A failed request only shows a toast. The handler gets no message, so anything
                // waiting on one is not released.
                new ToastUtil(mContext, "网络请求失败!138");
                mTokenPresent.onStop();
            }
        });

        ArrayMap<String, String> map = new ArrayMap<>();
        // An empty map serializes to "{}", so the server still receives a JSON body.
        String strEntity = new Gson().toJson(map);
        mTokenPresent.appSwitchConfig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));

    }

    //上传文件，成功后返回文件地址
    public void upload2(final Handler handler, String imgPath) {
        // The dialog is shown before the request and dismissed in both callbacks, so it closes on
        // success, on a server error code and on network failure.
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
                    // If "url" is missing while the code is 0, message 143 is still sent, with a
                    // null obj.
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
        // The whole file is wrapped as the body. Progress is reported by the wrapper below.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);

        ProgressRequestBody pr = new ProgressRequestBody(requestFile, new UploadProgressListener() {
            @Override
            public void onProgress(long currentBytesCount, long totalBytesCount) {
                // Percent is current over total times 100: 512 of 2048 bytes logs 25. A total of 0
                // makes the division NaN, which the int cast turns into 0.
                Log.e("s143trwu","onProgress: "+currentBytesCount +"  "+totalBytesCount+"   "+(int)((float)currentBytesCount/(float)totalBytesCount*100));

            }
        });

        // The part is sent under the form field "file", with the file's own name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), pr);


        mTokenPresent.upload2(body);
    }

    //主播申请直播
    public void applyForLiving(final Handler handler, String ImgUrl, final WaitDialog mWaitDialog) {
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
                        // Success carries no payload. The handler only learns that the application
                        // was accepted.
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
        // The ImgUrl argument is sent under the key "videoUrl".
        map.put("videoUrl", ImgUrl);
        String strEntity = new Gson().toJson(map);
        mTokenPresent.applyForLiving(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }

    //获取主播收入记录
    // {"startTime":"","endTime":""}
    public void anchorIncomeList(final Handler handler, String startTime, String endTime) {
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
                        // The bean is parsed from the whole response, not just "data", so the bean
                        // class must mirror the full envelope.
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
                // Logs the full response body on every success.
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
                        // Parsed from the full response, the same way as the income list.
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
                        // Reuses the anchor income bean. Only "what" 147 (versus 145) tells the
                        // handler which list it is.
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
                        // The room id and the raw response string go in a Bundle rather than a
                        // parsed bean, so the handler parses "data" itself.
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

                // Sent on every successful response: arg1 holds the code (-2 if parsing failed)
                // and obj holds the message, which may be null.
                Message message = new Message();
                message.what = 150;
                message.arg1 = callCode;
                message.obj = callMsg;
                handler.sendMessage(message);

                mTokenPresent.onStop();
            }

            @Override
            public void onError(String errorCode) {
                // On network failure only a toast is shown. Message 150 is not sent.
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

                        // Parsed from the full response, like the other beans.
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

        // Empty map, so the body is "{}".
        ArrayMap<String, String> map = new ArrayMap<>();

        String strEntity = new Gson().toJson(map);
        mTokenPresent.quickMessage(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }
    //获取app支付方式配置
    public void appPayTypeConfig(final Handler handler) {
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

                        // Parsed from the full response. The handler receives it as message 152.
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

        // Empty map, so the body is "{}".
        ArrayMap<String, String> map = new ArrayMap<>();

        String strEntity = new Gson().toJson(map);
        mTokenPresent.appPayTypeConfig(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity));
    }


}
