/*
 * Drives a swipeable stack of user cards: onCreateView sizes the card view from the screen, wires
 * the adapter and creates the request object and MyHandler, and each onResume asks for page
 * mStartIndex with that handler. MyHandler rebuilds the shared data list and the adapter from a
 * getFankaBean reply, sets isVip, or shows the vipRela overlay when a non-VIP reply has no users.
 * Each swipe sends a like call for the top card's user, then drops that card, or for VIP users
 * fetches the next page once only one card is left. onCreateView must run before onResume, which
 * uses mNetworkRequest.
 */
package com.peldevel.liveapplication.MainFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.beyondsw.lib.widget.StackCardsView;
import com.peldevel.liveapplication.Activity.FankaLikeActivity;
import com.peldevel.liveapplication.Activity.MyVIPActivity;
import com.peldevel.liveapplication.GetDataBean.getFankaBean;
import com.peldevel.liveapplication.JavaBean.BaseCardItem;
import com.peldevel.liveapplication.MyRecycView.CardAdapter;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.fragment.MyFragment;
import com.peldevel.liveapplication.ui.ImageCardItem;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class FankaFragment extends MyFragment implements StackCardsView.OnCardSwipedListener {


    Unbinder unbinder;
    @BindView(R.id.likeLinear)
    LinearLayout like;
    @BindView(R.id.cards)
    StackCardsView mCardsView;
    @BindView(R.id.nolikeImg)
    ImageButton nolikeImg;
    @BindView(R.id.yeslikeImg)
    ImageButton yeslikeImg;
    @BindView(R.id.cardRela)
    RelativeLayout cardRela;
    @BindView(R.id.fankaimg)
    ImageView fankaimg;
    @BindView(R.id.fankaTypeText)
    TextView fankaTypeText;
    @BindView(R.id.fankaSubText)
    TextView fankaSubText;
    @BindView(R.id.vipText)
    TextView vipText;
    @BindView(R.id.vipRela)
    RelativeLayout vipRela;
    private CardAdapter mAdapter;
    private NetworkRequest mNetworkRequest;//匹配界面的网络请求类
    /**
     * Page number sent with every list request; it starts at 1 and only grows in onCardDismiss,
     * and only for VIP users.
     */
    private int mStartIndex = 1; //分页页码
    private static final int PAGE_COUNT = 10;
    /**
     * Set only from the isVip flag of the last list reply; it gates paging and the likes screen.
     */
    private boolean isVip;
    MyHandler mMyHandler;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    /**
     * Scratch reference reused for each card built in MyHandler; it ends up pointing at the last
     * card of the reply.
     */
    ImageCardItem item;
    /**
     * Kept in step with the adapter: both are cleared and refilled together per reply, and both
     * lose their head item on each dismiss.
     */
    List<BaseCardItem> data = new ArrayList<>();

    @Override
    public void onVisibleToUserChanged(boolean visible, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(visible, invokeInResumeOrPause);
        if (visible) {
            MobclickAgent.onPageStart("HomeMatchPage");
        } else {
            MobclickAgent.onPageEnd("HomeMatchPage");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //获取屏幕宽度高度
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= 17)
            wm.getDefaultDisplay().getRealMetrics(metrics);
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        View inflate = inflater.inflate(R.layout.fragment_fanka, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        mNetworkRequest = new NetworkRequest(getActivity());
        mMyHandler = new MyHandler(this);
        // The card size is a fixed share of the real screen size, e.g. 1080x1920 gives 961 wide
        // (1080*0.89=961.2) and 1286 high (1920*0.67=1286.4), truncated by the int cast.
        mCardsView.setmItemHeight((int) (mScreenHeight * 0.67));
        mCardsView.setmItemWidth((int) (mScreenWidth * 0.89));
        mCardsView.addOnCardSwipedListener(this);
        mAdapter = new CardAdapter();
        mCardsView.setAdapter(mAdapter);

        // Hooks vipText so that it hides the overlay and opens MyVIPActivity with extra type "1".
        setVipCustomBaseDialogClick();
        return inflate;
    }

    private void setVipCustomBaseDialogData(int typeimg, String type, String sub) {
        fankaimg.setImageResource(typeimg);
        fankaTypeText.setText(type);
        fankaSubText.setText(sub);

    }

    private void setVipCustomBaseDialogClick() {

        vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vipRela.setVisibility(View.GONE);
                Intent intent = new Intent(getActivity(), MyVIPActivity.class);
                intent.putExtra("type", "1");
                startActivity(intent);
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the fragment re-requests the current page; the
        // handler clears the old cards before adding the new ones.
        mNetworkRequest.clipCardUserList(mStartIndex, mMyHandler);
    }

    @Override
    public void onCardDismiss(int direction) {
        // The top user id is read here, before the card is removed below. Direction 1 sends the
        // like call with 0, direction 2 with 1; any other direction sends nothing.
        switch (direction) {
            case 1:
                mNetworkRequest.like(mAdapter.getTopUserIdData(), 0, mMyHandler);
                break;

            case 2:
                mNetworkRequest.like(mAdapter.getTopUserIdData(), 1, mMyHandler);
                break;
        }
        // A count of 1 means the swiped card is the last one: VIP users request the next page,
        // whose reply replaces the whole stack, while for non-VIP users nothing is removed or
        // fetched. Otherwise the head item leaves both data and the adapter, each guarded against
        // empty.
        if (mAdapter.getCount() == 1) {
            if (isVip) {
                mStartIndex++;
                mNetworkRequest.clipCardUserList(mStartIndex, mMyHandler);
            }
        } else {
            if (data.size() > 0) data.remove(0);
            if (mAdapter.getCount() > 0) mAdapter.remove(0);
        }
    }

    @Override
    public void onCardScrolled(View view, float distance, int index) {

        // Shows the VIP overlay while a card holder is dragged a positive distance and the
        // adapter's getSWIPE_NONECard returns 0.
        if (view.getTag() instanceof ImageCardItem.ViewHolder && distance > 0 && mAdapter.getSWIPE_NONECard() == 0) {

            MobclickAgent.onEvent(getActivity(), "mach_vip_show");
            setVipCustomBaseDialogData(R.mipmap.fankaimg, getString(R.string.noslide), getString(R.string.noslidesub));
            vipRela.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbind, while mCardsView is still bound; unbind then sets
        // the bound fields to null.
        mCardsView.removeOnCardSwipedListener(this);
        unbinder.unbind();
    }

    @OnClick({R.id.likeLinear, R.id.nolikeImg, R.id.yeslikeImg, R.id.vipRela})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.likeLinear:

                // Only VIP users can open the likes screen; others get the overlay filled with the
                // like-card image and texts.
                if (isVip) {
                    MobclickAgent.onEvent(getActivity(), "check_like_click");
                    startActivity(new Intent(getActivity(), FankaLikeActivity.class));
                } else {
                    MobclickAgent.onEvent(getActivity(), "check_like_vip_show");

                    setVipCustomBaseDialogData(R.mipmap.fankalikeimg, getString(R.string.likecard), getString(R.string.likecardsub));
                    vipRela.setVisibility(View.VISIBLE);
                }
                //开通VIP后才可使用,不能关闭
                break;

        }
    }

    /**
     * Static and holding only a weak reference, so a queued reply does not keep the fragment
     * alive; a message for a collected fragment is dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<FankaFragment> mWeakReference;

        public MyHandler(FankaFragment outerObject) {
            mWeakReference = new WeakReference<>(outerObject);
        }

        @Override
        public void handleMessage(Message msg) {
            FankaFragment outerObject = mWeakReference.get();
            if (outerObject == null) {
                return;
            }
            switch (msg.what) {
                case 87://剪卡列表

                    getFankaBean fankaBean = (getFankaBean) msg.obj;

                    if (outerObject != null) {
                        // The bound views are null after onDestroyView, so a reply that arrives
                        // later skips these UI steps. For a non-VIP reply with an empty list, the
                        // overlay is shown and the old cards stay as they were.
                        if (outerObject.vipRela != null) {
                            if (fankaBean.getData().getIsVip() != 1 && fankaBean.getData().getList().size() <= 0) {
                                MobclickAgent.onEvent(outerObject.getActivity(), "mach_vip_show");
                                outerObject.setVipCustomBaseDialogData(R.mipmap.fankaimg, outerObject.getString(R.string.noslide), outerObject.getString(R.string.noslidesub));
                                outerObject.vipRela.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        if (outerObject.cardRela != null) {
                            outerObject.cardRela.setVisibility(View.VISIBLE);
                            // Both lists are emptied first, so each reply replaces the stack
                            // instead of adding to it.
                            outerObject.data.clear();
                            outerObject.mAdapter.clearData();
                            if (fankaBean.getData().getIsVip() == 1) {
                                outerObject.isVip = true;
                            } else {
                                outerObject.isVip = false;
                            }
                            for (int i = 0; i < fankaBean.getData().getList().size(); i++) {
                                String message;
                                // Sex 1 gives "男", anything else "女". For example, age 25 builds
                                // "男 / 25 / " followed by the constellation.
                                if (fankaBean.getData().getList().get(i).getSex() == 1) {
                                    message = "" + "男" + " / ";
                                } else {
                                    message = "" + "女" + " / ";
                                }
                                message = message + fankaBean.getData().getList().get(i).getAge() + " / " + fankaBean.getData().getList().get(i).getConstellation();

                                outerObject.item = new ImageCardItem(outerObject.getActivity(),
                                        fankaBean.getData().getList().get(i).getAvatarUrl(),
                                        fankaBean.getData().getList().get(i).getNickName(),
                                        message,
                                        fankaBean.getData().getList().get(i).getDistance(),
                                        fankaBean.getData().getList().get(i).getUserId());

                                // For a non-VIP user, the last card of the page gets dismissDir 0;
                                // every other card gets 15.
                                if (!outerObject.isVip && i == fankaBean.getData().getList().size() - 1) {
                                    outerObject.item.dismissDir = 0;
                                } else {
                                    outerObject.item.dismissDir = 15;
                                }
                                outerObject.item.fastDismissAllowed = true;
                                outerObject.item.setUserId(fankaBean.getData().getList().get(i).getUserId());

                                outerObject.data.add(outerObject.item);
                            }

                            // The whole rebuilt list goes to the adapter in one call after the
                            // loop.
                            outerObject.mAdapter.appendItems(outerObject.data);

                        }

                    }

                    break;
            }

        }
    }

}
