/*
 * Shows an inviter's summary plus a date-filtered list of invited users with their amounts.
 * onCreate fills both date labels with today's date, then asks NetworkRequest for the summary and
 * for the list, passing MyHandler so each reply comes back as a Message. MyHandler sends what=146
 * to the summary views and what=147 to the three totals and a freshly built RecyclerView adapter.
 * The two date labels are the shared state: the pickers only rewrite their text, and getData reads
 * that text back when the search or today button is tapped.
 */
package com.peldevel.liveapplication.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.peldevel.liveapplication.GetDataBean.anchorIncomeListBean;
import com.peldevel.liveapplication.GetDataBean.getUserInviteSummaryDataBean;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.ChangeDateType;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Button clicks reach onClick through ButterKnife bindings, and network replies reach the UI only
 * through MyHandler.
 */
public class InviteDetailActivity extends BaseActivity {
    @BindView(R.id.finidText)
    ImageView finidText;//返回
    @BindView(R.id.anchorTotal)
    TextView anchorTotal;//主播总计
    @BindView(R.id.anchorTotalIncome)
    TextView anchorTotalIncome;//主播总收益
    @BindView(R.id.startTime)
    TextView startTime;//开始时间
    @BindView(R.id.hasDateImg)
    ImageView hasDateImg;
    @BindView(R.id.startLinear)
    LinearLayout startLinear;//开始时间选择
    @BindView(R.id.endTime)
    TextView endTime;//结束时间
    @BindView(R.id.noDateImg)
    ImageView noDateImg;
    @BindView(R.id.endLinear)
    LinearLayout endLinear;//结束时间选择
    @BindView(R.id.selectTime)
    ImageView selectTime;//搜索
    @BindView(R.id.todaySelect)
    TextView todaySelect;//今日搜索
    @BindView(R.id.onLineAnchorNum)
    TextView onLineAnchorNum;//在线主播数
    @BindView(R.id.anchorIncome)
    TextView anchorIncome;//主播流水
    @BindView(R.id.myIncome)
    TextView myIncome;//我的收益
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminder)
    TextView reminder;
    /**
     * Receives the replies of every request made here, so it must exist before mNetworkRequest
     * issues one.
     */
    private MyHandler mMyHandler;
    NetworkRequest mNetworkRequest;
    /**
     * Holds the latest list reply and is replaced by each 147 message.
     */
    anchorIncomeListBean manchorIncomeListBean;
    /**
     * Rebuilt by setAdapter on every list reply rather than updated in place.
     */
    FriendHeaderFooterAdapter mHeaderFooterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_detail);
        // Must follow setContentView so the bound views exist; every @BindView field is null until
        // this runs.
        ButterKnife.bind(this);
        mMyHandler = new MyHandler(InviteDetailActivity.this);
        mNetworkRequest = new NetworkRequest(InviteDetailActivity.this);
        // Both bounds start at today, so the first list request covers a single day; this
        // getAllTime text is later parsed back by GetYear, GetMonth and GetDay when a picker
        // opens.
        startTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
        endTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
        // 邀请汇总接口
        mNetworkRequest.getUserInviteSummaryData(mMyHandler, "2");

        // Each reply updates only its own views, so the handler does not depend on which of the
        // two requests answers first.
        getData();
    }

    /**
     * The range is read from the labels at call time, so a date chosen in a picker takes effect
     * only once this runs again.
     */
    private void getData() {
        mNetworkRequest.inviteIncomeList(mMyHandler, startTime.getText().toString(), endTime.getText().toString());
    }

    /**
     * Static, so it keeps no implicit reference to the activity; the weak reference lets a
     * finished activity be collected while replies are still outstanding.
     */
    public static class MyHandler extends Handler {
        //弱引用持有Activity，避免内存泄漏
        WeakReference<InviteDetailActivity> mWeakReference;

        public MyHandler(InviteDetailActivity mActivtiy) {
            mWeakReference = new WeakReference<InviteDetailActivity>(mActivtiy);
        }

        @Override
        public void handleMessage(Message msg) {//接收返回数据
            // Null once the activity has been collected, in which case the message is silently
            // dropped.
            InviteDetailActivity mInviteDetailActivity = mWeakReference.get();
            if (mInviteDetailActivity != null) {
                switch (msg.what) {
                    case 146://汇总
                        getUserInviteSummaryDataBean b = (getUserInviteSummaryDataBean) msg.obj;
                        // inviteNumber arrives as text, and a non-numeric value throws
                        // NumberFormatException here; for example "0" hides the stats block and
                        // shows the "暂无记录" prompt, while "3" shows the block and writes 3 into
                        // anchorTotal.
                        if (Integer.parseInt(b.getData().getInviteNumber()) == 0) {
                            mInviteDetailActivity.linear.setVisibility(View.GONE);
                            mInviteDetailActivity.prompt.setVisibility(View.VISIBLE);
                            mInviteDetailActivity.reminder.setText("暂无记录");
                        } else {
                            mInviteDetailActivity.linear.setVisibility(View.VISIBLE);
                            mInviteDetailActivity.prompt.setVisibility(View.GONE);
                            mInviteDetailActivity.anchorTotal.setText("" + b.getData().getInviteNumber());
                            mInviteDetailActivity.anchorTotalIncome.setText("" + b.getData().getInviteIncomeAmount());
                        }
                        break;
                    case 147://列表
                        // Stored on the activity so the list stays reachable after this message
                        // has been handled.
                        mInviteDetailActivity.manchorIncomeListBean = (anchorIncomeListBean) msg.obj;
                        // Concatenating with "" yields a String whatever the getter returns, so
                        // setText never receives an int that it would treat as a string resource
                        // id.
                        mInviteDetailActivity.onLineAnchorNum.setText("" + mInviteDetailActivity.manchorIncomeListBean.getData().getRegisterNumber());
                        mInviteDetailActivity.anchorIncome.setText("" + mInviteDetailActivity.manchorIncomeListBean.getData().getConsumeAmount());
                        mInviteDetailActivity.myIncome.setText("" + mInviteDetailActivity.manchorIncomeListBean.getData().getIncomeAmount());
                        // A new layout manager and adapter are installed for every reply instead
                        // of refreshing the old ones.
                        mInviteDetailActivity.setAdapter(mInviteDetailActivity.manchorIncomeListBean.getData().getList());
                        break;
                }
            }
        }
    }

    private void setAdapter(final List<anchorIncomeListBean.DataBean.ListBean> list) {
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(InviteDetailActivity.this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The list is captured as final by the anonymous adapter, and convert reads rows from it
        // by index.
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(list, InviteDetailActivity.this, R.layout.invite_item_layout) {
            @Override
            public void convert(FriendHeaderFooterAdapter.MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                // Header and footer rows are left unfilled; only data rows are bound.
                if (!isHeader && !isFooter) {
                    int realPosition = position;
                    // With a header, adapter position 1 maps to list index 0; without one,
                    // positions and indexes match.
                    if (haveHeaderView()) {//有头布局
                        realPosition = position - 1;
                    }
                    initView(holder, realPosition, list);
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }

    }


    /**
     * Looks up the four row views by id on every bind and writes one entry's nickname, register
     * time, consume amount and income amount; position must already be a list index with any
     * header offset removed.
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder hodler, int position, List<anchorIncomeListBean.DataBean.ListBean> list) {
        TextView nameText = (TextView) hodler.itemView.findViewById(R.id.nameText);
        nameText.setText("" + list.get(position).getNickName());
        TextView timeText = (TextView) hodler.itemView.findViewById(R.id.timeText);
        timeText.setText("" + list.get(position).getRegisterTime());
        TextView expenditureText = (TextView) hodler.itemView.findViewById(R.id.expenditureText);
        expenditureText.setText("" + list.get(position).getConsumeAmount());
        TextView incomeText = (TextView) hodler.itemView.findViewById(R.id.incomeText);
        incomeText.setText("" + list.get(position).getIncomeAmount());
    }//填充数据


    /**
     * One handler serves all five clickable views, dispatching on the view id.
     */
    @OnClick({R.id.startLinear, R.id.endLinear, R.id.selectTime, R.id.todaySelect, R.id.finidText})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText://返回
                finish();
                break;
            case R.id.startLinear://开始
                // Preselects the date currently shown in the label; the -1 converts to Calendar's
                // zero-based month, so a label in month 3 sets index 2 (March).
                Calendar startCalendar = Calendar.getInstance();
                if (startTime.getText().toString() != null) {
                    startCalendar.set(new ChangeDateType().GetYear(startTime.getText().toString()), new ChangeDateType().GetMonth(startTime.getText().toString()) - 1, new ChangeDateType().GetDay(startTime.getText().toString()));

                }
                Calendar startBeginCalendar = Calendar.getInstance();
                // Calendar months are zero-based, so this makes 1 February 1900 the earliest
                // selectable day.
                startBeginCalendar.set(1900, 1, 1);
                // The upper bound is the current moment, so dates after today cannot be chosen.
                Calendar startEndCalendar = Calendar.getInstance();
                TimePickerView mStartPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Only the label changes here; the list is not reloaded until selectTime
                        // or todaySelect calls getData.
                        startTime.setText(new ChangeDateType().getAllTime(date));
                        startTime.setTextColor(ContextCompat.getColor(InviteDetailActivity.this, R.color.white));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("完成")//确认按钮文字
                        .setTitleSize(14)//标题文字大小
                        .setSubCalSize(15)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setContentTextSize(17)
                        .setTitleText("请选择日期")
                        .setDate(startCalendar)
                        .setRangDate(startBeginCalendar, startEndCalendar)
                        .setTitleColor(ContextCompat.getColor(this, R.color.white))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.white))
                        .setDividerColor(ContextCompat.getColor(this, R.color.color_66000000))
                        .setTextColorOut(ContextCompat.getColor(this, R.color.color_4Dffffff))
                        .setLineSpacingMultiplier(1.5f)
                        .isCenterLabel(false)
                        .isAlphaGradient(true)
                        .build();
                // The picker is built anew on each tap, so its initial date always follows the
                // label's current text.
                mStartPvTime.show();
                break;
            case R.id.endLinear://结束
                // Same setup as the start picker but for endTime; nothing ties the two dates
                // together, so an end date earlier than the start date can be chosen.
                Calendar endCalendar = Calendar.getInstance();
                if (endTime.getText().toString() != null) {
                    endCalendar.set(new ChangeDateType().GetYear(endTime.getText().toString()), new ChangeDateType().GetMonth(endTime.getText().toString()) - 1, new ChangeDateType().GetDay(endTime.getText().toString()));
                }
                Calendar endBeginCalendar = Calendar.getInstance();
                endBeginCalendar.set(1900, 1, 1);
                Calendar endEndCalendar = Calendar.getInstance();
                TimePickerView mEndPvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        endTime.setText(new ChangeDateType().getAllTime(date));
                        endTime.setTextColor(ContextCompat.getColor(InviteDetailActivity.this, R.color.white));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("完成")//确认按钮文字
                        .setTitleSize(14)//标题文字大小
                        .setSubCalSize(15)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .setContentTextSize(17)
                        .setTitleText("请选择日期")
                        .setDate(endCalendar)
                        .setRangDate(endBeginCalendar, endEndCalendar)
                        .setTitleColor(ContextCompat.getColor(this, R.color.white))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.white))
                        .setDividerColor(ContextCompat.getColor(this, R.color.color_66000000))
                        .setTextColorOut(ContextCompat.getColor(this, R.color.color_4Dffffff))
                        .setLineSpacingMultiplier(1.5f)
                        .isCenterLabel(false)
                        .isAlphaGradient(true)
                        .build();
                mEndPvTime.show();
                break;
            case R.id.todaySelect://今日
                // Resets both bounds to today and reloads immediately, unlike the pickers, which
                // wait for a search tap.
                startTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
                endTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
                getData();
                break;
            case R.id.selectTime://选择
                // Reloads using whatever the two labels show at this moment.
                getData();
                break;
        }
    }
}
