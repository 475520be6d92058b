/*
 * Builds one shared Retrofit client for the app's backend; its OkHttp interceptor adds identifying
 * headers to each request while a login token is stored. getInstance creates the singleton from
 * MyApplication's context. The constructor calls init, which builds Retrofit with a Gson
 * converter, an RxJava call adapter, the shared OkHttpClient and the URL from baseUrl, and
 * getServer creates RetrofitService proxies from it. The interceptor reads the token and client ID
 * from preference helpers held by MyApplication, and a consent record from the GreenDao database.
 */
package com.peldevel.liveapplication.Service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.alibaba.fastjson.util.IOUtils;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.YinsiBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.utils.SharedPreferencesHelper;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHelper {


    private Context mCntext;
    private static RetrofitHelper instance ;
    private Retrofit mRetrofit = null;
    /**
     * Both preference helpers are fetched from MyApplication when this helper is constructed, so
     * MyApplication must already be initialised.
     */
    private SharedPreferencesHelper NewTokenSharedPreferences =MyApplication.getInstance().getmSharedPreferencesHelper_newToken();
    private SharedPreferencesHelper ClientIdSharedPreferences =MyApplication.getInstance().getmSharedPreferencesHelper_ClientId();
    /**
     * Ten-minute connect, write and read timeouts apply to every call made through Retrofit.
     */
    OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.MINUTES)
            .writeTimeout(10, TimeUnit.MINUTES)
            .readTimeout(10, TimeUnit.MINUTES)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    String token = (String) NewTokenSharedPreferences.getString("token", "");
                    Request request = chain.request();
                    // With no token stored, the request goes out unchanged and the response is
                    // returned without being read.
                    if (token.equals("")) {
                        Response response = chain.proceed(request);
                        return response;
                    }
                    PackageInfo packageInfo = null;
                    try {
                        // GET_CONFIGURATIONS is enough here because only versionName is read from
                        // the result.
                        packageInfo = mCntext.getPackageManager().getPackageInfo(mCntext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Request.Builder builder = request.newBuilder();
                    List<YinsiBean> yinsiBeans = DaoManager.getInstance().getDaoSession().loadAll(YinsiBean.class);
                    // Device ID and model are sent only when the first stored YinsiBean has
                    // isSelect set; with no stored rows, these headers are left out.
                    if (yinsiBeans.size() > 0) {
                        if (yinsiBeans.get(0).getIsSelect()) {
                            String UUID = Settings.System.getString(mCntext.getContentResolver(), Settings.System.ANDROID_ID);
                            builder.addHeader("uuid", UUID);
                            builder.addHeader("deviceType", Build.MODEL);
                        }
                    }
                    // Every authenticated request carries the token plus the app's version,
                    // package name, channel name and client ID, so the backend can tell callers
                    // apart.
                    builder.addHeader("GtClientId", (String) ClientIdSharedPreferences.getString("ClientId", ""));
                    builder.addHeader("token", token);
                    builder.addHeader("version", packageInfo.versionName);
                    builder.addHeader("appName", "peldevel");
                    builder.addHeader("platform", "2");
                    builder.addHeader("packageName", mCntext.getPackageName());
                    String sourceName = MyApplication.getInstance().getChannel();
                    builder.addHeader("sourceName", sourceName);
                    builder.addHeader("Content-Type", "application/json;charset=UTF-8");
                    Response response = chain.proceed(builder.build());
                    ResponseBody responseBody = response.body();
                    BufferedSource source = responseBody.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.buffer();
                    // UTF-8 is the fallback when the response declares no charset.
                    Charset UTF8 = IOUtils.UTF8; // UTF-8
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        UTF8 = contentType.charset(IOUtils.UTF8);
                    }

                    // Reading a clone leaves the original buffer untouched, so Retrofit can still
                    // read the whole body from the returned response.
                    String bodyString = buffer.clone().readString(UTF8);

                    //判断返回是否需要处理
                    long code;
                    String msg;
                    try {
                        JSONObject jsonObject = new JSONObject(bodyString);
                        // The code goes through a double so that JSON 200 and 200.0 both round to
                        // 200.
                        code = Math.round(Double.parseDouble(jsonObject.get("code").toString()));
                        msg = jsonObject.get("msg").toString();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return response;
                }
            })
            .build();

    private RetrofitHelper(Context mCntext) {
        this.mCntext=mCntext;
        init();

    }

    /**
     * The first call creates the helper from MyApplication's stored context; every later call
     * returns that same instance with the same client.
     */
    public static RetrofitHelper getInstance(Context mCntext) {
        if (instance == null) {
            instance = new RetrofitHelper(MyApplication.getInstance().getmContext());
        }
        return instance;
    }

    private void init() {
        resetApp();
    }


    /**
     * Retrofit is built once per helper; getServer makes a new service proxy from it on each call.
     */
    private void resetApp() {
        mRetrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                //定义baseUrl
                .baseUrl(baseUrl())
                .build();
    }

    /**
     * The backend's base URL: the api.base.url setting, else the address the code names.
     */
    public static String baseUrl() {
        return System.getProperty("api.base.url", "https://api.liveapp.example/");
    }

    public RetrofitService getServer() {
        // create returns a proxy implementing RetrofitService whose calls run through the shared
        // client and its interceptor.
        return mRetrofit.create(RetrofitService.class);
    }
}
