// Stand-in for the ImageSelector library (com.yuyh.library.imgsel): a grid of the device's pictures; a tap picks one (or ticks several, confirmed by the title button) and returns their paths under "result".
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

public class ISListActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private ISListConfig mConfig;
    private final List<String> mImages = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private TextView mConfirm;
    private BaseAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfig = (ISListConfig) getIntent().getSerializableExtra("config");
        if (mConfig == null) mConfig = new ISListConfig();
        if (mConfig.statusBarColor != -1) getWindow().setStatusBarColor(mConfig.statusBarColor);
        if (mConfig.multiSelect && mConfig.rememberSelected) mSelected.addAll(ISNav.getInstance().rememberedSelection);
        int pad = dp(12);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mConfig.titleBgColor);
        View back;
        if (mConfig.backResId != -1) {
            ImageView iv = new ImageView(this);
            iv.setImageResource(mConfig.backResId);
            back = iv;
        } else {
            TextView tv = new TextView(this);
            tv.setText("<");
            tv.setTextColor(mConfig.titleColor);
            back = tv;
        }
        back.setPadding(pad, pad, pad, pad);
        back.setOnClickListener(v -> finish());
        TextView title = new TextView(this);
        title.setText(mConfig.title);
        title.setTextColor(mConfig.titleColor);
        title.setTextSize(17);
        title.setGravity(Gravity.CENTER);
        mConfirm = new TextView(this);
        mConfirm.setTextColor(mConfig.btnTextColor);
        mConfirm.setPadding(pad, pad, pad, pad);
        mConfirm.setOnClickListener(v -> finishWith(mSelected));
        mConfirm.setVisibility(mConfig.multiSelect ? View.VISIBLE : View.INVISIBLE);
        bar.addView(back);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mConfirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(dp(2));
        grid.setVerticalSpacing(dp(2));
        mAdapter = new GridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener((parent, view, position, id) -> onTile(position));
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        loadImages();
        updateConfirm();
    }

    private void loadImages() {
        String[] columns = {MediaStore.Images.Media.DATA};
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null) mImages.add(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onTile(int position) {
        if (mConfig.needCamera && position == 0) {
            startActivityForResult(new Intent(this, ISCameraActivity.class), REQUEST_CAMERA);
            return;
        }
        String path = mImages.get(position - (mConfig.needCamera ? 1 : 0));
        if (!mConfig.multiSelect) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
            return;
        }
        if (mSelected.contains(path)) mSelected.remove(path);
        else if (mSelected.size() < mConfig.maxNum) mSelected.add(path);
        updateConfirm();
        mAdapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        mConfirm.setText("OK (" + mSelected.size() + "/" + mConfig.maxNum + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        if (mConfig.multiSelect && mConfig.rememberSelected) {
            ISNav.getInstance().rememberedSelection.clear();
            ISNav.getInstance().rememberedSelection.addAll(paths);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && data != null && data.getStringExtra("result") != null) {
            ArrayList<String> paths = mConfig.multiSelect ? new ArrayList<>(mSelected) : new ArrayList<>();
            paths.add(data.getStringExtra("result"));
            finishWith(paths);
        }
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size() + (mConfig.needCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int size = parent.getWidth() > 0 ? parent.getWidth() / 3 : dp(120);
            FrameLayout tile = new FrameLayout(ISListActivity.this);
            tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            if (mConfig.needCamera && position == 0) {
                TextView camera = new TextView(ISListActivity.this);
                camera.setText("Camera");
                camera.setGravity(Gravity.CENTER);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                tile.addView(camera, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return tile;
            }
            String path = mImages.get(position - (mConfig.needCamera ? 1 : 0));
            ImageView image = new ImageView(ISListActivity.this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            tile.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ISNav.getInstance().displayImage(ISListActivity.this, path, image);
            if (mSelected.contains(path)) tile.setForeground(new android.graphics.drawable.ColorDrawable(0x66000000));
            return tile;
        }
    }
}
