/*
 * Shows a grid of categories fetched from the server and lets the user pick one, attach an
 * optional local image, type a description and submit. onCreate reads contentId and type from the
 * Intent, requests the category list and wires the grid. Replies come back as Messages to
 * MyHandler. On submit, the report is sent directly if no image path is held. Otherwise the image
 * is uploaded first, and MyHandler sends the report when the upload reply returns the image id.
 * Case 28 in MyHandler closes the screen.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.GetDataBean.getJubaoListBean;
import com.peldevel.liveapplication.GetDataBean.getUploadBean;
import com.peldevel.liveapplication.JavaBean.jubaoBean;
import com.peldevel.liveapplication.MyRecycView.TextviewAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.socialize.UMShareAPI;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class JubaoActivity extends BaseActivity {

    /**
     * Used by onCreate, the submit click and MyHandler; every call is passed mMyHandler so its
     * reply arrives as a Message.
     */
    private NetworkRequest mNetworkRequest;
    /**
     * Server id of the uploaded image. It is set from the upload reply in MyHandler case 27,
     * cleared by the delete button, and passed to setdoReport; it is null while no image has been
     * uploaded.
     */
    private String picId;
    /**
     * Local path of the picked image. While it is non-null, submit uploads the image first instead
     * of reporting directly.
     */
    private String listPicData;
    @BindView(R.id.jubaoText)
    EditText jubaoText;
    @BindView(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * Id of the selected category, copied from the tapped grid item; it stays null until a cell is
     * tapped.
     */
    private String CateId;
    @BindView(R.id.pic)
    ImageView pic;
    /**
     * Gate for the submit button. It is set false when the grid is wired and true once any cell is
     * tapped.
     */
    private boolean isCommit;
    private String contentId; //举报所需要的ID
    @BindView(R.id.commitText)
    TextView commitText;
    @BindView(R.id.finishImg)
    ImageView finishImg;
    private TextviewAdapter mTextviewAdapter;
    /**
     * Backing list shared with mTextviewAdapter. MyHandler appends to it and the click listener
     * flips its select flags, so each change is followed by notifyDataSetChanged.
     */
    List<jubaoBean> mItemList;
    @BindView(R.id.gridView)
    GridView gridView;
    private String type;  //举报的类型

    MyHandler mMyHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jubao);
        ButterKnife.bind(this);

        new setChenjin().fullScreen(this);

        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        mItemList = new ArrayList<>();

        // Both extras go unchanged into setdoReport; either is null if the caller did not put it
        // in the Intent.
        contentId = getIntent().getStringExtra("contentId");
        type = getIntent().getStringExtra("type");

        // Case 26 in MyHandler later appends the categories to mItemList and refreshes
        // mTextviewAdapter, which setGrilTextViewData creates on the next line.
        mNetworkRequest.getReportCateData(1, mMyHandler);
        setGrilTextViewData();


    }


    //顶部小标签
    public void setGrilTextViewData() {

        // The adapter is given mItemList itself, so items appended later show up after
        // notifyDataSetChanged without rebinding.
        mTextviewAdapter = new TextviewAdapter(JubaoActivity.this, mItemList);
        gridView.setAdapter(mTextviewAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single choice: the tapped index is marked and every other item is cleared. For
                // example, tapping position 2 of 4 leaves only item 2 selected and CateId set to
                // its id.
                int size = mItemList.size();
                for (int i = 0; i < size; i++) {
                    if (i == position) {
                        mItemList.get(i).setSelect(true);
                        CateId = mItemList.get(i).getCateId();
                        isCommit = true;
                        commitText.setBackgroundResource(R.mipmap.jubaoback);
                        commitText.setTextColor(ContextCompat.getColor(JubaoActivity.this, R.color.white));

                    } else {
                        mItemList.get(i).setSelect(false);
                    }
                }
                mTextviewAdapter.notifyDataSetChanged();
            }
        });

        // This runs once at setup, before any tap, so submit starts with the dimmed background and
        // text colour.
        isCommit = false;
        commitText.setBackgroundResource(R.mipmap.jubaobackf);
        commitText.setTextColor(ContextCompat.getColor(JubaoActivity.this, R.color.color_80ffffff));


    }


    /**
     * Static, holding only a weak reference, so a queued message does not keep a closed activity
     * alive. Messages that arrive after the activity is collected are ignored.
     */
    public static class MyHandler extends Handler {
        WeakReference<JubaoActivity> mWeakReference;


        public MyHandler(JubaoActivity activity) {
            mWeakReference = new WeakReference<JubaoActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            JubaoActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case 26:
                        // Each server category becomes an unselected jubaoBean with its id turned
                        // into a string. The beans are appended, so a second delivery would add
                        // the whole list again.
                        getJubaoListBean mData = (getJubaoListBean) msg.obj;
                        for (int i = 0; i < mData.getData().size(); i++) {
                            jubaoBean bean = new jubaoBean();
                            bean.setCateId(mData.getData().get(i).getCateId() + "");
                            bean.setCateName(mData.getData().get(i).getCateName());
                            bean.setSelect(false);
                            activity.mItemList.add(bean);
                        }
                        activity.mTextviewAdapter.notifyDataSetChanged();
                        break;
                    case 27:
                        getUploadBean mUploadData = (getUploadBean) msg.obj;
                        // The report is sent only after the upload returns the image id. It reads
                        // the current text, CateId and type at this moment, not at the time of the
                        // click.
                        activity.picId = mUploadData.getData().getId() + "";
                        activity.mNetworkRequest.setdoReport(activity.contentId, activity.jubaoText.getText().toString(), activity.picId, activity.CateId, activity.type, activity.mMyHandler);
                        break;
                    case 28:
                        activity.finish();
                        break;
                }
            }

        }

    }


    @OnClick({R.id.finishImg, R.id.ivDelete, R.id.pic, R.id.commitText})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                finish();
                break;
            case R.id.ivDelete:
                // Restores the placeholder picture and hides the delete button.
                pic.setImageResource(R.mipmap.updata);
                ivDelete.setVisibility(View.GONE);
                // With the path and id cleared, the next submit skips the upload step and sends no image.
                listPicData = null;
                picId = null;
                break;
            case R.id.pic:
                // Opens a single-selection picker without a camera entry; the previous choice is
                // remembered between openings.
                ISListConfig config = new ISListConfig.Builder()
                        // 是否多选
                        .multiSelect(false)
                        .rememberSelected(true)
                        .statusBarColor(Color.parseColor("#f8f8f8"))
                        .backResId(R.mipmap.back)
                        .title("所有照片")
                        .titleColor(Color.parseColor("#333333"))
                        .titleBgColor(Color.parseColor("#f8f8f8"))
                        .needCamera(false)
                        .build();

                // Request code 990 is matched in onActivityResult to read the chosen path.
                ISNav.getInstance().toListActivity(JubaoActivity.this, config, 990);
                break;
            case R.id.commitText:
                // With no category chosen, only a toast is shown and nothing is sent.
                if (isCommit) {
                    if (listPicData != null) {
                        mNetworkRequest.setUpLoad(listPicData, mMyHandler);
                    } else {
                        mNetworkRequest.setdoReport(contentId, jubaoText.getText().toString(), picId, CateId, type, mMyHandler);
                    }
                } else {
                    new ToastUtil(JubaoActivity.this, "选择举报原因");
                }
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK && data != null) {
            List<String> pathList;
            if (requestCode == 990) {
                pathList = data.getStringArrayListExtra("result");
                // Each path whose file exists overwrites listPicData and the preview, so the last
                // existing path wins. A missing file only shows a toast and leaves any earlier
                // image in place.
                for (String path : pathList) {
                    File file = new File(path);
                    if (file.exists()) {
                        listPicData = path;
                        GlideUtil mGlideUtil = new GlideUtil();
                        mGlideUtil.setLocalPahtImg(listPicData, pic, 18);
                        ivDelete.setVisibility(View.VISIBLE);
                    } else {
                        new ToastUtil(JubaoActivity.this, "文件异常");
                    }
                }
            }
        }
    }
}
