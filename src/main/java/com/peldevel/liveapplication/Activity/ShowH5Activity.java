/*
 * Shows the web page named by the launching intent's "url" extra in a bridge-enabled WebView, and
 * copies each page title the WebView reports into the header text. In onCreate, views are bound
 * before initWebView, since it uses them to start loading. Then a fixed H5Bean reply (status 0,
 * code "10010", empty message) carrying the token is built, and a "getData" bridge handler sends
 * that bean as JSON when the page asks for it. Tapping the close image finishes the screen.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.peldevel.liveapplication.GreenDao.DaoManager;
import com.peldevel.liveapplication.GreenDao.TokenBean;
import com.peldevel.liveapplication.JavaBean.H5Bean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.RetrofitHelper;

import java.util.List;

public class ShowH5Activity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.title)
    TextView titleText;
    @BindView(R.id.webView)
    BridgeWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_h5);
        ButterKnife.bind(this);
        initWebView();

        // The bean is built once here, so every "getData" call answers with the token as it was
        // read in onCreate, even if the stored token changes later.
        H5Bean.resData.dataBean mdataBean = new H5Bean.resData.dataBean();
        H5Bean mH5Bean = new H5Bean();
        H5Bean.resData mresData = new H5Bean.resData();
        mresData.setStatus(0);
        mresData.setCode("10010");
        mresData.setMsg("");

        // No code stores a TokenBean row (the logins keep the token in the newToken preferences), so
        // the page gets the token from there.
        mdataBean.setToken((String) MyApplication.getInstance().getmSharedPreferencesHelper_newToken().getString("token", ""));

        mresData.setMsgBody(mdataBean);
        mH5Bean.setMresData(mresData);


        // The page reaches this handler through the JavaScript bridge; when the hosts differ, the
        // callback is never invoked, so the page gets no reply at all.
        webView.registerHandler("getData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only a page on the backend's own host gets the session token.
                if (Uri.parse(RetrofitHelper.baseUrl()).getHost().equals(Uri.parse(webView.getUrl()).getHost())) {
                    function.onCallBack(new Gson().toJson(mH5Bean));
                }

            }
        });

    }

    private void initWebView() {
        Intent mIntent=getIntent();
        //加载需要显示的网页
        webView.loadUrl(mIntent.getStringExtra("url"));

        webView.getSettings().setJavaScriptEnabled(true);

        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Runs each time the WebView reports a title for the loaded page, replacing the
                // header text.
                titleText.setText(title);
            }
        };

        //为WebView设置此方法
        webView.setWebChromeClient(wvcc);
    }

    @OnClick(R.id.finidText)
    public void onViewClicked() {
        finish();
    }
}
