/*
 * Shows one post with its author header, images and threaded comments, and lets the user like,
 * follow, comment, reply, delete, report or share it. onCreate builds a placeholder bean, the
 * widgets and dialogs, then requests the post detail by squareId. Every network result comes back
 * through MyHandler, which swaps in the new data, reloads the detail or opens the next dialog.
 * Click handlers first store the reply target in the shared fields commentId, replyUserId and
 * answerFlag and then open the input dialog. Sending a comment checks the phone binding first, and
 * the handler only posts the comment when that check passes.
 */
package com.peldevel.liveapplication.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.peldevel.liveapplication.GetDataBean.getFriendDetaisBean;
import com.peldevel.liveapplication.GetDataBean.getShareBean;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerAdapter;
import com.peldevel.liveapplication.MyRecycView.BaseRecyclerHolder;
import com.peldevel.liveapplication.MyRecycView.FriendHeaderFooterAdapter;
import com.peldevel.liveapplication.MyRecycView.MyLinearLayoutManager;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.Service.NetworkRequest;
import com.peldevel.liveapplication.ui.CustomGifHeader;
import com.peldevel.liveapplication.ui.ExpandTextView;
import com.peldevel.liveapplication.ui.InputTextMsgDialog;
import com.peldevel.liveapplication.ui.MyPopWindow;
import com.peldevel.liveapplication.utils.CustomBaseDialog;
import com.peldevel.liveapplication.utils.GlideSimpleTarget;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.KeyboardStateObserver;
import com.peldevel.liveapplication.utils.ScaleUtils;
import com.peldevel.liveapplication.utils.ShareUtils;
import com.peldevel.liveapplication.utils.ToastUtil;
import com.peldevel.liveapplication.utils.setChenjin;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the ImageWatcher loader, so the full-screen image viewer fetches its pictures through
 * load() below.
 */
public class FriendDetailsActivity extends BaseActivity implements ImageWatcher.Loader{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.finishImg)
    ImageView finishImg;
    @BindView(R.id.moreImg)
    ImageView moreImg;
    /**
     * Receives every NetworkRequest callback for this screen. It is created in onCreate before any
     * request is made.
     */
    MyHandler mMyHandler;
    @BindView(R.id.activityPopup)
    RelativeLayout activityPopup;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    @BindView(R.id.imageWatcher)
    ImageWatcher imageWatcher;
    @BindView(R.id.rl_inputdlg_view)
    RelativeLayout rlInputdlgView;
    /**
     * Declared here but never assigned; onCreate and initView use their own local lists of the
     * same type.
     */
    private List<getFriendDetaisBean.DataBean.CommentsBean.SubCommentListBean> subCommentList;
    getFriendDetaisBean.DataBean mDataBean;
    /**
     * Post id from the launching intent. The initial detail request and every later reload send
     * it.
     */
    String squareId;
    private List<getFriendDetaisBean.DataBean.CommentsBean> comments;
    private NetworkRequest mNetworkRequest;
    private MyPopWindow mMyPopWindow;
    private MyPopWindow mMySharePopWindow;
    private CustomBaseDialog mCustomBaseDialog;
    private CustomBaseDialog sendCodeCustomBaseDialog;
    private MyPopWindow mFriendMyPopWindow;
    /**
     * answerFlag, commentId and replyUserId hold the current reply target: empty ids mean a
     * top-level comment on the post. A click sets them before the input dialog opens, and the
     * handler reads them when the phone check passes.
     */
    String answerFlag = "";
    /**
     * Set from the bound header in initHeaderView. Posting, liking, deleting and reporting all
     * send this value, so it is empty until the detail has been shown once.
     */
    String contentId = "";
    String commentId = "";
    String replyUserId = "";
    /**
     * Text from the input dialog, held while the phone-binding check runs so the handler can post
     * it afterwards.
     */
    String message = "";
    InputTextMsgDialog mInputTextMsgDialog;
    private ShareUtils mShareUtils;
    FriendHeaderFooterAdapter mHeaderFooterAdapter;
    /**
     * Reassigned each time a comment row binds, so it only ever holds the adapter of the row bound
     * last.
     */
    BaseRecyclerAdapter mChildBaseRecyclerAdapter;
    /**
     * Built by setImgAdapter for the current image list and then attached by setImgRecyclerView,
     * so it must be created first.
     */
    BaseRecyclerAdapter mImgBaseRecyclerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_details);
        ButterKnife.bind(this);
        new setChenjin().fullScreen(this);
        // Placeholder bean with one comment (no sub-comment: an empty one can't be bound, its reply
        // id and name are null) and an empty ImageInfoBean. It gives the adapter built in initRecyc
        // a non-null list to bind before the first detail result replaces mDataBean.
        mDataBean = new getFriendDetaisBean.DataBean();
        // These locals shadow the fields of the same names; only mDataBean keeps the placeholder
        // list.
        List<getFriendDetaisBean.DataBean.CommentsBean> comments = new ArrayList<>();
        getFriendDetaisBean.DataBean.CommentsBean mCommentsBean = new getFriendDetaisBean.DataBean.CommentsBean();
        List<getFriendDetaisBean.DataBean.CommentsBean.SubCommentListBean> subCommentList = new ArrayList<>();
        mCommentsBean.setSubCommentList(subCommentList);
        comments.add(mCommentsBean);
        getFriendDetaisBean.DataBean.ImageInfoBean mImageInfoBean = new getFriendDetaisBean.DataBean.ImageInfoBean();
        mDataBean.setComments(comments);
        mDataBean.setImageInfo(mImageInfoBean);
        mNetworkRequest = new NetworkRequest(this);
        mMyHandler = new MyHandler(this);
        // Refresh setup and the list adapter come before the network request at the end, so the
        // first result finds the adapter ready.
        setRecyclerViewRefreshLayout();
        setRecyclerViewClick();
        initRecyc();
        // Must be read before initData at the end of onCreate, since the detail request sends it.
        squareId = getIntent().getStringExtra("squareId");
        imageWatcher.setErrorImageRes(R.mipmap.error_picture);
        imageWatcher.setLoader(this);
        mShareUtils = new ShareUtils();
        mInputTextMsgDialog = new InputTextMsgDialog(this, WindowManager.LayoutParams.MATCH_PARENT, R.style.dialog_center) ;
        mInputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Spaces and newlines are removed before the empty check, so input such as "  \n "
                // is rejected with a toast and sends no request.
                if (msg.replace(" ", "").replace("\n", "").length() == 0) {
                    new ToastUtil(FriendDetailsActivity.this, "发送内容不能为空");
                } else {
                    message = msg;
                    // The comment is not posted here: the check result arrives in MyHandler, which
                    // either opens the phone-binding dialog or posts the stored message.
                    mNetworkRequest.checkPhoneBind(mMyHandler);
                }
            }
        });
        // Closing the soft keyboard also dismisses the input dialog, so the dialog never stays
        // open without its keyboard.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow(int high) {
                    }
                    @Override
                    public void onKeyboardHide() {
                        mInputTextMsgDialog.dismiss();
                    }
                });
        // Long-press menu for a single comment; its buttons are wired once by
        // setmMyPopWindowClick.
        mMyPopWindow = new MyPopWindow(activityPopup, this, R.layout.chat_onlong_dialog);
        mMyPopWindow.setPopupWindow(0.0f);
        setmMyPopWindowClick();

        mMySharePopWindow = new MyPopWindow(activityPopup, this, R.layout.share_layout);
        mMySharePopWindow.setPopupWindow(0.0f);

        // Confirmation dialog for deleting the whole post; its buttons are wired by
        // setCustomBaseDialog.
        mCustomBaseDialog = new CustomBaseDialog(this, R.layout.basedialog_two_layout, new ScaleUtils().px2dp(this, 286), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCustomBaseDialog();

        // The post's own "more" menu, built from the same layout as the comment menu. Its labels
        // and actions depend on the loaded post, so they are only set in
        // setmFriendMyPopWindowClick after each detail result.
        mFriendMyPopWindow = new MyPopWindow(activityPopup, this, R.layout.chat_onlong_dialog);
        mFriendMyPopWindow.setPopupWindow(0.0f);
        initData();
    }

    /**
     * Called from the handler right after it builds a new send-code dialog, so the dialog is never
     * null here. The code and bind buttons read the phone and code fields when clicked, not when
     * wired.
     */
    public void setSendCodeCustomBaseDialog(){
        sendCodeCustomBaseDialog.addViewOnclick(R.id.getCode, v -> {
            mNetworkRequest.getCodeVoid(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.loginText, v -> {
            mNetworkRequest.bindPhone(sendCodeCustomBaseDialog.getEditTextData(R.id.iphoneNumber), sendCodeCustomBaseDialog.getEditTextData(R.id.code), mMyHandler);
        });
        sendCodeCustomBaseDialog.addViewOnclick(R.id.closeImg, v -> {
            sendCodeCustomBaseDialog.setCalcel();
        });
        // Showing a window on an activity that is finishing can throw a bad-token error, so the
        // dialog is skipped in that case.
        if (!isFinishing()) {
            sendCodeCustomBaseDialog.setShow(this);
        }
    }

    /**
     * The parameter shadows the field mDataBean, so each lambda captures the share payload from
     * the latest result. Each button logs an analytics event with a channel label, then shares the
     * same link, title, description and thumbnail to a different platform.
     */
    private void setmMySharePopWindowClick( getShareBean.DataBean mDataBean) {
        mMySharePopWindow.addViewOnclick(R.id.wxShare, v -> {
            MobclickAgent.onEvent(this, "share_dynamic_channel", "微信");
            mShareUtils.shareWeb(this, mDataBean.getShareUrl(), mDataBean.getTitle(),
                    mDataBean.getDescription(), mDataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN);
        });
        mMySharePopWindow.addViewOnclick(R.id.wxFriendShare, v -> {
            MobclickAgent.onEvent(this, "share_dynamic_channel", "朋友圈");
            mShareUtils.shareWeb(this, mDataBean.getShareUrl(), mDataBean.getTitle(),
                    mDataBean.getDescription(), mDataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.WEIXIN_CIRCLE);
        });
        mMySharePopWindow.addViewOnclick(R.id.qqShare, v -> {
            MobclickAgent.onEvent(this, "share_dynamic_channel", "QQ");
            mShareUtils.shareWeb(this, mDataBean.getShareUrl(), mDataBean.getTitle(),
                    mDataBean.getDescription(), mDataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QQ);
        });
        mMySharePopWindow.addViewOnclick(R.id.qqFriendShare, v -> {
            MobclickAgent.onEvent(this, "share_dynamic_channel", "QQ空间");
            mShareUtils.shareWeb(this, mDataBean.getShareUrl(), mDataBean.getTitle(),
                    mDataBean.getDescription(), mDataBean.getThumbImg(), R.mipmap.alogo, SHARE_MEDIA.QZONE);
        });
    }

    /**
     * Cancel only closes the dialog. Confirm deletes the post by contentId, and the outcome comes
     * back as a handler message.
     */
    public void setCustomBaseDialog(){
        mCustomBaseDialog.addViewOnclick(R.id.calcelText, v -> {
            mCustomBaseDialog.setCalcel();
        });
        mCustomBaseDialog.addViewOnclick(R.id.sureText, v -> {
            mNetworkRequest.delContent(
                    contentId, mMyHandler
            );
        });
    }

    /**
     * Delete uses the commentId stored by the long-press. Answer keeps the stored commentId and
     * replyUserId, so the reply is attached to the pressed comment, and it reopens the input with
     * answerFlag.
     */
    private void setmMyPopWindowClick() {
        mMyPopWindow.addViewOnclick(R.id.deleteText, v -> {
            mNetworkRequest.delComment(
                    commentId, mMyHandler
            );
        });
        mMyPopWindow.addViewOnclick(R.id.answerText, v -> {
            mMyPopWindow.destoryWindow();
            mInputTextMsgDialog.setSendEditText(answerFlag);
            mInputTextMsgDialog.show();
        });
        mMyPopWindow.addViewOnclick(R.id.cancelText, v -> {
            mMyPopWindow.destoryWindow();
        });
    }

    /**
     * Runs after every detail result because the labels depend on ownership. isSelf 1 gives delete
     * and share, any other value gives report and share.
     */
    private void setmFriendMyPopWindowClick(getFriendDetaisBean.DataBean mDataBean) {
        if (mDataBean.getIsSelf() == 1) {
            mFriendMyPopWindow.setTextViewData(R.id.deleteText, "删除");
            mFriendMyPopWindow.setTextViewData(R.id.answerText, "分享");
        } else {
            mFriendMyPopWindow.setTextViewData(R.id.deleteText, "举报");
            mFriendMyPopWindow.setTextViewData(R.id.answerText, "分享");
        }
        mFriendMyPopWindow.addViewOnclick(R.id.deleteText, v -> {
            mFriendMyPopWindow.destoryWindow();
            // Own posts ask for confirmation before deleting. Other posts open the report screen
            // with the current contentId and type "3".
            if (mDataBean.getIsSelf() == 1) {
                mCustomBaseDialog.setShow(this);
            } else {
                Intent mIntent = new Intent(this, JubaoActivity.class);
                mIntent.putExtra("contentId", contentId);
                mIntent.putExtra("type", "3");
                startActivity(mIntent);
            }
        });
        mFriendMyPopWindow.addViewOnclick(R.id.answerText, v -> {
            mFriendMyPopWindow.destoryWindow();
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "share_dynamic_click");
            // Asks for the share payload; the handler then wires and shows the share popup with
            // the result.
            mNetworkRequest.shareInfo(2, "", mDataBean.getContentId(), mMyHandler);
        });
        mFriendMyPopWindow.addViewOnclick(R.id.cancelText, v -> {
            mFriendMyPopWindow.destoryWindow();
        });
    }

    /**
     * Only pull-down refresh is enabled; load-more is off, so the detail is always fetched whole.
     */
    private void setRecyclerViewRefreshLayout() {
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setPullRefreshEnable(true);
        xrefreshview.setAutoLoadMore(false);
        xrefreshview.setCustomHeaderView(new CustomGifHeader(this));
        xrefreshview.setMoveForHorizontal(true);
    }

    private void setRecyclerViewClick() {
        xrefreshview.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // A pull re-requests the detail; the handler stops the refresh animation when a
                // successful result arrives.
                initData();
            }

            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }
        });
    }

    private void initRecyc() {
        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        // One header row for the post and one row per top-level comment. It starts on the
        // placeholder comment list, and the handler replaces the list with setData.
        mHeaderFooterAdapter = new FriendHeaderFooterAdapter(mDataBean.getComments(), this, R.layout.item_expand_group) {
            @Override
            public void convert(MyHolder holder, boolean isHeader, boolean isFooter, int position) {
                if (isHeader || isFooter) {
                    if (isHeader) {
                        initHeaderView(holder, mDataBean);
                    }
                } else {
                    // Adapter positions include the header, so the comment index is one less: with
                    // a header, position 1 binds comment 0.
                    int mDataPosition = position;
                    if (haveHeaderView()) {
                        mDataPosition = mDataPosition - 1;
                    }
                    initView(holder, mDataPosition, mDataBean.getComments());
                }
            }
        };
        // The header row must be added before the adapter is set, or the position shift above
        // would not apply.
        mHeaderFooterAdapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.friend_item_layout, null));
        if (recyclerView != null) {
            recyclerView.setAdapter(mHeaderFooterAdapter);
        }
    }

    /**
     * Binds one top-level comment and builds a fresh nested list for its sub-comments each time
     * the row binds.
     */
    private void initView(FriendHeaderFooterAdapter.MyHolder mMyHolder, int position, List<getFriendDetaisBean.DataBean.CommentsBean> datas) {
        ImageView headUrlImg = (ImageView) mMyHolder.itemView.findViewById(R.id.headUrl);
        TextView nameText = (TextView) mMyHolder.itemView.findViewById(R.id.nameText);
        TextView comment = (TextView) mMyHolder.itemView.findViewById(R.id.comment);
        TextView timeText = (TextView) mMyHolder.itemView.findViewById(R.id.timeText);
        TextView locationText = (TextView) mMyHolder.itemView.findViewById(R.id.locationText);
        RecyclerView recyclerView = (RecyclerView) mMyHolder.itemView.findViewById(R.id.recyclerView);
        new GlideUtil().setCircleImg(datas.get(position).getAvatarUrl(), headUrlImg);
        nameText.setText(datas.get(position).getNickName());
        comment.setText(datas.get(position).getContent());
        timeText.setText(datas.get(position).getPublishTime());
        locationText.setText(datas.get(position).getDistance());
        headUrlImg.setOnClickListener(v -> {
            Intent mIntent1 = new Intent(ReflectionUtils.getActivity(), ScrollingActivity.class);
            mIntent1.putExtra("userId", datas.get(position).getUserId());
            startActivity(mIntent1);
        });
        // A tap targets this comment for a reply; the input dialog opens prefilled with "回复 " and
        // the nickname.
        comment.setOnClickListener(v -> {
            commentId = datas.get(position).getCommentId() + "";
            replyUserId = datas.get(position).getUserId();
            answerFlag = "回复 " + datas.get(position).getNickName();
            mInputTextMsgDialog.setSendEditText(answerFlag);
            mInputTextMsgDialog.show();
        });
        // Long-press opens the delete/reply menu only on the user's own comments. It always
        // returns true so no click also fires.
        comment.setOnLongClickListener(v -> {
            if (datas.get(position).getIsSelf() == 1) {
                commentId = datas.get(position).getCommentId() + "";
                replyUserId = datas.get(position).getUserId();
                answerFlag = "回复 " + datas.get(position).getNickName();
                mMyPopWindow.setPopWindowLocation();
            }
            return true;
        });

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(linearLayoutManager);
            // Nested scrolling is turned off so the outer list, not the inner one, handles the
            // scroll.
            recyclerView.setNestedScrollingEnabled(false);
        }
        List<getFriendDetaisBean.DataBean.CommentsBean.SubCommentListBean> mSubCommentListBean = datas.get(position).getSubCommentList();
        mChildBaseRecyclerAdapter = new BaseRecyclerAdapter(this, mSubCommentListBean, R.layout.item_expand_child) {
            @Override
            public void convert(BaseRecyclerHolder mBaseRecyclerHolder, Object o, int position, boolean isScrolling) {
                // Builds "nick 回复 replyNick: content", or "nick: content" when the reply user id
                // is empty.
                String commentLine = mSubCommentListBean.get(position).getNickName();
                if (!mSubCommentListBean.get(position).getReplyUserId().equals("")) {
                    commentLine += " 回复 " + mSubCommentListBean.get(position).getReplyNickName();
                }
                commentLine += ": " + mSubCommentListBean.get(position).getContent();
                SpannableStringBuilder style = new SpannableStringBuilder(commentLine);
                ForegroundColorSpan nickSpan = new ForegroundColorSpan(ContextCompat.getColor(FriendDetailsActivity.this, R.color.color_81D8D0));
                ForegroundColorSpan replyNickSpan = new ForegroundColorSpan(ContextCompat.getColor(FriendDetailsActivity.this, R.color.color_81D8D0));
                ForegroundColorSpan replyWordSpan = new ForegroundColorSpan(ContextCompat.getColor(FriendDetailsActivity.this, R.color.color_80ffffff));
                // Spans are placed by string lengths. For nick "Ann", reply "Bob" and content
                // "hi": nick covers 0–3, " 回复 " covers 3–7, "Bob" covers 7–10, and the line has 14
                // chars, so ": hi" covers 14−4=10 to 14.
                style.setSpan(nickSpan, 0, mSubCommentListBean.get(position).getNickName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (!mSubCommentListBean.get(position).getReplyUserId().equals("")) {
                    style.setSpan(replyWordSpan, mSubCommentListBean.get(position).getNickName().length(), (mSubCommentListBean.get(position).getNickName() + " 回复 ").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(replyNickSpan, (mSubCommentListBean.get(position).getNickName() + " 回复 ").length(), (mSubCommentListBean.get(position).getNickName() + " 回复 " + mSubCommentListBean.get(position).getReplyNickName()).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(FriendDetailsActivity.this, R.color.color_80ffffff)), commentLine.length() - (": " + mSubCommentListBean.get(position).getContent()).length(), commentLine.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mBaseRecyclerHolder.setCharSequenceText(R.id.messageText, new SpannableString(style));
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder mBaseRecyclerHolder, Object mObject, int mPosition) {
                // A tap on a sub-comment targets it for a reply, using its own comment and user
                // ids.
                mBaseRecyclerHolder.TextViewViewOnClick(R.id.messageText).setOnClickListener(v -> {
                    commentId = mSubCommentListBean.get(mPosition).getCommentId() + "";
                    replyUserId = mSubCommentListBean.get(mPosition).getUserId();
                    answerFlag = "回复 " + mSubCommentListBean.get(mPosition).getNickName();
                    mInputTextMsgDialog.setSendEditText(answerFlag);
                    mInputTextMsgDialog.show();
                });
                // Like top-level rows, only own sub-comments open the menu on long-press.
                mBaseRecyclerHolder.TextViewViewOnClick(R.id.messageText).setOnLongClickListener(v -> {
                    if (mSubCommentListBean.get(mPosition).getIsSelf() == 1) {
                        commentId = mSubCommentListBean.get(mPosition).getCommentId() + "";
                        replyUserId = mSubCommentListBean.get(mPosition).getUserId();
                        answerFlag = "回复 " + mSubCommentListBean.get(mPosition).getNickName();
                        mMyPopWindow.setPopWindowLocation();
                    }
                    return true;
                });
            }
        };
        if (recyclerView != null) {
            recyclerView.setAdapter(mChildBaseRecyclerAdapter);
        }
    }

    /**
     * Binds the post header from the given bean. It also sets contentId, which the like, comment,
     * delete and report actions all send.
     */
    public void initHeaderView(FriendHeaderFooterAdapter.MyHolder mMyHolder, getFriendDetaisBean.DataBean mDataBean) {
        ImageView guanzhuImg = (ImageView) mMyHolder.itemView.findViewById(R.id.guanzhuImg);
        ImageView headUrlImg =  mMyHolder.itemView.findViewById(R.id.headUrlImg);
        TextView nameText = mMyHolder.itemView.findViewById(R.id.nameText);
        TextView sexAndAgeText = mMyHolder.itemView.findViewById(R.id.sexAndAgeText);
        TextView levelText = mMyHolder.itemView.findViewById(R.id.levelText);
        TextView locationText = mMyHolder.itemView.findViewById(R.id.locationText);
        TextView timeText = mMyHolder.itemView.findViewById(R.id.timeText);
        TextView chatNumText = mMyHolder.itemView.findViewById(R.id.chatNumText);
        TextView heartNumText = mMyHolder.itemView.findViewById(R.id.heartNumText);
        ExpandTextView contextText = mMyHolder.itemView.findViewById(R.id.contextText);
        XRecyclerView imgRecyclerView = mMyHolder.itemView.findViewById(R.id.imgRecyclerView);
        LinearLayout commitLinear = mMyHolder.itemView.findViewById(R.id.commitLinear);
        LinearLayout heartLinear = mMyHolder.itemView.findViewById(R.id.heartLinear);
        LinearLayout chatLinear = mMyHolder.itemView.findViewById(R.id.chatLinear);
        TextView commitNumText = mMyHolder.itemView.findViewById(R.id.commitNumText);
        ImageView heartImg = mMyHolder.itemView.findViewById(R.id.heartImg);
        commitLinear.setVisibility(View.VISIBLE);
        commitNumText.setText("(" + mDataBean.getCommentNum() + ")");
        // isPraise 1 shows the red heart and colour; any other value shows the white heart.
        if (mDataBean.getIsPraise() == 1) {
            heartImg.setImageResource(R.mipmap.heartred);
            heartNumText.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_CE57D0));
        } else {
            heartImg.setImageResource(R.mipmap.heartwhit);
            heartNumText.setTextColor(ContextCompat.getColor(ReflectionUtils.getActivity(), R.color.color_ccffffff));
        }
        // The follow button only shows on other users' posts that are not already followed (isSelf
        // 0 and isAttention other than 1).
        if (mDataBean.getIsSelf() == 0) {
            guanzhuImg.setVisibility(View.VISIBLE);
            if (mDataBean.getIsAttention() == 1) {
                guanzhuImg.setVisibility(View.GONE);
            } else {
                guanzhuImg.setVisibility(View.VISIBLE);
                guanzhuImg.setOnClickListener(v -> {
                    mNetworkRequest.isAttention(mDataBean.getUserId(), false, mMyHandler);
                });
            }
        } else {
            guanzhuImg.setVisibility(View.GONE);
        }
        new GlideUtil().setCircleImg(mDataBean.getAvatarUrl(), headUrlImg);
        nameText.setText(mDataBean.getNickName());
        // sex 1 shows "男 " plus the age; any other value shows "女 " plus the age.
        sexAndAgeText.setText(
                mDataBean.getSex() == 1 ? "男 " + mDataBean.getAge() : "女 " + mDataBean.getAge()
        );
        levelText.setText(mDataBean.getLevel());
        locationText.setText(mDataBean.getDistance());
        timeText.setText(mDataBean.getPublishTime());
        chatNumText.setText(mDataBean.getCommentNum() + "");
        heartNumText.setText(mDataBean.getPraiseNum() + "");
        contextText.setTextMAX_VALUE(mDataBean.getTypeCn(), mDataBean.getContent());
        // Builds the image adapter first, since the next call attaches it.
        setImgAdapter(mDataBean.getImageList(), mDataBean.getImageInfo());
        setImgRecyclerView(imgRecyclerView, mImgBaseRecyclerAdapter, mDataBean.getImageList().size());

        contentId = mDataBean.getContentId() + "";
        // Sends the opposite of the current state: a liked post (isPraise 1) sends "0", otherwise
        // "1". The handler then reloads the detail.
        heartLinear.setOnClickListener(v -> {
            String praise= "";
            if (mDataBean.getIsPraise() == 1) {
                praise = "0";
            } else {
                praise = "1";
            }
            mNetworkRequest.praise(
                    contentId, praise, mMyHandler
            );
        });
        // Clears the reply ids so the next comment goes on the post itself, not under another
        // comment.
        chatLinear.setOnClickListener(v -> {
            answerFlag = "发表你的看法";
            commentId = "";
            replyUserId = "";
            mInputTextMsgDialog.setSendEditText(answerFlag);
            mInputTextMsgDialog.show();
        });

        headUrlImg.setOnClickListener(v -> {
            Intent mIntent1 = new Intent(ReflectionUtils.getActivity(), ScrollingActivity.class);
            mIntent1.putExtra("userId", mDataBean.getUserId());
            startActivity(mIntent1);
        });
    }

    /**
     * Exactly one image is sized from the width and height in ImageInfoBean. Two or more images
     * use the shared layout, with 8 passed in both cases.
     */
    private void setImgAdapter(List<String> datas, getFriendDetaisBean.DataBean.ImageInfoBean mImageInfoBean) {
        mImgBaseRecyclerAdapter = new BaseRecyclerAdapter(this, datas, R.layout.friend_item_img_layout) {
            @Override
            public void convert(BaseRecyclerHolder mBaseRecyclerHolder, Object o, int position, boolean isScrolling) {
                if (datas.size() == 1) {
                    mBaseRecyclerHolder.setImageSize(R.id.img, datas.get(position), 8,
                            mImageInfoBean.getImageWidth(), mImageInfoBean.getImageHeight());
                } else {
                    mBaseRecyclerHolder.setAllImageURI(R.id.img, datas.get(position), 8);
                }
            }

            @Override
            public void convertOnclick(BaseRecyclerHolder mBaseRecyclerHolder, Object mObject, int mPosition) {
                // Only the tapped view is put into the sparse array, at its position, while the
                // URI list covers every image so the viewer can page through all of them.
                mBaseRecyclerHolder.ImageViewOnClick(R.id.img).setOnClickListener(v -> {
                    SparseArray<ImageView> mMSparseArrayImg = new SparseArray<>();
                    mMSparseArrayImg.put(mPosition, mBaseRecyclerHolder.ImageViewOnClick(R.id.img));
                    List<Uri> mHeadUri = new ArrayList<>();
                    for (int i = 0; i < datas.size(); i++) {
                        mHeadUri.add(Uri.parse(datas.get(i)));
                    }
                    imageWatcher.show(mBaseRecyclerHolder.ImageViewOnClick(R.id.img), mMSparseArrayImg, mHeadUri);
                });
            }
        };
    }

    public void setImgRecyclerView(XRecyclerView recyclerView, RecyclerView.Adapter mAdapter, int size) {
        // Passes 1 when there is exactly one image and 3 otherwise; scrolling, pull refresh and
        // load-more are all turned off.
        MyLinearLayoutManager layout = new MyLinearLayoutManager(this, size == 1 ? 1 : 3);
        layout.setScrollEnabled(false);
        recyclerView.setLayoutManager(layout);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Shared by the first load, pull refresh and every handler case that needs fresh data.
     */
    private void initData() {
        mNetworkRequest.detail(squareId, mMyHandler);
    }

    @OnClick({
            R.id.finishImg, R.id.moreImg, R.id.rl_inputdlg_view
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.finishImg:
                finish();
                break;
            case R.id.moreImg:
                mFriendMyPopWindow.setPopWindowLocation();
                break;
            // The bottom input bar opens a top-level comment, clearing any reply target left from
            // an earlier tap.
            case R.id.rl_inputdlg_view:
                answerFlag = "发表你的看法";
                commentId = "";
                replyUserId = "";
                mInputTextMsgDialog.setSendEditText(answerFlag);
                mInputTextMsgDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the open image viewer first; the activity finishes only when the viewer did
        // not handle it. Repeated key events are ignored.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (imageWatcher.handleBackPressed()) {
                return false;
            }
            finish();
        }
        return false;
    }

    @Override
    public void load(Context context, Uri uri, ImageWatcher.LoadCallback loadCallback) {
        Glide.with(context)
                .asBitmap()
                .load(uri.toString())
                .into(new GlideSimpleTarget(loadCallback));
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMyPopWindow.destoryWindow();
        mMySharePopWindow.destoryWindow();
        mFriendMyPopWindow.destoryWindow();
        if (mCustomBaseDialog != null) {
            mCustomBaseDialog.setCalcel();
        }
    }

    /**
     * Static and holding only a weak reference, so messages still queued do not keep a finished
     * activity alive. Once the activity is collected, messages are dropped.
     */
    public static class MyHandler extends Handler {
        WeakReference<FriendDetailsActivity> mWeakReference;

        public MyHandler(FriendDetailsActivity tFriendDetailsActivity) {
            mWeakReference = new WeakReference<FriendDetailsActivity>(tFriendDetailsActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            FriendDetailsActivity mFriendDetailsActivity = mWeakReference.get();
            if (mFriendDetailsActivity != null) {
                // message codes come from NetworkRequest
                switch (msg.what) {
                    case 76:
                    {
                        // arg1 1 carries a getFriendDetaisBean in obj: it replaces the
                        // placeholder, rewires the more menu and refreshes the list. Any other
                        // arg1 closes the screen.
                        if (msg.arg1 == 1) {
                            mFriendDetailsActivity.mDataBean = ((getFriendDetaisBean) msg.obj).getData();
                            mFriendDetailsActivity.setmFriendMyPopWindowClick(mFriendDetailsActivity.mDataBean);
                            mFriendDetailsActivity.mHeaderFooterAdapter.setData(
                                    mFriendDetailsActivity.mDataBean.getComments()
                            );
                            if (mFriendDetailsActivity.xrefreshview != null) {
                                mFriendDetailsActivity.xrefreshview.stopRefresh();
                            }
                        } else {
                            mFriendDetailsActivity.finish();
                        }
                    }
                    break;
                    case 97: {
                        // arg1 0 builds a new send-code dialog and shows it. arg1 1 posts the
                        // stored message to contentId, with commentId and replyUserId as the reply
                        // target.
                        switch (msg.arg1) {
                            case 0: {
                                mFriendDetailsActivity.sendCodeCustomBaseDialog =
                                        new CustomBaseDialog(mFriendDetailsActivity,
                                                R.layout.send_code_dialog_layout,
                                                (new ScaleUtils().px2dp(ReflectionUtils.getActivity(), 280)),
                                                ViewGroup.LayoutParams.WRAP_CONTENT);
                                mFriendDetailsActivity.setSendCodeCustomBaseDialog();
                            }
                            break;
                            case 1: {
                                mFriendDetailsActivity.mNetworkRequest.addComment(
                                        mFriendDetailsActivity.message,
                                        mFriendDetailsActivity.contentId, mFriendDetailsActivity.commentId,
                                        mFriendDetailsActivity.replyUserId, mFriendDetailsActivity.mMyHandler);
                            }
                            break;
                        }
                    }
                    break;
                    case 73: {
                        mFriendDetailsActivity.initData();
                    }
                    break;
                    // Reloads the detail and closes the comment menu that started the request.
                    case 78: {
                        mFriendDetailsActivity.initData();
                        mFriendDetailsActivity.mMyPopWindow.destoryWindow();
                    }
                    break;
                    case 46: {
                        // Relies on the send-code dialog that the 97/arg1 0 branch created.
                        mFriendDetailsActivity.sendCodeCustomBaseDialog.setTextTimer(R.id.getCode);
                        new ToastUtil(mFriendDetailsActivity, "验证码发送成功!");
                    }
                    break;
                    case 96: {
                        mFriendDetailsActivity.sendCodeCustomBaseDialog.setCalcel();
                        new ToastUtil(mFriendDetailsActivity, "绑定成功!");
                    }
                    break;
                    case 75:
                        mFriendDetailsActivity.finish();
                        break;
                    case 74: {
                        mFriendDetailsActivity.initData();
                    }
                    break;
                    case 21: {
                        mFriendDetailsActivity.initData();
                    }
                    break;

                    case 38: {
                        // obj carries a getShareBean; its data is wired into the share buttons
                        // before the popup is shown.
                        mFriendDetailsActivity.setmMySharePopWindowClick(
                                (((getShareBean) msg.obj).getData())
                        );
                        mFriendDetailsActivity.mMySharePopWindow.setPopWindowLocation();
                    }
                    break;
                }
            }
        }
    }

}
