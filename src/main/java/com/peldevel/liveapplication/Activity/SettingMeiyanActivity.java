/*
 * Pre-live setup screen: it shows the camera preview with a beauty panel and lets the host pick a
 * live topic tag and start one of four room types before the live stream opens. onCreate inflates
 * the layout into the base class's view stub, builds the dialogs and tag popup, and requests the
 * tag list, whose reply comes back through MyHandler. Starting a room takes two requests in order:
 * preApplyStartLive reads liveMode from the server, then KaiboData applies to start and opens the
 * streaming activity. The room type is kept in oneOrthree, which each start button or dialog sets
 * before the first request and the second request's callback reads back.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.faceunity.FURenderer;
import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.ScreenStreaming.ScreenStreamingActivity;
import com.peldevel.liveapplication.Activity.ThreeZhibo.ThreeZhiboActivity;
import com.peldevel.liveapplication.FUBaseActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.StartLiveBean;
import com.peldevel.liveapplication.GetDataBean.getSignBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.RtcFaceunity.BeautyControlView;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   : 进入直播之前设置美颜的页面
 */
public class SettingMeiyanActivity extends FUBaseActivity {
    private LinearLayout btn_linear;
    private BeautyControlView mBeautyControlView;
    private RelativeLayout mRelativeLayout;
    private ImageView meiyanImg,startOneZhibo,startThreeZhibo,startPrivateZhibo,startPayZhibo,mclose;
    /**
     * Room type sent as roomType: 1 is a normal single room, 2 a three-person link room, 3 a
     * password room, 4 a paid room; it must be set before preApplyStartLive because KaiboData
     * reads it only when its response arrives.
     */
    private int oneOrthree;
    private TextView mcl_root;
    private NetworkRequest mNetworkRequest;
    /**
     * mCustomBaseDialog asks whether to continue the previous live; mKaiboCustomBaseDialog takes
     * the password or paid amount.
     */
    private CustomBaseDialog mCustomBaseDialog,mKaiboCustomBaseDialog;
    MyHandler handler;
    TextView signText;
    /**
     * Last tag response from message 48; it stays null until that arrives, and the tag label
     * ignores taps until then.
     */
    getSignBean mgetSignBean;
    private MyPopWindow myPopWindowSign;
    private BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Local copies of the tag items shown in the popup; their selected flags change on tap without
     * touching mgetSignBean.
     */
    List<getSignBean.DataBean.ListBean> mList=new ArrayList<>();

    @Override
    protected void onCreate() {
        // Both the request helper and the handler must exist before the liveTag call below, which
        // posts its result to this handler.
        mNetworkRequest = new NetworkRequest(SettingMeiyanActivity.this);
        handler = new MyHandler(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBottomViewStub.setLayoutResource(R.layout.activity_setting_meiyan);
        mRelativeLayout = (RelativeLayout) mBottomViewStub.inflate();
        // Dialog widths come from ScaleUtils.px2dp of 240 and 295; heights wrap their content.
        mCustomBaseDialog = new CustomBaseDialog(SettingMeiyanActivity.this, R.layout.nonet_dialog_layout,new ScaleUtils().px2dp(SettingMeiyanActivity.this,240), WindowManager.LayoutParams.WRAP_CONTENT);
        mKaiboCustomBaseDialog = new CustomBaseDialog(SettingMeiyanActivity.this, R.layout.startzhibo_dialog_layout,new ScaleUtils().px2dp(SettingMeiyanActivity.this,295), WindowManager.LayoutParams.WRAP_CONTENT);
        mBeautyControlView = (BeautyControlView) mRelativeLayout.findViewById(R.id.fu_beauty_control);
        meiyanImg=(ImageView) mRelativeLayout.findViewById(R.id.meiyanImg);
        startOneZhibo=(ImageView) mRelativeLayout.findViewById(R.id.startOneZhibo);
        startThreeZhibo=(ImageView) mRelativeLayout.findViewById(R.id.startThreeZhibo);
        startPrivateZhibo=(ImageView) mRelativeLayout.findViewById(R.id.startPrivateZhibo);
        startPayZhibo=(ImageView) mRelativeLayout.findViewById(R.id.startPayZhibo);
        btn_linear=(LinearLayout) mRelativeLayout.findViewById(R.id.btn_linear);
        mclose= mRelativeLayout.findViewById(R.id.close);
        mcl_root=(TextView) mRelativeLayout.findViewById(R.id.cl_root);
        signText = mRelativeLayout.findViewById(R.id.signText);

        // The popup must be built before setmyPopWindowSignClick, which attaches the adapter and
        // confirm button to it.
        myPopWindowSign=new MyPopWindow(mRelativeLayout,SettingMeiyanActivity.this,R.layout.sign_zhibo_layout);
        myPopWindowSign.setPopupWindow(0f);
        setmyPopWindowSignClick();
        // The reply arrives as message 48, whose handling calls setPopWindowSignData; that needs
        // mBaseRecyclerAdapter, so setmyPopWindowSignClick must run first.
        mNetworkRequest.liveTag("",handler);//获取标签



        // Beauty panel changes are passed to the renderer created by initFURenderer.
        mBeautyControlView.setOnFUControlListener(mFURenderer);
        setClick();


    }
    /**
     * Builds the tag grid adapter over mList and wires the confirm button, which saves the chosen
     * tag through a request whose success arrives as message 49.
     */
    private void setmyPopWindowSignClick() {
        mBaseRecyclerAdapter=new BaseRecyclerAdapter(this,mList,R.layout.sign_item_layout){
            @Override
            public void convert(BaseRecyclerHolder position, final Object mData, final int itemPosition, boolean isScrolling) {
                // A flag of 1 shows the selected icon URL; any other value shows the unselected
                // one.
                if(mList.get(itemPosition).getSelected()==1){
                    position.setNoCropThemeImgURI(R.id.signImg, mList.get(itemPosition).getSelectedIconUrl());
                }else{
                    position.setNoCropThemeImgURI(R.id.signImg, mList.get(itemPosition).getUnselectedIconUrl());
                }
            }
            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object mData, final int position) {
                // 标签的选中与取消选中
                holder.ImageViewOnClick(R.id.signImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Keeps at most one tag selected: tapping index 2 of four tags leaves the
                        // flags as 0, 0, 1, 0, and a full refresh redraws every icon.
                        for(int i=0;i<mList.size();i++){
                            if(i==position){
                                mList.get(i).setSelected(1);
                            }else{
                                mList.get(i).setSelected(0);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        myPopWindowSign.setBaseRecyclerData(R.id.xRecyclerView,mBaseRecyclerAdapter,4);
        myPopWindowSign.addViewOnclick(R.id.sureCommitText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first selected tag is sent; if none is selected, nothing is requested
                // and the popup stays open.
                for(int i=0;i<mList.size();i++){
                    if(mList.get(i).getSelected()==1){
                        mNetworkRequest.saveLiveTag(mList.get(i).getTagId(),handler);//设置标签
                        break;
                    }
                }
            }
        });
    }
    /**
     * Rebuilds mList from mgetSignBean field by field, so taps that were never confirmed are
     * dropped each time the popup reopens. mgetSignBean must not be null here.
     */
    private void setPopWindowSignData(){
        mList.clear();
        mBaseRecyclerAdapter.notifyDataSetChanged();
        for(int i=0;i<mgetSignBean.getData().getList().size();i++){
            getSignBean.DataBean.ListBean mListBean=new getSignBean.DataBean.ListBean();
            mListBean.setSelected(mgetSignBean.getData().getList().get(i).getSelected());
            mListBean.setTagId(mgetSignBean.getData().getList().get(i).getTagId());
            mListBean.setTagName(mgetSignBean.getData().getList().get(i).getTagName());
            mListBean.setUnselectedIconUrl(mgetSignBean.getData().getList().get(i).getUnselectedIconUrl());
            mListBean.setSelectedIconUrl(mgetSignBean.getData().getList().get(i).getSelectedIconUrl());
            mList.add(mListBean);
        }
        mBaseRecyclerAdapter.notifyDataSetChanged();
    }
    /**
     * Reuses the single entry dialog for both modes: type 1 checks a password, type 2 checks a
     * paid amount; the hint doubles as the error toast.
     */
    private void setmKaiboCustomBaseDialog(String title,final String hint,final int type){
        // Clears input left from an earlier opening so old text is not resubmitted.
        mKaiboCustomBaseDialog.getEditView(R.id.numberText).setText("");
        mKaiboCustomBaseDialog.setTextViewData(R.id.titleText,title);
        mKaiboCustomBaseDialog.setEditTextData(R.id.numberText,hint);

        // The listener is registered again on each call, capturing the current type and hint.
        mKaiboCustomBaseDialog.addViewOnclick(R.id.startText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){//设置开播密码
                    // Only the length is checked here: exactly six characters are accepted, and
                    // any other length shows the hint.
                    if(mKaiboCustomBaseDialog.getEditView(R.id.numberText).length()==6){
                        oneOrthree=3;
                        preApplyStartLive(mKaiboCustomBaseDialog.getEditTextData(R.id.numberText),"");
                    }else{
                        new ToastUtil(SettingMeiyanActivity.this,hint);
                    }
                }else if(type==2){//设置付费金额
                    // Non-numeric input becomes -1, which fails the range test; for example "abc"
                    // gives -1 and a toast, "20" and "1600" pass, and "1601" is rejected.
                    int banana;
                    try {
                        banana=Integer.parseInt(mKaiboCustomBaseDialog.getEditTextData(R.id.numberText));
                    } catch (NumberFormatException e) {
                        banana=-1;
                    }
                    if(banana>=20&&banana<=1600){
                        oneOrthree=4;
                        // The raw text, not the parsed number, is what is passed on as
                        // enterBanana.
                        preApplyStartLive("",mKaiboCustomBaseDialog.getEditTextData(R.id.numberText));
                    }else{
                        new ToastUtil(SettingMeiyanActivity.this,hint);
                    }
                }
            }
        });
        mKaiboCustomBaseDialog.addViewOnclick(R.id.getCloseImg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mKaiboCustomBaseDialog.setCalcel();
            }
        });
    }
    /**
     * Wires the close, beauty-panel, start and tag-label buttons.
     */
    private void setClick(){
        /**
         * 关闭
         */
        mclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 点击选择属性时的回调
         */
        meiyanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the beauty panel hides the start buttons; tapping mcl_root or pressing
                // back reverses it.
                meiyanImg.setVisibility(View.GONE);
                btn_linear.setVisibility(View.GONE);
                mBeautyControlView.setVisibility(View.VISIBLE);
            }
        });
        mcl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                meiyanImg.setVisibility(View.VISIBLE);
                btn_linear.setVisibility(View.VISIBLE);
                mBeautyControlView.setVisibility(View.GONE);
            }
        });
        startOneZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The normal and three-person rooms skip the entry dialog and send an empty
                // password and amount.
                oneOrthree=1;
                preApplyStartLive("","");
            }
        });
        startThreeZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneOrthree=2;
                preApplyStartLive("","");
            }
        });
        startPrivateZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password and paid rooms open the entry dialog first; its start button sets
                // oneOrthree to 3 or 4.
                setmKaiboCustomBaseDialog("直播口令设置","请输入6位数字为房间密码",1);
                mKaiboCustomBaseDialog.setShow(SettingMeiyanActivity.this);
            }
        });
        startPayZhibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setmKaiboCustomBaseDialog("付费设置","可设置20~1600香蕉币",2);
                mKaiboCustomBaseDialog.setShow(SettingMeiyanActivity.this);
            }
        });
        signText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tags are shown only after the first tag response has arrived.
                if(mgetSignBean!=null) {
                    setPopWindowSignData();
                    myPopWindowSign.setPopWindowLocation();
                }
            }
        });


    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getRepeatCount() == 0) {
                if (btn_linear.getVisibility() == View.GONE){
                    btn_linear.setVisibility(View.VISIBLE);
                    meiyanImg.setVisibility(View.VISIBLE);
                    mBeautyControlView.setVisibility(View.GONE);

                }
                else
                    finish();
            }
        }
        // Returns false in every case, so the event is not reported as consumed.
        return false;
    }

    @Override
    protected FURenderer initFURenderer() {
        // Tracks up to four faces, with an external OES texture as input according to the inline
        // note.
        return new FURenderer.Builder(this)
                .maxFaces(4)
                .inputImageOrientation(mFrontCameraOrientation)
                .inputTextureType(1)// 外部 OES 纹理
                .setOnFUDebugListener(this)
                .setOnTrackingStatusChangedListener(this)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBeautyControlView != null) {
            mBeautyControlView.onResume();
        }
    }
    /**
     * Sends an empty JSON body and decides from data.liveMode in the reply whether to start fresh
     * or offer to continue; password and amount are only carried through to KaiboData.
     */
    private void preApplyStartLive(final String passWord,final String  enterBanana){
        TokenPresent mTask = new TokenPresent<>(SettingMeiyanActivity.this);
        mTask.onCreate();
        mTask.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                // The response is turned back into JSON text so its fields can be read with
                // org.json regardless of its runtime type.
                String dataJsonString=new Gson().toJson(response);
                JSONObject object;
                JSONObject objectData;
                // Defaults apply when parsing fails: code stays -2, so the else branch toasts msg,
                // which may still be null.
                int code=-2;
                int liveMode=0;
                String msg=null;
                try {
                    object=new JSONObject(dataJsonString);
                    // Numbers are read through Double and rounded because their text may look like
                    // "0.0"; for example "2.0" becomes 2.
                    code=(int) Math.round(Double.parseDouble(object.get("code").toString()));
                    msg=object.get("msg").toString();
                    objectData=new JSONObject(object.get("data").toString());
                    liveMode=(int) Math.round(Double.parseDouble(objectData.get("liveMode").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    // liveMode 1 starts a new room directly; 2 asks first, where confirm sends
                    // mode 2 and cancel sends mode 1; any other value just shows msg.
                    if(liveMode==1){
                        KaiboData(1,passWord, enterBanana);
                    }else if(liveMode==2){//是否需要接着上次的直播
                        mCustomBaseDialog.setTextViewData(R.id.title,"提示");
                        mCustomBaseDialog.setTextViewData(R.id.context,"是否继续上次的直播？");
                        mCustomBaseDialog.addViewOnclick(R.id.sure, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCustomBaseDialog.setCalcel();
                                KaiboData(2,passWord, enterBanana);
                            }
                        });
                        mCustomBaseDialog.addViewOnclick(R.id.calcel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mCustomBaseDialog.setCalcel();
                                KaiboData(1,passWord, enterBanana);
                            }
                        });
                        mCustomBaseDialog.setShow(SettingMeiyanActivity.this);
                    }else {
                        new ToastUtil(SettingMeiyanActivity.this,msg);
                    }
                }else{
                    new ToastUtil(SettingMeiyanActivity.this,msg);
                }
            }

            @Override
            public void onError(String msg) {
                new ToastUtil(SettingMeiyanActivity.this,"网络请求失败!");
            }
        });
        // An empty map serializes to "{}".
        ArrayMap arrayMap = new ArrayMap<>();
        String data = new Gson().toJson(arrayMap);
        mTask.preApplyStartLive(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));
    }
    /**
     * Applies to start the room, posting liveMode, roomType from oneOrthree, passWord and
     * enterBanana, then opens the streaming screen on success.
     */
    private void KaiboData(final int liveMode,final String passWord,final String  enterBanana){
        TokenPresent mTask = new TokenPresent<>(SettingMeiyanActivity.this);
        mTask.onCreate();
        mTask.attachView(new TokenView() {
            @Override
            public void onSuccess(Object response) {
                String dataJsonString=new Gson().toJson(response);
                JSONObject object;
                int code=-2;
                String msg=null;
                try {
                    object=new JSONObject(dataJsonString);
                    code=(int) Math.round(Double.parseDouble(object.get("code").toString()));
                    msg=object.get("msg").toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(code==0){
                    // Only a code of 0 reaches this parse, so the start data is read from a
                    // successful reply.
                    StartLiveBean mStartLiveBean=FastJsonTools.getBean(dataJsonString,StartLiveBean.class);
                    // Single-room types 1, 3 and 4 share ScreenStreamingActivity; concatenating
                    // with "" passes the ids as strings.
                    if(oneOrthree==1||oneOrthree==3||oneOrthree==4){//单人直播（普通、口令、付费）
                        Intent mIntent=new Intent(SettingMeiyanActivity.this, ScreenStreamingActivity.class);
                        mIntent.putExtra("liveId",""+mStartLiveBean.getData().getLiveId());
                        mIntent.putExtra("roomId",""+mStartLiveBean.getData().getRoomId());
                        mIntent.putExtra("avatar",""+mStartLiveBean.getData().getAvatar());
                        mIntent.putExtra("groudId",""+mStartLiveBean.getData().getChatRoomId());
                        mIntent.putExtra("publishURLFromServer",mStartLiveBean.getData().getPushStream());
                        mIntent.putExtra("rtcRoomToken",mStartLiveBean.getData().getRtcRoomToken());
                        SettingMeiyanActivity.this.startActivity(mIntent);
                    }else if(oneOrthree==2){//2，开启三人连麦
                        Intent mIntent=new Intent(SettingMeiyanActivity.this,ThreeZhiboActivity.class);
                        mIntent.putExtra("roomId",""+mStartLiveBean.getData().getRoomId());
                        SettingMeiyanActivity.this.startActivity(mIntent);
                    }
                    // Finishes after starting either screen so back does not return to setup; an
                    // oneOrthree outside 1 to 4 also finishes without opening anything.
                    finish();
                }else{
                    new ToastUtil(SettingMeiyanActivity.this,msg);
                }
            }

            @Override
            public void onError(String msg) {
                new ToastUtil(SettingMeiyanActivity.this,"网络请求失败!");
            }
        });
        // For a password room with "123456" the body holds liveMode 1, roomType 3, passWord
        // "123456" and enterBanana "".
        ArrayMap arrayMap = new ArrayMap<>();
        arrayMap.put("liveMode",liveMode);
        arrayMap.put("roomType",oneOrthree);
        arrayMap.put("passWord",passWord);
        arrayMap.put("enterBanana",enterBanana);
        String data = new Gson().toJson(arrayMap);
        mTask.applyStartLive(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the popup and both dialogs.
        myPopWindowSign.destoryWindow();
        mKaiboCustomBaseDialog.setCalcel();
        mCustomBaseDialog.setCalcel();
    }

    @Override
    protected boolean isOpenPhotoVideo() {
        return true;
    }

    @Override
    protected boolean isOpenResolutionChange() { return true;}

    /**
     * Holds the activity weakly so queued messages do not keep a finished activity alive; once the
     * activity is collected, messages are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<SettingMeiyanActivity> mWeakReference;
        public MyHandler(SettingMeiyanActivity activity) {
            mWeakReference = new WeakReference<SettingMeiyanActivity>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            final SettingMeiyanActivity mLiveRoomActivity = mWeakReference.get();
            if (mLiveRoomActivity != null) {
                switch (msg.what) {
                    // Stores the tag response, shows the current tag name or a default prompt on
                    // the label, and refills the popup list.
                    case 48://获取标签成功
                        mLiveRoomActivity.mgetSignBean = (getSignBean) msg.obj;
                        if(!mLiveRoomActivity.mgetSignBean.getData().getTagName().isEmpty()){
                            mLiveRoomActivity.signText.setText(mLiveRoomActivity.mgetSignBean.getData().getTagName());
                        }else{
                            mLiveRoomActivity.signText.setText("选择直播主题（助你冲进热门）");
                        }
                        mLiveRoomActivity.setPopWindowSignData();//获取数据
                        break;
                    // After a save the popup closes and tags are fetched again, so the label and
                    // selections reflect the saved tag.
                    case 49://保存标签成功
                        mLiveRoomActivity.myPopWindowSign.destoryWindow();
                        mLiveRoomActivity.mNetworkRequest.liveTag("",mLiveRoomActivity.handler);//获取标签
                        break;
                }
            }
        }
    }
}
