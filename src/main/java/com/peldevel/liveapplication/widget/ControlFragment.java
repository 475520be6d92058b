/*
 * Provides the on-screen controls that sit over a one-to-one video call: a waiting panel, a
 * connected panel, a bottom bar, a beauty panel, a gift panel and a chat list with its input row.
 * onCreateView inflates the layout, looks up every view and routes all taps to onClick. onClick
 * switches which panels are visible and passes call actions to the host activity through
 * OnCallEvents. The host is cast to OnCallEvents in onAttach and drives the fragment through its
 * public setters, which touch views, so they work only after onCreateView. Gift balance and level
 * updates arrive through an RxBus subscription, and a Chronometer plus a 60-second CountDownTimer
 * track the call time and an unanswered ring.
 */
package com.peldevel.liveapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.faceunity.FURenderer;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.JavaBean.rxbusGiftBananaBean;
import com.peldevel.liveapplication.MyRecycView.MyRecAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.RtcFaceunity.BeautyControlView;
import com.peldevel.liveapplication.ui.RxBus;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.KeyboardStateObserver;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.hideKeyboardClass;
import com.peldevel.liveapplication.utils.setGiftViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

import rx.Subscription;

/**
 * One listener serves every clickable control registered in onCreateView, and onClick branches on
 * the view id. Any control added to the layout needs both a setOnClickListener call and a branch
 * here.
 */
public class ControlFragment extends Fragment implements View.OnClickListener {


    private MagicIndicator indicator;
    private ViewPager viewpager;
    private FURenderer fuRenderer;
    private RecyclerView ChatRecyclerView;
    /**
     * Stored by setIsJoinRoom. When the hidden controls are brought back, by backImg or the Back
     * key, true restores the connected panel and false restores the waiting panel.
     */
    private boolean isJoinRoom;
    //视图
    private View mControlView;
    private ImageView headUrlImg;
    private TextView nameText, messageText;

    private ImageView backImg;
    private TextView locationText;
    private TextView waitingText;
    private ImageView cancelImg;
    private Chronometer timerText;//计时器
    /**
     * Holds the elapsedRealtime value of the last stopTimer call and stays 0 until the first stop.
     * startTimer uses it to push the chronometer base forward so that paused time is not counted.
     */
    private long mRangeTime;
    private RelativeLayout waitingConnectRela;//等待connect

    private RelativeLayout connectRela;
    private ImageView connectCalcel, chargeImg, onetooneGiftImg;

    //volume
    private ImageView caremeImg, microphoneImg;

    //声音
    private LinearLayout onetoonemicrophoneLinear;
    //窗口转换
    private LinearLayout onetooneChangeLinear;
    private LinearLayout changeCrameLinear;
    //摄像头
    private LinearLayout onetoonecaremeLinear;
    //美颜
    private LinearLayout meiyanLinear;
    //举报
    private LinearLayout onetooneJubaoLinear;

    private LinearLayout onetooneCloseUser;

    private ImageView onetoonecloseuserImg;

    //礼物
    private RelativeLayout layout_gift;
    private TextView levelImg, levelStr;
    private ProgressBar progressBarHealthy;

    //关闭礼物
    private ImageView coloseGiftLayout;
    private TextView bananaNum;
    private LinearLayout Recharge;
    private TextView sendGift;
    private TextView getGiftNameText;
    //聊天
    private TextView chatText, sendText;
    private LinearLayout connectLinar;
    private LinearLayout linear;
    private RelativeLayout sendRela, bottomRela;
    private EditText chatEditText;
    private BeautyControlView mBeautyControlView;
    /**
     * The host activity, assigned in onAttach. Every call action (hang up, mic, camera, gift,
     * chat, report, charge) is forwarded to it, so none of these clicks work before the fragment
     * is attached.
     */
    private OnCallEvents mCallEvents;
    /**
     * Backs mAdapter as the same list instance. It is created lazily by initChatList or by
     * setMessageText, whichever runs first, so messages added before the view exists are kept and
     * appear once the adapter is built.
     */
    private ArrayList<chatColorBean> myDataset;
    // 指定Adapter
    private MyRecAdapter mAdapter;
    private setGiftViewPager msetGift;
    /**
     * Created by getRxBusData during onCreateView and unsubscribed in onDestroy.
     */
    private Subscription rxSbscriptionGiftBanana;
    private hideKeyboardClass mhideKeyboardClass;

    @Override
    public void onClick(View v) {
        // The branches depend on state. While the chat input row is open, a tap only hides the
        // keyboard and returns, and the keyboard observer in initChatList then closes the row.
        // Otherwise a tap toggles the controls. If the bottom bar is hidden, the tap restores it
        // with the right call panel and closes the beauty and gift panels. If it is shown, the tap
        // hides the bottom bar and both call panels.
        if (v.getId() == R.id.backImg) {
            if (sendRela.getVisibility() == View.VISIBLE) {
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                return;
            }
            if (bottomRela.getVisibility() == View.GONE) {
                bottomRela.setVisibility(View.VISIBLE);
                //视频显示
                if (isJoinRoom == true) {
                    connectRela.setVisibility(View.VISIBLE);
                    setVision(View.VISIBLE);

                } else {
                    //等待挂起
                    waitingConnectRela.setVisibility(View.VISIBLE);
                }
                mBeautyControlView.setVisibility(View.GONE);
                layout_gift.setVisibility(View.GONE);
            } else {
                bottomRela.setVisibility(View.GONE);
                connectRela.setVisibility(View.GONE);
                waitingConnectRela.setVisibility(View.GONE);

            }
        } else if (v.getId() == R.id.onetooneJubaoLinear) {
            mCallEvents.onJubao();
        } else if (v.getId() == R.id.meiyanLinear) {
            MobclickAgent.onEvent(getActivity(),"on_video_function_click","2");
            // The beauty panel takes over by hiding the connected, waiting and bottom panels.
            // backImg or the Back key brings them back.
            mBeautyControlView.setVisibility(View.VISIBLE);
            connectRela.setVisibility(View.GONE);
            waitingConnectRela.setVisibility(View.GONE);
            bottomRela.setVisibility(View.GONE);

        } else if (v.getId() == R.id.onetoonemicrophoneLinear) {
            // The icon follows the boolean returned by the host, not a local flag, so it always
            // matches whatever state the host reports after the toggle. The same pattern is used
            // for the camera and close-user toggles.
            boolean enabled = mCallEvents.onToggleMic();
            microphoneImg.setImageResource(enabled ? R.mipmap.onetoonemicrophonef : R.mipmap.onetoonemicrophone);
        } else if (v.getId() == R.id.changeCrameLinear) {
            mCallEvents.onCameraSwitch();
        } else if (v.getId() == R.id.onetooneChangeLinear) {
            mCallEvents.onWindowChange();
        } else if (v.getId() == R.id.onetoonecaremeLinear) {
            boolean enabled = mCallEvents.onToggleVideo();
            caremeImg.setImageResource(enabled ? R.mipmap.onetoonecaremef : R.mipmap.onetoonecareme);
        } else if (v.getId() == R.id.cancelImg) {
            mCallEvents.onCallHangUp();
        } else if (v.getId() == R.id.connectCalcel) {
            mCallEvents.onCallHangUp();
        } else if (v.getId() == R.id.chargeImg) {
            mCallEvents.onCharge();
        } else if (v.getId() == R.id.onetooneGiftImg) {
            MobclickAgent.onEvent(getActivity(),"on_video_gift_click");
            // Opening gifts hides connectLinar and the bottom bar but leaves connectRela visible.
            // The gift pager is rebuilt on each open through the child fragment manager, using the
            // helper created in onCreateView.
            setVision(View.GONE);
            layout_gift.setVisibility(View.VISIBLE);
            msetGift.setGiftViewPagerFragment(indicator, viewpager, getChildFragmentManager());
        } else if (v.getId() == R.id.coloseGiftLayout) {
            // Reverses the gift-open branch and also makes connectRela visible, even if it was
            // hidden before.
            connectRela.setVisibility(View.VISIBLE);
            setVision(View.VISIBLE);
            layout_gift.setVisibility(View.GONE);
        } else if (v.getId() == R.id.Recharge) {
            mCallEvents.onCharge();
        } else if (v.getId() == R.id.sendGift) {
            // The host receives the gift helper so it can read the current selection when sending.
            mCallEvents.onSendGift(msetGift);
        } else if (v.getId() == R.id.layout_gift) {

        } else if (v.getId() == R.id.onetooneCloseUser) {
            boolean enabled = mCallEvents.onToggleColseUsrVideo();
            onetoonecloseuserImg.setImageResource(enabled ? R.mipmap.onetoonecloseusert : R.mipmap.onetoonecloseuserf);
        } else if (v.getId() == R.id.sendText) {
            // Only spaces and newlines are stripped for this check. For example, "  \n " reduces
            // to length 0, so only the toast appears: nothing is sent and the keyboard stays open.
            // A tab is not stripped, so it counts as content.
            if (chatEditText.getText().toString().replace(" ", "").replace("\n", "").length() == 0) {
                ToastUtil toastUtil = new ToastUtil(getActivity(), "发送内容不能为空");
            } else {
                // Sends the text exactly as typed, not the stripped copy. Hiding the keyboard then
                // triggers onKeyboardHide, which closes the input row. The field is not cleared
                // here; it is cleared the next time chatText is tapped.
                mCallEvents.onSendChatMessage(chatEditText.getText().toString());
                mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
            }
        } else if (v.getId() == R.id.sendRela) {

        } else if (v.getId() == R.id.chatText) {
            // Makes the field focusable and focused, clears earlier text and opens the soft
            // keyboard. It then swaps the bottom bar and linear for the input row.
            chatEditText.setFocusable(true);
            chatEditText.setFocusableInTouchMode(true);
            chatEditText.requestFocus();
            chatEditText.setCursorVisible(true);
            chatEditText.setText(null);
            InputMethodManager imm = (InputMethodManager) chatEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(chatEditText, 0); // 显示输入法
            sendRela.setVisibility(View.VISIBLE);
            bottomRela.setVisibility(View.GONE);
            linear.setVisibility(View.GONE);
        }
    }

    /**
     * The contract the host activity must implement. onAttach casts the context to it, so a host
     * without it fails with a ClassCastException when the fragment is attached. The boolean
     * toggles return the new state, which onClick uses to pick the icons.
     */
    public interface OnCallEvents {
        void onCallHangUp();

        void onWindowChange();

        void onCameraSwitch();

        boolean onToggleVideo();

        boolean onToggleMic();

        boolean onToggleBeauty();

        boolean onToggleSpeaker();

        boolean onToggleColseUsrVideo();

        void onJubao();

        void onCharge();

        void onSendGift(setGiftViewPager mGift);

        void onSendChatMessage(String text);

        void onsendMeetingWaitNotify();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mControlView = inflater.inflate(R.layout.fragment_room, container, false);
        // Created once per view creation. Until onCreateView runs, getMsetGift returns null.
        msetGift = new setGiftViewPager(getActivity());

        headUrlImg = (ImageView) mControlView.findViewById(R.id.headUrlImg);
        nameText = (TextView) mControlView.findViewById(R.id.nameText);
        messageText = (TextView) mControlView.findViewById(R.id.messageText);
        locationText = (TextView) mControlView.findViewById(R.id.locationText);
        waitingText = (TextView) mControlView.findViewById(R.id.waitingText);
        cancelImg = (ImageView) mControlView.findViewById(R.id.cancelImg);
        timerText = (Chronometer) mControlView.findViewById(R.id.timerText);
        connectCalcel = (ImageView) mControlView.findViewById(R.id.connectCalcel);
        chargeImg = (ImageView) mControlView.findViewById(R.id.chargeImg);
        onetooneGiftImg = (ImageView) mControlView.findViewById(R.id.onetooneGiftImg);
        //volumn
        microphoneImg = (ImageView) mControlView.findViewById(R.id.microphoneImg);
        caremeImg = (ImageView) mControlView.findViewById(R.id.caremeImg);
        onetoonemicrophoneLinear = (LinearLayout) mControlView.findViewById(R.id.onetoonemicrophoneLinear);
        onetooneChangeLinear = (LinearLayout) mControlView.findViewById(R.id.onetooneChangeLinear);
        changeCrameLinear = (LinearLayout) mControlView.findViewById(R.id.changeCrameLinear);
        onetoonecaremeLinear = (LinearLayout) mControlView.findViewById(R.id.onetoonecaremeLinear);
        meiyanLinear = (LinearLayout) mControlView.findViewById(R.id.meiyanLinear);
        onetooneJubaoLinear = (LinearLayout) mControlView.findViewById(R.id.onetooneJubaoLinear);
        onetooneCloseUser = (LinearLayout) mControlView.findViewById(R.id.onetooneCloseUser);
        onetoonecloseuserImg = (ImageView) mControlView.findViewById(R.id.onetoonecloseuserImg);

        connectRela = (RelativeLayout) mControlView.findViewById(R.id.connectRela);
        connectLinar = (LinearLayout) mControlView.findViewById(R.id.connectLinar);
        waitingConnectRela = (RelativeLayout) mControlView.findViewById(R.id.waitingConnectRela);
        bottomRela = (RelativeLayout) mControlView.findViewById(R.id.bottomRela);

        backImg = (ImageView) mControlView.findViewById(R.id.backImg);
        layout_gift = (RelativeLayout) mControlView.findViewById(R.id.layout_gift);
        viewpager = (ViewPager) mControlView.findViewById(R.id.viewpager);
        levelImg = (TextView) mControlView.findViewById(R.id.levelImg);
        levelStr = (TextView) mControlView.findViewById(R.id.levelStr);
        progressBarHealthy = (ProgressBar) mControlView.findViewById(R.id.progress_bar_healthy);
        //关闭礼物
        coloseGiftLayout = (ImageView) mControlView.findViewById(R.id.coloseGiftLayout);
        indicator = (MagicIndicator) mControlView.findViewById(R.id.indicator);
        bananaNum = (TextView) mControlView.findViewById(R.id.bananaNum);
        Recharge = (LinearLayout) mControlView.findViewById(R.id.Recharge);
        sendGift = (TextView) mControlView.findViewById(R.id.sendGift);
        getGiftNameText = (TextView) mControlView.findViewById(R.id.getGiftNameText);
        linear = (LinearLayout) mControlView.findViewById(R.id.linear);
        ChatRecyclerView =(RecyclerView) mControlView.findViewById(R.id.ChatRecyclerView);
        chatText = (TextView)mControlView.findViewById(R.id.chatText);
        sendRela = (RelativeLayout) mControlView.findViewById(R.id.sendRela);
        chatEditText = (EditText) mControlView.findViewById(R.id.chatEditText);
        sendText = (TextView) mControlView.findViewById(R.id.sendText);
        mBeautyControlView = (BeautyControlView) mControlView.findViewById(R.id.beauty_view);


        //未设置FURenderer时，隐藏美颜选项
        if (fuRenderer == null){
            mBeautyControlView.setVisibility(View.GONE);
        } else{
            mBeautyControlView.setOnFUControlListener(fuRenderer);
        }
        //实例化聊天List
        initChatList();

        backImg.setOnClickListener(this);
        onetooneJubaoLinear.setOnClickListener(this);
        meiyanLinear.setOnClickListener(this);
        onetoonemicrophoneLinear.setOnClickListener(this);
        changeCrameLinear.setOnClickListener(this);
        onetooneChangeLinear.setOnClickListener(this);
        onetoonecaremeLinear.setOnClickListener(this);
        cancelImg.setOnClickListener(this);
        connectCalcel.setOnClickListener(this);
        chargeImg.setOnClickListener(this);
        onetooneGiftImg.setOnClickListener(this);
        coloseGiftLayout.setOnClickListener(this);
        Recharge.setOnClickListener(this);
        sendGift.setOnClickListener(this);
        // onClick has empty branches for layout_gift and sendRela. Registering a listener makes
        // each view clickable, so taps on their background are consumed and do nothing.
        layout_gift.setOnClickListener(this);
        onetooneCloseUser.setOnClickListener(this);
        chatText.setOnClickListener(this);
        sendRela.setOnClickListener(this);
        sendText.setOnClickListener(this);
        // Subscribed last because the handler writes to the level, balance and progress views
        // looked up above.
        getRxBusData();
        return mControlView;
    }
    /**
     * Sets up the keyboard helper used by onClick, the chat RecyclerView with its adapter over
     * myDataset, and the keyboard visibility listener. It must run after the views are looked up.
     */
    private void initChatList(){
        mhideKeyboardClass = new hideKeyboardClass();

        // 如果Item 长度恒定不变，设为true会时效率提高。
        ChatRecyclerView.setHasFixedSize(true);
        // 指定布局管理器，这里有线性布局与网格布局与流布局,这里用线性布局

            if (myDataset == null) {
                myDataset = new ArrayList<chatColorBean>();
            }
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            //滚动到最底项
            manager.setStackFromEnd(true);
            ChatRecyclerView.setLayoutManager(manager);


            // 指定Adapter
            mAdapter = new MyRecAdapter(getActivity(), myDataset);
            ChatRecyclerView.setAdapter(mAdapter);
       //软键盘的监听
        KeyboardStateObserver.getKeyboardStateObserver(getActivity()).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow(int keyboardSize) {

            }

            @Override
            public void onKeyboardHide() {
                if(sendRela.getVisibility() == View.VISIBLE){
                    mhideKeyboardClass.hideSoftKeyboard(getActivity(), getView());
                    sendRela.setVisibility(View.GONE);
                    bottomRela.setVisibility(View.VISIBLE);
                    linear.setVisibility(View.VISIBLE);
                }

            }


        });
    }
    /**
     * Appends one message, refreshes the adapter and smoothly scrolls to the new last index. For
     * example, with 3 messages already present, the new one lands at index 3 and the list scrolls
     * to 3. Before the view exists, ChatRecyclerView is null, so the message is only stored.
     */
    public void setMessageText(chatColorBean message) {
            if (myDataset == null) {
                myDataset = new ArrayList<chatColorBean>();
            }
            myDataset.add(message);
        if(myDataset.size()>0&&ChatRecyclerView!=null) {
            mAdapter.notifyItemInserted(myDataset.size() - 1);
            mAdapter.notifyDataSetChanged();
            mAdapter.notifyItemChanged(myDataset.size() - 1);
            mAdapter.notifyItemRangeChanged(myDataset.size() - 1, 1);
            // 设置子项点击监听
            mAdapter.setOnItemClickListener(new MyRecAdapter.OnItemClickListener() {

                @Override
                public void onItemClick(View v, int position) {
                }});
            ChatRecyclerView.smoothScrollToPosition(myDataset.size() - 1);
        }
    }

    /**
     * Passes the URL and the avatar view to GlideUtil.setCircleImg. The avatar view is set only in
     * onCreateView, so this needs the view to exist.
     */
    public void setHeadUrlImg(String headUrlImg) {
        new GlideUtil().setCircleImg(headUrlImg, this.headUrlImg);
    }

    public void setNameText(String nameText) {
        this.nameText.setText(nameText);
        // The same name is also written into the gift panel's header text.
        this.getGiftNameText.setText(nameText);
    }

    public void setMessageText(String messageText) {
        this.messageText.setText(messageText);
    }

    public void setLocationText(String locationText) {
        this.locationText.setText(locationText);
    }

    /**
     * A value of 2 shows the close-user control and hides window switching. Any other value,
     * including 0, does the reverse.
     */
    public void setUserType(int usertype) {
        if (usertype == 2) {
            onetooneChangeLinear.setVisibility(View.GONE);
            onetooneCloseUser.setVisibility(View.VISIBLE);
        } else {
            onetooneChangeLinear.setVisibility(View.VISIBLE);
            onetooneCloseUser.setVisibility(View.GONE);
        }

    }

    public void setFuRenderer(FURenderer fuRenderer) {
        this.fuRenderer = fuRenderer;
    }

    /**
     * Toggles connectLinar and bottomRela together. connectRela is left as it is, which is why
     * callers that restore the connected view set it separately.
     */
    public void setVision(int vision) {
        connectLinar.setVisibility(vision);
        bottomRela.setVisibility(vision);
    }

    public void setLayout_giftVision(int vision) {
        layout_gift.setVisibility(vision);
    }

    public void setBananaNum(String bananaNum) {
        this.bananaNum.setText(bananaNum);
    }

    public setGiftViewPager getMsetGift() {
        return msetGift;
    }

    /**
     * Only true has visible effects: it shows the connected panel, hides the waiting panel and
     * stops the ring countdown. False just records the flag, which later decides what backImg and
     * the Back key restore.
     */
    public void setIsJoinRoom(boolean isJoinRoom, int usertype) {
        this.isJoinRoom = isJoinRoom;
        if (this.isJoinRoom) {
            connectRela.setVisibility(View.VISIBLE);
            waitingConnectRela.setVisibility(View.GONE);
            cancelCountDownTimer();
        }

    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms with no per-tick work. If nothing cancels it, for
     * example setIsJoinRoom(true) through cancelCountDownTimer, it hangs up through the host after
     * 60 seconds and shows a toast.
     */
    public void countDown() {
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                mCallEvents.onCallHangUp();
                ToastUtil toastUtil = new ToastUtil(getActivity(), "对方未接听");
            }
        }.start();
    }
    /**
     * Example: a first start at elapsed 10000 sets base 10000. A stop at 40000 shows 30 s and
     * records mRangeTime = 40000. A restart at 50000 sets base 10000 + (50000 - 40000) = 20000, so
     * the display resumes at 50000 - 20000 = 30 s instead of jumping to 40 s.
     */
    public void startTimer() {
        isChronometerRun =true;
        if (mRangeTime > 0) {
            //SystemClock.elapsedRealtime()代表系统开机到现在的毫秒数（包括手机进入休眠的时间）
            timerText.setBase(timerText.getBase() + (SystemClock.elapsedRealtime() - mRangeTime));
        } else {//第一次启动
            timerText.setBase(SystemClock.elapsedRealtime());
        }
        timerText.start();
    }

    /**
     * Records the stop moment for startTimer's resume math. isRun reports false from now on.
     */
    public void stopTimer() {
        timerText.stop();
        isChronometerRun =false;
        mRangeTime = SystemClock.elapsedRealtime();
    }
    private boolean isChronometerRun;
    public boolean isRun(){
       return isChronometerRun;
    }

    public void cancelCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

    }
    /**
     * Null until countDown runs, which is why cancelCountDownTimer checks it.
     */
    CountDownTimer mCountDownTimer;
    @Override
    public void onResume() {
        super.onResume();

        // The beauty panel is created in onCreateView, so a resume before that point has nothing
        // to forward to.
        if (mBeautyControlView != null) {
            mBeautyControlView.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The root view must be focusable and focused to receive key events. Only ACTION_DOWN of
        // Back is handled, so one press acts once. If the controls are hidden, it restores them
        // like backImg does. If they are shown, it hangs up. It returns true to consume that event
        // and false for all other keys.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(( v, keyCode, event)->{
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (bottomRela.getVisibility() == View.GONE) {
                    bottomRela.setVisibility(View.VISIBLE);
                        //视频显示
                        if (isJoinRoom == true) {
                            connectRela.setVisibility(View.VISIBLE);
                            setVision(View.VISIBLE);

                        } else {
                            //等待挂起
                            waitingConnectRela.setVisibility(View.VISIBLE);
                        }
                    mBeautyControlView.setVisibility(View.GONE);
                    layout_gift.setVisibility(View.GONE);
                }else{
                    mCallEvents.onCallHangUp();
                }
                return true;
            }
            return false;
        });
    }

    //RxBus  接收礼物个人余额等信息
    public void getRxBusData()
    {
        // Each bean posted to the RxBus updates the level text, level label, balance, and the
        // experience bar. For example, a next-level experience of 500 and a current experience of
        // 120 gives a bar about 24% full.
        rxSbscriptionGiftBanana = RxBus.getInstance().toObserverable(rxbusGiftBananaBean.class).subscribe(rxbusGiftBananaBean->{
            levelStr.setText(rxbusGiftBananaBean.getLevelStr());
            levelImg.setText(rxbusGiftBananaBean.getLevel());
            bananaNum.setText(rxbusGiftBananaBean.getBalance());
            progressBarHealthy.setMax(rxbusGiftBananaBean.getNextLevelExperience());
            progressBarHealthy.setProgress(rxbusGiftBananaBean.getCurrentExperience());
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws a ClassCastException if the host does not implement OnCallEvents. No fragment
        // action works without it.
        mCallEvents = (OnCallEvents) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The subscription lives until the fragment itself is destroyed, not only its view.
        rxSbscriptionGiftBanana.unsubscribe();
    }


}
