/*
 * Provides a generic RecyclerView adapter base that frames a list with at most one header view at
 * position 0 and at most one footer view at the last position. isHeaderView and isFooterView
 * classify each position, and getItemViewType, onBindViewHolder and the grid span lookup all rely
 * on them. Header and footer rows wrap the views handed in, while normal rows are inflated from
 * the constructor's layout id. Subclasses fill every row through convert. When the RecyclerView
 * uses a GridLayoutManager, header and footer are stretched across the full row.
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

public abstract class HeaderFooterAdapter<T> extends RecyclerView.Adapter<HeaderFooterAdapter.MyHolder>{

    private List<T> data;
    private Context mContext;
    private int itemLayoutId;

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    /**
     * A null value means that view is absent, and each non-null one adds exactly one row to
     * getItemCount.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Kept so that a header or footer added after attachment can still reconfigure the grid span
     * lookup.
     */
    private RecyclerView mRecyclerView;

    protected HeaderFooterAdapter(List<T> data,Context context,int layoutId){
        this.data=data;
        this.mContext=context;
        this.itemLayoutId=layoutId;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i==TYPE_FOOTER){
            // Header and footer holders wrap the stored views directly instead of inflating a
            // layout.
            return new MyHolder(VIEW_FOOTER);
        }else if (i==TYPE_HEADER){
            return new MyHolder(VIEW_HEADER);
        }
        return new MyHolder(getLayout(viewGroup,itemLayoutId));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // The position passed to convert is the raw adapter position, so with a header present the
        // first data item arrives as 1, not 0; subclasses must subtract the header offset
        // themselves.
        boolean isHeadView=isHeaderView(i);
        boolean isFootView=isFooterView(i);
        convert(myHolder,isHeadView,isFootView,i);
    }

    @Override
    public int getItemCount() {
        // Example: 5 data items plus header and footer gives 7 rows, with the header at 0 and the
        // footer at 6.
        int count = (data == null ? 0 : data.size());
        //增加FooterView
        if (VIEW_FOOTER != null) {
            count++;
        }
        //增加HeaderView
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int i) {
        // The header check runs first, so with an empty or null list and both views set, the count
        // is 2: position 0 is the header and position 1 the footer.
        if (isHeaderView(i)){
            return TYPE_HEADER;
        }
        if (isFooterView(i)){
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        try{
            // Only the first RecyclerView is remembered; a later attach still runs
            // ifGridLayoutManager against that first view.
            if (mRecyclerView == null) {
                mRecyclerView = recyclerView;
            }
            // Run on attach because a header or footer added earlier found no RecyclerView yet and
            // skipped the span setup.
            ifGridLayoutManager();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder{

        public MyHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    private View getLayout(ViewGroup viewGroup, int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, viewGroup, false);
    }

    /**
     * Called for every row including header and footer; pos is the adapter position, not a data
     * index.
     */
    public abstract void convert(MyHolder myHolder,boolean isHeadView,boolean isFootView,int pos);


    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width with content height, so the header spans the list instead of shrinking to
            // its content.
            view.setLayoutParams(layoutParams);
            VIEW_HEADER = view;
            ifGridLayoutManager();
            // The header takes position 0 and shifts every data row down by one.
            this.notifyItemInserted(0);
        }
    }

    public void addFooterView(View view) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            VIEW_FOOTER = view;
            ifGridLayoutManager();
            // getItemCount already counts the new footer here, so getItemCount() - 1 is its
            // position; e.g. 5 items plus header gives 7 and the footer lands at 6.
            this.notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * 处理grideview
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) return;
        //判断是否属于GridLayoutManager
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.getSpanSizeLookup();
            // Replaces any existing lookup: header and footer take getSpanCount columns and every
            // other row takes one, so with 3 spans a header at 0 fills all 3 columns.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (isHeaderView(position) || isFooterView(position)) ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
        }
    }

    /**
     * 判断是否有HeaderView
     */
    public boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * 判读是否有FooterView
     */
    private boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    private boolean isHeaderView(int position) {
        //是否有headerview并且当前位置是0
        return haveHeaderView() && position == 0;
    }

    /**
     * Tied to getItemCount, so the footer's position moves whenever the list size changes.
     */
    private boolean isFooterView(int position) {
        //是否有footerview并且位置是最后
        return haveFooterView() && position == getItemCount() - 1;
    }

}
