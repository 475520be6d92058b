// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): config.CustomFaceConfig, custom emoji groups; the app adds none
// and this chat input has no emoji panel.
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
