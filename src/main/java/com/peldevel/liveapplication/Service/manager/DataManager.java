/*
 * Gives the rest of the app one object through which its server calls are made. Each public method
 * passes its argument straight to the same-named method on a RetrofitService and returns that
 * method's rx Observable unchanged. The service is fetched once in the constructor from
 * RetrofitHelper using the given Context, and that single reference is the only state the methods
 * share. No method transforms data, schedules threads, retries or checks its argument, so a
 * request built by a screen reaches the service as it is, and the service's Observable comes back
 * to the caller as it is. Most methods take an okhttp RequestBody, but getAppLogout and getinfo
 * take a string map and upload2 takes a multipart part, matching the service calls they forward
 * to, and every method returns Observable<Object>.
 */
package com.peldevel.liveapplication.Service.manager;

import android.content.Context;

import com.peldevel.liveapplication.Service.RetrofitHelper;
import com.peldevel.liveapplication.Service.RetrofitService;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * The class stores nothing but the service reference, so two instances differ only in the service
 * each obtained. No response is cached between calls, and every call goes back to the service
 * afresh.
 */
public class DataManager {
    //接口类
    private RetrofitService mRetrofitService;

    /**
     * 描述：数据中心 构造函数
     */

    public DataManager(Context mContext) {

        // The service is looked up here and nowhere else. mContext is used only for this lookup
        // and is not stored. If getInstance or getServer throws, the constructor throws with it
        // and no instance exists, so every constructed DataManager has this field set. The field
        // is not final, but no method reassigns it.
        this.mRetrofitService = RetrofitHelper.getInstance(mContext).getServer();
    }

    //退出登入
    public Observable<Object> getAppLogout(Map<String, String> sign) {
        // This is one of only two methods that take a Map instead of a RequestBody; getinfo is the
        // other. The map is passed on untouched, so its keys and values must already be in the
        // form the service expects. Here and in every method below, the returned Observable is not
        // subscribed to in this class, so choosing schedulers, subscribing and handling errors are
        // all left to the caller.
        return mRetrofitService.getAppLogout(sign);
    }

    //登录页面-登录
    public Observable<Object> getLogin(RequestBody body) {
        // The body is forwarded without inspection, so any field layout or encoding must be done
        // before this call. A null body is forwarded too rather than rejected here.
        return mRetrofitService.getLogin(body);
    }

    //入口页-获取客户端信息
    public Observable<Object> getinfo(Map<String, String> sign) {
        // This shares the Map form with getAppLogout. Because the map goes straight into the
        // service call, changing this parameter type would also mean changing the matching
        // RetrofitService signature.
        return mRetrofitService.getinfo(sign);
    }

    //登录页面-发送验证码
    public Observable<Object> getsendCode(RequestBody body) {
        // Requesting the code and logging in are separate calls with no shared state here. Any
        // value the later getLogin body needs from this step must be carried over by the caller.
        return mRetrofitService.getsendCode(body);
    }

    //填写基本信息页-基本信息-申请开播
    public Observable<Object> applyStartLive(RequestBody body) {
        return mRetrofitService.applyStartLive(body);
    }

    //填写基本信息页-获取审核接口
    public Observable<Object> preApplyStartLive(RequestBody body) {
        // preApplyStartLive and applyStartLive reach different service methods with the same
        // argument type. This class does not enforce which one runs first, so any required order
        // has to be kept by the calling screen.
        return mRetrofitService.preApplyStartLive(body);
    }

    //主播开播过程中-观众列表
    public Observable<Object> vistorList(RequestBody body) {
        // The emitted element is typed Object here, as it is for every method in this class.
        // Callers must cast or convert what they receive, and nothing here checks its shape before
        // handing it on.
        return mRetrofitService.vistorList(body);
    }

    //开始、结束、暂停直播 推im事件给主播
    public Observable<Object> liveEventNotify(RequestBody body) {
        // No separate parameter selects which kind of event is being reported. Whatever
        // distinguishes one notification from another must be carried inside the body itself.
        return mRetrofitService.liveEventNotify(body);
    }

    //进入直播间-直播间信息
    public Observable<Object> liveRoom(RequestBody body) {
        return mRetrofitService.liveRoom(body);
    }

    //直播间列表
    public Observable<Object> liveRoomList(RequestBody body) {
        return mRetrofitService.liveRoomList(body);
    }

    //连麦PK-连麦对手
    public Observable<Object> pkOpponentList(RequestBody body) {
        return mRetrofitService.pkOpponentList(body);
    }

    //连麦PK-猜拳请求
    public Observable<Object> pkRequest(RequestBody body) {
        return mRetrofitService.pkRequest(body);
    }

    //连麦PK-邀请连麦
    public Observable<Object> pkInvite(RequestBody body) {
        return mRetrofitService.pkInvite(body);
    }

    //首页
    public Observable<Object> index(RequestBody body) {
        // index and indexNew, which follows, are separate service calls with identical signatures.
        // This class does not choose between them, so each caller's choice decides which endpoint
        // is used.
        return mRetrofitService.index(body);
    }

    //首页-新
    public Observable<Object> indexNew(RequestBody body) {
        return mRetrofitService.indexNew(body);
    }

    //广场页
    public Observable<Object> square(RequestBody body) {
        return mRetrofitService.square(body);
    }

    //个人页
    public Observable<Object> personal(RequestBody body) {
        return mRetrofitService.personal(body);
    }

    //腾讯IM接口-获取userSig
    public Observable<Object> userSig(RequestBody body) {
        return mRetrofitService.userSig(body);
    }

    //填写基本信息页-获取初始数据
    public Observable<Object> baseInfo(RequestBody body) {
        return mRetrofitService.baseInfo(body);
    }

    //个人信息页-保存基本信息
    public Observable<Object> updateBaseInfo(RequestBody body) {
        return mRetrofitService.updateBaseInfo(body);
    }

    //城市列表
    public Observable<Object> city(RequestBody body) {
        return mRetrofitService.city(body);
    }

    //公共接口-上传(图片或语音)
    public Observable<Object> upload(RequestBody body) {
        // This takes a complete RequestBody, unlike upload2 further down, which takes one
        // MultipartBody.Part. The two are not interchangeable at the call site, so a caller must
        // build the argument type the chosen method expects.
        return mRetrofitService.upload(body);
    }

    //填写开播信息-标签列表
    public Observable<Object> tagList(RequestBody body) {
        return mRetrofitService.tagList(body);
    }

    //开始验证
    public Observable<Object> verifyToken(RequestBody body) {
        return mRetrofitService.verifyToken(body);
    }

    //验证结果
    public Observable<Object> verifyResult(RequestBody body) {
        return mRetrofitService.verifyResult(body);
    }

    //个人详情页
    public Observable<Object> personalPage(RequestBody body) {
        return mRetrofitService.personalPage(body);
    }

    //充值列表页
    public Observable<Object> rechargeList(RequestBody body) {
        return mRetrofitService.rechargeList(body);
    }

    //礼物列表
    public Observable<Object> giftList(RequestBody body) {
        return mRetrofitService.giftList(body);
    }

    //送礼物
    public Observable<Object> sendGift(RequestBody body) {
        // Repeated calls are not deduplicated or throttled here. Guarding against a double tap
        // sending the same request twice is up to the caller.
        return mRetrofitService.sendGift(body);
    }

    //关注与取消
    public Observable<Object> attention(RequestBody body) {
        return mRetrofitService.attention(body);
    }

    //创建支付订单
    public Observable<Object> createRechargeOrder(RequestBody body) {
        // The order call and rechargeCallback, which follows, share no state in this class. Any
        // value from this response that the callback needs must be placed into the callback's body
        // by the caller.
        return mRetrofitService.createRechargeOrder(body);
    }

    //充值回调
    public Observable<Object> rechargeCallback(RequestBody body) {
        return mRetrofitService.rechargeCallback(body);
    }

    //用户基本信息
    public Observable<Object> userBief(RequestBody body) {
        return mRetrofitService.userBief(body);
    }

    //个人详情页-举报列表
    public Observable<Object> reportCate(RequestBody body) {
        return mRetrofitService.reportCate(body);
    }

    //个人详情页-举报用户
    public Observable<Object> doReport(RequestBody body) {
        return mRetrofitService.doReport(body);
    }

    //个人中心页-版本更新检测接口
    public Observable<Object> versionCheck(RequestBody body) {
        return mRetrofitService.versionCheck(body);
    }

    //搜索主播页
    public Observable<Object> search(RequestBody body) {
        return mRetrofitService.search(body);
    }

    //搜索主播页-搜索主播名称
    public Observable<Object> doSearch(RequestBody body) {
        return mRetrofitService.doSearch(body);
    }

    //会员协议、主播协议
    public Observable<Object> protocol(RequestBody body) {
        return mRetrofitService.protocol(body);
    }

    //连麦PK页-获取连麦中的在线主播列表
    public Observable<Object> pkSearch(RequestBody body) {
        // pkSearch, pkGiftNum and pkRoomInfo are independent forwarders. None caches the others'
        // results, so a screen that needs all three must issue three separate requests.
        return mRetrofitService.pkSearch(body);
    }

    //连麦PK页-获取礼物数量
    public Observable<Object> pkGiftNum(RequestBody body) {
        return mRetrofitService.pkGiftNum(body);
    }

    //连麦PK页-获取直播间基本信息
    public Observable<Object> pkRoomInfo(RequestBody body) {
        return mRetrofitService.pkRoomInfo(body);
    }

    //我的-七天浏览量及关注列表
    public Observable<Object> myList(RequestBody body) {
        return mRetrofitService.myList(body);
    }

    //我的-更多设置
    public Observable<Object> setting(RequestBody body) {
        return mRetrofitService.setting(body);
    }

    //个人中心-全部访客列表
    public Observable<Object> vistorAllList(RequestBody body) {
        return mRetrofitService.vistorAllList(body);
    }

    //app基本配置
    public Observable<Object> appConfig(RequestBody body) {
        return mRetrofitService.appConfig(body);
    }

    //分享信息
    public Observable<Object> shareInfo(RequestBody body) {
        return mRetrofitService.shareInfo(body);
    }

    //结束连麦PK
    public Observable<Object> pkUnnormalCancel(RequestBody body) {
        // Ending a PK has its own service method, separate from liveEventNotify. Calling one does
        // not trigger the other in this class, so a caller that needs both must make both calls.
        return mRetrofitService.pkUnnormalCancel(body);
    }

    //校验邀请码
    public Observable<Object> checkInviteCode(RequestBody body) {
        return mRetrofitService.checkInviteCode(body);
    }

    //少年视频页
    public Observable<Object> youngerVideoList(RequestBody body) {
        return mRetrofitService.youngerVideoList(body);
    }

    //是否在播
    public Observable<Object> liveStatus(RequestBody body) {
        return mRetrofitService.liveStatus(body);
    }

    //获取对方用户在线状态
    public Observable<Object> imOnlineStatus(RequestBody body) {
        return mRetrofitService.imOnlineStatus(body);
    }

    //直播结束页
    public Observable<Object> liveRoomOverData(RequestBody body) {
        return mRetrofitService.liveRoomOverData(body);
    }

    //送礼人列表
    public Observable<Object> giverlList(RequestBody body) {
        return mRetrofitService.giverlList(body);
    }

    //查询用户是否在房间音视频房间中
    public Observable<Object> checkUserIsInRtcRoom(RequestBody body) {
        return mRetrofitService.checkUserIsInRtcRoom(body);
    }

    //主播收益
    public Observable<Object> anchorIncome(RequestBody body) {
        return mRetrofitService.anchorIncome(body);
    }

    //平台公告
    public Observable<Object> platformNotice(RequestBody body) {
        return mRetrofitService.platformNotice(body);
    }

    //手机绑定
    public Observable<Object> bindPhone(RequestBody body) {
        // bindPhone and checkPhoneCode, two methods below, are separate calls. The wrapper does
        // not run one before the other or link their results, so any order the flow needs must be
        // kept by the caller.
        return mRetrofitService.bindPhone(body);
    }

    //风控转人工审核接口
    public Observable<Object> riskCheck(RequestBody body) {
        return mRetrofitService.riskCheck(body);
    }

    //校验验证码
    public Observable<Object> checkPhoneCode(RequestBody body) {
        return mRetrofitService.checkPhoneCode(body);
    }

    //主播开播主题、标签、地址
    public Observable<Object> liveTag(RequestBody body) {
        return mRetrofitService.liveTag(body);
    }

    //保存直播主题、标签、地址
    public Observable<Object> saveLiveTag(RequestBody body) {
        return mRetrofitService.saveLiveTag(body);
    }

    //直播间弹层
    public Observable<Object> popupGift(RequestBody body) {
        return mRetrofitService.popupGift(body);
    }

    //签到-弹框
    public Observable<Object> welcomeAward(RequestBody body) {
        // welcomeAward and drawAward, which follows, are separate requests. Nothing from this
        // response is kept here for the draw, so the caller passes along whatever it needs.
        return mRetrofitService.welcomeAward(body);
    }

    //签到-抽奖
    public Observable<Object> drawAward(RequestBody body) {
        return mRetrofitService.drawAward(body);
    }

    //消息推送绑定
    public Observable<Object> bindClientId(RequestBody body) {
        return mRetrofitService.bindClientId(body);
    }

    //申请视频许愿
    public Observable<Object> applyPrivateMeeting(RequestBody body) {
        return mRetrofitService.applyPrivateMeeting(body);
    }

    //会谈规则
    public Observable<Object> meetingRule(RequestBody body) {
        return mRetrofitService.meetingRule(body);
    }

    //开始拍卖
    public Observable<Object> anchorStartBid(RequestBody body) {
        return mRetrofitService.anchorStartBid(body);
    }

    //用户竞拍(出价)
    public Observable<Object> bid(RequestBody body) {
        // bid and bidResult, which follows, are separate requests. This class keeps nothing from
        // the bid response, so the caller must supply whatever bidResult needs in its own body.
        return mRetrofitService.bid(body);
    }

    //用户竞拍(出价) 结果
    public Observable<Object> bidResult(RequestBody body) {
        return mRetrofitService.bidResult(body);
    }

    //当前视频会谈进度
    public Observable<Object> meetingList(RequestBody body) {
        return mRetrofitService.meetingList(body);
    }

    //充值控制弹层
    public Observable<Object> recharge(RequestBody body) {
        return mRetrofitService.recharge(body);
    }

    //主播-竞拍观众列表
    public Observable<Object> bidGuestList(RequestBody body) {
        return mRetrofitService.bidGuestList(body);
    }

    //开始拍卖页
    public Observable<Object> startMeeting(RequestBody body) {
        return mRetrofitService.startMeeting(body);
    }

    //竞拍接口
    public Observable<Object> getPrivateMeetingBidInfo(RequestBody body) {
        // Like its neighbours, this returns the service Observable directly, so each subscriber
        // decides when the call is actually consumed and how its failure is handled.
        return mRetrofitService.getPrivateMeetingBidInfo(body);
    }

    //发送IM通知
    public Observable<Object> sendMeetingWaitNotify(RequestBody body) {
        return mRetrofitService.sendMeetingWaitNotify(body);
    }

    //会谈完成
    public Observable<Object> completeMeeting(RequestBody body) {
        return mRetrofitService.completeMeeting(body);
    }

    //结束拍卖
    public Observable<Object> quitMeeting(RequestBody body) {
        return mRetrofitService.quitMeeting(body);
    }

    //结束拍卖、会谈完成-数据
    public Observable<Object> meetingOverData(RequestBody body) {
        return mRetrofitService.meetingOverData(body);
    }

    //拒绝竞拍
    public Observable<Object> rejectMeeting(RequestBody body) {
        return mRetrofitService.rejectMeeting(body);
    }

    //房间管理-获取初始数据
    public Observable<Object> liveRoomManage(RequestBody body) {
        return mRetrofitService.liveRoomManage(body);
    }

    //房间管理-禁言
    public Observable<Object> forbidSendMsg(RequestBody body) {
        return mRetrofitService.forbidSendMsg(body);
    }

    //Vip-为什么开通Vip
    public Observable<Object> whyPay(RequestBody body) {
        return mRetrofitService.whyPay(body);
    }

    //成为mau会员套餐生成订单
    public Observable<Object> createVipOrder(RequestBody body) {
        return mRetrofitService.createVipOrder(body);
    }

    //购买成为mau会员
    public Observable<Object> buyVip(RequestBody body) {
        // createVipOrder and buyVip share no state here. The caller moves any order data from the
        // first response into this body.
        return mRetrofitService.buyVip(body);
    }

    //会员主播列表
    public Observable<Object> anchorList(RequestBody body) {
        return mRetrofitService.anchorList(body);
    }

    //检查有没有vip，有没有首充
    public Observable<Object> checkVip(RequestBody body) {
        return mRetrofitService.checkVip(body);
    }

    //主播近期预览
    public Observable<Object> anchorDetail(RequestBody body) {
        return mRetrofitService.anchorDetail(body);
    }

    //检查是否可以进行申请视频会谈
    public Observable<Object> checkCanMeeting(RequestBody body) {
        return mRetrofitService.checkCanMeeting(body);
    }

    //系统消息列表
    public Observable<Object> appNotifyMessage(RequestBody body) {
        return mRetrofitService.appNotifyMessage(body);
    }

    //广场页列表
    public Observable<Object> squareList(RequestBody body) {
        return mRetrofitService.squareList(body);
    }

    //视频会谈-详情页
    public Observable<Object> meetingDetail(RequestBody body) {
        return mRetrofitService.meetingDetail(body);
    }

    //地理位置转换
    public Observable<Object> geoLocation(RequestBody body) {
        return mRetrofitService.geoLocation(body);
    }

    //广场页列表-详情
    public Observable<Object> detail(RequestBody body) {
        return mRetrofitService.detail(body);
    }

    //添加评论
    public Observable<Object> addComment(RequestBody body) {
        return mRetrofitService.addComment(body);
    }

    //点赞
    public Observable<Object> praise(RequestBody body) {
        return mRetrofitService.praise(body);
    }

    //删除内容
    public Observable<Object> delContent(RequestBody body) {
        return mRetrofitService.delContent(body);
    }

    //发布内容
    public Observable<Object> addContent(RequestBody body) {
        return mRetrofitService.addContent(body);
    }

    //删除评论
    public Observable<Object> delComment(RequestBody body) {
        return mRetrofitService.delComment(body);
    }

    //我的发布
    public Observable<Object> mySquareContent(RequestBody body) {
        return mRetrofitService.mySquareContent(body);
    }

    //我的互动
    public Observable<Object> myInteract(RequestBody body) {
        return mRetrofitService.myInteract(body);
    }

    //我的-个人信息
    public Observable<Object> myProfile(RequestBody body) {
        return mRetrofitService.myProfile(body);
    }

    /**
     * This has the same argument and return type as myProfile but calls a different service
     * method. Both stay available, and the caller chooses which endpoint to use.
     */
    public Observable<Object> myProfileNew(RequestBody body) {
        return mRetrofitService.myProfileNew(body);
    }

    //钱包页-交易记录
    public Observable<Object> dealRecord(RequestBody body) {
        return mRetrofitService.dealRecord(body);
    }

    //特权
    public Observable<Object> rights(RequestBody body) {
        return mRetrofitService.rights(body);
    }

    //用户/主播-基础信息
    public Observable<Object> userBreifData(RequestBody body) {
        return mRetrofitService.userBreifData(body);
    }

    //主播-屏蔽观众
    public Observable<Object> blockUser(RequestBody body) {
        return mRetrofitService.blockUser(body);
    }

    //互动消息
    public Observable<Object> interactMsgList(RequestBody body) {
        return mRetrofitService.interactMsgList(body);
    }

    //视频-上拉加载更多用户
    public Observable<Object> clipCardUserList(RequestBody body) {
        return mRetrofitService.clipCardUserList(body);
    }

    //直播间点赞
    public Observable<Object> like(RequestBody body) {
        return mRetrofitService.like(body);
    }

    //交友模式－交友默认主页列表
    public Observable<Object> friendLikeList(RequestBody body) {
        return mRetrofitService.friendLikeList(body);
    }

    //开屏页-交友模式－自动切换推荐用户－获取详情
    public Observable<Object> friendLikeDetail(RequestBody body) {
        return mRetrofitService.friendLikeDetail(body);
    }

    //广告位
    public Observable<Object> advertBanner(RequestBody body) {
        return mRetrofitService.advertBanner(body);
    }

    //获取在线状态(用户和主播)
    public Observable<Object> getOnlineStatus(RequestBody body) {
        // Reading and updating online status are separate calls. Because nothing is stored here,
        // an update does not refresh a value read earlier; the caller has to read again if it
        // needs the new state.
        return mRetrofitService.getOnlineStatus(body);
    }

    //更新在线状态(用户和主播)
    public Observable<Object> updateOnlineStatus(RequestBody body) {
        return mRetrofitService.updateOnlineStatus(body);
    }

    //获取视频会谈赛时拉流参数
    public Observable<Object> getMeetingPlayStreamDetail(RequestBody body) {
        return mRetrofitService.getMeetingPlayStreamDetail(body);
    }

    //设置直播间禁止邀请视频会谈
    public Observable<Object> forbidPrivateMeeting(RequestBody body) {
        return mRetrofitService.forbidPrivateMeeting(body);
    }

    //获取正在忙的主播列表(手机号登录时调用)
    public Observable<Object> getBusyAnchorList(RequestBody body) {
        return mRetrofitService.getBusyAnchorList(body);
    }

    //检查手机号是否绑定过
    public Observable<Object> checkPhoneBind(RequestBody body) {
        return mRetrofitService.checkPhoneBind(body);
    }

    //1V1视频列表
    public Observable<Object> oneToOneList(RequestBody body) {
        return mRetrofitService.oneToOneList(body);
    }

    //NewTV 获取tv页数据接口
    public Observable<Object> getTvData(RequestBody body) {
        return mRetrofitService.getTvData(body);
    }

    //会谈评价
    public Observable<Object> meetingAppraise(RequestBody body) {
        return mRetrofitService.meetingAppraise(body);
    }

    //提交 会谈评价
    public Observable<Object> submitMeetingAppraise(RequestBody body) {
        return mRetrofitService.submitMeetingAppraise(body);
    }

    //1v1打招呼
    public Observable<Object> sayHello(RequestBody body) {
        return mRetrofitService.sayHello(body);
    }

    //用户--守护列表
    public Observable<Object> userGuardList(RequestBody body) {
        return mRetrofitService.userGuardList(body);
    }

    //观众--礼物活跃
    public Observable<Object> receivedGiftList(RequestBody body) {
        return mRetrofitService.receivedGiftList(body);
    }

    //购买选择 Vip/守护
    public Observable<Object> buyGuard(RequestBody body) {
        return mRetrofitService.buyGuard(body);
    }

    //支付 Vip/守护
    public Observable<Object> payGuard(RequestBody body) {
        // buyGuard and payGuard have no link inside this class. Any selection made with buyGuard
        // must be carried into this body by the caller.
        return mRetrofitService.payGuard(body);
    }

    //动态礼物列表
    public Observable<Object> giftDetail(RequestBody body) {
        return mRetrofitService.giftDetail(body);
    }

    //我的心愿
    public Observable<Object> myAskForMeeting(RequestBody body) {
        return mRetrofitService.myAskForMeeting(body);
    }

    //提交视频会谈
    public Observable<Object> submitAskForMeeting(RequestBody body) {
        return mRetrofitService.submitAskForMeeting(body);
    }

    //取消我的心愿
    public Observable<Object> cancelAskForMeeting(RequestBody body) {
        // Submitting and cancelling share no tracked state here. This class does not know whether
        // a submission exists, so it cannot skip a cancel that has nothing to cancel.
        return mRetrofitService.cancelAskForMeeting(body);
    }

    //主播抢单备选用户列表
    public Observable<Object> askForMeetingList(RequestBody body) {
        return mRetrofitService.askForMeetingList(body);
    }

    //主播抢单
    public Observable<Object> robMeeting(RequestBody body) {
        return mRetrofitService.robMeeting(body);
    }

    //用户取消我的心愿排队
    public Observable<Object> cancelWaiting(RequestBody body) {
        // This is a separate service method from cancelAskForMeeting above. Calling one does not
        // call the other.
        return mRetrofitService.cancelWaiting(body);
    }


    //我的价格
    public Observable<Object> myPrice(RequestBody body) {
        return mRetrofitService.myPrice(body);
    }

    //设置价格
    public Observable<Object> setMyPrice(RequestBody body) {
        return mRetrofitService.setMyPrice(body);
    }

    //授权
    public Observable<Object> authCenter(RequestBody body) {
        return mRetrofitService.authCenter(body);
    }

    //招募弹窗
    public Observable<Object> invitePeople(RequestBody body) {
        return mRetrofitService.invitePeople(body);
    }

    //弹窗
    public Observable<Object> popupWindow(RequestBody body) {
        return mRetrofitService.popupWindow(body);
    }

    //打招呼(v2版本)
    public Observable<Object> sayHelloToAll(RequestBody body) {
        return mRetrofitService.sayHelloToAll(body);
    }

    //mau充值----检查会员余额是否够充值
    public Observable<Object> checkBalanceIsEnough(RequestBody body) {
        return mRetrofitService.checkBalanceIsEnough(body);
    }

    //群筹备接口
    public Observable<Object> createGroup(RequestBody body) {
        return mRetrofitService.createGroup(body);
    }

    //发现-全局数据
    public Observable<Object> group(RequestBody body) {
        return mRetrofitService.group(body);
    }

    //群聊-热门群聊列表
    public Observable<Object> hotGroupList(RequestBody body) {
        return mRetrofitService.hotGroupList(body);
    }

    //进群详情页(v2)
    public Observable<Object> groupDetail(RequestBody body) {
        return mRetrofitService.groupDetail(body);
    }

    //申请进群、退出群
    public Observable<Object> joinAndQuitGroup(RequestBody body) {
        return mRetrofitService.joinAndQuitGroup(body);
    }

    //群详情-群成员列表
    public Observable<Object> groupMemberList(RequestBody body) {
        return mRetrofitService.groupMemberList(body);
    }

    //从群内清理人员
    public Observable<Object> managerGroupMember(RequestBody body) {
        return mRetrofitService.managerGroupMember(body);
    }

    //群组内邀请好友列表
    public Observable<Object> friendList(RequestBody body) {
        return mRetrofitService.friendList(body);
    }

    //邀请加群
    public Observable<Object> inviteJoinGroup(RequestBody body) {
        return mRetrofitService.inviteJoinGroup(body);
    }

    //我的群聊信息
    public Observable<Object> myGroupData(RequestBody body) {
        return mRetrofitService.myGroupData(body);
    }

    //群主-群成员-申请入群列表
    public Observable<Object> list(RequestBody body) {
        // Despite its short, generic name, this forwards to the service's list method in the same
        // way as the other methods, with the body passed on untouched.
        return mRetrofitService.list(body);
    }

    //发现-推荐为官员的列表
    public Observable<Object> recommendOfficer(RequestBody body) {
        return mRetrofitService.recommendOfficer(body);
    }

    //积分流水
    public Observable<Object> myPointRecord(RequestBody body) {
        return mRetrofitService.myPointRecord(body);
    }

    //群聊-所有群聊列表
    public Observable<Object> groupAllMemberList(RequestBody body) {
        return mRetrofitService.groupAllMemberList(body);
    }

    //视频等待取消语音的时候调用
    public Observable<Object> cancel(RequestBody body) {
        // cancel reaches its own service method, separate from every other cancel-style method in
        // this class. None of them calls another.
        return mRetrofitService.cancel(body);
    }

    //会谈未接列表消息
    public Observable<Object> missedCall(RequestBody body) {
        return mRetrofitService.missedCall(body);
    }

    //主播:我的微信
    public Observable<Object> myWechat(RequestBody body) {
        return mRetrofitService.myWechat(body);
    }

    //属于主播自己的微信设置
    public Observable<Object> setMyWechat(RequestBody body) {
        return mRetrofitService.setMyWechat(body);
    }

    //解锁微信
    public Observable<Object> unlockWechat(RequestBody body) {
        return mRetrofitService.unlockWechat(body);
    }

    //连麦PK_new - 多人直播间
    public Observable<Object> multipleLiveRoom(RequestBody body) {
        return mRetrofitService.multipleLiveRoom(body);
    }

    //连麦PK_new - 用户申请上麦
    public Observable<Object> userApplyJoinRoom(RequestBody body) {
        return mRetrofitService.userApplyJoinRoom(body);
    }

    //连麦PK_new - 主播点击申请连麦页面用户列表
    public Observable<Object> joinRoomUserList(RequestBody body) {
        return mRetrofitService.joinRoomUserList(body);
    }

    //连麦PK_new - 客户端收到新消息后调用该接口邀请用户上麦
    public Observable<Object> anchorInviteJoinRoom(RequestBody body) {
        return mRetrofitService.anchorInviteJoinRoom(body);
    }

    //连麦PK_new - 点击加入上麦
    public Observable<Object> joinRoom(RequestBody body) {
        // joinRoom and joinRoomCallback, which follows, are independent forwarders. This class
        // records no room membership between them, so the caller must pass whatever the callback
        // needs.
        return mRetrofitService.joinRoom(body);
    }

    //连麦PK_new - 加入房间回调
    public Observable<Object> joinRoomCallback(RequestBody body) {
        return mRetrofitService.joinRoomCallback(body);
    }

    //连麦PK_new - 连麦展示页数据接口
    public Observable<Object> userMultipleLiveRoomData(RequestBody body) {
        return mRetrofitService.userMultipleLiveRoomData(body);
    }

    //连麦PK_new - 离开房间,连麦时候用户或者主播点击关闭的时候需要调用
    public Observable<Object> leaveRoom(RequestBody body) {
        // Nothing here records that joinRoom succeeded, and nothing calls this automatically when
        // a DataManager is discarded. The caller must remember to leave the room itself.
        return mRetrofitService.leaveRoom(body);
    }

    //连麦PK_new - 直播间健康检查
    public Observable<Object> liveRoomHealthCheck(RequestBody body) {
        // Nothing in this class repeats this call on a timer. Any periodic health checking has to
        // be scheduled by the caller.
        return mRetrofitService.liveRoomHealthCheck(body);
    }

    //App开关配置
    public Observable<Object> appSwitchConfig(RequestBody body) {
        return mRetrofitService.appSwitchConfig(body);
    }

    //文件上传
    public Observable<Object> upload2(MultipartBody.Part file) {
        // This takes a single multipart part rather than a whole body. A caller would typically
        // build it with MultipartBody.Part.createFormData(name, fileName, requestBody), which
        // pairs a form field name and a file name with the file's bytes.
        return mRetrofitService.upload2(file);
    }

    //申请开播
    public Observable<Object> applyForLiving(RequestBody body) {
        return mRetrofitService.applyForLiving(body);
    }

    //我的收益日流水列表
    public Observable<Object> anchorIncomeList(RequestBody body) {
        return mRetrofitService.anchorIncomeList(body);
    }

    //邀请好友总收益
    public Observable<Object> getUserInviteSummaryData(RequestBody body) {
        return mRetrofitService.getUserInviteSummaryData(body);
    }

    //邀请流水列表
    public Observable<Object> inviteIncomeList(RequestBody body) {
        return mRetrofitService.inviteIncomeList(body);
    }

    //检查直播间
    public Observable<Object> checkLiveRoom(RequestBody body) {
        // checkLiveRoom and doCheckLiveRoom, which follows, are separate calls. Any result from
        // this one must be copied into the next body by the caller.
        return mRetrofitService.checkLiveRoom(body);
    }

    //提交直播间检查
    public Observable<Object> doCheckLiveRoom(RequestBody body) {
        return mRetrofitService.doCheckLiveRoom(body);
    }

    //快捷回复列表
    public Observable<Object> quickMessage(RequestBody body) {
        return mRetrofitService.quickMessage(body);
    }

    //支付渠道管理接口
    public Observable<Object> appPayTypeConfig(RequestBody body) {
        // This forwarder, like every other method here, returns the service's Observable directly.
        // Adding another endpoint means declaring it on RetrofitService and then adding a matching
        // one-line method to this class.
        return mRetrofitService.appPayTypeConfig(body);
    }

}
