/*
 * Row cell that shows up to two course videos side by side: onBindItemView styles the row when it
 * is the first, then passes the items at positions 0 and 1 to bindVideoItem. bindVideoItem fills
 * one slot with a weight-600 title and duration text, a cover loaded with 20dp corners, an info
 * panel rounded at the bottom, and a click handler; it is static and works only on the view it is
 * given.
 */
package com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.contentcell;

import app.CoverLoadCallback;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.DurationFormatter;
import app.ui.GradientDrawableBuilder;
import app.ImageLoader3;
import app.ui.ImageRequestBuilder4;
import app.ui.ListItem2;
import app.ui.ListUtils3;
import app.ui.RtlUtils;
import app.ui.TypefaceFactory;
import app.VideoItem;
import app.VideoRowItem;
import app.ViewUtils;
import app.ui.ViewUtils4;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

import app.listeners.HighlightClickHandler;

public final class VideoRowCell extends PowerCell {
    /**
     * A null view is ignored, and a null item sends the slot to ViewUtils4.reset before any
     * lookup, so an empty slot never reaches the image loader or click binding.
     */
    public static void bindVideoItem(View view, VideoItem item) {
        if (view != null) {
            if (item == null) {
                ViewUtils4.reset(view);
                return;
            }
            TuxIconView coverView = (TuxIconView) view.findViewById(R.id.video_cover);
            TuxTextView titleView = (TuxTextView) view.findViewById(R.id.video_title);
            TuxTextView statsView = (TuxTextView) view.findViewById(R.id.video_stats);
            View coverOverlay = view.findViewById(R.id.jkz);
            View infoPanel = view.findViewById(R.id.wto);
            // Asks for weight 600; if create returns null, both text views keep their font and
            // also their size, because setTextSize sits inside the same check.
            Typeface typeface = TypefaceFactory.create(0.0f, 600, 0.0f, 0.0f, null, 0.0f, 0, null, 253);
            if (typeface != null) {
                if (titleView != null) {
                    titleView.setTypeface(typeface);
                }
                if (titleView != null) {
                    titleView.setTextSize(13.0f);
                }
                if (statsView != null) {
                    statsView.setTypeface(typeface);
                    statsView.setTextSize(13.0f);
                }
            }
            if (infoPanel != null) {
                GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
                gradientDrawableBuilder.bottomLeftRadius2 = DpConverter.toPx(20);
                gradientDrawableBuilder.bottomRightRadius = DpConverter.toPx(20);
                infoPanel.setBackground(gradientDrawableBuilder.build(view.getContext()));
            }
            // The callback receives the cover, the slot root, the overlay and the info panel, and
            // it is attached to the request before into is called with the cover view.
            ImageRequestBuilder4 request = ImageLoader3.get().setUrl(item.coverUrl);
            request.callback = new CoverLoadCallback(coverView, view, coverOverlay, infoPanel);
            request.setCornerRadius(DpConverter.toPx(20));
            request.into(coverView);
            // The listener goes on the whole slot view, so a tap anywhere in the slot reaches the
            // handler with this item.
            ViewUtils.bindClickListener(new HighlightClickHandler(item, 14), view);
            if (titleView != null) {
                titleView.setText(item.detail);
            }
            if (statsView != null) {
                statsView.setText(DurationFormatter.format(item.sortKey));
            }
        }
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        VideoRowItem videoRowItem = (VideoRowItem) listItem2;
        super.onBindItemView(videoRowItem);
        Integer num = 0;
        if (videoRowItem.firstRow) {
            View view = this.itemView;
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.bottomLeftRadius2 = DpConverter.toPx(22);
            gradientDrawableBuilder.bottomRightRadius = DpConverter.toPx(22);
            gradientDrawableBuilder.backgroundAttr = R.attr.f2t;
            view.setBackground(gradientDrawableBuilder.build(this.itemView.getContext()));
            // Only the first row gets this rounded background, a bottom padding of 10dp and
            // margins of 16dp at both sides and 18dp below, each scaled by DimenUtils.scale; the
            // top edges stay 0.
            RtlUtils.setPadding(this.itemView, num, num, num, DimenUtils.scale(DpConverter.toPx(10)), false, 16);
            RtlUtils.setMargins(this.itemView, DimenUtils.scale(DpConverter.toPx(16)), num, DimenUtils.scale(DpConverter.toPx(16)), DimenUtils.scale(DpConverter.toPx(18)), 16);
        }
        // When ListUtils3.get yields null for a position, bindVideoItem resets that slot, so a row
        // holding one video shows a single filled slot.
        bindVideoItem(this.itemView.findViewById(R.id.video_item_1), (VideoItem) ListUtils3.get(0, videoRowItem.items));
        bindVideoItem(this.itemView.findViewById(R.id.video_item_2), (VideoItem) ListUtils3.get(1, videoRowItem.items));
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.from(viewGroup.getContext()), R.layout.dh1, viewGroup, false);
    }
}
