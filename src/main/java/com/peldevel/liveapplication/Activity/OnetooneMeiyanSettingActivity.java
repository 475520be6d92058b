/*
 * Shows the beauty-filter settings panel over the base activity's camera view and connects its
 * controls to the face renderer. The no-argument onCreate hook inflates the panel into the base
 * class's bottom ViewStub and makes the close button finish. It passes mFURenderer to the control
 * view as its listener, so control changes go to the renderer built in initFURenderer.
 */
package com.peldevel.liveapplication.Activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.faceunity.FURenderer;
import com.peldevel.liveapplication.FUBaseActivity;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.RtcFaceunity.BeautyControlView;

public class OnetooneMeiyanSettingActivity extends FUBaseActivity {
    private RelativeLayout mRelativeLayout;
    private ImageView mclose;
    private BeautyControlView mBeautyControlView;

    @Override
    protected void onCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mBottomViewStub.setLayoutResource(R.layout.activity_onetoone_meiyan_setting);
        mRelativeLayout = (RelativeLayout) mBottomViewStub.inflate();
        mclose = mRelativeLayout.findViewById(R.id.close);
        mBeautyControlView = mRelativeLayout.findViewById(R.id.fu_beauty_control);
        mclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBeautyControlView.setOnFUControlListener(mFURenderer);
    }

    @Override
    protected FURenderer initFURenderer() {
        // Builds a renderer tracking up to 4 faces, oriented by the front camera value, with input
        // texture type 1, and registers this activity for debug and tracking-status callbacks.
        return new FURenderer.Builder(this)
                .maxFaces(4)
                .inputImageOrientation(mFrontCameraOrientation)
                .inputTextureType(1) //Texture2d或byte.[] 二选一 或者不设置
                .setOnFUDebugListener(this)
                .setOnTrackingStatusChangedListener(this)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mBeautyControlView != null) {
            mBeautyControlView.onResume();
        }
    }
}
