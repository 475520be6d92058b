/*
 * Binds row views by id for RecyclerView adapters: each setter looks its view up through getView,
 * which caches found views in the holder's map, then sets text, color, visibility, image or click
 * listener on it. Several methods only forward to another setter. Network images load through
 * GlideUtil, and setOnItemViewClickListener reports clicks on the whole row along with the row's
 * view type.
 */
package com.peldevel.liveapplication.MyRecycView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevel.liveapplication.utils.GlideUtil;

/**
 * Row holder for the adapters that fill rows by view id (BaseRecyclerAdapter's
 * convert(BaseViewHolder, item, position) and bindData hooks), with a row click listener.
 */
public class BaseViewHolder extends BaseRecyclerHolder {

    private Context context;

    public interface OnItemViewClickListener {
        void OnItemViewClick(View v, int viewType);

        boolean OnItemViewLongClick(View v, int viewType);
    }

    public BaseViewHolder(Context context, View itemView) {
        super(context, itemView);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first lookup of an id searches the row with findViewById and stores the result, so
        // later binds of the reused row skip the search; the cast to T is unchecked and fails at
        // the call site if the view has another type.
        View view = getViews().get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            getViews().put(viewId, view);
        }
        return (T) view;
    }

    public void setTextData(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    /**
     * colorId is a color resource id, resolved through the context given to the constructor, not a
     * color value.
     */
    public void setTextColor(int viewId, int colorId) {
        ((TextView) getView(viewId)).setTextColor(ContextCompat.getColor(context, colorId));
    }

    public void setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }

    public void setVisibility(int viewId, boolean visible) {
        // false hides with GONE, so the view also gives up its layout space, unlike INVISIBLE.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setImgVisibility(int viewId, int visibility) {
        setVisibility(viewId, visibility);
    }

    public void setImgViewVisibility(int viewId, int visibility) {
        setVisibility(viewId, visibility);
    }

    public void setLocalImageView(int viewId, boolean visible) {
        setVisibility(viewId, visible);
    }

    public void setLocalImageView(int viewId, int resourceId) {
        ((ImageView) getView(viewId)).setImageResource(resourceId);
    }

    public void setImgViewData(int viewId, int resourceId) {
        setLocalImageView(viewId, resourceId);
    }

    public void setLinearBackgroundResource(int viewId, int resourceId) {
        getView(viewId).setBackgroundResource(resourceId);
    }

    // A circle for round pictures (gift icons), otherwise the picture uncropped.
    public void setHttpImageView(int viewId, String url, boolean circle) {
        // A null or empty url leaves the view untouched, so it keeps whatever image it already
        // shows.
        if (url == null || url.isEmpty()) {
            return;
        }
        if (circle) {
            new GlideUtil().setCircleImg(url, (ImageView) getView(viewId));
        } else {
            new GlideUtil().setNoCropImg(url, (ImageView) getView(viewId));
        }
    }

    public void setImgByUrl(int viewId, String url, int placeholderId) {
        if (url == null || url.isEmpty()) {
            // Without a url the placeholder resource is shown instead, so the view always gets
            // some image.
            setLocalImageView(viewId, placeholderId);
        } else {
            new GlideUtil().setCircleImg(url, (ImageView) getView(viewId));
        }
    }

    public void setNoCropImgByUrl(int viewId, String url) {
        if (url != null && !url.isEmpty()) {
            new GlideUtil().setNoCropImg(url, (ImageView) getView(viewId));
        }
    }

    public void setOnClick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public void addViewOnclick(int viewId, View.OnClickListener listener) {
        setOnClick(viewId, listener);
    }

    public void setOnItemViewClickListener(final OnItemViewClickListener listener) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItemViewType is read at click time, so the listener learns the row's current
                // type rather than the one at binding.
                listener.OnItemViewClick(v, getItemViewType());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true from the listener consumes the long press, so no plain click
                // follows.
                return listener.OnItemViewLongClick(v, getItemViewType());
            }
        });
    }
}
