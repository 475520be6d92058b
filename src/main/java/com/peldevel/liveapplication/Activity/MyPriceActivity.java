/*
 * Shows the user's per-minute price, private-chat price, level and level image, and lets the user
 * pick a new per-minute price. onCreate binds the views, sets up the full-screen image viewer and
 * asks NetworkRequest.myPrice to answer through MyHandler, whose message 111 fills the texts and
 * stores photoString and maxPrice. Tapping the price row builds picker options from maxPrice.
 * Picking one saves the number in setPrice and calls setMyPrice, and message 112 then writes
 * setPrice into the status text. A back press first closes the image viewer if it is open.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.peldevel.liveapplication.GetDataBean.getMyPriceBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.GlideSimpleTarget;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.setChenjin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyPriceActivity extends BaseActivity implements ImageWatcher.Loader {
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.statusText)
    TextView statusText;
    @BindView(R.id.showRela)
    RelativeLayout showRela;
    @BindView(R.id.myLevelText)
    TextView myLevelText;
    @BindView(R.id.levelImg)
    ImageView levelImg;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.privacePirceText)
    TextView privacePirceText;
    private NetworkRequest mNetworkRequest;
    /**
     * Level image URL taken from the last 111 message; it stays null until that reply arrives, and
     * while null, tapping the level image does nothing.
     */
    String photoString;
    /**
     * Highest selectable price from the server; it stays 0 until the first 111 message, so taps on
     * the price row are ignored before then.
     */
    int maxPrice;
    private MyPriceActivity.MyHandler mMyHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_price);
        ButterKnife.bind(this);
        setChenjin mSetChenjin = new setChenjin();
        mSetChenjin.fullScreen(this);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        // Registering this activity as the loader routes every image the viewer needs through load
        // below.
        imageWatcher.setLoader(this);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // The reply comes back to MyHandler as message 111.
        mNetworkRequest.myPrice(mMyHandler);
    }

    @OnClick({R.id.finidText, R.id.showRela, R.id.levelImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                this.finish();
                break;
            case R.id.showRela:
                if (maxPrice > 0) {
                    List<String> options1Items = new ArrayList<>();
                    // Options run from 20 up to maxPrice in steps of 10, each the number followed
                    // by the coin suffix; maxPrice 55 gives 20, 30, 40 and 50, and any maxPrice
                    // below 20 gives no options, so no picker opens.
                    for (int i = 20; i <= maxPrice; i += 10) {
                        options1Items.add(i + "香蕉币");
                    }
                    if (!options1Items.isEmpty()) {
                        // The preselected row is the status text up to the slash, e.g. "30香蕉币/分钟"
                        // gives "30香蕉币", which has the same form as the options; if the current
                        // price is not among them, indexOf gives -1.
                        setOptionsPickerView(this, options1Items, options1Items.indexOf(statusText.getText().toString().split("/")[0]), "选择价格");
                    }
                }
                break;
            case R.id.levelImg:
                if (photoString == null) {
                    break;
                }
                // The viewer gets the thumbnail at position 0 and a one-element URI list, so it
                // opens that single image starting from levelImg.
                SparseArray<ImageView> photoSparseArray = new SparseArray<ImageView>();
                photoSparseArray.put(0, levelImg);
                List<Uri> uris = new ArrayList<>();
                uris.add(Uri.parse(photoString));
                imageWatcher.show(levelImg, photoSparseArray, uris);
                break;
        }
    }

    /**
     * Price chosen in the picker, stored before the request is sent so that message 112 can
     * display it; it holds only the leading digits of the chosen row.
     */
    String setPrice;

    /**
     * Builds and shows a one-column picker over list, with row obj preselected and titleText as
     * its title; confirming a row strips that row's leading digits and sends them to setMyPrice.
     */
    public void setOptionsPickerView(Context context, List<String> list, int obj, String titleText) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (String) list.get(options1);
                // The pattern takes the leading run of digits, so "40香蕉币" yields "40"; because *
                // also matches an empty prefix, find succeeds even on a row without leading
                // digits.
                Pattern p = Pattern.compile("^[0-9]*");
                Matcher m = p.matcher(tx);
                if (m.find()) {
                    setPrice = m.group();
                    mNetworkRequest.setMyPrice(setPrice, mMyHandler);
                }
            }
        })
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        String str = "options1: " + options1 + "\noptions2: " + options2 + "\noptions3: " + options3;
                    }
                })
                .setCancelText("取消")
                .setSubmitText("完成")
                .setTitleSize(14)//标题文字大小
                .setSubCalSize(15)//确定和取消文字大小
                .setContentTextSize(17)//滚轮文字大小
                .setTitleText(titleText)//标题
                .setTitleColor(ContextCompat.getColor(context, R.color.white))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_CE57D0))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_CE57D0))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.color_242A37))//标题背景颜色
                .setBgColor(ContextCompat.getColor(context, R.color.color_242A37))//滚轮背景颜色
                .setTextColorCenter(ContextCompat.getColor(context, R.color.white))
                .setDividerColor(ContextCompat.getColor(context, R.color.color_66000000))
                .setTextColorOut(ContextCompat.getColor(context, R.color.color_4Dffffff))
                .setLineSpacingMultiplier(1.5f)
                .isCenterLabel(false)
                .setCyclic(false, false, false)
                .setSelectOptions(obj, 0, 0)
                .isAlphaGradient(true)
                .build();
        pvOptions.setPicker(list);//一级选择器
        pvOptions.show();
    }

    /**
     * On the first, non-repeated back key press, this closes the image viewer if it is open and
     * otherwise finishes the activity; every path returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (imageWatcher.handleBackPressed()) {
                return false;
            } else {
                finish();
                return false;
            }
        }
        return false;
    }

    /**
     * Lets an open image viewer take the back press before normal back handling runs.
     */
    @Override
    public void onBackPressed() {
        if (!imageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Called by ImageWatcher for each URI it shows; Glide loads the URI as a bitmap into a
     * GlideSimpleTarget built around the viewer's callback lc.
     */
    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        Glide.with(context).asBitmap().load(uri.toString()).into(new GlideSimpleTarget(lc));
    }

    /**
     * Static, with only a weak reference to the activity, so queued messages do not keep a
     * finished activity alive; messages that arrive after it has been collected are ignored.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyPriceActivity> mWeakReference;

        public MyHandler(MyPriceActivity rankFragment) {
            mWeakReference = new WeakReference<MyPriceActivity>(rankFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyPriceActivity mCertificationActivity = mWeakReference.get();
            if (mCertificationActivity != null) {
                switch (msg.what) {
                    // Reply to myPrice: copies the level image URL and the maximum price into the
                    // activity, and fills the price, private-chat price and level texts with their
                    // per-minute and per-message unit suffixes.
                    case 111:
                        getMyPriceBean mGetMyPriceBean = (getMyPriceBean) msg.obj;
                        mCertificationActivity.photoString = mGetMyPriceBean.getData().getPicUrl();
                        mCertificationActivity.statusText.setText(mGetMyPriceBean.getData().getPrice() + "香蕉币/分钟");
                        mCertificationActivity.privacePirceText.setText(mGetMyPriceBean.getData().getPrivateChatPrice() + "香蕉币/条");
                        mCertificationActivity.maxPrice = mGetMyPriceBean.getData().getMaxPrice();
                        mCertificationActivity.myLevelText.setText("我的当前等级为Lv" + mGetMyPriceBean.getData().getMyLevel());
                        // Loads the same URL that photoString now holds, so the thumbnail and the
                        // full-screen viewer show one image.
                        new GlideUtil().setNoCropImg(mGetMyPriceBean.getData().getPicUrl(), mCertificationActivity.levelImg);
                        break;
                    // Reply to setMyPrice: shows setPrice in the per-minute format, so the next
                    // time the picker opens it preselects this value.
                    case 112:
                        mCertificationActivity.statusText.setText(mCertificationActivity.setPrice + "香蕉币/分钟");
                        break;
                }
            }
        }
    }
}
