/*
 * Shows a user's profile page as one list whose first row is a composite header and whose other
 * rows list users. onCreateView reads the id from the arguments and hands it, with a MyHandler, to
 * NetworkRequest.myProfileNew. A message with what 103 carrying a myMessageBean then reaches
 * setAdapter. setAdapter takes the type 6 entry's list for the body rows, and initHeaderView walks
 * every entry to fill the header section matching its type, delegating to helpers that build
 * nested non-scrolling lists, tag layouts and badge icons. The isShow field limits tag setup to
 * once per view lifetime, and mParam1 and nameString feed the click-through activities.
 */
package com.peldevel.liveapplication.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.peldevel.liveapplication.Activity.GiftArkActivity;
import com.peldevel.liveapplication.Activity.HotChatActivity;
import com.peldevel.liveapplication.Activity.ProtectActivity;
import com.peldevel.liveapplication.Activity.ScrollingActivity;
import com.peldevel.liveapplication.Activity.TaConditionActivity;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getTagBean;
import com.peldevel.liveapplication.GetDataBean.javafirst;
import com.peldevel.liveapplication.GetDataBean.javafour;
import com.peldevel.liveapplication.GetDataBean.javathrid;
import com.peldevel.liveapplication.GetDataBean.javatwo;
import com.peldevel.liveapplication.JavaBean.myMessageBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.ChildLinearLayout;
import com.peldevel.liveapplication.ui.FlowLayoutDemo;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.listener.CoordinatorTabLayout;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * View-bound fields here are valid only between onCreateView and onDestroyView, while network
 * replies can arrive outside that window, so view access is guarded by null checks on recyclerView
 * and getActivity().
 */
public class MyMessageFragment extends Fragment {

    /**
     * Injected by ButterKnife.bind in onCreateView and cleared by unbinder.unbind in
     * onDestroyView, so it can be null when setAdapter runs after the view is gone.
     */
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;


    /**
     * Holds the binding made in onCreateView; released in onDestroyView.
     */
    Unbinder unbinder;
    private NetworkRequest mNetworkRequest;
    /**
     * Created anew for each view and given to the profile request as its reply target.
     */
    private MyHandler mMyHandler;
    /**
     * Rebuilt on every setAdapter call; its header row is filled by initHeaderView and its body
     * rows by initView.
     */
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * 自定义适配器List
     */
    BaseRecyclerAdapter mShouhuBaseRecyclerAdapter, mGiftBaseRecyclerAdapter, mPicBaseRecyclerAdapter;

    CoordinatorTabLayout mCoordinatorTabLayout;
    List<myMessageBean.DataBean> data;
    /**
     * Profile user id from the arguments; sent with the request and as the userId extra on every
     * header click-through.
     */
    private String mParam1;
    /**
     * newInstance stores the same string under this key as under mParam1, so the name extra sent
     * to TaConditionActivity equals the id.
     */
    private String nameString;

    public MyMessageFragment() {
    }

    /**
     * Both argument keys are filled from the one parameter. onCreateView reads getArguments()
     * without a null check, so instances must be made here or carry the same arguments.
     */
    public static Fragment newInstance(String params1) {
        MyMessageFragment fragment = new MyMessageFragment();
        Bundle args = new Bundle();
        args.putString("mParam1", params1);//这里传id
        args.putString("nameString", params1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        mNetworkRequest = new NetworkRequest(getActivity());
        // Created before the request below, which receives it as the handler for its reply.
        mMyHandler = new MyHandler(this);
        setScrollLiser();
        data = new ArrayList<>();
        // Reset on every view creation, not only at construction, because a fragment that outlives
        // its view gets a fresh header whose tags must be filled again.
        isShow = false;
        mParam1 = getArguments().getString("mParam1");
        nameString = getArguments().getString("nameString");
        // Nothing is shown until a what 103 message reaches the handler and setAdapter runs.
        mNetworkRequest.myProfileNew(mParam1, mMyHandler);
        return view;
    }

    /**
     * Searches the host activity's layout, not this fragment's, and stores the result; it is null
     * if the activity has no such view.
     */
    private void setScrollLiser() {
        mCoordinatorTabLayout = (CoordinatorTabLayout) getActivity().findViewById(R.id.coordinatortablayout);
    }

    /**
     * Builds the outer list: body rows come from the type 6 entry and the single header row is
     * bound from the whole response each time the adapter binds it.
     */
    private void setAdapter(myMessageBean mmyMessageBean) {
        MyLinearLayoutManager mLayoutManager = new MyLinearLayoutManager(getActivity(), 1);
        mLayoutManager.setScrollEnabled(false);
        // recyclerView is null once the view has been unbound, so both uses of it are guarded.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
        }
        // Starts empty, so a response with no type 6 entry yields a list with only the header row.
        List<javathrid> mlistSix = new ArrayList<>();
        for (int i = 0; i < mmyMessageBean.getData().size(); i++) {


            // If several entries have type 6, each replaces the previous list and the last one
            // wins.
            if (mmyMessageBean.getData().get(i).getType() == 6) {

                // The entry's loosely typed list is turned into JSON with Gson and parsed back
                // through FastJsonTools to get javathrid objects.
                mlistSix = FastJsonTools.getBeans(new Gson().toJson(mmyMessageBean.getData().get(i).getList()), javathrid.class);
            }
        }
        // The anonymous adapter needs an effectively final variable, and mlistSix is reassigned in
        // the loop.
        final List<javathrid> finalMlistSix = mlistSix;
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mlistSix,
                getActivity(), R.layout.comment_item_layout) {
            @Override
            public void convert(MyHolder holder, boolean isHeaderView, boolean isFooterView, int index) {


                // Footer rows match this branch but get no binding.
                if (isHeaderView || isFooterView) {
                    //获得头部数据或尾部数据
                    if (isHeaderView) {
                        // Skips binding after the fragment is detached, since the header helpers
                        // build adapters and intents from getActivity().
                        if (getActivity() == null) {
                            return;
                        }
                        initHeaderView(holder, mmyMessageBean);
                    }
                } else {
                    //非头部，非尾部
                    if (haveHeaderView()) {
                        // The adapter's index counts the header row; with a header, position 1
                        // becomes item 0 of finalMlistSix.
                        index--;
                    }
                    initView(holder, index, finalMlistSix);
                }
            }

        };
        //添加头部RecyclerView
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(getActivity())
                .inflate(R.layout.myslef_head_layout, null));
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /**
     * Binds one body row; index must already exclude the header row.
     */
    private void initView(final FriendHeaderFooterAdapter.MyHolder holder, final int index, final List<javathrid> menuListBeanList) {
        final ImageView headImg = (ImageView) holder.itemView.findViewById(R.id.headImg);
        TextView nameText = (TextView) holder.itemView.findViewById(R.id.nameText);
        final TextView text2 = (TextView) holder.itemView.findViewById(R.id.text2);
        final TextView text1 = (TextView) holder.itemView.findViewById(R.id.text1);
        // A new GlideUtil is made on each bind to load the avatar as a circle.
        GlideUtil mGlideUtilThird = new GlideUtil();
        mGlideUtilThird.setCircleImg(menuListBeanList.get(index).getAvatarUrl(), headImg);
        nameText.setText(menuListBeanList.get(index).getNickName());
        //随机显示不同颜色的背景
        final List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.back1);
        list.add(R.mipmap.back2);
        list.add(R.mipmap.back3);
        list.add(R.mipmap.back4);
        list.add(R.mipmap.back5);
        list.add(R.mipmap.back6);
        // Each visible tag draws its background independently, so the two tags can share a colour
        // and colours change whenever a row is rebound.
        Random rand = new Random();
        if (Empty.isEmpty(menuListBeanList.get(index).getTest2())) {
            // INVISIBLE rather than GONE keeps the tag's space in the row layout.
            text2.setVisibility(View.INVISIBLE);
        } else {
            text2.setVisibility(View.VISIBLE);
            text2.setText(menuListBeanList.get(index).getTest2());
            text2.setBackgroundResource(list.get(rand.nextInt(list.size())));
        }
        if (Empty.isEmpty(menuListBeanList.get(index).getTest1())) {
            text1.setVisibility(View.INVISIBLE);
        } else {
            text1.setVisibility(View.VISIBLE);
            text1.setText(menuListBeanList.get(index).getTest1());
            text1.setBackgroundResource(list.get(rand.nextInt(list.size())));
        }
        // The listener captures index and the list at bind time and opens the user's own profile
        // screen with that row's userId.
        headImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScrollingActivity.class);
                intent.putExtra("userId", menuListBeanList.get(index).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Fills header sections by entry type: 7 pictures, 1 badges, 2 tags, 3 guard list, 4 gifts, 5
     * group chat, 6 a caption for the body rows. Other types are ignored, and a section whose type
     * is absent keeps the visibility the header layout gives it. Every lookup is inside the one
     * header view, so a rebind overwrites the same views.
     */
    private void initHeaderView(FriendHeaderFooterAdapter.MyHolder holder, myMessageBean mListHeaderBean) {

        for (int i = 0; i < mListHeaderBean.getData().size(); i++) {
            if (mListHeaderBean.getData().get(i).getType() == 7) {

                // Type 7 carries plain strings, which the picture list uses as image sources.
                List<String> mDynamicList = FastJsonTools.getBeans(new Gson().toJson(mListHeaderBean.getData().get(i).getList()), String.class);

                //动态数据
                ChildLinearLayout picLinear = (ChildLinearLayout) holder.itemView.findViewById(R.id.picLinear);
                TextView title = (TextView) holder.itemView.findViewById(R.id.title);
                title.setText(mListHeaderBean.getData().get(i).getTitle());
                picLinear.setVisibility(View.VISIBLE);
                // The pictures list is rebuilt with a new adapter on each header bind.
                initPicDongtaiRecyclerRecyclerView(holder, mDynamicList);
                picLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(getActivity(), "display_check_dynamic_click");
                        Intent intent = new Intent(getActivity(), TaConditionActivity.class);
                        // Opens the dynamics screen for the profile id; the name extra carries
                        // nameString.
                        intent.putExtra("userId", mParam1);
                        intent.putExtra("name", nameString);
                        startActivity(intent);
                    }
                });
            } else if (mListHeaderBean.getData().get(i).getType() == 1) {

                // Type 1 is parsed into javafirst objects; setData reads only the first one.
                List<javafirst> mListFirst = FastJsonTools.getBeans(new Gson().toJson(mListHeaderBean.getData().get(i).getList()), javafirst.class);

                TextView titleRenZheng = (TextView) holder.itemView.findViewById(R.id.titleRenZheng);
                titleRenZheng.setText(mListHeaderBean.getData().get(i).getTitle());

                setData(holder, mListFirst);
            } else if (mListHeaderBean.getData().get(i).getType() == 2) {
                List<String> mTagList = FastJsonTools.getBeans(new Gson().toJson(mListHeaderBean.getData().get(i).getList()), String.class);
                TextView titleMessage = (TextView) holder.itemView.findViewById(R.id.titleMessage);
                titleMessage.setText(mListHeaderBean.getData().get(i).getTitle());
                // A local list that hides the field of the same name; each tag string is wrapped
                // in a getTagBean.DataBean because setFlowLayout works on those objects.
                List<getTagBean.DataBean> data = new ArrayList<>();
                for (int j = 0; j < mTagList.size(); j++) {
                    getTagBean.DataBean benData = new getTagBean.DataBean();
                    benData.setTagName(mTagList.get(j));
                    data.add(benData);
                }
                // isShow is a field, reset when the view is created, so tags are set only on the
                // first header bind in each view's life. Later binds, even with newer data, leave
                // those first tags in place.
                if (isShow == false) {
                    setFlowLayout(holder, data);
                    isShow = true;
                }
            } else if (mListHeaderBean.getData().get(i).getType() == 3) {
                // Type 3 is parsed into javatwo objects for the guard list.
                List<javatwo> mListShouHu = FastJsonTools.getBeans(new Gson().toJson(mListHeaderBean.getData().get(i).getList()), javatwo.class);
                //守护秀场
                ChildLinearLayout shouhuLinear = (ChildLinearLayout) holder.itemView.findViewById(R.id.shouhuLinear);
                shouhuLinear.setVisibility(View.VISIBLE);
                TextView titleShouhu = (TextView) holder.itemView.findViewById(R.id.titleShouhu);
                titleShouhu.setText(mListHeaderBean.getData().get(i).getTitle());
                initShouhuRecyclerView(holder, mListShouHu);
                // Opens ProtectActivity for the profile id.
                shouhuLinear.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), ProtectActivity.class);
                    intent.putExtra("userId", mParam1);
                    startActivity(intent);
                });
            } else if (mListHeaderBean.getData().get(i).getType() == 4) {
                // Type 4 uses the same javatwo type as type 3 but feeds the gift list.
                List<javatwo> mListGift = FastJsonTools.getBeans(new Gson().toJson(mListHeaderBean.getData().get(i).getList()), javatwo.class);
                ChildLinearLayout giftLinear = (ChildLinearLayout) holder.itemView.findViewById(R.id.giftLinear);
                giftLinear.setVisibility(View.VISIBLE);
                TextView titleGift = (TextView) holder.itemView.findViewById(R.id.titleGift);
                titleGift.setText(mListHeaderBean.getData().get(i).getTitle());
                initGiftRecyclerRecyclerView(holder, mListGift);
                giftLinear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), GiftArkActivity.class);
                        intent.putExtra("userId", mParam1);
                        startActivity(intent);
                    }
                });
            } else if (mListHeaderBean.getData().get(i).getType() == 5) {
                LinearLayout chatGroupLinear = (LinearLayout) holder.itemView.findViewById(R.id.chatGroupLinear);
                chatGroupLinear.setVisibility(View.VISIBLE);
                TextView titleGroup = (TextView) holder.itemView.findViewById(R.id.titleGroup);
                titleGroup.setText(mListHeaderBean.getData().get(i).getTitle());
                // Type 5 is parsed into javafour objects; setGroupData shows only the first.
                List<javafour> mList = FastJsonTools.getBeans(new Gson().toJson(mListHeaderBean.getData().get(i).getList()), javafour.class);
                setGroupData(holder, mList);
            } else if (mListHeaderBean.getData().get(i).getType() == 6) {
                // Type 6 only reveals this caption here; its rows were bound by setAdapter.
                TextView sixText = (TextView) holder.itemView.findViewById(R.id.sixText);
                sixText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows the first group of mList only; the list must have at least one element or get(0)
     * throws.
     */
    private void setGroupData(FriendHeaderFooterAdapter.MyHolder holder, List<javafour> mList) {
        RelativeLayout groupRela = (RelativeLayout) holder.itemView.findViewById(R.id.groupRela);
        ImageView groupImg = (ImageView) holder.itemView.findViewById(R.id.groupImg);
        TextView groupNameText = (TextView) holder.itemView.findViewById(R.id.groupNameText);
        TextView groupNumText = (TextView) holder.itemView.findViewById(R.id.groupNumText);
        new GlideUtil().setCircleImg(mList.get(0).getAvatarUrl(), groupImg);//圆形头像加载
        groupNameText.setText(mList.get(0).getGroupName());
        groupNumText.setText(mList.get(0).getTitle());
        groupRela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), "display_group_chat_click");
                Intent intent = new Intent(getActivity(), HotChatActivity.class);
                // Asks HotChatActivity for the groups the profile user joined, with a fixed title
                // string.
                intent.putExtra("title", "TA的群聊");
                intent.putExtra("userId", mParam1);
                intent.putExtra("groupType", "MYJOINGROUP");
                startActivity(intent);
            }
        });
    }

    /**
     * Sets three badge icons from the first javafirst only, so the list must not be empty. For
     * phone, certification and realPerson, a value of 1 picks the first icon of its pair and any
     * other value the second; phone 0 gives iphonecerf.
     */
    private void setData(FriendHeaderFooterAdapter.MyHolder holder, List<javafirst> mListFirst) {
        ChildLinearLayout firstLinear = (ChildLinearLayout) holder.itemView.findViewById(R.id.firstLinear);
        firstLinear.setVisibility(View.VISIBLE);
        //真实人名
        ImageView turenameImg = (ImageView) holder.itemView.findViewById(R.id.turenameImg);
        //真实人头像
        ImageView truemanImg = (ImageView) holder.itemView.findViewById(R.id.truemanImg);
        //绑定手机
        ImageView iphonecerImg = (ImageView) holder.itemView.findViewById(R.id.iphonecerImg);
        if (mListFirst.get(0).getPhone() == 1) {
            iphonecerImg.setImageResource(R.mipmap.iphonecert);
        } else {
            iphonecerImg.setImageResource(R.mipmap.iphonecerf);
        }
        if (mListFirst.get(0).getCertification() == 1) {
            turenameImg.setImageResource(R.mipmap.turenamet);
        } else {
            turenameImg.setImageResource(R.mipmap.turenamef);
        }
        if (mListFirst.get(0).getRealPerson() == 1) {
            truemanImg.setImageResource(R.mipmap.turemant);
        } else {
            truemanImg.setImageResource(R.mipmap.turemanf);
        }
    }

    /**
     * Shows the tag section and fills the flow layout with one label_item view per tag.
     */
    private void setFlowLayout(FriendHeaderFooterAdapter.MyHolder holder, final List<getTagBean.DataBean> mTagList) {
        ChildLinearLayout secondLinear = (ChildLinearLayout) holder.itemView.findViewById(R.id.secondLinear);
        secondLinear.setVisibility(View.VISIBLE);
        FlowLayoutDemo mFlowLayout = (FlowLayoutDemo) holder.itemView.findViewById(R.id.flowLayout);
        // getCover sets each label's text to the tag name at its position; setCover adds nothing.
        mFlowLayout.setAdapter(mTagList, R.layout.label_item, new FlowLayoutDemo.ItemView() {
            @Override
            protected void getCover(Object view, FlowLayoutDemo.ViewHolder holder, View convertView, final int position) {
                //给控件赋值
                holder.setText(R.id.labelText, mTagList.get(position).getTagName());
            }

            @Override
            protected void setCover(Object view, FlowLayoutDemo.ViewHolder holder, View convertView, int position) {
                //这里面可以加一些事件
            }
        });
    }

    /**
     * 初始化守护动态广场
     */
    private void initShouhuRecyclerView(FriendHeaderFooterAdapter.MyHolder holder, final List<javatwo> mListThirdBean) {
        // Fills the guard list inside the header; scrolling is turned off on its manager.
        RecyclerView mShouhuRecycler = (RecyclerView) holder.itemView.findViewById(R.id.shouhuRecycler);
        //解决嵌套滑动问题
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), 4);
        linearLayoutManager.setScrollEnabled(false);
        mShouhuRecycler.setLayoutManager(linearLayoutManager);
        // The stored adapter field is replaced on every header bind.
        mShouhuBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), mListThirdBean, R.layout.shouhu_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, final Object item, final int pos, boolean isScrolling) {
                // Reads by pos from the captured list rather than from item.
                holder.setYuanImageURI(R.id.headImg,mListThirdBean.get(pos).getImageUrl());
                // Only the first entry shows queenImg; the others are set to GONE explicitly so a
                // recycled item view does not keep it.
                if (pos == 0) {
                    holder.setImageviewVisibility(R.id.queenImg, View.VISIBLE);
                } else {
                    holder.setImageviewVisibility(R.id.queenImg, View.GONE);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {
            }
        };
        mShouhuRecycler.setAdapter(mShouhuBaseRecyclerAdapter);
    }

    /**
     * Same setup as the guard list, without the first-place marker, loading gift images through
     * setNoCropImgURI.
     */
    private void initGiftRecyclerRecyclerView(FriendHeaderFooterAdapter.MyHolder holder, final List<javatwo> mListThirdBean) {
        RecyclerView mGiftRecycler = (RecyclerView) holder.itemView.findViewById(R.id.giftRecycler);
        //解决嵌套滑动问题
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), 4);
        linearLayoutManager.setScrollEnabled(false);
        mGiftRecycler.setLayoutManager(linearLayoutManager);
        // The stored adapter field is replaced on every header bind.
        mGiftBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), mListThirdBean, R.layout.gift_mark_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, final Object item, final int pos, boolean isScrolling) {
                holder.setNoCropImgURI(R.id.giftMarkImg,mListThirdBean.get(pos).getImageUrl());
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {

            }
        };
        mGiftRecycler.setAdapter(mGiftBaseRecyclerAdapter);
    }

    /**
     * 初始化动态图片显示平台
     */
    private void initPicDongtaiRecyclerRecyclerView(FriendHeaderFooterAdapter.MyHolder holder, final List<String> mListThirdBean) {
        // Fills the picture list inside the header from the type 7 strings, one cell per string.
        RecyclerView mPictureRecycler = (RecyclerView) holder.itemView.findViewById(R.id.pictureRecycler);
        //解决嵌套滑动问题
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(getActivity(), 4);
        linearLayoutManager.setScrollEnabled(false);
        mPictureRecycler.setLayoutManager(linearLayoutManager);
        mPicBaseRecyclerAdapter = new BaseRecyclerAdapter(getActivity(), mListThirdBean, R.layout.pic_mairk_item_layout) {
            @Override
            public void convert(BaseRecyclerHolder holder, final Object item, final int pos, boolean isScrolling) {
                // Each string is passed to setAllImageURI along with the constant 8.
                holder.setAllImageURI(R.id.giftMarkImg, mListThirdBean.get(pos), 8);
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder holder, Object item, int position) {

            }
        };
        mPictureRecycler.setAdapter(mPicBaseRecyclerAdapter);
    }

    /**
     * Starts false for each new fragment instance, and is reset to false each time the view is
     * created.
     */
    private boolean isShow;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the injected view fields to null, which is why setAdapter guards
        // recyclerView.
        unbinder.unbind();

    }

    /**
     * Static and holding only a WeakReference, so a queued message does not keep the fragment
     * reachable; once the fragment is collected, messages are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyMessageFragment> mWeakReference;

        public MyHandler(MyMessageFragment activity) {
            mWeakReference = new WeakReference<MyMessageFragment>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            final MyMessageFragment fragment = mWeakReference.get();
            if (fragment != null) {
                // Only what 103 is handled, and its obj must be a myMessageBean since it is cast
                // without a check.
                if (msg.what == 103) {
                    myMessageBean mListBean = (myMessageBean) msg.obj;
                    // getActivity() is null after detach, and setAdapter needs it for the layout
                    // manager and inflater.
                    if (fragment != null && fragment.getActivity() != null) {
                        fragment.setAdapter(mListBean);
                    }
                }
            }
        }
    }
}
