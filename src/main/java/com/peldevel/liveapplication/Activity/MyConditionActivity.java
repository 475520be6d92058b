/*
 * Shows one user's posts, identified by the "userId" intent extra, as a paged list with
 * pull-to-refresh and load-more. From each row the user can like a post, follow its author, open
 * its details or view its images full screen. Pages are fetched through TokenPresent, and the
 * replies land in mTokenView, which appends to data and advances pageIndex. Likes, follows and
 * phone binding go through NetworkRequest, whose replies come back as MyHandler messages and use
 * the row saved in mPosition and status. Publishing first checks the phone binding and opens a
 * code dialog when the phone is not bound.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.getFriendBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.Service.present.TokenPresent;
import com.peldevel.liveapplication.Service.view.TokenView;
import com.peldevel.liveapplication.ui.CustomGifFooter;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GlideSimpleTarget;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.booleanNet;
import com.peldevel.liveapplication.utils.setChenjin;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also acts as the ImageWatcher loader, so the full-screen viewer fetches its images through
 * load().
 */
public class MyConditionActivity extends BaseActivity implements ImageWatcher.Loader{

    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.xRecyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.reminderImg)
    ImageView reminderImg;
    @BindView(R.id.reminder)
    TextView reminder;
    @BindView(R.id.prompt)
    RelativeLayout prompt;
    @BindView(R.id.finidText)
    ImageView finidText;
    @BindView(R.id.publishImg)
    ImageView publishImg;
    /**
     * Backing list that the row adapter renders directly; it is cleared on refresh and grows by
     * one page per successful reply.
     */
    List<getFriendBean.DataBean> data = new ArrayList<>();
    BaseRecyclerAdapter mBaseRecyclerAdapter;
    /**
     * Replaced on every row bind by setImgAdapter, so at any moment it holds the image adapter of
     * the row bound most recently.
     */
    BaseRecyclerAdapter mImgBaseRecyclerAdapter;
    /**
     * Next page to request; it is set to 1 on refresh and only increases after a reply with code
     * 0, so a failed page is requested again with the same index.
     */
    private int pageIndex;
    private NetworkRequest mNetworkRequest;
    MyHandler mMyHandler;
    /**
     * Row of the most recent like or follow click; a single field serves both, so each handler
     * reply is applied to whichever row was clicked last.
     */
    private int mPosition;
    /**
     * Requested like state of the last heart click (1 to like, 0 to unlike), read back by the
     * handler to update the count.
     */
    private int status;
    String userId;
    getFriendBean.DataBean mgetFriendDataBean;
    /**
     * True once a page came back empty, meaning no further pages; while set, load-more only stops
     * the footer.
     */
    private boolean isLoading;

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
        // Loads the uri as a bitmap with Glide and hands loadCallback to GlideSimpleTarget as the
        // target, so the image reaches the viewer when Glide delivers it.
        Glide.with(context).asBitmap().load(uri.toString())
                    .into(new GlideSimpleTarget(loadCallback));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_condition);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        userId = getIntent().getStringExtra("userId");
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setLoader(this);
        // The order matters: the refresh listener and the row adapter must exist before the
        // refresh view is configured, because no other path triggers the first load and onRefresh
        // calls notifyDataSetChanged on mBaseRecyclerAdapter.
        setRecyclerViewClick();
        initRecyclerView();
        setRecyclerViewRefreshLayout();
    }

    /**
     * Enables both pull directions with automatic load-more and refresh, and installs the custom
     * GIF header and footer.
     */
    private void setRecyclerViewRefreshLayout() {

        xrefreshview.setPullLoadEnable(true);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(true);
        xrefreshview.setAutoRefresh(true);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setCustomFooterView(new CustomGifFooter(this));
        xrefreshview.setMoveForHorizontal(true);

    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onRefresh() {
                // Clearing and notifying before the request keeps the adapter consistent, so the
                // range insert in onSuccess starts at position 0 for page 1.
                data.clear();
                mBaseRecyclerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                // Resets the end-of-list flag so load-more works again after a refresh.
                isLoading = false;
                initData(pageIndex);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // After an empty page there is nothing more to fetch, so the footer is stopped at
                // once instead of sending a request.
                if (!isLoading) {
                    addData();
                } else {
                    xrefreshview.stopLoadMore();
                }
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }
        });
    }

    /**
     * 请求朋友圈数据
     */
    TokenView mTokenView = new TokenView() {
        @Override
        public void onSuccess(Object o) {
            // Serializes the untyped reply back to JSON, then reads "code" as text and parses it
            // through Double so that both 0 and 0.0 round to 0. The -2 start value is only there
            // so a missing or unparsable code falls to the else branch.
            String dataJson = new Gson().toJson(o);
            int i = -2;
            try {
                i = (int) Math.round(Double.parseDouble(new JSONObject(dataJson).get("code").toString()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (i == 0) {
                getFriendBean mgetFriendBean = FastJsonTools.getBean(dataJson, getFriendBean.class);
                // An empty first page shows the no-data prompt; any other successful reply hides
                // it.
                if (pageIndex == 1 && mgetFriendBean.getData().size() <= 0) {
                    if (prompt != null && reminderImg != null && reminder != null) {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                        prompt.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (prompt != null) {
                        prompt.setVisibility(View.GONE);
                    }
                }
                // A reply with zero items marks the end of the list for later load-more calls.
                if (mgetFriendBean.getData().size() == 0) {
                    isLoading = true;
                } else {
                    isLoading = false;
                }
                // Copies each item's fields into a new DataBean before appending, so data holds
                // its own objects rather than the parsed reply's; mgetFriendDataBean is only the
                // loop variable.
                for (int n = 0; n < mgetFriendBean.getData().size(); n++) {
                    mgetFriendDataBean = new getFriendBean.DataBean();
                    mgetFriendDataBean.setUserId(mgetFriendBean.getData().get(n).getUserId());
                    mgetFriendDataBean.setNickName(mgetFriendBean.getData().get(n).getNickName());
                    mgetFriendDataBean.setSex(mgetFriendBean.getData().get(n).getSex());
                    mgetFriendDataBean.setAge(mgetFriendBean.getData().get(n).getAge());
                    mgetFriendDataBean.setLevel(mgetFriendBean.getData().get(n).getLevel());
                    mgetFriendDataBean.setSignature(mgetFriendBean.getData().get(n).getSignature());
                    mgetFriendDataBean.setDistance(mgetFriendBean.getData().get(n).getDistance());
                    mgetFriendDataBean.setAvatarUrl(mgetFriendBean.getData().get(n).getAvatarUrl());
                    mgetFriendDataBean.setIsAttention(mgetFriendBean.getData().get(n).getIsAttention());
                    mgetFriendDataBean.setIsPraise(mgetFriendBean.getData().get(n).getIsPraise());
                    mgetFriendDataBean.setContent(mgetFriendBean.getData().get(n).getContent());
                    mgetFriendDataBean.setPublishTime(mgetFriendBean.getData().get(n).getPublishTime());
                    mgetFriendDataBean.setPraiseNum(mgetFriendBean.getData().get(n).getPraiseNum());
                    mgetFriendDataBean.setCommentNum(mgetFriendBean.getData().get(n).getCommentNum());
                    mgetFriendDataBean.setContentId(mgetFriendBean.getData().get(n).getContentId());
                    mgetFriendDataBean.setAvatarUrl(mgetFriendBean.getData().get(n).getAvatarUrl());
                    mgetFriendDataBean.setImageList(mgetFriendBean.getData().get(n).getImageList());
                    mgetFriendDataBean.setTypeCn(mgetFriendBean.getData().get(n).getTypeCn());
                    mgetFriendDataBean.setIsSelf(mgetFriendBean.getData().get(n).getIsSelf());
                    mgetFriendDataBean.setImageInfo(mgetFriendBean.getData().get(n).getImageInfo());
                    data.add(mgetFriendDataBean);
                }
                if(mgetFriendBean.getData().size()>0) {
                    // The range starts where the new items begin: with 10 rows already shown and 5
                    // received, data.size() is 15, so the insert covers positions 10 through 14.
                    mBaseRecyclerAdapter.notifyItemRangeInserted(data.size() - mgetFriendBean.getData().size(), mgetFriendBean.getData().size());
                }
                pageIndex++;
            } else {
               // A non-zero code shows the no-data prompt only on the first page, so rows already
               // shown stay visible on a failed load-more.
               if (pageIndex == 1 && prompt != null && reminderImg != null && reminder != null) {
                    reminderImg.setImageResource(R.mipmap.nodata);
                    reminder.setText(R.string.noData);
                    prompt.setVisibility(View.VISIBLE);
                }
            }
            // Both footer and header are stopped on every path, whichever gesture started the
            // request; the null check keeps a late reply from touching a view that is absent.
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }

        @Override
        public void onError(String s) {
            // On the first page, booleanNet decides between the no-network and no-data prompt; on
            // later pages the prompt is hidden so the loaded rows stay visible.
            booleanNet nets = new booleanNet(MyConditionActivity.this);
            if (pageIndex == 1) {
                if (prompt != null && reminderImg != null && reminder != null) {
                    if (!nets.isNet()) {
                        reminderImg.setImageResource(R.mipmap.nonet);
                        reminder.setText(R.string.noNet);
                    } else {
                        reminderImg.setImageResource(R.mipmap.nodata);
                        reminder.setText(R.string.noData);
                    }
                    prompt.setVisibility(View.VISIBLE);
                }
            } else {
                if (prompt != null) {
                    prompt.setVisibility(View.GONE);
                }
            }
            if (xrefreshview != null) {
                xrefreshview.stopRefresh();
                xrefreshview.stopLoadMore();
            }
        }
    };

    private void initData(int index) {
        // A new presenter is built for each request, and onCreate, onStart and attachView run
        // before the call so that its result is delivered to mTokenView.
        TokenPresent present = new TokenPresent(this);
        present.onCreate();
        present.onStart();
        present.attachView(mTokenView);
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("userId", userId);
        arrayMap.put("page", index);
        // Sends a JSON body with the fields "userId" and "page", for example
        // {"userId":"…","page":2}.
        String json = new Gson().toJson(arrayMap);
        present.mySquareContent(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json));
    }

    private void initRecyclerView() {
        MyLinearLayoutManager manager = new MyLinearLayoutManager(this, MyLinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        mBaseRecyclerAdapter = new BaseRecyclerAdapter(this, data, R.layout.friend_item_layout) {

            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, Object o, int position, boolean isScrolling) {
                // The follow icon is shown only on posts by other users (isSelf 0) whose author is
                // not yet followed (isAttention not 1).
                if (data.get(position).getIsSelf() == 0) {
                    if (data.get(position).getIsAttention() == 1) {
                        baseRecyclerHolder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                    } else {
                        baseRecyclerHolder.setImageviewVisibility(R.id.guanzhuImg, View.VISIBLE);
                    }
                } else {
                    baseRecyclerHolder.setImageviewVisibility(R.id.guanzhuImg, View.GONE);
                }
                baseRecyclerHolder.setYuanImageURI(R.id.headUrlImg, data.get(position).getAvatarUrl());
                baseRecyclerHolder.setText(R.id.nameText, data.get(position).getNickName());
                // Sex 1 picks the first label and any other value picks the second, each followed
                // by the age.
                baseRecyclerHolder.setText(R.id.sexAndAgeText, data.get(position).getSex() == 1 ? "男 " + data.get(position).getAge() : "女 " + data.get(position).getAge());
                baseRecyclerHolder.setText(R.id.levelText, data.get(position).getLevel());
                baseRecyclerHolder.setText(R.id.locationText, data.get(position).getDistance());
                baseRecyclerHolder.setExpandTextView(R.id.contextText, data.get(position).getContent(), data.get(position).getContent());
                // setImgAdapter replaces mImgBaseRecyclerAdapter just before it is read on the
                // next line, so the image grid of this row gets an adapter over this row's own
                // image list.
                setImgAdapter(data.get(position).getImageList(),data.get(position).getImageInfo());
                baseRecyclerHolder.setImgRecyclerView(R.id.imgRecyclerView, mImgBaseRecyclerAdapter, data.get(position).getImageList().size());
                baseRecyclerHolder.setText(R.id.timeText, data.get(position).getPublishTime());
                baseRecyclerHolder.setText(R.id.chatNumText, data.get(position).getCommentNum() + "");
                baseRecyclerHolder.setText(R.id.heartNumText, data.get(position).getPraiseNum() + "");
                baseRecyclerHolder.setExpandTextView(R.id.contextText, data.get(position).getTypeCn(), data.get(position).getContent());
                // A liked post gets the red heart and highlighted count color; any other value
                // gets the white heart.
                if (data.get(position).getIsPraise() == 1) {
                    baseRecyclerHolder.setImageResource(R.id.heartImg, R.mipmap.heartred);
                    baseRecyclerHolder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(MyConditionActivity.this, R.color.color_CE57D0));
                } else {
                    baseRecyclerHolder.setImageResource(R.id.heartImg, R.mipmap.heartwhit);
                    baseRecyclerHolder.setTextviewColor(R.id.heartNumText, ContextCompat.getColor(MyConditionActivity.this, R.color.color_ccffffff));
                }
            }


            @Override
            public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, Object o, int position) {
                baseRecyclerHolder.LinearLayoutViewOnClick(R.id.itemLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MyConditionActivity.this, FriendDetailsActivity.class);
                        // The details screen receives the post's contentId as a string under
                        // "squareId".
                        intent.putExtra("squareId", data.get(position).getContentId() + "");
                        startActivity(intent);
                    }
                });
                baseRecyclerHolder.LinearLayoutViewOnClick(R.id.heartLinear).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row and the requested state are saved before the call because the
                        // reply in MyHandler carries neither, and case 74 reads them back.
                        // Example: a post with isPraise 1 sends status 0, which unlikes it.
                        mPosition = position;
                        if (data.get(position).getIsPraise() == 1) {
                            status = 0;
                        } else {
                            status = 1;
                        }
                        mNetworkRequest.praise(data.get(position).getContentId() + "", status + "", mMyHandler);
                    }
                });
                baseRecyclerHolder.ImageViewOnClick(R.id.guanzhuImg).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPosition = position;
                        // Saves the row so handler case 21 can mark its author as followed and
                        // redraw only that item.
                        mNetworkRequest.isAttention(data.get(position).getUserId(), false, mMyHandler);
                    }
                });
            }
        };
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0, the type the row adapter is read as using
        // here.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setAdapter(mBaseRecyclerAdapter);
    }
    private void setImgAdapter(List<String>  list,getFriendBean.DataBean.ImageInfoBean imageInfo ){
        mImgBaseRecyclerAdapter = new BaseRecyclerAdapter(this,list,R.layout.friend_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder baseRecyclerHolder, Object o, int position, boolean isScrolling) {
                // A single image is sized from the post's imageInfo width and height; with several
                // images each cell uses setAllImageURI instead.
                if (list.size() == 1) {
                    baseRecyclerHolder.setImageSize(R.id.img, list.get(position), 8,imageInfo.getImageWidth(),imageInfo.getImageHeight());
                } else {
                    baseRecyclerHolder.setAllImageURI(R.id.img, list.get(position), 8);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder baseRecyclerHolder, Object o, int position) {
                baseRecyclerHolder.ImageViewOnClick(R.id.img).setOnClickListener(view -> {
                    // The map holds only the tapped position and its ImageView, while mList holds
                    // every image of the post, so the viewer opens at the tapped image and can
                    // page through the rest.
                    SparseArray<ImageView> mSparseIntArray = new SparseArray<>();
                    mSparseIntArray.put(position, baseRecyclerHolder.ImageViewOnClick(R.id.img));
                    List<Uri> mList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        mList.add(Uri.parse(list.get(i)));
                    }
                    imageWatcher.show(baseRecyclerHolder.ImageViewOnClick(R.id.img), mSparseIntArray, mList);
                });
            }
        };
    }

    private void addData() {
        initData(pageIndex);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat count check ignores key repeats from a held back key. Back first goes to the
        // image viewer, and only when the viewer does not handle it is the activity finished. The
        // method returns false on every path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (imageWatcher.handleBackPressed()) {
                return false;
            }
            finish();
        }
        return false;
    }

    @OnClick({R.id.finidText, R.id.publishImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finidText:
                finish();
                break;
                case R.id.publishImg:
                    // Publishing starts with a binding check; handler case 97 either opens the
                    // send-code dialog or the publish screen.
                    mNetworkRequest.checkPhoneBind(mMyHandler);
                    break;
        }
    }
    private CustomBaseDialog sendCodeCustomBaseDialog;

    /**
     * Precondition: sendCodeCustomBaseDialog must already be built, which handler case 97 does
     * just before calling this. The listeners request a code, bind the phone with the entered
     * number and code, or close the dialog; isFinishing prevents showing it on an activity that is
     * closing.
     */
    public void setSendCodeCustomBaseDialog() {
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, view -> {
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, view -> {
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), sendCodeCustomBaseDialog.getEditTextData(R.id.code), mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, view -> {
            sendCodeCustomBaseDialog.setCalcel();
        });
        if (!isFinishing()) {
            sendCodeCustomBaseDialog.setShow(this);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog exists only after a binding check has opened it, hence the null check before
        // closing it.
        if (sendCodeCustomBaseDialog!=null){
            sendCodeCustomBaseDialog.setCalcel();
        }
    }

    /**
     * The handler is static and holds the activity only through a WeakReference, so queued network
     * replies do not keep a destroyed activity alive; once the activity is collected, messages are
     * dropped by the null check.
     */
    public static class MyHandler extends Handler {
        WeakReference<MyConditionActivity> mWeakReference;

        public MyHandler(MyConditionActivity mActivity) {
            mWeakReference = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            MyConditionActivity mActivity = mWeakReference.get();
            if (mActivity != null) {
                switch (msg.what) {
                    // attention status changed
                    case 21:
                        // Follow replies only ever set the flag to 1; the icon then hides on
                        // rebind through the isAttention check in convert.
                        mActivity.data.get(mActivity.mPosition).setIsAttention(1);
                        mActivity.mBaseRecyclerAdapter.notifyItemChanged(mActivity.mPosition);
                        break;
                    // praise toggled
                    case 74:
                        // Applies the state saved at click time: status 1 marks the post liked and
                        // adds one to the count, otherwise it is unliked and one is subtracted,
                        // e.g. 5 becomes 6 or 4.
                        if (mActivity.status == 1) {
                            mActivity.data.get(mActivity.mPosition).setIsPraise(1);
                            mActivity.data.get(mActivity.mPosition).setPraiseNum(mActivity.data.get(mActivity.mPosition).getPraiseNum() + 1);
                        } else {
                            mActivity.data.get(mActivity.mPosition).setIsPraise(0);
                            mActivity.data.get(mActivity.mPosition).setPraiseNum(mActivity.data.get(mActivity.mPosition).getPraiseNum() - 1);
                        }
                        mActivity.mBaseRecyclerAdapter.notifyDataSetChanged();
                        break;
                    // phone bind check result
                    case 97:
                        // arg1 0 opens the phone binding dialog, arg1 1 opens the publish screen,
                        // and any other value does nothing.
                        int status = msg.arg1;
                        if (status == 0) {
                            mActivity.sendCodeCustomBaseDialog = new CustomBaseDialog(mActivity, R.layout.send_code_dialog_layout, new ScaleUtils().px2dp(ReflectionUtils.getActivity(), 280), -2);
                            mActivity.setSendCodeCustomBaseDialog();
                        } else if (status == 1) {
                            mActivity.startActivity(new Intent(mActivity, SendFriendStateActivity.class));
                        }
                        break;
                    // verification code sent
                    case 46:
                        // Cases 46 and 96 use sendCodeCustomBaseDialog, which exists only after
                        // case 97 with arg1 0 has created it.
                        mActivity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mActivity, "验证码发送成功!");
                        break;
                    // phone bound
                    case 96:
                        mActivity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mActivity, "绑定成功!");
                        break;
                }
            }
        }
    }
}
