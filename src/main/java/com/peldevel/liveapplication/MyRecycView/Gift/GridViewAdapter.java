/*
 * Shows one page of gift entries in a GridView. Each instance gets a page index and exposes at
 * most eight consecutive items of the shared list, starting at index * 8, so several instances
 * over one list can each cover a different page. getView reuses rows through a holder kept in the
 * view tag. It fills price, name and image through GlideUtil, and swaps the background to a
 * highlight when the model reports itself selected.
 */
package com.peldevel.liveapplication.MyRecycView.Gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevel.liveapplication.R;
import com.peldevel.liveapplication.utils.GlideUtil;

import java.util.List;

/**
 *   GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {

    private List<Model> mDatas;
    private LayoutInflater inflater;

    /**
     * With pageSize 8 and index 2, this adapter covers list items 16 to 23.
     */
    private int pageSize = 8;    //一个GridView只显示8条数据
    private int curIndex;
    private Context mContext;

    public GridViewAdapter(Context context, List<Model> datas, int index) {
        inflater = LayoutInflater.from(context);
        mDatas = datas;
        curIndex = index;
        mContext = context;
    }

    @Override
    public int getCount() {

        // The last page may be partial. With 19 items, page 2 gives 19 <= 24, so 19 - 16 = 3
        // cells, while page 0 gives 19 > 8, so a full 8.
        return mDatas.size() <= (curIndex + 1) * pageSize ? mDatas.size() - curIndex * pageSize : pageSize;
    }

    @Override
    public Model getItem(int position) {
        // Translates the page-local grid position into an index of the whole list by adding the
        // page offset.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Only a fresh row pays for inflation and the findViewById lookups; recycled rows take the
        // cached holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.tv = (TextView) convertView.findViewById(R.id.textView);
            mViewHolder.iv = (ImageView) convertView.findViewById(R.id.imageView);
            mViewHolder.textName = (TextView)  convertView.findViewById(R.id.textName);
            mViewHolder.item_layout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        Model mData = getItem(position);
        mViewHolder.tv.setText(mData.getMoney());
        mViewHolder.textName.setText(mData.getImgName());
        new GlideUtil().setNoCropImg(mData.getImage(),mViewHolder.iv);
        //判断是否被选中显示高亮
        if (mData.isSelected()){
            mViewHolder.item_layout.setBackgroundResource(R.mipmap.giftselect);

        }else {
            // The background must be cleared here because a recycled row may still carry the
            // highlight of an earlier selected item.
            mViewHolder.item_layout.setBackgroundDrawable(null);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView tv;
        public ImageView iv;
        public TextView textName;
        public LinearLayout item_layout;
    }
}
