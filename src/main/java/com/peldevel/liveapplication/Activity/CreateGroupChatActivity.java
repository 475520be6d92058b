/*
 * Builds a form for creating a group chat, or for editing one, with an avatar, a name and a
 * notice. When the "falg" extra equals "change", the screen first loads the group's data, and
 * message 124 fills the form. Choosing an avatar first checks storage permission, then opens a
 * single-select image picker. The picked path comes back in onActivityResult and is uploaded, and
 * message 27 stores the returned URL in headUrl. Submitting checks the avatar, name and notice in
 * turn, then sends createGroup with groupId. Message 118 confirms the result and closes the
 * screen.
 */
package com.peldevel.liveapplication.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getChangeCreateGroupBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.umeng.socialize.UMShareAPI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

public class CreateGroupChatActivity extends BaseActivity {
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.createGroupText)
    TextView createGroupText;
    @BindView(R.id.headUrlImgClick)
    ImageView headUrlImgClick;
    @BindView(R.id.nameNumberText)
    TextView nameNumberText;
    @BindView(R.id.nameEditText)
    EditText nameEditText;
    @BindView(R.id.mesageNumberText)
    TextView mesageNumberText;
    @BindView(R.id.messageEditText)
    EditText messageEditText;

    /**
     * onActivityResult accepts all three request codes, but this class passes only
     * REQUEST_CAMERA_HEADCODE to the picker.
     */
    private final int REQUEST_CAMERA_PATH = 0x375;
    private final int REQUEST_CAMERA_CODE = 0x374;
    private final int REQUEST_CAMERA_HEADCODE = 0x373;

    /**
     * headUrlString holds the local file picked in the current result and is reset for each
     * result. headUrl holds the server URL, is set only by MyHandler, and must be non-empty before
     * createGroup is sent.
     */
    private String headUrlString;
    private String headUrl;

    private NetworkRequest mNetworkRequest;
    private MyHandler mMyHandler;
    /**
     * groupId and change come from the intent. For a new group, groupId can be null, and it is
     * passed to createGroup as it stands.
     */
    String groupId;
    String change;

    @BindView(R.id.markImg)
    ImageView markImg;

    private CustomBaseDialog mCustomBaseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group_chat);
        ButterKnife.bind(this);

        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        groupId = getIntent().getStringExtra("groupId");
        change = getIntent().getStringExtra("falg");

        // The null check comes first, so a missing extra means create mode. Only the exact text
        // "change" loads the group and relabels the title and button.
        if (change != null && change.equals("change")) {
            mNetworkRequest.myGroupData(groupId, mMyHandler);
            title.setText("编辑群资料");
            createGroupText.setText("保存");
        }

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit. For example, typing "abc" shows "(3/10)".
                // The counter only displays the count and does not block longer input in this
                // class.
                nameNumberText.setText("(" + s.length() + "/10)");
            }
        });

        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mesageNumberText.setText("(" + s.length() + "/80)");
            }
        });

        // Built once here and then shown again on each markImg click. onDestroy cancels it so it
        // does not outlive the activity.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_one_backwhite_layout, new ScaleUtils().px2dp(this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();
    }

    /**
     * Fills the explanation dialog's title and body and makes its cancel view dismiss the dialog.
     */
    public void setCustomBaseDialog() {
        mCustomBaseDialog.setTextViewData(R.id.titleText, "玩法介绍");
        mCustomBaseDialog.setTextViewData(R.id.contentText, "送给群成员的礼物，群主可获得一半分成！");
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, view -> {
            mCustomBaseDialog.setCalcel();
        });
    }


    @OnClick({R.id.finidText, R.id.headUrlImgClick, R.id.createGroupText,R.id.markImg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headUrlImgClick: //上传头像
                // Without read permission, this click only asks for it with request code 1001 and
                // does not open the picker.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
                } else {
                    // Picker set for a single image with no camera option. Its result comes back
                    // under REQUEST_CAMERA_HEADCODE.
                    ISListConfig config = new ISListConfig.Builder()
                            // 是否多选
                            .multiSelect(false)
                            // 是否记住上次选中记录
                            .rememberSelected(false)
                            .statusBarColor(Color.parseColor("#f8f8f8"))
                            // 返回图标ResId
                            .backResId(R.mipmap.back)
                            .title("所有照片")
                            .titleColor(Color.parseColor("#333333"))
                            .titleBgColor(Color.parseColor("#f8f8f8"))
                            .btnTextColor(Color.parseColor("#333333"))
                            .needCamera(false)
                            .build();
                    ISNav.getInstance().toListActivity(this, config, REQUEST_CAMERA_HEADCODE);
                }
                break;
            case R.id.finidText:
                finish();
                break;
            case R.id.markImg:
                mCustomBaseDialog.setShow(this);
                break;
            case R.id.createGroupText:
                // Checks run in order: avatar, then name, then notice. The first one that fails
                // shows its toast, and nothing is sent.
                if (Empty.isEmpty(headUrl)) {
                    new ToastUtil(this, "请上传群头像");
                } else if (Empty.isEmpty(nameEditText.getText().toString())) {
                    new ToastUtil(this, "请设置群名称");
                } else if (Empty.isEmpty(messageEditText.getText().toString())) {
                    new ToastUtil(this, "请设置群公告");
                } else {
                    mNetworkRequest.createGroup(headUrl, nameEditText.getText().toString(), messageEditText.getText().toString(), groupId, mMyHandler);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI first, whatever the request code, before this
        // screen handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            // Reset so a path from an earlier result is never uploaded again when this result
            // yields no usable file.
            headUrlString = null;
            if (requestCode == REQUEST_CAMERA_HEADCODE) {
                List<String> pathList = data.getStringArrayListExtra("result");
                // The last path that exists wins, and each missing file shows its own toast. For
                // example, with ["a","b"] where only "a" exists, "a" is uploaded and one toast
                // appears.
                for (String path : pathList) {
                    if (new File(path).exists()) {
                        headUrlString = path;
                    } else {
                        new ToastUtil(this, "文件异常");
                    }
                }
            } else if (requestCode == REQUEST_CAMERA_CODE) {
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    if (new File(path).exists()) {
                        headUrlString = path;
                    } else {
                        new ToastUtil(this, "文件异常");
                    }
                }
            } else if (requestCode == REQUEST_CAMERA_PATH) {
                List<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    if (new File(path).exists()) {
                        headUrlString = path;
                    } else {
                        new ToastUtil(this, "文件异常");
                    }
                }
            }

            // The upload runs only when this result gave an existing path.
            if (headUrlString != null) {
                mNetworkRequest.setUpLoad(headUrlString, mMyHandler);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The check runs only on ACTION_DOWN. The event is still passed to super afterwards, so
        // normal touch handling continues.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //键盘强制隐藏
            View v = getCurrentFocus();
            boolean ret = new hideKeyboardClass().isShouldHideKeyboard(v, event);
            if (ret) {
                new hideKeyboardClass().hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Holds the activity weakly and ignores messages once it has been collected. It handles the
     * upload result, the submit result and the loaded group data.
     */
    public static class MyHandler extends Handler {
        WeakReference<CreateGroupChatActivity> mWeakReference;

        public MyHandler(CreateGroupChatActivity activity) {
            mWeakReference = new WeakReference<CreateGroupChatActivity>(activity);
        }

        public void handleMessage(Message msg) {
            CreateGroupChatActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    case 27: //上传头像链接
                        getUploadBean upDataBean = (getUploadBean) msg.obj;
                        // Appending "" makes the value a String, so a null URL becomes the text
                        // "null". That text is what the submit check later sees.
                        mActivity.headUrl = upDataBean.getData().getUrl() + "";
                        new GlideUtil().setCircleImg(mActivity.headUrl, mActivity.headUrlImgClick);
                        break;
                    case 118:
                        // The constant comes first in the equals call, so a null change safely
                        // takes the create-mode message.
                        if ("change".equals(mActivity.change)) {
                            new ToastUtil(mActivity, "保存成功");
                        } else {
                            new ToastUtil(mActivity, "资料已提交，待审核通过后生效");
                        }
                        mActivity.finish();
                        break;
                    // Loads existing group data into the form. It sets headUrl, so an unchanged
                    // avatar still passes the submit check.
                    case 124: //群资料
                        getChangeCreateGroupBean mgetChangeCreateGroupBean = (getChangeCreateGroupBean) msg.obj;
                        mActivity.headUrl = mgetChangeCreateGroupBean.getData().getAvatarUrl() + "";
                        new GlideUtil().setCircleImg(mActivity.headUrl, mActivity.headUrlImgClick);
                        mActivity.nameEditText.setText(mgetChangeCreateGroupBean.getData().getName());
                        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Toggles the soft keyboard, then focuses the name field and moves the
                        // cursor to its end. setSelection is skipped for empty text.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                        mActivity.nameEditText.requestFocus();
                        if (mActivity.nameEditText.getText().length() > 0)
                            mActivity.nameEditText.setSelection(mActivity.nameEditText.getText().length());

                        // Both counters are refreshed from the newly set text, for example
                        // "(4/10)" for a four-character name.
                        mActivity.nameNumberText.setText("(" + mActivity.nameEditText.length() + "/10)");
                        mActivity.messageEditText.setText(mgetChangeCreateGroupBean.getData().getNotice());
                        mActivity.mesageNumberText.setText("(" + mActivity.messageEditText.length() + "/80)");
                        break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is created in onCreate, and this null check covers a destroy that happens
        // before it exists.
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
    }

}
