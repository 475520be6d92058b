/*
 * Adapts a list to a RecyclerView with one inflated row layout, and passes every bound row to four
 * overridable hooks in a fixed order. The list is held by reference, so insert(), delete() and
 * setData() change what is shown and notify the view. The attached RecyclerView is captured in
 * onAttachedToRecyclerView and used while binding to register a scroll listener. The current
 * scroll state is handed to the first hook, and rows are rebound once scrolling stops.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base adapter with one item layout. Subclasses fill each row in convert() and wire clicks in
 * convertOnclick(), or fill it through a BaseViewHolder in convert(holder, item, position) or
 * bindData().
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerHolder> {

    private Context context;
    private List<T> list;
    private int itemLayoutId;//布局id
    private LayoutInflater inflater;
    private OnItemClickListener listener;//点击事件
    private OnItemLongClickListener longClickListener;//长按事件
    private RecyclerView recyclerView;

    /**
     * True while the attached list is dragging or settling; onBindViewHolder reads it and passes
     * it to the first convert hook.
     */
    private boolean isScrolling;

    //滚动时取消更新
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
            /**滚动时取消异步更新UI操作*/
            if (!isScrolling) {
                // When scrolling stops, every row is rebound, so a hook that saw isScrolling true
                // gets another call with false.
                notifyDataSetChanged();//取消同步需要notify
            }
        }
    };


    //添加条目
    public void insert(T itemData,int position){
        // position must lie in 0..size and the list must be modifiable; otherwise list.add throws
        // before any notify is sent.
        list.add(position, itemData);
        notifyItemInserted(position);
    }
    //移除条目
    public void delete(int position){
        // The int overload of List.remove is chosen, so this removes by index; an out-of-range
        // position throws.
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 构造方法
     */
    public BaseRecyclerAdapter(Context context, List<T> list, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.itemLayoutId = itemLayoutId;
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<T> list) {
        // Replaces the reference, so later insert() and delete() act on the new list; a null list
        // gives zero rows.
        this.list = list;
        notifyDataSetChanged();
    }

    //点击事件
    public interface OnItemClickListener {
    }

    public interface OnItemLongClickListener{
        void onItemLongClick(RecyclerView parent,View view, int position);
    }
    //绑定ReyvlerView
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept so the long-click handler can resolve adapter positions and binding can register
        // the scroll listener.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Drops the listener added during binding so the detached view stops triggering rebinds.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = null;
    }
    /**
     * 创建ViewHoler
     */

    @NonNull
    @Override
    public BaseRecyclerHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewId) {
        View view = inflater.inflate(itemLayoutId, viewGroup, false);
        // Every holder made here is a BaseViewHolder, which the two casts in onBindViewHolder rely
        // on.
        return new BaseViewHolder(context, view);
    }

    /**
     * holder复用
     */

    @Override
    public void onBindViewHolder(@NonNull final BaseRecyclerHolder holder, final int position) {
        holder.itemView.setOnClickListener(view -> {
            if (listener != null && view != null && recyclerView != null) {
                recyclerView.getChildAdapterPosition(view);
            }
        });
        //长按事件
        holder.itemView.setOnLongClickListener(view -> {
            if (longClickListener != null && view != null && recyclerView != null) {
                // The position is looked up at click time rather than captured at bind, so it
                // stays correct after inserts or deletes shift rows.
                int pos = recyclerView.getChildAdapterPosition(view);
                longClickListener.onItemLongClick(recyclerView,view,pos);
                return true;
            }
            return false;
        });
        //滚动时取消更新
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        // All four hooks run for every row in this order and default to empty, so a subclass
        // overrides only the ones it needs.
        convert(holder, list.get(position), position, isScrolling);
        convertOnclick(holder, list.get(position), position);
        convert((BaseViewHolder) holder, list.get(position), position);
        bindData((BaseViewHolder) holder, position, list.get(position));
    }

    public void convert(BaseRecyclerHolder holder, T itemData, int position, boolean isScrolling) {
    }

    public void convertOnclick(BaseRecyclerHolder holder, T itemData, int position) {
    }

    // The row hooks of the screens written against BaseViewHolder; a subclass fills one of them.
    public void convert(BaseViewHolder holder, T itemData, int position) {
    }

    public void bindData(BaseViewHolder holder, int position, T itemData) {
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

}
