// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2): SDK settings given to initSDK; the in-process IM needs none.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
}
