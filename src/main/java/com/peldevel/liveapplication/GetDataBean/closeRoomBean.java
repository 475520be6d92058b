/*
 * Message shape holding a roomId under msgBody; msgBody is null when that key is absent.
 */
package com.peldevel.liveapplication.GetDataBean;

public class closeRoomBean {
    private MsgBodyBean msgBody;

    public MsgBodyBean getMsgBody() {
        return msgBody;
    }

    public static class MsgBodyBean {
        private String roomId;

        public String getRoomId() {
            return roomId;
        }
    }
}
