/*
 * Shows invitation earnings: a summary of invited anchors with their totals, and a per-anchor
 * income list for a chosen date range. onCreate sets both date labels to today, requests the
 * summary once and requests the list for that range. NetworkRequest posts the replies to
 * MyHandler, which fills the summary views or hands the rows to setAdapter. The date pickers only
 * change the labels; the list is fetched again when selectTime or todaySelect is tapped, and the
 * startTime and endTime text is the single source of the range.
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
import com.peldevel.liveapplication.GetDataBean.anchorIncomeListBean;
import com.peldevel.liveapplication.GetDataBean.getUserInviteSummaryDataBean;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.utils.ChangeDateType;
import com.peldevel.liveapplication.utils.GlideUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CertificationDetailActivity extends BaseActivity {

    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.anchorTotal)
    TextView anchorTotal;
    @BindView(R.id.anchorTotalIncome)
    TextView anchorTotalIncome;
    @BindView(R.id.myTotalIncome)
    TextView myTotalIncome;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.startLinear)
    LinearLayout startLinear;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.endLinear)
    LinearLayout endLinear;
    @BindView(R.id.selectTime)
    ImageView selectTime;
    @BindView(R.id.todaySelect)
    TextView todaySelect;
    @BindView(R.id.onLineAnchorNum)
    TextView onLineAnchorNum;
    @BindView(R.id.anchorIncome)
    TextView anchorIncome;
    @BindView(R.id.myIncome)
    TextView myIncome;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.reminder)
    TextView reminder;


    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    NetworkRequest mNetworkRequest;
    /**
     * Passed to every request so replies are handled in handleMessage on the main thread, where
     * this handler was created.
     */
    private MyHandler mMyHandler;
    /**
     * Last income-list reply, stored before its values are written to the views.
     */
    anchorIncomeListBean manchorIncomeListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base layout set in BaseActivity.onCreate; ButterKnife.bind must come after
        // it so the fields resolve against this layout.
        setContentView(R.layout.activity_certification_detail);
        ButterKnife.bind(this);
        // Created before the requests below because they post their replies to it.
        mMyHandler = new MyHandler(this);
        mNetworkRequest = new NetworkRequest(this);
        // Both labels start at today, so the first list request covers a single day; getData reads
        // them back as the range.
        startTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
        endTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
        // The summary is requested only here, with the argument "1" and no dates, so later range
        // changes never refresh it.
        mNetworkRequest.getUserInviteSummaryData(mMyHandler, "1");
        getData();
    }

    /**
     * Static and holding only a weak reference, so queued replies do not keep a closed activity
     * alive; a reply that arrives after the activity is gone fails the null check and is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<CertificationDetailActivity> mWeakReference;

        public MyHandler(CertificationDetailActivity mActivity) {
            mWeakReference = new WeakReference<CertificationDetailActivity>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            CertificationDetailActivity activity = mWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    // Reply carrying anchorIncomeListBean: the online count and the two income
                    // amounts go to the header views, and the row list goes to setAdapter.
                    case 145:
                        activity.manchorIncomeListBean = (anchorIncomeListBean) msg.obj;
                        activity.onLineAnchorNum.setText(activity.manchorIncomeListBean.getData().getOnlineNumber() + "");
                        activity.anchorIncome.setText(activity.manchorIncomeListBean.getData().getAnchorIncomeAmount() + "");
                        activity.myIncome.setText(activity.manchorIncomeListBean.getData().getMyIncomeAmount() + "");
                        activity.setAdapter(activity.manchorIncomeListBean.getData().getList());
                        break;
                    case 146:
                        // Reply carrying getUserInviteSummaryDataBean; the anchor count arrives as
                        // a String and is parsed, so a non-numeric value throws
                        // NumberFormatException here.
                        getUserInviteSummaryDataBean manchorIncomeListBean2 = (getUserInviteSummaryDataBean) msg.obj;
                        // A count of zero hides the summary block and shows the empty prompt; any
                        // other count, for example "3", shows the block with the totals and hides
                        // the prompt.
                        if (Integer.parseInt(manchorIncomeListBean2.getData().getAnchorNumber()) == 0) {
                            activity.linear.setVisibility(View.GONE);
                            activity.prompt.setVisibility(View.VISIBLE);
                            activity.reminder.setText("暂无记录");
                        } else {
                            activity.linear.setVisibility(View.VISIBLE);
                            activity.prompt.setVisibility(View.GONE);
                            activity.anchorTotal.setText(manchorIncomeListBean2.getData().getAnchorNumber() + "");
                            activity.anchorTotalIncome.setText(manchorIncomeListBean2.getData().getAnchorIncomeAmount() + "");
                            activity.myTotalIncome.setText(manchorIncomeListBean2.getData().getInviteIncomeAmount() + "");
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Sends the current label texts as the range; the labels are only ever written with
     * ChangeDateType.getAllTime, so the request always carries that format.
     */
    private void getData() {
        mNetworkRequest.anchorIncomeList(mMyHandler, startTime.getText().toString(), endTime.getText().toString());
    }

    /**
     * Builds a new layout manager and adapter on every list reply instead of updating the existing
     * ones.
     */
    private void setAdapter(List<anchorIncomeListBean.DataBean.ListBean> mList) {
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(myLinearLayoutManager);
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mList, this, R.layout.certification_item_layout) {
            @Override
            public void convert(MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                // Header and footer rows carry no data; with a header, adapter position 1 maps to
                // list index 0, so the offset keeps the rows aligned with mList.
                if (!isHeader && !isFooter) {
                    int pos = position;
                    if (haveHeaderView()) {
                        pos = position - 1;
                    }
                    initView(holder, pos, mList);
                }
            }
        };
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /**
     * Looks each child view up on every bind. Appending "" turns each value into a String, so a
     * numeric value goes through setText(CharSequence) rather than the resource-id overload.
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder holder, final int position, List<anchorIncomeListBean.DataBean.ListBean> mList) {
        ImageView lineTypeImg = (ImageView) holder.itemView.findViewById(R.id.lineTypeImg);
        ImageView headImg = (ImageView) holder.itemView.findViewById(R.id.headImg);
        new GlideUtil().setCircleImg(mList.get(position).getAvatarUrl(), headImg);
        TextView nameText = (TextView) holder.itemView.findViewById(R.id.nameText);
        nameText.setText(mList.get(position).getNickName() + "");
        TextView idText = (TextView) holder.itemView.findViewById(R.id.idText);
        idText.setText("ID:" + mList.get(position).getUserId());
        TextView callDurationText = (TextView) holder.itemView.findViewById(R.id.callDurationText);
        callDurationText.setText(mList.get(position).getCallTime() + "");
        TextView callBananaText = (TextView) holder.itemView.findViewById(R.id.callBananaText);
        callBananaText.setText(mList.get(position).getCallIncome() + "");
        TextView giftIncomeText = (TextView) holder.itemView.findViewById(R.id.giftIncomeText);
        giftIncomeText.setText(mList.get(position).getGiftIncome() + "");
        TextView totalIncomeText = (TextView) holder.itemView.findViewById(R.id.totalIncomeText);
        totalIncomeText.setText(mList.get(position).getTotalIncome() + "");
    }

    @OnClick({R.id.finidText, R.id.startLinear, R.id.endLinear, R.id.selectTime, R.id.todaySelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
            case R.id.startLinear:
                // Opens the picker on the date currently shown. Calendar months are zero-based,
                // hence the minus one: a label in March gives month index 2.
                Calendar mCalendar = Calendar.getInstance();
                if (startTime.getText().toString() != null) {
                    mCalendar.set(new ChangeDateType().GetYear(startTime.getText().toString()), new ChangeDateType().GetMonth(startTime.getText().toString()) - 1, new ChangeDateType().GetDay(startTime.getText().toString()));
                }
                Calendar selectedDate1 = Calendar.getInstance();
                selectedDate1.set(1900, 01, 01);
                // The upper bound is the current time, so a date after today cannot be chosen.
                Calendar endDate1 = Calendar.getInstance();
                TimePickerBuilder pvTime = new TimePickerBuilder(CertificationDetailActivity.this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {

                        startTime.setText(new ChangeDateType().getAllTime(date));
                        startTime.setTextColor(ContextCompat.getColor(CertificationDetailActivity.this, R.color.white));
                    }
                });
//年月日时分秒 的显示与否，不设置则默认全部显示
                pvTime.setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("完成")
                        .setTitleSize(14)
                        .setSubCalSize(15)
                        .setContentTextSize(17)
                        .setTitleText("请选择日期")
                        .setDate(mCalendar)
                        .setRangDate(selectedDate1, endDate1)
                        .setTitleColor(ContextCompat.getColor(this, R.color.white))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.white))
                        .setDividerColor(ContextCompat.getColor(this, R.color.color_66000000))
                        .setTextColorOut(ContextCompat.getColor(this, R.color.color_4Dffffff))
                        .setLineSpacingMultiplier(1.5f)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isAlphaGradient(true)
                        .build().show();
                break;
            case R.id.endLinear:
                // Same picker as for the start date, but seeded from endTime and writing back to
                // it.
                Calendar mCalendar2 = Calendar.getInstance();
                if (endTime.getText().toString() != null) {
                    mCalendar2.set(new ChangeDateType().GetYear(endTime.getText().toString()), new ChangeDateType().GetMonth(endTime.getText().toString()) - 1, new ChangeDateType().GetDay(endTime.getText().toString()));
                }
                Calendar selectedDate2 = Calendar.getInstance();
                selectedDate2.set(1900, 01, 01);
                Calendar endDate2 = Calendar.getInstance();
                TimePickerBuilder pvTime2 = new TimePickerBuilder(CertificationDetailActivity.this, new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        endTime.setText(new ChangeDateType().getAllTime(date));
                        endTime.setTextColor(ContextCompat.getColor(CertificationDetailActivity.this, R.color.white));
                    }
                });
//年月日时分秒 的显示与否，不设置则默认全部显示
                pvTime2.setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")
                        .setSubmitText("完成")
                        .setTitleSize(14)
                        .setSubCalSize(15)
                        .setContentTextSize(17)
                        .setTitleText("请选择日期")
                        .setDate(mCalendar2)
                        .setRangDate(selectedDate2, endDate2)
                        .setTitleColor(ContextCompat.getColor(this, R.color.white))
                        .setSubmitColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setCancelColor(ContextCompat.getColor(this, R.color.color_CE57D0))
                        .setTitleBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setBgColor(ContextCompat.getColor(this, R.color.color_242A37))
                        .setTextColorCenter(ContextCompat.getColor(this, R.color.white))
                        .setDividerColor(ContextCompat.getColor(this, R.color.color_66000000))
                        .setTextColorOut(ContextCompat.getColor(this, R.color.color_4Dffffff))
                        .setLineSpacingMultiplier(1.5f)
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .isAlphaGradient(true)
                        .build().show();
                break;
            case R.id.selectTime:
                // Refetches only the income list for the labels' range; the summary stays as it
                // was loaded in onCreate.
                getData();
                break;
            case R.id.todaySelect:
                // Resets both ends to today before refetching, so the range becomes a single day.
                startTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
                endTime.setText(new ChangeDateType().getAllTime(new Date(System.currentTimeMillis())));
                getData();
                break;
            default:
                break;
        }
    }
}
