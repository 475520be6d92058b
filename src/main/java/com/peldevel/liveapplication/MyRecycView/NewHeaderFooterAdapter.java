/*
 * Provides a RecyclerView adapter base that shows one index bean as a single normal row, with an
 * optional header view at position 0 and an optional footer view last. isHeaderView and
 * isFooterView classify each position for getItemViewType, onBindViewHolder and the grid span
 * lookup. Header and footer rows wrap the views handed in, while the normal row is inflated from
 * the constructor's layout id. Subclasses fill each row through convert, and under a
 * GridLayoutManager header and footer span the full width.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevel.liveapplication.GetDataBean.getNewIndexBean;

public abstract class NewHeaderFooterAdapter extends RecyclerView.Adapter<NewHeaderFooterAdapter.MyHolder>{

    /**
     * Only whether the bean is null matters here: non-null counts as exactly one normal row
     * whatever it holds.
     */
    private getNewIndexBean data;
    private Context mContext;
    private int itemLayoutId;

    /**
     * View type codes shared by getItemViewType and onCreateViewHolder; they only need to be
     * distinct.
     */
    private int TYPE_NORMAL=1000;
    private int TYPE_HEADER=1001;
    private int TYPE_FOOTER=1002;
    /**
     * A null value means that view is absent, and each non-null one adds one row.
     */
    private View VIEW_HEADER;
    private View VIEW_FOOTER;
    /**
     * Kept so that a later addHeaderView or addFooterView can still set up the grid spans.
     */
    private RecyclerView mRecyclerView;

    protected NewHeaderFooterAdapter(getNewIndexBean data, Context context, int layoutId){
        this.data=data;
        this.mContext=context;
        this.itemLayoutId=layoutId;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i==TYPE_FOOTER){
            // Header and footer holders wrap the stored views directly, with no inflation.
            return new MyHolder(VIEW_FOOTER);
        }else if (i==TYPE_HEADER){
            return new MyHolder(VIEW_HEADER);
        }
        return new MyHolder(getLayout(viewGroup,itemLayoutId));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {
        // convert receives the adapter position, so with a header the bean row arrives as 1.
        boolean isHeadView=isHeaderView(i);
        boolean isFootView=isFooterView(i);
        convert(myHolder,isHeadView,isFootView,i);
    }

    @Override
    public int getItemCount() {
        // Example: a non-null bean with header and footer gives 3 rows: header at 0, bean at 1,
        // footer at 2.
        int count = (data == null ? 0 : 1);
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
        // With a null bean and both views set, the count is 2, so position 0 is the header and
        // position 1 the footer.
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
            // Only the first RecyclerView is remembered; later attaches keep targeting it.
            if (mRecyclerView == null) {
                mRecyclerView = recyclerView;
            }
            // Run on attach because views added before attachment found no RecyclerView and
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
     * Called for every row including header and footer; pos is the raw adapter position.
     */
    public abstract void convert(MyHolder myHolder,boolean isHeadView,boolean isFootView,int pos);


    public void addHeaderView(View view) {
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //避免出现宽度自适应
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full width with content height, so the header stretches across the list.
            view.setLayoutParams(layoutParams);
            VIEW_HEADER = view;
            ifGridLayoutManager();
            // The header takes position 0 and pushes the bean row to 1.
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
            // getItemCount already includes the new footer, so getItemCount() - 1 is its position;
            // e.g. bean plus header gives 3 and the footer sits at 2.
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
            // Replaces any existing lookup: header and footer take getSpanCount columns and the
            // bean row takes one, so with 2 spans the header fills both.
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
     * Tied to getItemCount, so the footer position changes whenever the bean or header appears or
     * disappears.
     */
    private boolean isFooterView(int position) {
        //是否有footerview并且位置是最后
        return haveFooterView() && position == getItemCount() - 1;
    }

}
