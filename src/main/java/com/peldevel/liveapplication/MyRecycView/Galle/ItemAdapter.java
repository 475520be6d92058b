/*
 * Feeds a RecyclerView a practically endless run of cover images. It reports Integer.MAX_VALUE
 * items and wraps each adapter position back into the backing list with a modulo. Each row
 * inflates item_recycler, and its holder caches the SimpleDraweeView that receives the cover URI
 * of the mapped item.
 */
package com.peldevel.liveapplication.MyRecycView.Galle;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peldevel.liveapplication.R;

import java.util.List;

public class ItemAdapter  extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder>{

    private List<ItemBean> mList;
    private Context context;

    public ItemAdapter(Context context,List<ItemBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       View view = LayoutInflater.from(context).inflate(R.layout.item_recycler,viewGroup,false);
       return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int i) {
        // With a list of 5 entries, adapter position 12 maps to 12 % 5 = 2, so the covers repeat
        // in order as the user scrolls.
        int positon = i % mList.size();//位置映射回列表范围内

        itemViewHolder.simpleDraweeView.setImageURI(mList.get(positon).getCover());

    }

    /**
     * Integer.MAX_VALUE means scrolling practically never reaches an end, and the modulo in
     * onBindViewHolder keeps every lookup inside the real list.
     */
    @Override
    public int getItemCount() {
        //返回的item数量最大
        return Integer.MAX_VALUE;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView simpleDraweeView;


        public ItemViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.item_cover);
        }
    }

}
