/*
 * Shows a grid of photo URLs with an "add" tile after them while fewer than mMaxNum photos are
 * present. getItemCount and onBindViewHolder share one rule: positions below the list size show a
 * rounded photo, and the one extra position shows the add image. Each holder routes taps on its
 * three image views and long presses on its root view to the adapter's single OnItemClickListener,
 * passing getAdapterPosition(). mIsDelete only toggles the delete icon on photo tiles.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.GlideUtil;

import java.util.List;

public class PhotoWallAdapter extends RecyclerView.Adapter<PhotoWallAdapter.MyViewHolder> {

    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater mInflater;
    /**
     * Photo limit: once the list holds this many entries, the add tile is no longer counted or
     * drawn.
     */
    private int mMaxNum;
    private boolean mIsDelete = false;


    private OnItemClickListener mOnItemClickListener;

    /**
     * The list is kept by reference, so later changes to it by the caller show up after the next
     * notify call.
     */
    public PhotoWallAdapter(Context context, List<String> datats, int maxNum) {
        this.mContext = context;
        this.mDatas = datats;
        this.mMaxNum = maxNum;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list and rebinds every row; null is allowed and yields a single add tile.
     */
    public void setData(List<String> datas){
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.photowall_item,parent,false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Same split as getItemCount. Under the limit, a position equal to the list size is the
        // add tile. At or over the limit, every position is a photo.
        if (mDatas==null||mDatas.size()<mMaxNum){
            if (mDatas==null||mDatas.size()==0){
                new GlideUtil().setLoaclImg(R.mipmap.addphotoimg,holder.photoImg);
                holder.mIvAddPhoto.setVisibility(View.VISIBLE);
                holder.mIvDelete.setVisibility(View.GONE);
            }else {
                // Example with maxNum 9 and 3 URLs: positions 0 to 2 load photos, and position 3
                // falls to the add tile below.
                if (position<mDatas.size()){
                    String url = mDatas.get(position);
                    holder.mIvAddPhoto.setVisibility(View.GONE);
                    new GlideUtil().setAllGlideRound(url,holder.photoImg,20);
                    if (mIsDelete){
                        holder.mIvDelete.setVisibility(View.VISIBLE);
                    }else {
                        holder.mIvDelete.setVisibility(View.GONE);
                    }
                }else {
                    new GlideUtil().setLoaclImg(R.mipmap.addphotoimg,holder.photoImg);
                    holder.mIvAddPhoto.setVisibility(View.VISIBLE);
                    holder.mIvDelete.setVisibility(View.GONE);
                }
            }
        }else{
            String url = mDatas.get(position);
            holder.mIvAddPhoto.setVisibility(View.GONE);
            new GlideUtil().setAllGlideRound(url,holder.photoImg,20);
            if (mIsDelete){
                holder.mIvDelete.setVisibility(View.VISIBLE);
            }else {
                holder.mIvDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Examples with mMaxNum 9: null or empty gives 1 (just the add tile), 3 photos give 4, and
        // 9 photos give 9 with no add tile.
        if (mDatas==null||mDatas.size()==0){
            return 1;
        }else if (mDatas.size()<mMaxNum){
            return mDatas.size()+1;
        }else {
            return mDatas.size();
        }
    }

    /**
     * Non-static so that it can read the adapter's mOnItemClickListener and mDatas.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.photoImg)
        ImageView photoImg;
        @BindView(R.id.ivAddPhoto)
        ImageView mIvAddPhoto;
        @BindView(R.id.ivDelete)
        ImageView mIvDelete;

        public MyViewHolder(View view) {
            super(view);
            // Binding must run before anything touches photoImg, mIvAddPhoto or mIvDelete.
            ButterKnife.bind(this,view);
            initListener(view);
        }

        private void initListener(View view){
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemLongClick(v,getAdapterPosition());
                    }
                    // Returns false, so the long press is not marked as consumed.
                    return false;
                }
            });
        }

        @OnClick({R.id.ivAddPhoto, R.id.ivDelete,R.id.photoImg})
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is pending
            // layout, and listeners receive it unchanged.
            switch (v.getId()) {
                case R.id.ivAddPhoto:
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onItemClick(v,getAdapterPosition());
                    }
                    break;
                case R.id.ivDelete:
                    if (mOnItemClickListener!=null){
                        mOnItemClickListener.onisDeleteItemClick(v,getAdapterPosition());
                    }
                    break;
                case R.id.photoImg:
                    if (mOnItemClickListener!=null){
                        // Passes the adapter's current list reference, which may be null when only
                        // the add tile is shown.
                        mOnItemClickListener.onItemPostionClick(v,getAdapterPosition(),mDatas);
                    }
                    break;

            }
        }
    }

    //点击事件的接口，暴露给调用者，各种点击的响应接口
    public interface OnItemClickListener{

        void onItemClick(View v,int position);

        void onItemLongClick(View v,int position);

        void onisDeleteItemClick(View v,int position);

        void onItemPostionClick(View v,int position,List<String> data);

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the flag; tiles already bound keep their icon until they are rebound, for
     * example after notifyDataSetChanged.
     */
    public void setIsDelete(boolean isDelete){
        this.mIsDelete = isDelete;
    }

    public boolean isDelete(){
        return mIsDelete;
    }
}
