/*
 * Screen for writing and posting a short text status with up to three photos and one topic tag.
 * Each photo that is picked is uploaded through NetworkRequest. MyHandler receives the network
 * replies and appends each returned URL to mDatas, the list behind the photo wall. Posting first
 * checks for a bound phone: a reply with arg1 0 opens a code-and-bind dialog, and arg1 1 sends the
 * text, the URL list as JSON and the chosen tag number. A success reply then closes the screen,
 * while back and the close icon open a leave-confirmation dialog.
 */
package com.peldevel.liveapplication.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.JavaBean.getSelectBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.MyRecycView.PhotoWallAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.setViewWH_magin;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GlideSimpleTarget;
import com.peldevel.liveapplication.utils.KeyboardStateObserver;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.socialize.UMShareAPI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the photo wall's click listener and as the ImageWatcher loader used for full-size
 * previews.
 */
public class SendFriendStateActivity extends BaseActivity implements PhotoWallAdapter.OnItemClickListener, ImageWatcher.Loader {
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.commitText)
    TextView commitText;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bootmRecyclerView)
    RecyclerView bootmRecyclerView;
    @BindView(R.id.bottomLinear)
    RelativeLayout bottomLinear;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;

    PhotoWallAdapter mPhotoWallAdapter;
    /**
     * Request code passed to the image picker in onItemClick; onActivityResult treats results for
     * it and for REQUEST_CAMERA_CODE the same way.
     */
    private final int REQUEST_CAMERA_PATH = 0x0380;
    private final int REQUEST_CAMERA_CODE = 0x0381;
    /**
     * Photo cap, given to the wall adapter, its layout manager and the picker; onItemClick opens
     * the picker only while fewer URLs than this are held.
     */
    private int mMaxNum = 3;
    /**
     * Uploaded image URLs in display order, shared by reference with mPhotoWallAdapter, so each
     * change needs notifyDataSetChanged; sent as a JSON array when posting.
     */
    List<String> mDatas;
    /**
     * Path of the last existing file in the latest picker result, reset to null for every result
     * so an earlier path is never uploaded again.
     */
    private String urlString;
    private int num = 0;
    /**
     * Length cap enforced by the watcher in setMaxExitText.
     */
    public int mMaxExitTextNum = 140;

    /**
     * Receives the replies of every NetworkRequest call made here.
     */
    MyHandler mMyHandler;
    private NetworkRequest mNetworkRequest;

    /**
     * Leave-editing confirmation, built once in onCreate and also shown from the back key.
     */
    private CustomBaseDialog mCustomBaseDialog;

    /**
     * Phone-binding dialog, created only when a bind check reports no binding; handler cases 96
     * and 46 use it and so expect it to exist already.
     */
    private CustomBaseDialog sendCodeCustomBaseDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_friend_state);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);   // 配置error图标
        imageWatcher.setLoader(this);   // 配置大图的加载器
        //请求
        mNetworkRequest = new NetworkRequest(SendFriendStateActivity.this);
        // Created before any request, since the requests started from this screen post their
        // replies to it.
        mMyHandler = new MyHandler(this);
        init();
        // Must run before setBaseAdpter, because the tag adapter is built over the mBottom list
        // filled here.
        setBottomData();
        setBaseAdpter();
        setMaxExitText();
        //离开编辑弹窗的设置
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(SendFriendStateActivity.this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();
        // While the keyboard is open, the tag bar is lifted above it through its bottom margin;
        // hiding the keyboard restores the margin of 30.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                int statusbarHeight = 0;
                int navigationBarHeight = 0;
                // The status bar height is read by reflection on the internal dimen class; if any
                // lookup throws, the heights not yet read stay 0.
                try {
                    Class<?> c = Class.forName("com.android.internal.R$dimen");
                    Object obj = c.newInstance();
                    Field field = c.getField("status_bar_height");
                    int x = Integer.parseInt(field.get(obj).toString());
                    statusbarHeight = getResources().getDimensionPixelSize(x);
                    int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Example: a keyboardHeight of 900, a status bar of 60 and a visible navigation
                // bar of 120 give 720, so the bottom margin becomes 750.
                int bottomH = 0;
                if (KeyboardStateObserver.isNavigationBarShow(SendFriendStateActivity.this)) {
                    bottomH = keyboardHeight - statusbarHeight - navigationBarHeight;
                } else {
                    bottomH = keyboardHeight - statusbarHeight;
                }
                new setViewWH_magin().setRelativeLayoutWHMagin(bottomLinear, 30, 0, 30, bottomH + 30);
            }

            @Override
            public void onKeyboardHide() {
                new setViewWH_magin().setRelativeLayoutWHMagin(bottomLinear, 30, 0, 30, 30);
            }
        });
    }

    //弹窗相关的设置
    public void setSendCodeCustomBaseDialog() {
        // Both requests read the phone and code fields at click time, and their replies are
        // handled in MyHandler.
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, v -> mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), mMyHandler));
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, v -> mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), sendCodeCustomBaseDialog.getEditTextData(R.id.code), mMyHandler));
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, v -> sendCodeCustomBaseDialog.setCalcel());
        // Skipped when the activity is finishing, so no dialog is attached to a closing screen.
        if (!isFinishing()) {
            sendCodeCustomBaseDialog.setShow(SendFriendStateActivity.this);
        }
    }

    /**
     * Leave closes the dialog and then finishes the activity; the other button only closes the
     * dialog and keeps the draft.
     */
    public void setCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, "离开编辑动态");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "离开后不会保存您编辑的动态，确定取消吗？");
        mCustomBaseDialog.setTextViewData(R.id.calcelText, "离开");
        mCustomBaseDialog.setTextViewData(R.id.sureText, "继续发布");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            mCustomBaseDialog.setCalcel();
            finish();
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> mCustomBaseDialog.setCalcel());
    }

    //这个bottom数据
    List<getSelectBean> mBottom;

    /**
     * Three topic tags; the first starts selected, which matches the initial signFlag value of 1.
     */
    private void setBottomData() {
        mBottom = new ArrayList<>();
        getSelectBean mode1 = new getSelectBean();
        mode1.setTextString("日常");
        mode1.setSelect(true);
        getSelectBean mode2 = new getSelectBean();
        mode2.setTextString("吃瓜");
        mode2.setSelect(false);
        getSelectBean mode3 = new getSelectBean();
        mode3.setTextString("靓照");
        mode3.setSelect(false);
        mBottom.add(mode1);
        mBottom.add(mode2);
        mBottom.add(mode3);
    }

    //横向的adpter
    BaseRecyclerAdapter mBaseRecyclerAdapter;

    /**
     * Photo wall over mDatas; nested scrolling is turned off so the wall scrolls with the rest of
     * the page instead of on its own.
     */
    private void init() {
        mDatas = new ArrayList<>();
        mPhotoWallAdapter = new PhotoWallAdapter(this, mDatas, mMaxNum);
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, mMaxNum);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mPhotoWallAdapter);
        mPhotoWallAdapter.setOnItemClickListener(this);
    }

    /**
     * One-based number of the selected tag, sent as a string when posting; tapping the third tag
     * sets it to 3.
     */
    private int signFlag = 1;

    //设置bottomAdpter
    private void setBaseAdpter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bootmRecyclerView.setLayoutManager(mLinearLayoutManager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(SendFriendStateActivity.this, mBottom, R.layout.bottom_item) {
            @Override
            public void convert(BaseRecyclerHolder holder, Object item, int position, boolean isScrolling) {
                // Selected tags are drawn with white text on the highlighted background and the
                // others in grey on the plain one, each prefixed with '#'.
                if (mBottom.get(position).isSelect()) {
                    holder.setTextviewColor(R.id.textView, ContextCompat.getColor(SendFriendStateActivity.this, R.color.white));
                    holder.setTextviewBackgroundResource(R.id.textView, R.mipmap.bottomitemimg);
                } else {
                    holder.setTextviewColor(R.id.textView, ContextCompat.getColor(SendFriendStateActivity.this, R.color.color_657390));
                    holder.setTextviewBackgroundResource(R.id.textView, R.mipmap.jubaobackf);
                }
                holder.setText(R.id.textView, "#" + mBottom.get(position).getTextString());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
                holder.TextViewViewOnClick(R.id.textView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Selection is exclusive: the tapped position is marked and every other
                        // tag is cleared, then the whole list is redrawn.
                        for (int x = 0; x < mBottom.size(); x++) {
                            if (x == position) {
                                signFlag = position + 1;
                                mBottom.get(x).setSelect(true);
                            } else {
                                mBottom.get(x).setSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        bootmRecyclerView.setAdapter(mBaseRecyclerAdapter);
    }

    /**
     * Static, holding the activity only weakly, so a pending message does not keep a closed screen
     * alive; messages that arrive after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<SendFriendStateActivity> mWeakReference;

        public MyHandler(SendFriendStateActivity mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            SendFriendStateActivity sendFriendStateActivity = mWeakReference.get();
            if (sendFriendStateActivity != null) {
                switch (msg.what) {
                    case 97:
                        //未绑定时弹出绑定弹窗，已绑定时发布
                        if (msg.arg1 == 0) {
                            sendFriendStateActivity.sendCodeCustomBaseDialog = new CustomBaseDialog(sendFriendStateActivity, R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(ReflectionUtils.getActivity(), 280), ViewGroup.LayoutParams.WRAP_CONTENT);
                            sendFriendStateActivity.setSendCodeCustomBaseDialog();
                        } else if (msg.arg1 == 1) {
                            // Sends the raw editor text, not the whitespace-stripped copy checked
                            // in onViewClicked, together with mDatas as JSON and signFlag.
                            sendFriendStateActivity.mNetworkRequest.addContent(sendFriendStateActivity.editText.getText().toString(), JSONArray.toJSONString(sendFriendStateActivity.mDatas), sendFriendStateActivity.signFlag + "", sendFriendStateActivity.mMyHandler);
                        }
                        break;
                    case 96:
                        //关闭dialog
                        sendFriendStateActivity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(sendFriendStateActivity, "绑定成功!");
                        break;
                    case 46:
                        //验证码倒计时
                        sendFriendStateActivity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(sendFriendStateActivity, "验证码发送成功!");
                        break;
                    case 27:
                        //上传图片的数据 显示图片
                        getUploadBean mGetUploadBean = (getUploadBean) msg.obj;
                        sendFriendStateActivity.mDatas.add(mGetUploadBean.getData().getUrl());
                        sendFriendStateActivity.mPhotoWallAdapter.setIsDelete(true);
                        sendFriendStateActivity.mPhotoWallAdapter.notifyDataSetChanged();
                        break;
                    case 77:
                        new ToastUtil(sendFriendStateActivity, "发布成功");
                        // Posting succeeded, so the screen closes and the draft is discarded.
                        sendFriendStateActivity.finish();
                        break;
                }
            }
        }
    }

    /**
     * Caps the editor text at mMaxExitTextNum characters, trimming the overflow right after each
     * edit.
     */
    private void setMaxExitText() {
        editText.addTextChangedListener(new TextWatcher() {
            private int selectionStart;
            private int selectionEnd;
            private CharSequence wordNum;//记录输入的内容

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                wordNum = s;//实时记录输入的内容
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = editText.getSelectionStart();
                selectionEnd = editText.getSelectionEnd();
                // Example: with 141 characters and the cursor after the last one, delete(140, 141)
                // removes that character; setText runs the watcher again, which now sees 140 and
                // does nothing.
                if (wordNum.length() > mMaxExitTextNum) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    editText.setText(s);
                    editText.setSelection(tempSelection);//设置光标位置
                    new ToastUtil(SendFriendStateActivity.this, "最多输入140字");
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to the UMShareAPI share SDK before the photo handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            urlString = null;
            if (requestCode == REQUEST_CAMERA_CODE) {
                List<String> pathList = data.getStringArrayListExtra("result");
                // If several paths come back, the last one whose file exists is kept; missing
                // files only show a toast.
                for (String path : pathList) {
                    File file = new File(path);
                    if (file != null && file.exists()) {
                        urlString = path;
                    } else {
                        new ToastUtil(SendFriendStateActivity.this, "文件异常");
                    }
                }
            } else if (requestCode == REQUEST_CAMERA_PATH) {
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    File file = new File(path);
                    if (file != null && file.exists()) {
                        urlString = path;
                    } else {
                        new ToastUtil(SendFriendStateActivity.this, "文件异常");
                    }
                }
            }
            // At most one upload per picker result, and its reply arrives in MyHandler.
            if (urlString != null) {
                mNetworkRequest.setUpLoad(urlString, mMyHandler);
            }
        }
    }

    @Override
    public void onisDeleteItemClick(View view, int position) {
        mDatas.remove(position);
        mPhotoWallAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.finishImg, R.id.commitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                //离开编辑弹窗
                mCustomBaseDialog.setShow(SendFriendStateActivity.this);
                break;
            case R.id.commitText:
                //数据编辑处理
                String inputContent = editText.getText().toString().replace(" ", "").replace("\n", "");
                if (inputContent.length() == 0) {
                    //发送内容不能为空
                    new ToastUtil(SendFriendStateActivity.this, "发送内容不能为空");
                } else {
                    //判断是否绑定
                    mNetworkRequest.checkPhoneBind(mMyHandler);
                }
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Without storage permission this call only requests it, and the picker is not opened on
        // the same tap.
        if (mDatas.size() < mMaxNum || mDatas == null) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(SendFriendStateActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                // Single selection, no camera entry and no remembered picks, so each visit adds
                // one photo.
                ISListConfig config = new ISListConfig.Builder()
                        .maxNum(mMaxNum)
                        .multiSelect(false)
                        .rememberSelected(false)
                        .statusBarColor(Color.parseColor("#f8f8f8"))
                        .backResId(R.mipmap.back)
                        .title("所有照片")
                        .titleColor(Color.parseColor("#333333"))
                        .titleBgColor(Color.parseColor("#f8f8f8"))
                        .btnTextColor(Color.parseColor("#333333"))
                        .needCamera(false)
                        .build();
                ISNav.getInstance().toListActivity(SendFriendStateActivity.this, config, REQUEST_CAMERA_PATH);
            }
        }
    }

    @Override
    public void onItemPostionClick(View view, int postion, List<String> mDatas) {
        // Only the tapped thumbnail is registered as the origin view for its index, and the
        // preview list is built from the URLs passed in, not from the field.
        SparseArray<ImageView> indexOrigins = new SparseArray<>();
        ImageView imageView = (ImageView) view;
        indexOrigins.put(postion, imageView);
        List<Uri> photos = new ArrayList<>();
        for (int x = 0; x < mDatas.size(); x++) {
            photos.add(Uri.parse(mDatas.get(x)));
        }
        imageWatcher.show(imageView, indexOrigins, photos);

    }

    @Override
    public void onItemLongClick(View view, int postion) {

    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback lc) {
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .into(new GlideSimpleTarget(lc));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (imageWatcher.handleBackPressed()) {
                return false;
            }
            if (!mCustomBaseDialog.isShow()) {
                mCustomBaseDialog.setShow(SendFriendStateActivity.this);
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
        if (sendCodeCustomBaseDialog != null) {
            sendCodeCustomBaseDialog.setCalcel();
        }
    }
}
