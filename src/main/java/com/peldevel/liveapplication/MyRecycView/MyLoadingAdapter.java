/*
 * Binds a list of live room beans to one item layout, showing each room's avatar, nickname and a
 * status tag picked from the live status. The room type picks the overlay: type 2 shows three
 * anchor avatars except in status 4, the reservation status according to the code's own comments,
 * while other types hide the avatars and show a code or pay badge outside status 4. Clicks on the
 * room container go to an optional callback with the row position.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevel.liveapplication.JavaBean.zhiBoRoomDataBean;
import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.GlideUtil;
import com.peldevel.liveapplication.utils.ScaleUtils;

import java.util.List;

public class MyLoadingAdapter extends RecyclerView.Adapter<MyLoadingAdapter.ViewHolder> {

    /**
     * Stored as passed in, so callers who change this list must notify the adapter themselves.
     */
    private List<zhiBoRoomDataBean> datas;

    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * Each view is looked up once per holder, so binding does not repeat findViewById.
         */
        private ImageView img;
        private TextView nickNameTv;
        private LinearLayout roomRela;
        private ImageView liveStatus;

        private ImageView threestatusImg;
        private LinearLayout threeLinear;

        private ImageView topImg,leftImg,rightImg;

        private ImageView codeOrPayImg;

        public ViewHolder(View view){
            super(view);
            img = itemView.findViewById(R.id.img);
            nickNameTv = itemView.findViewById(R.id.nickNameTv);
            roomRela = itemView.findViewById(R.id.roomRela);
            liveStatus = itemView.findViewById(R.id.liveStatus);

            threestatusImg = itemView.findViewById(R.id.threestatusImg);
            threeLinear = itemView.findViewById(R.id.threeLinear);

            topImg = itemView.findViewById(R.id.topImg);
            leftImg = itemView.findViewById(R.id.leftImg);
            rightImg = itemView.findViewById(R.id.rightImg);

            codeOrPayImg = itemView.findViewById(R.id.codeOrPayImg);
        }
    }

    public interface ItemClickCallBack { //1.定义点击事件的回调接口
        void onItemClick(int position);
    }

    /**
     * Null until setClickCallBack is called, and clicks are ignored while it is null.
     */
    private ItemClickCallBack clickCallBack; //2.声明接口

    public void setClickCallBack(ItemClickCallBack clickCallBack) { //4.定义注册点击事件的公共方法
        this.clickCallBack = clickCallBack;
    }

    public MyLoadingAdapter(List<zhiBoRoomDataBean> list,Context context) {
        datas=list;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // Every row inflates the same layout, so viewType is not consulted.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.gril_item,parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // Reset on every bind because holders are recycled; a status outside 1 to 4 leaves the
        // icon from the holder's previous binding in place.
        holder.liveStatus.setVisibility(View.VISIBLE);

        /**
         * 1直播，2pk，3连麦，4预约
         */
        if (datas.get(position).getLiveStatus()==4) {
            //预约中
            holder.liveStatus.setImageResource(R.mipmap.nostarttag);
        } else if (datas.get(position).getLiveStatus()==1) {
            //直播中
            holder.liveStatus.setImageResource(R.mipmap.zhibotag);
        } else if (datas.get(position).getLiveStatus()==2) {
            //pk中
            holder.liveStatus.setImageResource(R.mipmap.pktag);

        }else if (datas.get(position).getLiveStatus()==3) {
            //连麦中
            holder.liveStatus.setImageResource(R.mipmap.siliaotag);

        }

        // The corner radius is the value 8 passed through ScaleUtils.px2dp with this adapter's
        // context.
        new GlideUtil().setAllGlideRound(datas.get(position).getAvatarUrl(),holder.img,new ScaleUtils().px2dp(context,8));

        holder.nickNameTv.setText(datas.get(position).getNickName());
        // Room type 2 always hides the code/pay badge, and the avatar overlay is then decided by
        // live status.
        if (datas.get(position).getRoomType()==2){
            holder.codeOrPayImg.setVisibility(View.GONE);
            /**
             * 1直播，2pk，3连麦，4预約
             * 当状態是預約時，不顯示三人
             */
            if (datas.get(position).getLiveStatus()==4){
                holder.threestatusImg.setVisibility(View.GONE);
                holder.threeLinear.setVisibility(View.GONE);
            }else {
                holder.threestatusImg.setVisibility(View.VISIBLE);
                holder.threeLinear.setVisibility(View.VISIBLE);
                // Needs an anchor list of at least three entries, each a String, mapped in order
                // to the top, left and right avatars; with fewer, get throws
                // IndexOutOfBoundsException.
                new GlideUtil().setCircleStrickImg((String) datas.get(position).getAnchorList().get(0),holder.topImg,R.color.white);
                new GlideUtil().setCircleStrickImg((String) datas.get(position).getAnchorList().get(1),holder.leftImg,R.color.white);
                new GlideUtil().setCircleStrickImg((String) datas.get(position).getAnchorList().get(2),holder.rightImg,R.color.white);
            }
        }else {
            // Any room type other than 2 hides the three-avatar overlay.
            holder.threestatusImg.setVisibility(View.GONE);
            holder.threeLinear.setVisibility(View.GONE);
            /*
             * 1直播，2pk，3连麦，4預約
             * 不是预约状态状態下，显示码
             * */
            if (datas.get(position).getLiveStatus()==4){
                holder.codeOrPayImg.setVisibility(View.GONE);
            }else {
                holder.codeOrPayImg.setVisibility(View.VISIBLE);
            }

            // Only types 3 and 4 set the badge image; any other type keeps the image from the
            // holder's previous binding.
            if (datas.get(position).getRoomType()==3){
                holder.codeOrPayImg.setImageResource(R.mipmap.zhibocodeimg);
            }else if (datas.get(position).getRoomType()==4){
                holder.codeOrPayImg.setImageResource(R.mipmap.zhibopayimg);
            }
        }

        // The lambda captures the position given at bind time, so if rows move without a rebind
        // the callback reports the old index.
        holder.roomRela.setOnClickListener(view -> {
            if (clickCallBack != null) {
                clickCallBack.onItemClick(position); //3.调用回调接口实现的回调方法
            }
        });

    }

    @Override
    public int getItemCount() {
        // Needs a non-null list, since size is called directly.
        return datas.size();
    }

}
