/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface. Retrofit builds an
 * implementation at runtime, and each method becomes a POST to its relative path, resolved against
 * the base URL of the Retrofit instance that creates it. Most methods take a ready-made OkHttp
 * RequestBody that is sent unchanged, so the caller decides the encoding and content type. The two
 * token methods send a map as query parameters instead, and upload2 sends a multipart form. Every
 * method returns an RxJava 1 Observable<Object>, so the building Retrofit instance needs an
 * rx.Observable call adapter and a converter able to produce Object.
 */
package com.peldevel.liveapplication.Service;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The paths have no leading slash, so they are appended after the base URL's own path, and a base
 * URL with a path segment must end in '/' or Retrofit rejects it when built. With the RxJava
 * adapter, a non-2xx reply reaches the subscriber's onError as an HttpException and a network
 * failure as an IOException. A success delivers the converted body.
 */
public interface RetrofitService {
//        登录 消息验证码
    @POST("front/user/sendCaptcha")
    Observable<Object> getsendCode(@Body RequestBody requestBody);
//        登录
    @POST("front/user/userLogin")
    Observable<Object> getLogin(@Body RequestBody requestBody);
//        tokenKey
    @POST("token/info")
    Observable<Object> getinfo(@QueryMap Map<String,String> parm);

    /**
     * Like getinfo above, this puts each map entry into the URL as a URL-encoded name=value pair
     * and sends a POST with an empty body. Anything the server needs must therefore be in the map,
     * not in a body.
     */
    @POST("token/logout")
    Observable<Object> getAppLogout(@QueryMap Map<String, String> params);

//    首页
    @POST("front/home/indexNew")
    Observable<Object> indexNew(@Body RequestBody requestBody);
//     轮播
    @POST("front/home/advertBanner")
    Observable<Object> advertBanner(@Body RequestBody requestBody);

    /**
     * This one is served under front/invite rather than front/home like its neighbours, so the
     * path prefix is the only place the module shows.
     */
    @POST("front/invite/recommendOfficer")
    Observable<Object> recommendOfficer(@Body RequestBody requestBody);
//    附近的人
    @POST("front/home/geoLocation")
    Observable<Object> geoLocation(@Body RequestBody requestBody);

    @POST("front/home/city")
    Observable<Object> city(@Body RequestBody requestBody);

    /**
     * index and indexNew both stay callable as separate POSTs to their own paths. Nothing in this
     * interface picks between them, so the caller decides which one a screen uses.
     */
    @POST("front/home/index")
    Observable<Object> index(@Body RequestBody requestBody);

    @POST("front/home/myList")
    Observable<Object> myList(@Body RequestBody requestBody);

    /**
     * drawAward, appNotifyMessage and welcomeAward pass the body through unchanged and return an
     * untyped reply. Any field names a caller reads are fixed by that caller's parsing, not by
     * this interface.
     */
    @POST("front/home/drawAward")
    Observable<Object>drawAward(@Body RequestBody requestBody);

    @POST("front/home/appNotifyMessage")
    Observable<Object>appNotifyMessage(@Body RequestBody requestBody);

    @POST("front/home/welcomeAward")
    Observable<Object>welcomeAward(@Body RequestBody requestBody);
//    接收礼物
    @POST("front/live/popupWindow")
    Observable<Object>popupGift(@Body RequestBody requestBody);

    /**
     * This shares its last path segment with popupGift above, but it lives under front/home, so
     * the two are different endpoints. popupGift's name does not match its own path segment.
     */
    @POST("front/home/popupWindow")
    Observable<Object>popupWindow(@Body RequestBody requestBody);
//    直播列表
    @POST("front/live/liveList")
    Observable<Object> getliveList(@Body RequestBody requestBody);
//      个人信息
    @POST("front/user/myProfile")
    Observable<Object> myProfile(@Body RequestBody requestBody);

    @POST("front/user/myProfileNew")
    Observable<Object> myProfileNew(@Body RequestBody requestBody);

    @POST("front/user/mySquareContent")
    Observable<Object> mySquareContent(@Body RequestBody requestBody);

    @POST("front/user/myPrice")
    Observable<Object> myPrice(@Body RequestBody requestBody);

    /**
     * The bidding calls (anchorStartBid, bid, getPrivateMeetingBidInfo, bidGuestList, bidResult)
     * are independent declarations. Retrofit sends each request only when its Observable is
     * subscribed, so any order between them is kept by the callers.
     */
    @POST("front/meeting/anchorStartBid")
    Observable<Object> anchorStartBid(@Body RequestBody requestBody);

    @POST("front/meeting/bid")
    Observable<Object> bid(@Body RequestBody requestBody);

    @POST("front/meeting/getTvData")
    Observable<Object> getTvData(@Body RequestBody requestBody);

    @POST("front/meeting/getPrivateMeetingBidInfo")
    Observable<Object> getPrivateMeetingBidInfo(@Body RequestBody requestBody);

    @POST("front/groupChat/createGroup")
    Observable<Object> createGroup(@Body RequestBody requestBody);

    @POST("front/meeting/bidGuestList")
    Observable<Object> bidGuestList(@Body RequestBody requestBody);

    @POST("front/meeting/meetingDetail")
    Observable<Object> meetingDetail(@Body RequestBody requestBody);

    @POST("front/meeting/bidResult")
    Observable<Object> bidResult(@Body RequestBody requestBody);

    @POST("front/meeting/quitMeeting")
    Observable<Object> quitMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/getMeetingPlayStreamDetail")
    Observable<Object> getMeetingPlayStreamDetail(@Body RequestBody requestBody);

    @POST("front/meeting/anchorDetail")
    Observable<Object>anchorDetail(@Body RequestBody requestBody);

    @POST("front/meeting/receivedGiftList")
    Observable<Object> receivedGiftList(@Body RequestBody requestBody);

    @POST("front/meeting/anchorList")
    Observable<Object> anchorList(@Body RequestBody requestBody);

    /**
     * payGuard and buyGuard have identical signatures and differ only in path. Swapping them still
     * compiles but reaches the other endpoint, so the annotation string is what decides the server
     * action.
     */
    @POST("front/meeting/payGuard")
    Observable<Object> payGuard(@Body RequestBody requestBody);

    @POST("front/meeting/buyGuard")
    Observable<Object> buyGuard(@Body RequestBody requestBody);

    @POST("front/meeting/userGuardList")
    Observable<Object> userGuardList(@Body RequestBody requestBody);

    @POST("front/meeting/missedCall")
    Observable<Object> missedCall(@Body RequestBody requestBody);

    /**
     * The name personal does not appear in the path, which ends in myPage. When tracing this call
     * from a server path, search for the path string rather than the method name.
     */
    @POST("front/home/myPage")
    Observable<Object>personal(@Body RequestBody requestBody);

    @POST("front/clipCard/like")
    Observable<Object>like(@Body RequestBody requestBody);

    @POST("front/meeting/oneToOneList")
    Observable<Object> oneToOneList(@Body RequestBody requestBody);
//       认证个人资料
    @POST("front/user/authCenter")
    Observable<Object> authCenter(@Body RequestBody requestBody);

    @POST("front/user/myWechat")
    Observable<Object>myWechat(@Body RequestBody requestBody);

    @POST("front/user/dealRecord")
    Observable<Object>dealRecord(@Body RequestBody requestBody);

    @POST("front/user/anchorIncomeList")
    Observable<Object>anchorIncomeList(@Body RequestBody requestBody);

    @POST("front/user/anchorIncome")
    Observable<Object>anchorIncome(@Body RequestBody requestBody);

    /**
     * squareList maps to front/square/list. Together with praise, detail and the comment and
     * content calls below it, it forms the front/square group.
     */
    @POST("front/square/list")
    Observable<Object>squareList(@Body RequestBody requestBody);

    @POST("front/square/praise")
    Observable<Object>praise(@Body RequestBody requestBody);

    @POST("front/user/blockUser")
    Observable<Object>blockUser(@Body RequestBody requestBody);

    /**
     * The generic name detail belongs only to the square module, as its path shows. Other modules
     * use longer names such as meetingDetail or groupDetail.
     */
    @POST("front/square/detail")
    Observable<Object>detail(@Body RequestBody requestBody);

    @POST("front/square/addComment")
    Observable<Object>addComment(@Body RequestBody requestBody);

    @POST("front/square/delComment")
    Observable<Object>delComment(@Body RequestBody requestBody);

    @POST("front/square/addContent")
    Observable<Object>addContent(@Body RequestBody requestBody);

    @POST("front/square/delContent")
    Observable<Object>delContent(@Body RequestBody requestBody);

    /**
     * Retrofit sends the annotation string verbatim. Changing the spelling of userBief in the path
     * would therefore call a different endpoint, even if the method name stays.
     */
    @POST("front/user/userBief")
    Observable<Object>userBief(@Body RequestBody requestBody);

    @POST("front/user/baseInfo")
    Observable<Object>baseInfo(@Body RequestBody requestBody);

//    搜索页面
    @POST("front/home/doSearch")
    Observable<Object>doSearch(@Body RequestBody requestBody);

    @POST("front/home/protocol")
    Observable<Object>protocol(@Body RequestBody requestBody);

    @POST("front/user/verifyToken")
    Observable<Object>verifyToken(@Body RequestBody requestBody);

    @POST("front/home/versionCheck")
    Observable<Object>versionCheck(@Body RequestBody requestBody);

    @POST("front/gift/giftList")
    Observable<Object>giftList(@Body RequestBody requestBody);

    /**
     * rechargeList posts to the rechargeRule path, so its name and its path segment differ.
     */
    @POST("front/gift/rechargeRule")
    Observable<Object>rechargeList(@Body RequestBody requestBody);

    /**
     * The recharge flow spans two modules: rechargeCallback and createRechargeOrder are under
     * front/gift, while recharge below is under front/meeting.
     */
    @POST("front/gift/rechargeCallback")
    Observable<Object>rechargeCallback(@Body RequestBody requestBody);

    @POST("front/meeting/recharge")
    Observable<Object>recharge(@Body RequestBody requestBody);

    @POST("front/chatRoom/userSig")
    Observable<Object>userSig(@Body RequestBody requestBody);

    @POST("front/live/checkLiveRoom")
    Observable<Object>checkLiveRoom(@Body RequestBody requestBody);

    @POST("front/live/liveTag")
    Observable<Object>liveTag(@Body RequestBody requestBody);

    @POST("front/live/preApplyStartLive")
    Observable<Object>preApplyStartLive(@Body RequestBody requestBody);

    @POST("front/live/applyStartLive")
    Observable<Object>applyStartLive(@Body RequestBody requestBody);

    @POST("front/live/doCheckLiveRoom")
    Observable<Object>doCheckLiveRoom(@Body RequestBody requestBody);

    @POST("front/live/saveLiveTag")
    Observable<Object>saveLiveTag(@Body RequestBody requestBody);

    /**
     * personalPage maps to front/user/personalHomePage. It is a different endpoint from personal,
     * which maps to front/home/myPage.
     */
    @POST("front/user/personalHomePage")
    Observable<Object>personalPage(@Body RequestBody requestBody);

    @POST("front/live/applyForLiving")
    Observable<Object>applyForLiving(@Body RequestBody requestBody);

    //举报频道
    @POST("front/live/reportCate")
    Observable<Object>reportCate(@Body RequestBody requestBody);

    /**
     * doReport posts to the doReportNew path; no path named doReport is declared here.
     */
    @POST("front/live/doReportNew")
    Observable<Object>doReport(@Body RequestBody requestBody);

    @POST("front/user/updateBaseInfo")
    Observable<Object>updateBaseInfo(@Body RequestBody requestBody);

    @POST("front/gift/giftDetail")
    Observable<Object>giftDetail(@Body RequestBody requestBody);

    @POST("front/user/invitePeople")
    Observable<Object>invitePeople(@Body RequestBody requestBody);

    @POST("front/user/attention")
    Observable<Object>attention(@Body RequestBody requestBody);

    @POST("front/user/youngerVideoList")
    Observable<Object>youngerVideoList(@Body RequestBody requestBody);

    @POST("front/user/myInteract")
    Observable<Object>myInteract(@Body RequestBody requestBody);

    @POST("front/user/tagList")
    Observable<Object>tagList(@Body RequestBody requestBody);

    @POST("front/message/quickMessage")
    Observable<Object>quickMessage(@Body RequestBody requestBody);

    /**
     * search and doSearch both sit under front/home with the same signature, and each one sends
     * its own separate request.
     */
    @POST("front/home/search")
    Observable<Object>search(@Body RequestBody requestBody);

    @POST("front/invite/myPointRecord")
    Observable<Object>myPointRecord(@Body RequestBody requestBody);

    @POST("front/meeting/askForMeetingList")
    Observable<Object>askForMeetingList(@Body RequestBody requestBody);

    @POST("front/user/riskCheck")
    Observable<Object>riskCheck(@Body RequestBody requestBody);

    @POST("front/home/square")
    Observable<Object>square(@Body RequestBody requestBody);

    @POST("front/message/interactMsgList")
    Observable<Object>interactMsgList(@Body RequestBody requestBody);

    @POST("front/user/checkInviteCode")
    Observable<Object>checkInviteCode(@Body RequestBody requestBody);

    @POST("front/user/unlockWechat")
    Observable<Object>unlockWechat(@Body RequestBody requestBody);

    @POST("front/home/platformNotice")
    Observable<Object>platformNotice(@Body RequestBody requestBody);

    @POST("front/user/setMyWechat")
    Observable<Object> setMyWechat(@Body RequestBody requestBody);

    @POST("front/user/setMyPrice")
    Observable<Object> setMyPrice(@Body RequestBody requestBody);

    @POST("front/gift/sendGift")
    Observable<Object>sendGift(@Body RequestBody requestBody);

    /**
     * The name list hides the module. The path shows that it belongs to front/rank.
     */
    @POST("front/rank/list")
    Observable<Object>list(@Body RequestBody requestBody);

    /**
     * sayHelloToAll and sayHello further down are separate paths. Each one carries only what the
     * caller puts into its RequestBody.
     */
    @POST("front/meeting/sayHelloToAll")
    Observable<Object>sayHelloToAll(@Body RequestBody requestBody);

    @POST("front/meeting/robMeeting")
    Observable<Object>robMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/rejectMeeting")
    Observable<Object>rejectMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/applyPrivateMeeting")
    Observable<Object>applyPrivateMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/startMeeting")
    Observable<Object>startMeeting(@Body RequestBody requestBody);

    @POST("front/groupChat/joinAndQuitGroup ")
    Observable<Object>joinAndQuitGroup(@Body RequestBody requestBody);

    @POST("front/groupChat/myGroupData")
    Observable<Object>myGroupData(@Body RequestBody requestBody);


    @POST("front/groupChat/groupMemberList")
    Observable<Object>groupMemberList(@Body RequestBody requestBody);

    @POST("front/groupChat/hotGroupList")
    Observable<Object>hotGroupList(@Body RequestBody requestBody);



    @POST("front/groupChat/inviteJoinGroup")
    Observable<Object>inviteJoinGroup(@Body RequestBody requestBody);

    @POST("front/groupChat/group")
    Observable<Object>group(@Body RequestBody requestBody);

    /**
     * Unlike upload2 below, this sends whatever RequestBody it receives as the whole request. The
     * bytes and the content type are entirely the caller's choice.
     */
    @POST("front/storage/upload")
    Observable<Object>upload(@Body RequestBody requestBody);

    @Multipart
    @POST("front/storage/upload2")
    Observable<Object> upload2(@Part MultipartBody.Part file);

    @POST("front/message/userBreifData")
    Observable<Object>userBreifData(@Body RequestBody requestBody);

    @POST("front/live/userMultipleLiveRoomData")
    Observable<Object>userMultipleLiveRoomData(@Body RequestBody requestBody);

    @POST("front/live/multipleLiveRoom")
    Observable<Object>multipleLiveRoom(@Body RequestBody requestBody);

    @POST("front/live/checkUserIsInRtcRoom")
    Observable<Object>checkUserIsInRtcRoom(@Body RequestBody requestBody);

    /**
     * Each pk call goes to front/live and takes a single body. Room and opponent identifiers
     * therefore travel inside the RequestBody the caller builds.
     */
    @POST("front/live/pkRequest")
    Observable<Object>pkRequest(@Body RequestBody requestBody);

    @POST("front/live/pkOpponentList")
    Observable<Object>pkOpponentList(@Body RequestBody requestBody);

    @POST("front/live/pkSearch")
    Observable<Object>pkSearch(@Body RequestBody requestBody);

    @POST("front/live/pkRoomInfo")
    Observable<Object>pkRoomInfo(@Body RequestBody requestBody);

    @POST("front/live/pkGiftNum")
    Observable<Object>pkGiftNum(@Body RequestBody requestBody);

    @POST("front/live/pkInvite")
    Observable<Object>pkInvite(@Body RequestBody requestBody);

    @POST("front/live/pkUnnormalCancel")
    Observable<Object>pkUnnormalCancel(@Body RequestBody requestBody);

    /**
     * groupAllMemberList and groupMemberList above are distinct paths with identical signatures,
     * so the path string is the only thing telling them apart.
     */
    @POST("front/groupChat/groupAllMemberList")
    Observable<Object>groupAllMemberList(@Body RequestBody requestBody);

    @POST("front/groupChat/managerGroupMember")
    Observable<Object>managerGroupMember(@Body RequestBody requestBody);

    @POST("front/groupChat/groupDetail")
    Observable<Object>groupDetail(@Body RequestBody requestBody);

    @POST("front/groupChat/friendList")
    Observable<Object>friendList(@Body RequestBody requestBody);

    @POST("front/vip/rights")
    Observable<Object>rights(@Body RequestBody requestBody);

    @POST("front/vip/whyPay")
    Observable<Object>whyPay(@Body RequestBody requestBody);

    /**
     * checkVip, createVipOrder and buyVip are separate requests. Any required order among them,
     * such as creating an order before buying, is not expressed here and is left to the caller's
     * sequence.
     */
    @POST("front/vip/checkVip")
    Observable<Object>checkVip(@Body RequestBody requestBody);

    @POST("front/vip/createVipOrder")
    Observable<Object>createVipOrder(@Body RequestBody requestBody);

    @POST("front/vip/buyVip")
    Observable<Object>buyVip(@Body RequestBody requestBody);

    @POST("front/user/imOnlineStatus")
    Observable<Object>imOnlineStatus(@Body RequestBody requestBody);

    @POST("front/clipCard/friendLikeList")
    Observable<Object>friendLikeList(@Body RequestBody requestBody);

    @POST("front/clipCard/friendLikeDetail")
    Observable<Object>friendLikeDetail(@Body RequestBody requestBody);

    @POST("front/meeting/getBusyAnchorList")
    Observable<Object> getBusyAnchorList(@Body RequestBody requestBody);

    @POST("front/clipCard/clipCardUserList")
    Observable<Object>clipCardUserList(@Body RequestBody requestBody);

    @POST("front/user/checkPhoneCode")
    Observable<Object>checkPhoneCode(@Body RequestBody requestBody);

    @POST("front/user/bindClientId")
    Observable<Object>bindClientId(@Body RequestBody requestBody);

    @POST("front/home/cancel")
    Observable<Object>cancel(@Body RequestBody requestBody);

    @POST("front/user/checkBalanceIsEnough")
    Observable<Object>checkBalanceIsEnough(@Body RequestBody requestBody);

    @POST("front/user/checkPhoneBind")
    Observable<Object>checkPhoneBind(@Body RequestBody requestBody);

    @POST("front/user/getOnlineStatus")
    Observable<Object>getOnlineStatus(@Body RequestBody requestBody);

    @POST("front/user/getUserInviteSummaryData")
    Observable<Object>getUserInviteSummaryData(@Body RequestBody requestBody);

    @POST("front/home/setting")
    Observable<Object>setting(@Body RequestBody requestBody);

    @POST("front/meeting/forbidPrivateMeeting")
    Observable<Object>forbidPrivateMeeting(@Body RequestBody requestBody);

    @POST("front/live/forbidSendMsg")
    Observable<Object>forbidSendMsg(@Body RequestBody requestBody);

    @POST("front/user/bindPhone")
    Observable<Object>bindPhone(@Body RequestBody requestBody);

    @POST("front/meeting/checkCanMeeting")
    Observable<Object>checkCanMeeting(@Body RequestBody requestBody);

    @POST("front/live/liveRoom")
    Observable<Object>liveRoom(@Body RequestBody requestBody);

    @POST("front/live/liveRoomOverData")
    Observable<Object>liveRoomOverData(@Body RequestBody requestBody);

    @POST("front/live/liveEventNotify")
    Observable<Object>liveEventNotify(@Body RequestBody requestBody);

    /**
     * The method name giverlList differs by one letter from its path segment giverList, so
     * searches for one do not find the other.
     */
    @POST("front/live/giverList")
    Observable<Object>giverlList(@Body RequestBody requestBody);

    @POST("front/user/verifyResult")
    Observable<Object> verifyResult(@Body RequestBody requestBody);

    /**
     * joinRoom and joinRoomCallback are two independent POSTs. The callback is not sent
     * automatically after joinRoom; a caller has to subscribe to it separately.
     */
    @POST("front/live/joinRoom")
    Observable<Object> joinRoom(@Body RequestBody requestBody);

    @POST("front/live/joinRoomCallback")
    Observable<Object>joinRoomCallback(@Body RequestBody requestBody);

    @POST("front/live/anchorInviteJoinRoom")
    Observable<Object>anchorInviteJoinRoom(@Body RequestBody requestBody);

    @POST("front/live/userApplyJoinRoom")
    Observable<Object>userApplyJoinRoom(@Body RequestBody requestBody);

    @POST("front/live/liveStatus")
    Observable<Object>liveStatus(@Body RequestBody requestBody);

    @POST("front/live/leaveRoom")
    Observable<Object>leaveRoom(@Body RequestBody requestBody);

    @POST("front/meeting/sendMeetingWaitNotify")
    Observable<Object>sendMeetingWaitNotify(@Body RequestBody requestBody);

    @POST("front/meeting/cancelWaiting")
    Observable<Object>cancelWaiting(@Body RequestBody requestBody);

    @POST("front/meeting/submitAskForMeeting")
    Observable<Object>submitAskForMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/myAskForMeeting")
    Observable<Object>myAskForMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/cancelAskForMeeting")
    Observable<Object>cancelAskForMeeting(@Body RequestBody requestBody);

    @POST("front/home/shareInfo")
    Observable<Object>shareInfo(@Body RequestBody requestBody);

    /**
     * Three configuration calls use different modules: appConfig and appSwitchConfig are under
     * front/home, while appPayTypeConfig is under its own front/appConfig prefix.
     */
    @POST("front/home/appConfig")
    Observable<Object> appConfig(@Body RequestBody requestBody);

    @POST("front/meeting/completeMeeting")
    Observable<Object>completeMeeting(@Body RequestBody requestBody);

    @POST("front/meeting/meetingAppraise")
    Observable<Object>meetingAppraise(@Body RequestBody requestBody);

    @POST("front/meeting/submitMeetingAppraise")
    Observable<Object>submitMeetingAppraise(@Body RequestBody requestBody);

    @POST("front/meeting/sayHello")
    Observable<Object>sayHello(@Body RequestBody requestBody);

    @POST("front/meeting/meetingList")
    Observable<Object>meetingList(@Body RequestBody requestBody);

    @POST("front/live/liveRoomList")
    Observable<Object>liveRoomList(@Body RequestBody requestBody);

    @POST("front/live/liveRoomManage")
    Observable<Object>liveRoomManage(@Body RequestBody requestBody);

    @POST("front/live/vistorList")
    Observable<Object>vistorList(@Body RequestBody requestBody);

    @POST("front/live/vistorAllList")
    Observable<Object>vistorAllList(@Body RequestBody requestBody);



    /**
     * Like every call here, this makes no request until it is subscribed. Each new subscription
     * sends one more POST, so a repeated health check needs a fresh subscription each time.
     */
    @POST("front/live/liveRoomHealthCheck")
    Observable<Object>liveRoomHealthCheck(@Body RequestBody requestBody);

    @POST("front/meeting/meetingRule")
    Observable<Object>meetingRule(@Body RequestBody requestBody);

    @POST("front/user/inviteIncomeList")
    Observable<Object>inviteIncomeList(@Body RequestBody requestBody);

    @POST("front/appConfig/appPayTypeConfig")
    Observable<Object>appPayTypeConfig(@Body RequestBody requestBody);

    @POST("front/gift/createRechargeOrder")
    Observable<Object>createRechargeOrder(@Body RequestBody requestBody);

    @POST("front/meeting/meetingOverData")
    Observable<Object>meetingOverData(@Body RequestBody requestBody);

    @POST("front/home/appSwitchConfig")
    Observable<Object>appSwitchConfig(@Body RequestBody requestBody);

    @POST("front/live/joinRoomUserList")
    Observable<Object>joinRoomUserList(@Body RequestBody requestBody);

    /**
     * updateOnlineStatus sends the status, while getOnlineStatus and imOnlineStatus, both under
     * front/user, read it through their own paths.
     */
    @POST("front/user/updateOnlineStatus")
    Observable<Object>updateOnlineStatus(@Body RequestBody requestBody);
}
