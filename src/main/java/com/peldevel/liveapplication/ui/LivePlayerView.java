/*
 * Callbacks for showing a live stream from its IDs, title and URL, and for showing its finish
 * data.
 */
package com.peldevel.liveapplication.ui;

import com.peldevel.liveapplication.JavaBean.PublishFinishModel;

public interface LivePlayerView extends BaseView {
     void onShowLive(boolean isPlay,String liveID, String liveTitle,String userID,String live_url);
     void onShowLiveFinish(PublishFinishModel publishFinishModel);
}
