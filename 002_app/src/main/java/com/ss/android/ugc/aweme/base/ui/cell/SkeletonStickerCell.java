/*
 * Placeholder sticker cell that looks up its two child views once, when the view is created, and
 * repaints both on each bind with the item's colour. The top view gets 56 dp rounded corners and
 * the bottom view a plain fill of the same colour.
 */
package com.ss.android.ugc.aweme.base.ui.cell;

import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.ListItem2;
import shared.SkeletonStickerItem;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;

public final class SkeletonStickerCell extends PowerCell {
    public View bottomView;
    public View topView;

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        // Binding any item that is not a SkeletonStickerItem fails with a ClassCastException.
        SkeletonStickerItem skeletonStickerItem = (SkeletonStickerItem) listItem2;
        int i = skeletonStickerItem.colorValue;
        View view = this.topView;
        // Either view may be missing from the layout, and a missing one is skipped rather than
        // failing the bind.
        if (view != null) {
            GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
            gradientDrawableBuilder.color = i;
            gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(56);
            view.setBackground(gradientDrawableBuilder.build(this.itemView.getContext()));
        }
        View view2 = this.bottomView;
        if (view2 != null) {
            GradientDrawableBuilder gradientDrawableBuilder2 = new GradientDrawableBuilder();
            gradientDrawableBuilder2.color = i;
            view2.setBackground(gradientDrawableBuilder2.build(this.itemView.getContext()));
        }
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        this.topView = this.itemView.findViewById(online.lihon.tiktok.R.id.wiv);
        this.bottomView = this.itemView.findViewById(online.lihon.tiktok.R.id.wjo);
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.drk;
    }
}
