/*
 * Turns one card's stored strings into a view for a card stack. getView reuses a convertView whose
 * tag is this class's ViewHolder, otherwise calls buildView, then binds the picture through
 * GlideUtil and the three texts. buildView creates the whole tree in code and stores the holder as
 * the root's tag, which is what lets the reuse check in getView succeed on later calls. The values
 * are fixed at construction, so a card always binds the same data.
 */
package com.peldevel.liveapplication.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevel.liveapplication.JavaBean.BaseCardItem;
import com.peldevel.liveapplication.utils.GlideUtil;

/**
 * A swipe card of the match page: the user's picture with their name, a line about them
 * (sex / age / constellation) and their distance over its lower edge.
 */
public class ImageCardItem extends BaseCardItem {

    private final String url;
    private final String name;
    private final String message;
    private final String distance;

    /**
     * userId goes to a field inherited from BaseCardItem; the other four values are only read when
     * the card is bound.
     */
    public ImageCardItem(Context context, String url, String name, String message, String distance, String userId) {
        super(context);
        this.url = url;
        this.name = name;
        this.message = message;
        this.distance = distance;
        this.userId = userId;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The instanceof check also rejects a recycled view carrying some other tag, so only cards
        // built by buildView are rebound.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = buildView(parent);
            holder = (ViewHolder) convertView.getTag();
        }
        // A new GlideUtil is created on every bind and asked to load this card's url into the
        // holder's ImageView.
        new GlideUtil().setImg(url, holder.imageView);
        holder.nameText.setText(name);
        holder.messageText.setText(message);
        holder.distanceText.setText(distance);
        return convertView;
    }

    private View buildView(ViewGroup parent) {
        // Falls back to the base class's mContext when no parent is passed.
        Context context = parent != null ? parent.getContext() : mContext;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        FrameLayout card = new FrameLayout(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(10 * density);
        bg.setColor(Color.DKGRAY);
        card.setBackground(bg);
        // Clipping to the rounded background's outline also cuts the corners of the full-size
        // picture.
        card.setClipToOutline(true);

        ViewHolder holder = new ViewHolder();
        holder.imageView = new ImageView(context);
        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(holder.imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout info = new LinearLayout(context);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setPadding(pad, pad, pad, pad);
        // A bottom-to-top gradient from translucent black to transparent sits behind the texts so
        // the white text stays readable on light pictures.
        info.setBackground(new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{Color.parseColor("#99000000"), Color.TRANSPARENT}));
        holder.nameText = newText(context, 18);
        holder.messageText = newText(context, 13);
        holder.distanceText = newText(context, 13);
        info.addView(holder.nameText);
        info.addView(holder.messageText);
        info.addView(holder.distanceText);
        // The info column wraps its height and is pinned to the bottom of the card, drawn over the
        // picture because it is added after it.
        card.addView(info, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        card.setTag(holder);
        return card;
    }

    private static TextView newText(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(sizeSp);
        // Single-line texts keep a long name or message from growing the info column over the
        // picture.
        textView.setSingleLine(true);
        return textView;
    }

    public static class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView messageText;
        TextView distanceText;
    }
}
