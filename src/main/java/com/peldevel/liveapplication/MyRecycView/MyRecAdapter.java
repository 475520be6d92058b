/*
 * Renders chat messages as rows of colored text, optionally with a user level image and a gift
 * image. Each message's chat type decides how name and content are joined and which images show.
 * calculateTag2 then colors the name prefix and the rest differently and indents the first line.
 * Clicks on the chat container go to an optional listener with the view and position.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldevel.liveapplication.JavaBean.chatColorBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.Empty;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;

import java.util.List;

public class MyRecAdapter extends RecyclerView.Adapter<MyRecAdapter.MyViewHolder> {

    /**
     * Only the reference is final; the list contents can still change, and every bind reads them
     * afresh.
     */
    private final List<chatColorBean> myDataset;
    private Context mContext;

    /**
     * Null until setOnItemClickListener is called, and clicks are dropped while it is null.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    // RecyclerView的ViewHolder
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTextView;
        ImageView giftImg,levelImg;
        LinearLayout chatLayout,imgLinear;

        RelativeLayout chatLinear;

        MyViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.chatItemText);
            chatLayout = view.findViewById(R.id.chatLayout);
            giftImg = view.findViewById(R.id.giftImg);
            levelImg = view.findViewById(R.id.levelImg);
            imgLinear = view.findViewById(R.id.imgLinear);
            chatLinear = view.findViewById(R.id.chatLinear);
        }
    }

    // 初始化数据
    public MyRecAdapter(Context context,List<chatColorBean> myDataset) {
        this.myDataset = myDataset;
        mContext = context;
    }

    // 创建ViewHolder，返回每一项的布局
    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_layout, parent, false);
        return new MyViewHolder(view);
    }

    // 将数据与界面进行绑定的操作
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        String name = myDataset.get(position).getName();
        String someThing = myDataset.get(position).getSomeThing();
        String giftImgUrl = myDataset.get(position).getIcon();

        /**
         * 显示等级
         */
        holder.levelImg.setVisibility(View.VISIBLE);
        // An empty range falls back to a fixed default level image, so non-HTML rows always load
        // some level image.
        if (!Empty.isEmpty(myDataset.get(position).getRange())){
            new GlideUtil().setNoCropImg(myDataset.get(position).getRange(),holder.levelImg);
        }else {
            new GlideUtil().setNoCropImg("https://images.example/liveRoomLevel/user/1.png",holder.levelImg);
        }

        /**
         * chatType = 0 显示 HTML 文本
         * chatType = 1 显示 xxx 内容
         * chatType = 2 显示 xxx : content
         * chatType = 3 显示 xxx 送出 图片
         * chatType = 4 显示 xxx 内容
         */

        if (myDataset.get(position).getChatType()==0){
            holder.levelImg.setVisibility(View.GONE);
            holder.mTextView.setText(Html.fromHtml(someThing));
            holder.imgLinear.setVisibility(View.GONE);
        }else if (myDataset.get(position).getChatType()==1){
            // Types 1 and 4 build the same name-space-content text, with the rest in white.
            String buyOkText = name+" "+someThing;
            calculateTag2(mContext, holder.mTextView, name, buyOkText,R.color.white);
            holder.imgLinear.setVisibility(View.GONE);
        }else if (myDataset.get(position).getChatType()==2){
            // Type 2 joins name and content with a full-width colon.
            String printContent = name+"："+someThing;
            calculateTag2(mContext, holder.mTextView, name, printContent,R.color.white);
            holder.imgLinear.setVisibility(View.GONE);
        }else if (myDataset.get(position).getChatType()==3){
            // Type 3 ignores the content text, shows a fixed suffix in another color and loads the
            // gift icon next to it.
            String sendTag = name+" 送出";
            calculateTag2(mContext, holder.mTextView, name, sendTag,R.color.appointmentnofinish);
            holder.imgLinear.setVisibility(View.VISIBLE);

            new GlideUtil().setNoCropImg(giftImgUrl, holder.giftImg);
        }else if (myDataset.get(position).getChatType()==4){
            String addcontent = name+" "+someThing;
            calculateTag2(mContext, holder.mTextView, name, addcontent,R.color.white);
            holder.imgLinear.setVisibility(View.GONE);
        }

        // A chat type outside 0 to 4 leaves the text and gift row as the recycled holder last had
        // them; the listener set here replaces the previous one.
        holder.chatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, position);
                }
            }
        });

    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        // Needs a non-null list, since size is called directly.
        return myDataset.size();
    }

    /**
     * 对特定位置的文本进行颜色设置
     *
     * @param context  上下文
     * @param textView textview
     * @param start    第一段文本，其长度为第一个颜色的结束位置
     * @param content  全部文本
     * @param color    第二段文本的颜色
     */
    public static void calculateTag2(Context context, TextView textView, String start, String content, int color) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);

        //第一个文本颜色色
        ForegroundColorSpan color1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_81D8D0));

        //第二个文本颜色
        ForegroundColorSpan color2 = new ForegroundColorSpan(ContextCompat.getColor(context, color));

        // Example: start "ab" and content "ab：cd" (length 5) put color_81D8D0 over indices 0 to 2
        // and the given color over 2 to 5; a start longer than content makes setSpan throw.
        style.setSpan(color1, 0, start.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first span is exclusive at both ends and the second inclusive, so only the second
        // would also cover text inserted at its edges.
        style.setSpan(color2, start.length(), content.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        //设置内容的缩进
        SpannableString spannableString = new SpannableString(style);

        // 30dp is converted to pixels for the first-line indent.
        int spandp = new ScaleUtils().dp2px(context,30);

        // The first line is indented by spandp and the following lines by 0, so wrapped lines
        // return to the left edge.
        LeadingMarginSpan leadingMarginSpan2 = new LeadingMarginSpan.Standard(spandp,0);

        // Applied across the whole text so the indent covers every paragraph of the message.
        spannableString.setSpan(leadingMarginSpan2,0,spannableString.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannableString); //数据填充
    }

}
