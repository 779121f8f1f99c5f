/*
 * Renders each recommended collection name as a rounded, padded text chip in a list and reports
 * analytics for it. onCreateItemView builds the chip once per holder, and onItemViewCreated
 * attaches an ItemViewClickListener through ViewClickBinder. onBindItemView sets the text from the
 * bound RecommendNameItem and installs a listener that holds both the cell and that item. logEvent
 * sends the item's name as ai_name, the caller's enter_from and the cell's adapter position as
 * order.
 */
package com.ss.android.ugc.aweme.favorites.business.collection;

import app.AttrResolver;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.EventTracker2;
import app.ui.GradientDrawableBuilder;
import app.ui.ItemViewClickListener;
import app.ui.ListItem2;
import app.ui.ParamBuilder;
import app.ui.RecommendNameItem;
import app.ui.ViewClickBinder;
import app.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

import app.listeners.AxS499S0200000_20_I1;

public final class CollectionRecommendNameCell extends PowerCell {
    /**
     * With no bound item, ai_name is sent as null. The order value comes from
     * getBindingAdapterPosition, which is RecyclerView.NO_POSITION (-1) once the cell is detached
     * from its adapter. putInt takes the value before the key.
     */
    public final void logEvent(String eventName, String enterFrom) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.putEncoded("enter_from", enterFrom);
        RecommendNameItem recommendNameItem = (RecommendNameItem) getItem();
        paramBuilder.putEncoded("ai_name", recommendNameItem != null ? recommendNameItem.name : null);
        paramBuilder.putInt(getBindingAdapterPosition(), "order");
        EventTracker2.track(eventName, paramBuilder.values);
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        // Only RecommendNameItem instances may be bound to this cell; any other item makes this
        // cast throw ClassCastException.
        RecommendNameItem recommendNameItem = (RecommendNameItem) item;
        View view = this.itemView;
        // Text is set only when the item view is the text view built in onCreateItemView, but the
        // click listener is bound in either case.
        if (view instanceof TuxTextView) {
            TextView textView = (TextView) view;
            textView.setText(recommendNameItem.name);
        }
        // A fresh listener is built on every bind so that it captures the item currently shown,
        // not one left over from a recycled holder.
        ViewUtils.bindClickListener(new AxS499S0200000_20_I1(this, recommendNameItem, 2), this.itemView);
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        TuxTextView tuxTextView = new TuxTextView(parent.getContext(), null, 6, 0);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the chip sizes itself to its text in both
        // directions.
        ViewUtils.applyLayoutParams(tuxTextView, new ViewGroup.LayoutParams(-2, -2));
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        // The background gets 4dp corners and is filled with theme color a0q. With no context, the
        // color stays null.
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(4);
        Context context = parent.getContext();
        gradientDrawableBuilder.color = context != null ? AttrResolver.resolveColor(R.attr.a0q, context) : null;
        tuxTextView.setBackground(gradientDrawableBuilder.build(parent.getContext()));
        // The padding is 6dp left and right and 2dp top and bottom, each converted and rounded to
        // whole pixels.
        tuxTextView.setPadding(DimenUtils.round(DpConverter.dpToPx(6)),
                DimenUtils.round(DpConverter.dpToPx(2)),
                DimenUtils.round(DpConverter.dpToPx(6)),
                DimenUtils.round(DpConverter.dpToPx(2)));
        Context context2 = parent.getContext();
        if (context2 != null) {
            // The text color is applied only when attribute a2a resolves; otherwise the view keeps
            // its default color.
            Integer textColor = AttrResolver.resolveColor(R.attr.a2a, context2);
            if (textColor != null) {
                tuxTextView.setTextColor(textColor.intValue());
            }
        }
        tuxTextView.setTuxFont(71);
        return tuxTextView;
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        ViewClickBinder.bind(this.itemView, new ItemViewClickListener(this));
    }
}
