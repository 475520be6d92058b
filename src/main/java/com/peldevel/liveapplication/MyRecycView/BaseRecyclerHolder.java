/*
 * Wraps a row's root view and offers setters that find a child by id and configure it: text,
 * images through Glide or GlideUtil, visibility, colours, tag labels and nested lists. Every
 * lookup goes through getView(), which caches each found child in a SparseArray keyed by id, so a
 * recycled row searches its view tree once per id. The typed setters cast the cached view to the
 * type their local variable expects, so passing the id of a different kind of view throws
 * ClassCastException. Most setters return this so calls can be chained.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.peldevel.liveapplication.GetDataBean.getTagBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.ui.ExpandTextView;
import com.peldevel.liveapplication.ui.FlowLayoutDemo;
import com.peldevel.liveapplication.ui.HorizontalRecyclerView;
import com.peldevel.liveapplication.utils.FlowGroupView;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;

import java.util.List;

public class BaseRecyclerHolder extends RecyclerView.ViewHolder {

    /**
     * Used to create TextViews, layout managers and Glide requests for this row.
     */
    private Context context;
    /**
     * Child views by id; the initial capacity of 8 grows as more ids are looked up.
     */
    private SparseArray<View> views;

    protected BaseRecyclerHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>(8);
    }

    static BaseRecyclerHolder getRecyclerHolder(Context context, View itemView) {
        return new BaseRecyclerHolder(context, itemView);
    }

    //获取集合
    public  SparseArray<View> getViews(){
        // Returns the live cache rather than a copy, so entries a caller adds are seen by later
        // lookups.
        return views;
    }

    private <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // The view tree is searched only on a cache miss; a null result is stored too, but
            // get() returns null for it, so that id is searched again next time.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the type comes from the variable the caller assigns to.
        return (T) view;
    }
    //LinearLayout按钮事件
    public LinearLayout LinearLayoutViewOnClick(int viewId) {
        // These accessors only return the cached child; the caller attaches any click listener
        // itself.
        return getView(viewId);
    }
    //Button按钮事件
    public Button ButtonViewOnClick(int viewId) {
        return getView(viewId);
    }

    //RecyclerView
    public RecyclerView RecyclerViewOnClick(int viewId) {
        return getView(viewId);
    }

    //RelativeLayout
    public RelativeLayout RelativeLayoutViewOnClick(int viewId) {
        return getView(viewId);
    }
    //imageview点击事件
    public ImageView ImageViewOnClick(int viewId) {
        return getView(viewId);
    }
    //设置文字
    public BaseRecyclerHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }



    //标签设置
    public BaseRecyclerHolder setflowLayoutText(int viewId, List<getTagBean.DataBean> list) {
        FlowLayoutDemo view = getView(viewId);
        // Each tag is drawn with label_item; getCover writes the tag name at that position into
        // labelText, while setCover leaves the item untouched.
        view.setAdapter(list,R.layout.label_item,new FlowLayoutDemo.ItemView(){

            @Override
            protected void setCover(Object obj, FlowLayoutDemo.ViewHolder holder, View view, int position) {

            }

            @Override
            protected void getCover(Object obj, FlowLayoutDemo.ViewHolder holder, View view, int position) {
                // Reads from the list passed to this call, which the anonymous class captures.
                holder.setText(R.id.labelText,list.get(position).getTagName());
            }
        });
        return this;
    }

    public BaseRecyclerHolder setCharSequenceText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }


    //设置文字和图片的展开
    public BaseRecyclerHolder setExpandTextView(int viewId, String contents, String devicname) {

        ExpandTextView expandTextView = getView(viewId);

        // The view is hidden when the second string is null or empty, whatever contents holds;
        // otherwise both strings are passed on.
        if (TextUtils.isEmpty(devicname)) {
            expandTextView.setVisibility(View.GONE);
        } else {
            expandTextView.setVisibility(View.VISIBLE);
            expandTextView.setText(contents, devicname);
        }
        return this;

    }
    //设置图片和视频
    public BaseRecyclerHolder setImgRecyclerView(int viewId, RecyclerView.Adapter adapter, int imgNum) {
        XRecyclerView recyclerView = getView(viewId);
        //设置图片的列数
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context, imgNum == 1 ? 1 : 3);
        // Scrolling is turned off on the manager, and pull-refresh and load-more are turned off on
        // the list, so the nested list does none of these by itself.
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setPullRefreshEnabled(false);

        // The cast assumes the list's animator is a SimpleItemAnimator; turning off change
        // animations stops rebound images from cross-fading.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);

        return this;
    }
    //内嵌横向recyclerView
    public BaseRecyclerHolder setRecyclerView(int viewId, RecyclerView.Adapter adapter) {

        HorizontalRecyclerView horizontalRecyclerView = getView(viewId);

        // A new horizontal manager is created on every call, so each bind replaces the previous
        // one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        horizontalRecyclerView.setLayoutManager(layoutManager);
        horizontalRecyclerView.setAdapter(adapter);

        return this;

    }

    //群聊
    public BaseRecyclerHolder setGroupChatRecyclerView(int viewId, RecyclerView.Adapter adapter) {

        RecyclerView recyclerView = getView(viewId);

        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(context, LinearLayoutManager.VERTICAL);
        layoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        return this;

    }
    //设置下划线文字
    public BaseRecyclerHolder setAliasText(int viewId, String text) {
        TextView view = getView(viewId);
        // setFlags replaces all paint flags with underline alone, which clears anti-aliasing; the
        // next line turns it back on.
        view.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        view.getPaint().setAntiAlias(true);//抗锯齿
        view.setText(text);
        return this;
    }
    //设置图片资源
    public BaseRecyclerHolder setImageResource(int viewId, int id) {
        ImageView view = getView(viewId);
        view.setImageResource(id);
        return this;
    }

    //设置标签
    public BaseRecyclerHolder setGrilview(int viewId,List<String> list) {
        FlowGroupView view =getView(viewId);

        // Old labels are removed first so a recycled row does not keep the tags of an earlier
        // item.
        view.removeAllViews();
        for (int i = 0;i<list.size();i++) {
            TextView textView = new TextView(context);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are raw pixels (5 on each side), while padding is converted with dp2px from
            // 1 vertically and 4 horizontally.
            layoutParams.setMargins(5,5,5,5);
            int padding =new ScaleUtils().dp2px(context,1);
            int horizontaPadding =new ScaleUtils().dp2px(context,4);
            textView.setPadding(horizontaPadding,padding,horizontaPadding,padding);
            textView.setLayoutParams(layoutParams);
            textView.setBackgroundResource(R.drawable.label_show_background);

            textView.setText(list.get(i));
            // TextView.setTextSize(float) takes scaled pixels, so this is 12sp.
            textView.setTextSize(12);
            textView.setTextColor(Color.WHITE);

            view.addView(textView);
        }
        return this;
    }


    //设置图片
    public BaseRecyclerHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);

        return this;
    }

    //设置背景色
    public BaseRecyclerHolder setLinearBack(int viewId, int color) {
        LinearLayout view = getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }
    //设置背景色
    public void setTextviewBack(int viewId, int color) {
        TextView view = getView(viewId);
        view.setBackgroundColor(color);

    }
    //隐藏显示选择
    public void setTextviewVision(int viewId, int i) {
        TextView view = getView(viewId);
        view.setVisibility(i);

    }
    //设置背景
    public void setTextviewBackgroundResource(int viewId, int id) {
        TextView view = getView(viewId);
        view.setBackgroundResource(id);
    }
    //设置背景
    public void setLinearLayoutBack(int viewId, int color) {
        LinearLayout view = getView(viewId);
        // The int is used as a background resource id, not as a colour value.
        view.setBackgroundResource(color);
    }

    //设置是否显示
    public void setLinearLayoutVision(int viewId, int i) {
        LinearLayout view = getView(viewId);
        view.setVisibility(i);
    }

    //设置文字颜色
    public void setTextviewColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
    }
    //设置粗体
    public void setTextviewBold(int viewId, boolean bool) {
        TextView view = getView(viewId);
        // Fake bold thickens the strokes of the current typeface instead of switching to a bold
        // typeface.
        view.getPaint().setFakeBoldText(bool);//设置true之后就是粗体了

    }
    //设置是否显示
    public void setextviewVisibility(int viewId, int i) {
        TextView view = getView(viewId);
        view.setVisibility(i);

    }
    //设置是否显示
    public void setImageviewVisibility(int viewId, int i) {
        ImageView view = getView(viewId);
        view.setVisibility(i);

    }

    //设置圆角
    public BaseRecyclerHolder setImageURI(int viewId, String uri) {
        ImageView view = getView(viewId);
        // An empty uri leaves the image as it was, which in a recycled row can be the previous
        // item's picture; a null uri throws NullPointerException.
        if (!uri.isEmpty()) {
            new GlideUtil().setGlideRound(uri, view, 8);
        }
        return this;
    }

    //设置指定圆角
    public BaseRecyclerHolder setAllImageURI(int viewId, String uri,int con) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setAllGlideRound(uri, view,con);
        }
        return this;
    }
    //设置图片大小，宽高都超过500时按比例缩到500以内
    public BaseRecyclerHolder setImageSize(int viewId, String uri,int con, int width, int height) {
        ImageView view = getView(viewId);

        // Only when both sides exceed 500 is the size scaled so the longer side becomes 500,
        // keeping the ratio with integer division: 1000x800 gives 500x400, 600x1200 gives 300x500,
        // 800x800 gives 500x500, and 400x900 stays as it is because the width is not over 500.
        int abulit=500;
        if (width>abulit&&height>abulit){
            if (width>height){
                height=height*abulit/width;
                width=abulit;
            }else if (width<height){
                width=width*abulit/height;
                height=abulit;
            }else {
                width=abulit;
                height=abulit;
            }
        }

        // Assumes the view already has layout params from its parent; the width and height are set
        // in pixels.
        ViewGroup.LayoutParams layoutParams=view.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=height;

        view.setLayoutParams(layoutParams);

        if (!uri.isEmpty()) {
            new GlideUtil().setAllGlideRound(uri, view,con);
        }
        return this;
    }

    //设置图片
    public void setYuanImageURI(int viewId, String uri) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setCircleImg(uri, view);
        }
    }
    //设置带边框的圆形图片
    public void setYuanImageStrickURI(int viewId, String uri,int con) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setCircleStrickImg(uri, view,con);
        }

    }
    public void setRoundImageViewURI(int viewId, String uri) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setCircleImg(uri, view);
        }
    }

    //设置本地图片
    public void setLoaclImgURI(int viewId, int uri) {
        ImageView view = getView(viewId);
        // There is no empty check here because the image is a resource id, not a string.
        new GlideUtil().setLoaclImg(uri, view);

    }
    //设置不裁剪的图片
    public void setNoCropImgURI(int viewId, String uri) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setNoCropImg(uri, view);
        }

    }
    //设置指定圆角的图片
    public void setAllGlideStrickImg(int viewId, String uri,int con) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setAllGlideRound(uri, view,con);
        }

    }

    //设置不裁剪的主题图片
    public void setNoCropThemeImgURI(int viewId, String uri) {
        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            new GlideUtil().setNoCropThemeImg(uri, view);
        }

    }

    public RecyclerView getRecycview(int viewId) {
        RecyclerView view = getView(viewId);
        return view;
    }

    //图片异步加载


    public void setImgURI(int viewId, String uri) {

        ImageView view = getView(viewId);
        if (!uri.isEmpty()) {
            // Loads directly through Glide with the holder's context, without the corner rounding
            // the GlideUtil setters apply.
            Glide.with(context).load(Uri.parse(uri)).into(view);
        }
    }

    public TextView TextViewViewOnClick(int viewId) {
        return getView(viewId);
    }


}
