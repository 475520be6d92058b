// Stand-in for the one-click phone login SDK (com.mobile.auth.gatewayauth.model): a result as JSON
// ({"code", "msg", "token"}), as handed to TokenResultListener.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String msg;
    private String token;

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            return new TokenRet(object.optString("code", null), object.optString("msg", null),
                    object.optString("token", null));
        } catch (JSONException e) {
            return null;
        }
    }

    public String toJsonString() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("msg", msg);
            if (token != null) {
                object.put("token", token);
            }
        } catch (JSONException e) {
            // only strings are put
        }
        return object.toString();
    }

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }
}
