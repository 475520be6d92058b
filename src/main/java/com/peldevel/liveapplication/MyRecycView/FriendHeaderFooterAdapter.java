/*
 * Adapts a list to a RecyclerView with at most one header view and one footer view around the data
 * rows. The header, when present, takes position 0 and the footer the last position, so
 * getItemCount() adds one for each. Subclasses get raw adapter positions in convert(), together
 * with flags for the two special rows, and must allow for the header when indexing the list. With
 * a GridLayoutManager, a span lookup makes the header and footer span the full width; it is
 * installed on attach and again whenever either view is added.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class FriendHeaderFooterAdapter<T> extends RecyclerView.Adapter<FriendHeaderFooterAdapter.MyHolder> {

    private Context mContext;
    private List<T> list;
    private int itemLayoutId;//布局id

    private RecyclerView mRecyclerView;

    private View VIEW_HEADER, VIEW_FOOTER;//头部,尾部
    /**
     * Codes returned by getItemViewType and matched in onCreateViewHolder; every data row shares
     * one code, so all use itemLayoutId.
     */
    private int TYPE_NORMAL = 1000;//默认类型
    private int TYPE_HEADER = 1001;//头部类型
    private int TYPE_FOOTER = 1002;//尾部类型



    //重新添加新数据
    public void setData(List<T> data) {
        list = data;
        notifyDataSetChanged();
        notifyItemInserted(0);
    }

    //在添加数据时传入中间view
    protected FriendHeaderFooterAdapter(
            List<T> data
            , Context context
            ,int itemLayoutId) {
        this.list = data;
        this.mContext = context;
        this.itemLayoutId = itemLayoutId;

    }

    //创建ViewHoler
    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Header and footer holders wrap the views passed to addHeaderView and addFooterView
        // instead of inflating a layout.
        if (viewType == TYPE_FOOTER) {
            return new MyHolder(VIEW_FOOTER);//尾部局
        } else if (viewType == TYPE_HEADER) {
            return new MyHolder(VIEW_HEADER);//头部
        } else {
            return new MyHolder(getLayout(viewGroup,itemLayoutId));//数据
        }
    }

    //绑定ViewHoler
    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        convert(
                holder
                , isHeaderView(position)
                , isFooterView(position)
                , position
         );
    }
    //如果存在头部或者尾部将个数加1
    @Override
    public int getItemCount() {
        // Example: 5 items with both header and footer give 7 rows, with the header at 0, data at
        // 1..5 and the footer at 6.
        int begin = list == null ? 0 : list.size();
        if (VIEW_FOOTER != null) {
            //有footer
            begin++;
        }
        if (VIEW_HEADER != null) {
            //有Header
            begin++;
        }
        return begin;
    }
    //position>0没有头部
    //position==getItemCount()-1为尾部
    @Override
    public int getItemViewType(int position) {
        // The header is checked first, so with an empty list and both views set, 0 is the header
        // and 1 the footer.
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    //获取ReyvlerView布局管理器
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try {
            // The most recently attached RecyclerView is kept. Attaching to another one later
            // replaces it.
            if (mRecyclerView != recyclerView) {
                mRecyclerView = recyclerView;
            }
            // Runs on every attach, so a grid gets the full-width lookup even when the header or
            // footer was added before the adapter was attached.
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private View getLayout(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, false);
    }

    public void addHeaderView(View headerView) {
        if (haveHeaderView()) {
            // Only one header is allowed; a second call throws before anything changes.
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header goes in at 0 and shifts every data row down by one.
            notifyItemInserted(0);
        }
    }

    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            footerView.setLayoutParams(params);
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // The count already includes the new footer here, so getItemCount() - 1 is its
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private void ifGridLayoutManager() {
        // Without an attached view there is no manager yet; onAttachedToRecyclerView installs the
        // lookup later.
        if (mRecyclerView == null) {
            return;
        }
        //获取ViewHolder布局管理器
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            gridLayoutManager.getSpanSizeLookup();
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The header and footer take every span, e.g. 3 of 3, so each fills a whole
                    // row, while data cells take 1; positions are checked at layout time against
                    // the current count.
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    public boolean haveHeaderView(){
        return VIEW_HEADER != null;
    }

    private boolean haveFooterView(){
        return VIEW_FOOTER != null;
    }
    private boolean isHeaderView(int position) {
        // Position 0 counts as the header only while one is set; otherwise it is the first data
        // row.
        return haveHeaderView() && position == 0;
    }
    private boolean isFooterView(int position) {
        return haveFooterView() && position == getItemCount() - 1;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
    //在获取数据的子类中创建
    public abstract void convert(
            MyHolder holder
            , boolean isHeaderView
            , boolean isFooterView
            , int position
    );

    @Override
    public long getItemId(int position) {
        // Each id is the position itself, so an id follows the row's place in the list rather than
        // its item.
        return position;
    }
}
