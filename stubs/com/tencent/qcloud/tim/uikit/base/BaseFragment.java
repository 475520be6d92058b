// Stand-in for TUIKit (com.tencent.qcloud.tim.uikit): base.BaseFragment, the base of the chat fragment (a support Fragment).
package com.tencent.qcloud.tim.uikit.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
