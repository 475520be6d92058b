package com.peldevel.liveapplication.Service.Advertising;

import android.util.Log;

import com.peldevel.liveapplication.MyApplication.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Ad attribution: reports activation, new users and payments to the ad channels (oppo, vivo,
 * xiaomi). Stand-in: the channels' conversion servers can't be had here, so each report is built
 * and written to the log instead of being sent.
 */
public class advertising {

    private static final String TAG = "advertising";

    private void report(String channel, JSONObject event) {
        Log.i(TAG, channel + " conversion (not sent): " + event);
    }

    private JSONObject event(String type) {
        JSONObject event = new JSONObject();
        try {
            event.put("type", type);
            event.put("channel", MyApplication.getInstance().getChannel());
            event.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return event;
    }

    //新用户注册
    public void newPeople() {
        report(MyApplication.getInstance().getChannel(), event("REGISTER"));
    }

    //付费
    public void newPaySendOppo() {
        report(MyApplication.getInstance().getChannel(), event("PAY"));
    }

    public void oppoSend(int dataType, String ouId) throws IOException, GeneralSecurityException, JSONException {
        JSONObject event = event("ACTIVATION");
        event.put("dataType", dataType);
        event.put("ouId", ouId);
        report("oppo", event);
    }

    public void vivoSend(String cvType, String oaid) {
        JSONObject event = event(cvType);
        try {
            event.put("oaid", oaid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        report("vivo", event);
    }

    public void xiaomiSend(String convType) throws IOException {
        report("xiaomi", event(convType));
    }
}
