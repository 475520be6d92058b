/*
 * Base RecyclerView adapter that wraps the entries of a PK list bean with an optional header at
 * position 0 and an optional footer at the last position. The item count is the data size plus one
 * for each extra view that has been added. getItemViewType classifies positions so that
 * onCreateViewHolder either wraps the stored header or footer view or inflates the item layout.
 * Binding goes to the subclass's convert together with the header and footer flags. When attached
 * to a GridLayoutManager, and again whenever a header or footer is added, a span lookup makes
 * those views fill a whole row.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevel.liveapplication.GetDataBean.getPKListBean;

public abstract class PKHeaderFooterAdapter extends RecyclerView.Adapter<PKHeaderFooterAdapter.MyHolder> {
    public static class MyHolder extends RecyclerView.ViewHolder {
        /**
         *           基本的布局ItemView
         */
        public MyHolder(View itemView) {
            super(itemView);
        }
    }
    //数据
    private getPKListBean data;
    //根据数据所产生的view的布局Id
    private int itemLayoutId;

    private Context mContext;
    //view的类型普通、脚步、头步
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;
    private int TYPE_FOOTER = 1002;
    //头步和脚步局
    private View VIEW_HEADER;
    /**
     * Each view is supplied by the caller and used directly as its holder's itemView, so it is
     * never inflated per position.
     */
    private View VIEW_FOOTER;

    /**
     * Remembered from the first attach so that ifGridLayoutManager can reach the layout manager
     * later, when a header or footer is added. While it is null, span setup is skipped.
     */
    private RecyclerView mRecyclerView;

    /**
     * @params data:数据集，
     */
    protected PKHeaderFooterAdapter(getPKListBean data, Context context, int itemLayoutId) {
        this.data = data;
        this.mContext = context;
        this.itemLayoutId = itemLayoutId;
    }

    //创建不同的ViewHolder，Type是对应的类型，根据每条item类型不同的viewHolder

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int type) {
        // Header and footer holders wrap the single stored view instead of inflating itemLayoutId.
        if (type == TYPE_FOOTER) {
            //脚步
            return new PKHeaderFooterAdapter.MyHolder(VIEW_FOOTER);
        }
        if (type == TYPE_HEADER) {
            //头步
            return new PKHeaderFooterAdapter.MyHolder(VIEW_HEADER);
        }
        //正常
        return new PKHeaderFooterAdapter.MyHolder(getLayout(viewGroup, itemLayoutId));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, final int i) {
        //根据数据枚举类型，进行不同方式的绑定
        convert(holder, isHeaderView(i), isFooterView(i), i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * With 10 entries plus a header and a footer the count is 12: the header sits at 0, the data
     * at 1 to 10 and the footer at 11. convert receives these raw positions, header slot included.
     */
    @Override
    public int getItemCount() {
        //返回item的数量
        int count = 0;
        if (data == null) {
            count = 0;
        } else {
            count = data.getData().size();
        }
        if (VIEW_FOOTER != null) {
            count++;
        }
        if (VIEW_HEADER != null) {
            count++;
        }
        return count;
    }

    /**
     * The header test runs first, so with empty data and both views present, position 0 is the
     * header and position 1 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        //根据数据 返回type
        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }
        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Failures while configuring spans are printed rather than rethrown, so attaching never
        // fails because of them.
        try {
            // Only the first RecyclerView is kept; a later attach to another view still applies
            // spans to the first one.
            if (mRecyclerView == null) {
                mRecyclerView = recyclerView;
            }
            ifGridLayoutManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getLayout(ViewGroup viewGroup, int layoutId) {
        View v = LayoutInflater.from(mContext).inflate(layoutId, viewGroup, false);
        return v;
    }

    /**
     * @Description:添加header
     */
    public void addHeaderView(View headerView) {
        // A second header is rejected with IllegalStateException instead of replacing the first.
        if (haveHeaderView()) {
            throw new IllegalStateException("hearview has already exists!");
        } else {
            //防止出现GridLayoutManager导致addHeaderView失效
            headerView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            //赋值
            VIEW_HEADER = headerView;
            ifGridLayoutManager();
            // The header takes position 0 and shifts every data item down by one, so the insertion
            // is reported at 0.
            notifyItemInserted(0);
        }
    }

    /**
     * @Description:添加footer
     */
//创建并添加底部view
    public void addFooterView(View footerView) {
        if (haveFooterView()) {
            throw new IllegalStateException("footerView has already exists!");
        } else {
            //避免出现GridLayoutManager导致addFooterView失效
            footerView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footerView;
            ifGridLayoutManager();
            // VIEW_FOOTER is already set at this point, so getItemCount includes the footer and
            // count - 1 is its index.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * @Description: 针对gridlayoutmanager时的问题
     */
    private void ifGridLayoutManager() {
        if (mRecyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(
                    new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int i) {
                            // With a span count of 3, the header and footer each take all 3 cells
                            // while every data item takes 1.
                            return (isHeaderView(i) || isFooterView(i)) ? gridManager.getSpanCount() : 1;
                        }
                    });
        }
    }

    /**
     * @Description:head是否存在
     */

    public boolean haveHeaderView() {
        return VIEW_HEADER != null;
    }

    /**
     * @Description: foot是否存在
     */
    private boolean haveFooterView() {
        return VIEW_FOOTER != null;
    }

    /**
     * @Description: 是否是head
     */
    private boolean isHeaderView(int postion) {
        return haveHeaderView() && postion == 0;
    }

    /**
     * @Description: 是否是foot
     */
    private boolean isFooterView(int postion) {
        // The last index is recomputed on each call, so the footer test follows changes in data
        // size and header presence.
        return haveFooterView() && postion == getItemCount() - 1;
    }

    //绑定逻辑，孩子实现
    public abstract void convert(MyHolder holder, boolean isHeaderView, boolean isFooterView, int i);
}
