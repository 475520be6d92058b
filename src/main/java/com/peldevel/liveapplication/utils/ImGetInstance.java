/*
 * Turns events from the IM SDK into Android Handler messages for the live-room screens. The
 * listener methods install callbacks for one room, read a numeric eventType from each JSON
 * payload, turn it into a bean with FastJsonTools, and post it with a matching what code. Room
 * chat text and member entries go through getUsersInfo first, which adds the sender's profile
 * custom info to a chatColorBean before posting. Two static fields hold the simple-message
 * listeners, so a new call to the matching method replaces the old one. Group listeners are passed
 * to setGroupListener on each call. The send methods post group text and show the sent message
 * through the same profile lookup.
 */
package com.peldevel.liveapplication.utils;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;

import com.peldevel.liveapplication.Activity.OneToOneLiveRoomActivity;
import com.peldevel.liveapplication.Activity.ScreenStreaming.ScreenChatFragment;
import com.peldevel.liveapplication.GetDataBean.FastJsonTools;
import com.peldevel.liveapplication.GetDataBean.closeRoomBean;
import com.peldevel.liveapplication.GetDataBean.getApplyBean;
import com.peldevel.liveapplication.GetDataBean.getFinishPk;
import com.peldevel.liveapplication.GetDataBean.getIMStreamingCatchBean;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessage;
import com.peldevel.liveapplication.GetDataBean.getImGiftMessageSecondBean;
import com.peldevel.liveapplication.GetDataBean.getInviteBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneGiftBean;
import com.peldevel.liveapplication.GetDataBean.getOneToOneIMSendGiftBean;
import com.peldevel.liveapplication.GetDataBean.getPKAccpt;
import com.peldevel.liveapplication.GetDataBean.getPKChangeBean;
import com.peldevel.liveapplication.GetDataBean.getPKResult;
import com.peldevel.liveapplication.GetDataBean.guanzhuImBean;
import com.peldevel.liveapplication.GetDataBean.onetooneIMNoBananaBean;
import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.MyApplication.MyApplication;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so any instance can be used. The only shared state is the two static
 * listener references, which are common to every instance.
 */
public class ImGetInstance {
    /**
     * Listener installed by getActivityImMessage. It is kept so the next call can remove it before
     * adding a new one.
     */
    private static V2TIMSimpleMsgListener mV2TIMSimpleMsgListener;
    /**
     * Listener installed by getImMessage. It is kept for the same reason, and is separate from the
     * activity listener so the two can be replaced independently.
     */
    private static V2TIMSimpleMsgListener sVideoMsgListener;

    /**
     * Returns true only when the SDK reports the fully logged-in status. Any other status,
     * including a login still in progress, gives false.
     */
    public boolean isImLogin() {
        if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Joins the group with an empty join message. Success and failure are only logged, so callers
     * learn nothing about the outcome.
     */
    public void joinRoom(String roomid) {
        V2TIMManager.getInstance().joinGroup(roomid, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("onetoone", "onSuccess" );
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("onetoone", "onError: "+code+"   "+desc );
            }
        });
    }

    //视频直播
    public void getSetGroupMember(Handler handler, String mCamId) {
        // The listener is installed with setGroupListener. getSetActivityGroupMember and
        // getOnetoOneGiftImMessage install their listeners the same way.
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {

            @Override
            public void onMemberEnter(String s, List<V2TIMGroupMemberInfo> list) {
                super.onMemberEnter(s, list);
                // Group IDs are the room ID with a "cmg" prefix. For example, mCamId "42" matches
                // only group "cmg42", and events from other groups are ignored.
                if (("cmg" + mCamId).equals(s)) {
                    if (list.size() > 0) {
                        List<String> usersList = new ArrayList<>();
                        // Only the first entering member is handled. If several members arrive in
                        // one callback, the others get no entry line.
                        usersList.add(list.get(0).getUserID());
                        chatColorBean mchatColorBean = new chatColorBean();
                        mchatColorBean.setChatType(1);
                        mchatColorBean.setName(list.get(0).getNickName());
                        mchatColorBean.setComeInThing("进入了直播间");
                        mchatColorBean.setSomeThing("来了");
                        // what 3 marks an entry notice (chatType 1). The profile lookup fills in
                        // level, icon and range before the Handler receives it.
                        ImGetInstance.this.getUserPiaoUserMessage(3, mchatColorBean, usersList, handler);
                    }
                }
            }

            @Override
            public void onMemberLeave(String s, V2TIMGroupMemberInfo v2TIMGroupMemberInfo) {
                super.onMemberLeave(s, v2TIMGroupMemberInfo);
            }

            @Override
            public void onReceiveRESTCustomData(String s, byte[] bytes) {
                super.onReceiveRESTCustomData(s, bytes);
                // Turns the REST custom payload into a String using the platform default charset.
                // The payload is then read as JSON.
                String mContent = new String(bytes);
                int mType = 0;
                try {
                    // eventType is read through toString and parseDouble, so both 12 and 12.0
                    // round to 12. If the payload is not JSON or has no eventType, the caught
                    // JSONException leaves mType at 0, and no branch below matches.
                    mType = (int) Math.round(Double.parseDouble(new JSONObject(mContent).get("eventType").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The type is parsed before the group check, but nothing is posted unless the
                // event comes from this room's group.
                if (("cmg" + mCamId).equals(s)) {
                    //                普通聊天消息礼物
                    if (mType == 1) {
                        getImGiftMessage mGetImGiftMessage = FastJsonTools.getBean(mContent, getImGiftMessage.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = mGetImGiftMessage.getMsgBody();
                        handler.sendMessage(msg);
                    } else if (mType == 3) {
                        closeRoomBean mGetIMModule = FastJsonTools.getBean(mContent, closeRoomBean.class);
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = mGetIMModule;
                        handler.sendMessage(msg);
                    } else if (mType == 6) {
                        getPKChangeBean mPKChangeBean = FastJsonTools.getBean(mContent, getPKChangeBean.class);
                        Message msg = new Message();
                        msg.what = 8;
                        msg.obj = mPKChangeBean;
                        handler.sendMessage(msg);
                    } else if (mType == 10) {
                        guanzhuImBean mPKChangeBean = FastJsonTools.getBean(mContent, guanzhuImBean.class);
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = mPKChangeBean;
                        handler.sendMessage(msg);
                    } else if (mType == 11) {
                        Message msg = new Message();
                        msg.what = 11;
                        handler.sendMessage(msg);
                    } else if (mType == 12) {
                        // eventType 12 in video rooms turns into getOneToOneIMSendGiftBean. The
                        // activity listener turns the same code into getOneToOneGiftBean instead.
                        getOneToOneIMSendGiftBean mgetOneToOneGiftIMBean = FastJsonTools.getBean(mContent, getOneToOneIMSendGiftBean.class);
                        Message msg = new Message();
                        msg.what = 12;
                        msg.obj = mgetOneToOneGiftIMBean;
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //活动直播
    public void getSetActivityGroupMember(Handler handler, String mCamId) {
        // The same structure as the video-room listener, but it maps a different set of
        // eventTypes. Entry notices go through getPiaoUserMessage instead of
        // getUserPiaoUserMessage.
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {

            @Override
            public void onMemberEnter(String s, List<V2TIMGroupMemberInfo> list) {
                super.onMemberEnter(s, list);
                Log.e("onMemberEnter", "onNewMessage: " + list.get(0).toString());
                // The same "cmg" prefix filter on the group ID as in the video-room listener.
                if (("cmg" + mCamId).equals(s)) {
                    if (list.size() > 0) {
                        List<String> usersList = new ArrayList<>();
                        usersList.add(list.get(0).getUserID());
                        chatColorBean mchatColorBean = new chatColorBean();
                        mchatColorBean.setChatType(1);
                        mchatColorBean.setName(list.get(0).getNickName());
                        mchatColorBean.setComeInThing("进入了直播间");
                        mchatColorBean.setSomeThing("来了");
                        // Entry notices are posted as what 3 after the profile lookup.
                        ImGetInstance.this.getPiaoUserMessage(3, mchatColorBean, usersList, handler);
                    }
                }
            }

            @Override
            public void onMemberLeave(String s, V2TIMGroupMemberInfo v2TIMGroupMemberInfo) {
                super.onMemberLeave(s, v2TIMGroupMemberInfo);
            }

            @Override
            public void onReceiveRESTCustomData(String s, byte[] bytes) {
                super.onReceiveRESTCustomData(s, bytes);
                Log.e("onRecvGroupTextMessage", "onNewMessage: " + new String(bytes) + "   " + bytes.length);
                String mContent = new String(bytes);
                int mType = 0;
                try {
                    // The same eventType parsing as above: it rounds to an int, and a JSON failure
                    // leaves 0.
                    mType = (int) Math.round(Double.parseDouble(new JSONObject(mContent).get("eventType").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (("cmg" + mCamId).equals(s)) {
//                普通聊天消息礼物
                    if (mType == 1) {
                        getImGiftMessage mGetImGiftMessage = FastJsonTools.getBean(mContent, getImGiftMessage.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = mGetImGiftMessage.getMsgBody();
                        handler.sendMessage(msg);
                    } else if (mType == 2) {
                        getImGiftMessageSecondBean mGetImGiftMessageSecondBean = FastJsonTools.getBean(mContent, getImGiftMessageSecondBean.class);
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = mGetImGiftMessageSecondBean.getMsgBody().getAmount();
                        handler.sendMessage(msg);
                    } else if (mType == 4) {
                        // In activity rooms the close event is eventType 4, posted as what 4. In
                        // video rooms it is eventType 3.
                        closeRoomBean mGetIMModule = FastJsonTools.getBean(mContent, closeRoomBean.class);
                        Message msg = new Message();
                        msg.what = 4;
                        msg.obj = mGetIMModule;
                        handler.sendMessage(msg);
                    } else if (mType == 10) {
                        guanzhuImBean mPKChangeBean = FastJsonTools.getBean(mContent, guanzhuImBean.class);
                        Message msg = new Message();
                        msg.what = 10;
                        msg.obj = mPKChangeBean;
                        handler.sendMessage(msg);
                    } else if (mType == 12) {
                        // eventType 12 posts a getOneToOneGiftBean as what 12.
                        getOneToOneGiftBean mPKChangeBean = FastJsonTools.getBean(mContent, getOneToOneGiftBean.class);
                        Message msg = new Message();
                        msg.what = 12;
                        msg.obj = mPKChangeBean;
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    //视频直播 消息模块
    public void getImMessage(Handler handler, String mCamId) {
        // Removes the previous video listener before adding a new one, so repeated calls leave
        // only one active. Calling the method again with another room switches the filter to that
        // room.
        if (sVideoMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(sVideoMsgListener);
        }
        sVideoMsgListener = new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvC2CTextMessage(String userID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(userID, sender, text);
                int mType = 0;
                try {
                    // One-to-one text is parsed the same way as the group payloads. Text that is
                    // not JSON leaves mType 0 and posts nothing.
                    mType = (int) Math.round(Double.parseDouble(new JSONObject(text).get("eventType").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // eventType 15 posts a getInviteBean as what 15. eventType 17 posts what 17 with
                // no object.
                if (mType == 15) {
                    getInviteBean mGetInviteBean = FastJsonTools.getBean(text, getInviteBean.class);
                    Message msg = new Message();
                    msg.what = 15;
                    msg.obj = mGetInviteBean;
                    handler.sendMessage(msg);
                } else if (mType == 17) {
                    Message msg = new Message();
                    msg.what = 17;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                Html.fromHtml("<font color='green'>" + sender.getNickName() + "：</font>" + text);
                // Only text from this room's "cmg"-prefixed group becomes a chat line (chatType
                // 2).
                if (("cmg" + mCamId).equals(groupID)) {
                    chatColorBean mchatColorBean = new chatColorBean();
                    mchatColorBean.setChatType(2);
                    mchatColorBean.setName(sender.getNickName());
                    mchatColorBean.setSomeThing(text);
                    // usrid is set to the message ID here. getUserPiaoUserMessage later replaces
                    // it with the sender's user ID before the Handler receives the bean.
                    mchatColorBean.setUsrid(msgID);
                    List<String> usersList = new ArrayList<>();
                    usersList.add(sender.getUserID());
                    // Chat lines are posted as what 0 once the sender's profile has been looked
                    // up.
                    ImGetInstance.this.getUserPiaoUserMessage(0, mchatColorBean, usersList, handler);
                }
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        };
        // The listener is stored in the static field before it is added, so the next call can find
        // it and remove it.
        V2TIMManager.getInstance().addSimpleMsgListener(sVideoMsgListener);
    }

    //活动直播消息模块
    public void getActivityImMessage(Handler handler, String mCamId) {
        // The same replace-then-add pattern as getImMessage, using a separate static field.
        if (mV2TIMSimpleMsgListener != null) {
            V2TIMManager.getInstance().removeSimpleMsgListener(mV2TIMSimpleMsgListener);
        }
        mV2TIMSimpleMsgListener = new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvC2CTextMessage(String userID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(userID, sender, text);
                int mType = 0;
                try {
                    // The same eventType parsing. Unparseable text leaves 0, and no branch
                    // matches.
                    mType = (int) Math.round(Double.parseDouble(new JSONObject(text).get("eventType").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // eventType 2 arrives here as one-to-one text instead of group REST data. Like the
                // group path, it posts only the amount as what 2.
                if (mType == 2) {
                    getImGiftMessageSecondBean mGetImGiftMessageSecondBean = FastJsonTools.getBean(text, getImGiftMessageSecondBean.class);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = mGetImGiftMessageSecondBean.getMsgBody().getAmount();
                    handler.sendMessage(msg);
                } else if (mType == 4) {
                    // eventType 4 posts the message string from the body, not the whole bean.
                    getIMStreamingCatchBean mgetIMStreamingCatchBean = FastJsonTools.getBean(text, getIMStreamingCatchBean.class);
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = mgetIMStreamingCatchBean.getMsgBody().getMessage();
                    handler.sendMessage(msg);
                } else if (mType == 5) {
                    // eventType 5 is posted as what 6 with a getPKAccpt bean, so the code shifts
                    // here as well.
                    getPKAccpt mgetPKAccpt = FastJsonTools.getBean(text, getPKAccpt.class);
                    Message msg = new Message();
                    msg.what = 6;
                    msg.obj = mgetPKAccpt;
                    handler.sendMessage(msg);
                } else if (mType == 7) {
                    // eventType 7 and eventType 9 keep their numbers as what codes and carry their
                    // PK beans.
                    getPKResult mgetPKResult = FastJsonTools.getBean(text, getPKResult.class);
                    Message msg = new Message();
                    msg.what = 7;
                    msg.obj = mgetPKResult;
                    handler.sendMessage(msg);
                } else if (mType == 9) {
                    getFinishPk mgetFinishPk = FastJsonTools.getBean(text, getFinishPk.class);
                    Message msg = new Message();
                    msg.what = 9;
                    msg.obj = mgetFinishPk;
                    handler.sendMessage(msg);
                } else if (mType == 16) {
                    // eventType 16 posts a getApplyBean as what 16.
                    getApplyBean mApplyBean = FastJsonTools.getBean(text, getApplyBean.class);
                    Message msg = new Message();
                    msg.what = 16;
                    msg.obj = mApplyBean;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Only chat from this room's group is forwarded. Here usrid is the sender's user
                // ID, which the lookup sets to the same value again.
                if (("cmg" + mCamId).equals(groupID)) {
                    chatColorBean mchatColorBean = new chatColorBean();
                    mchatColorBean.setChatType(2);
                    mchatColorBean.setName(sender.getNickName());
                    mchatColorBean.setSomeThing(text);
                    mchatColorBean.setUsrid(sender.getUserID());
                    List<String> usersList = new ArrayList<>();
                    usersList.add(sender.getUserID());
                    // Chat lines are posted as what 0 through getPiaoUserMessage.
                    ImGetInstance.this.getPiaoUserMessage(0, mchatColorBean, usersList, handler);
                }
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        };
        V2TIMManager.getInstance().addSimpleMsgListener(mV2TIMSimpleMsgListener);
    }

    //一对一活动直播消息模块
    public void getOnetoONeActivityImMessage(Handler handler, String mCamId) {
        // Unlike the two methods above, this listener is added directly and kept in no field. Each
        // call adds another listener, and none of them is removed by this class.
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvC2CTextMessage(String userID, V2TIMUserInfo sender, String text) {
                super.onRecvC2CTextMessage(userID, sender, text);
                int mType = 0;
                try {
                    mType = (int) Math.round(Double.parseDouble(new JSONObject(text).get("eventType").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only eventType 14 is handled in one-to-one text. Its message body is posted as
                // what 14.
                if (mType == 14) {
                    onetooneIMNoBananaBean mgetIM = FastJsonTools.getBean(text, onetooneIMNoBananaBean.class);
                    Message msg = new Message();
                    msg.what = 14;
                    msg.obj = mgetIM.getMsgBody();
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
                super.onRecvC2CCustomMessage(msgID, sender, customData);
            }

            @Override
            public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
                super.onRecvGroupTextMessage(msgID, groupID, sender, text);
                // Group chat handling here is the same as in getActivityImMessage: it filters by
                // "cmg" + mCamId and posts what 0.
                if (("cmg" + mCamId).equals(groupID)) {
                    chatColorBean mchatColorBean = new chatColorBean();
                    mchatColorBean.setChatType(2);
                    mchatColorBean.setName(sender.getNickName());
                    mchatColorBean.setSomeThing(text);
                    mchatColorBean.setUsrid(sender.getUserID());
                    List<String> usersList = new ArrayList<>();
                    usersList.add(sender.getUserID());
                    ImGetInstance.this.getPiaoUserMessage(0, mchatColorBean, usersList, handler);
                }
            }

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            }
        });
    }

    //一对一活动直播礼物消息模块
    public void getOnetoOneGiftImMessage(Handler handler, String mCamId) {
        // Handles only gift events (eventType 1) from REST custom data. Member enter and leave
        // callbacks do nothing beyond the defaults.
        V2TIMManager.getInstance().setGroupListener(new V2TIMGroupListener() {

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
                super.onMemberEnter(groupID, memberList);
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                super.onMemberLeave(groupID, member);
            }

            @Override
            public void onReceiveRESTCustomData(String s, byte[] bytes) {
                super.onReceiveRESTCustomData(s, bytes);
                String mContent = new String(bytes);
                int mType = 0;
                try {
                    mType = (int) Math.round(Double.parseDouble(new JSONObject(mContent).get("eventType").toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("onetoone", "onReceiveRESTCustomData: "+ "cmg" + mCamId+"  "+s+"  "+mType+"  "+mContent );
                // The group filter and the eventType-to-what mapping match the other group
                // listeners. Here only what 1 with the gift message body is posted.
                if (("cmg" + mCamId).equals(s)) {
//                普通聊天消息礼物
                    if (mType == 1) {
                        getImGiftMessage mGetImGiftMessage = FastJsonTools.getBean(mContent, getImGiftMessage.class);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = mGetImGiftMessage.getMsgBody();
                        handler.sendMessage(msg);
                    }
                }
            }
        });
    }

    /**
     * The ID is passed to quitGroup unchanged, with no "cmg" prefix added. Both results are
     * ignored.
     */
    public void quitGroup(String mCamId) {
        V2TIMManager.getInstance().quitGroup(mCamId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /**
     * Sends text to the group at normal priority. On success it shows the sent text locally as
     * what 0, using the nickname and sender taken from the returned message.
     */
    public void sendMessage(String msg, String groupID, Handler handler) {
        V2TIMManager.getInstance().sendGroupTextMessage(msg, groupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                chatColorBean mchatColorBean = new chatColorBean();
                mchatColorBean.setChatType(2);
                mchatColorBean.setName(v2TIMMessage.getNickName());
                mchatColorBean.setSomeThing(msg);
                List<String> usersList = new ArrayList<>();
                usersList.add(v2TIMMessage.getSender());
                // The local copy goes through the same profile lookup as received chat, so it gets
                // the same level, icon and range fields.
                ImGetInstance.this.getUserPiaoUserMessage(0, mchatColorBean, usersList, handler);
            }

            @Override
            public void onError(int code, String desc) {
                // Error code 10017 shows a fixed toast. Every other error is ignored silently.
                if (code == 10017) {
                    new ToastUtil(MyApplication.getInstance().getmContext(), "你已被禁言");
                }
            }
        });
    }

    /**
     * Works like sendMessage, but the local copy goes through getPiaoUserMessage. This method
     * takes the fragment's MyHandler, which is passed on as a Handler.
     */
    public void sendActivityMessage(String msg, String groupID, ScreenChatFragment.MyHandler handler) {
        V2TIMManager.getInstance().sendGroupTextMessage(msg, groupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                chatColorBean mchatColorBean = new chatColorBean();
                mchatColorBean.setChatType(2);
                mchatColorBean.setName(v2TIMMessage.getNickName());
                mchatColorBean.setSomeThing(msg);
                List<String> usersList = new ArrayList<>();
                usersList.add(v2TIMMessage.getSender());
                ImGetInstance.this.getPiaoUserMessage(0, mchatColorBean, usersList, handler);
            }

            @Override
            public void onError(int code, String desc) {
                if (code == 10017) {
                    new ToastUtil(MyApplication.getInstance().getmContext(), "你已被禁言");
                }
            }
        });
    }

    /**
     * The same as sendActivityMessage, for the one-to-one room activity's Handler.
     */
    public void sendOnetooneMessage(String msg, String groupID, OneToOneLiveRoomActivity.MyHandler handler) {
        V2TIMManager.getInstance().sendGroupTextMessage(msg, groupID, V2TIMMessage.V2TIM_PRIORITY_NORMAL, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                chatColorBean mchatColorBean = new chatColorBean();
                mchatColorBean.setChatType(2);
                mchatColorBean.setName(v2TIMMessage.getNickName());
                mchatColorBean.setSomeThing(msg);
                List<String> usersList = new ArrayList<>();
                usersList.add(v2TIMMessage.getSender());
                ImGetInstance.this.getPiaoUserMessage(0, mchatColorBean, usersList, handler);
            }

            @Override
            public void onError(int code, String desc) {
                if (code == 10017) {
                    new ToastUtil(MyApplication.getInstance().getmContext(), "你已被禁言");
                }
            }
        });
    }

    //公共方法
    public void getPiaoUserMessage(int what, chatColorBean mchatColorBean, List<String> usersList, Handler handler) {
        // Looks up the profiles of usersList and posts mchatColorBean with the given what code.
        // Every caller in this class passes a list of exactly one user ID.
        V2TIMManager.getInstance().getUsersInfo(usersList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                // If the lookup fails, the bean is still posted without profile fields, with usrid
                // set to the first requested ID. usersList must not be empty.
                mchatColorBean.setUsrid(usersList.get(0));
                Message msg = new Message();
                msg.what = what;
                msg.obj = mchatColorBean;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // Posts one Message for each returned profile. Each one carries the same bean
                // instance.
                for (V2TIMUserFullInfo o : v2TIMUserFullInfos) {
                    // Profile fields change only when custom info exists and is not empty.
                    // Otherwise the bean keeps whatever level, icon and range it already had.
                    if (o.getCustomInfo() != null && o.getCustomInfo().size() > 0) {
                        // Default icon and range addresses are set first, so a key that is missing
                        // still leaves a value.
                        mchatColorBean.setIcon("http://image.media-host.example/1629354545978xk53gk0di3.png");
                        mchatColorBean.setRange("https://image.media-host.example/liveRoomLevel/user/1.png");
                        try {
                            // A missing "Level" key makes new String(null) throw. The catch then
                            // sets level to "1". For example, custom info holding only "Icon" ends
                            // with level "1".
                            mchatColorBean.setLevel(new String(o.getCustomInfo().get("Level")));
                        } catch (Exception e) {
                            mchatColorBean.setLevel("1");
                        }
                        try {
                            mchatColorBean.setIcon(new String(o.getCustomInfo().get("Icon")));
                        } catch (Exception e) {
                            mchatColorBean.setIcon("http://image.media-host.example/1629354545978xk53gk0di3.png");
                        }
                        // The "UserId" key is checked for null rather than caught. The value set
                        // here does not survive, because usrid is set again right after this
                        // block.
                        if (o.getCustomInfo().get("UserId") != null) {
                            mchatColorBean.setUsrid(new String(o.getCustomInfo().get("UserId")));
                        } else {
                            mchatColorBean.setUsrid("");
                        }
                        try {
                            mchatColorBean.setRange(new String(o.getCustomInfo().get("Range")));
                        } catch (Exception e) {
                            mchatColorBean.setRange("https://image.media-host.example/liveRoomLevel/user/1.png");
                        }
                    }
                    // usrid always ends as the first requested user ID, whatever the custom info
                    // held.
                    mchatColorBean.setUsrid(usersList.get(0));
                    Message msg1 = new Message();
                    msg1.what = what;
                    msg1.obj = mchatColorBean;
                    handler.sendMessage(msg1);
                }
            }
        });
    }

    /**
     * Does the same lookup as getPiaoUserMessage. Here the level, icon and range values are first
     * built in locals with default values and then applied together.
     */
    public void getUserPiaoUserMessage(int what, chatColorBean mchatColorBean, List<String> usersList, Handler handler) {
        V2TIMManager.getInstance().getUsersInfo(usersList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onError(int code, String desc) {
                mchatColorBean.setUsrid(usersList.get(0));
                Message msg = new Message();
                msg.what = what;
                msg.obj = mchatColorBean;
                handler.sendMessage(msg);
            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                // One Message is posted per returned profile, all sharing the same bean object.
                for (V2TIMUserFullInfo o : v2TIMUserFullInfos) {
                    if (o.getCustomInfo() != null && o.getCustomInfo().size() > 0) {
                        // Level defaults to "1". A missing key makes new String throw, and the
                        // empty catch keeps the default.
                        String mlevel = "1";
                        try {
                            mlevel = new String(o.getCustomInfo().get("Level"));
                        } catch (Exception e) {

                        }
                        String mIcon = "http://image.media-host.example/1629354545978xk53gk0di3.png";
                        try {
                            mIcon = new String(o.getCustomInfo().get("Icon"));
                        } catch (Exception e) {

                        }
                        String mRange = "https://image.media-host.example/liveRoomLevel/user/1.png";
                        try {
                            mRange = new String(o.getCustomInfo().get("Range"));
                        } catch (Exception e) {

                        }
                        // These three setters run only for a profile with non-empty custom info.
                        // Without it, the bean's earlier level, icon and range are left as they
                        // were.
                        mchatColorBean.setLevel(mlevel);
                        mchatColorBean.setIcon(mIcon);
                        mchatColorBean.setRange(mRange);
                    }
                    // usrid is set here for both the enriched and the plain case. For chat from
                    // getImMessage, this replaces the message ID that was stored earlier.
                    mchatColorBean.setUsrid(usersList.get(0));
                    Message msg = new Message();
                    msg.what = what;
                    msg.obj = mchatColorBean;
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Marks one-to-one messages from this user as read. Both results are ignored.
     */
    public void setMarkC2CMessageAsRead(String userid) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userid, new V2TIMCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }

    /**
     * Marks the group's messages as read. Success and failure are only logged, and the error path
     * logs under the same "onSuccess" label.
     */
    public void setMarkGroupMessageAsRead(String groupId) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.e("onNewMessage", "onSuccess: ");
            }

            @Override
            public void onError(int code, String desc) {
                Log.e("onNewMessage", "onSuccess: " + desc);

            }
        });
    }
}
