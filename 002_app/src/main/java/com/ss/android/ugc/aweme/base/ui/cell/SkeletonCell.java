/*
 * Placeholder list cell that inflates a fixed layout and gives one child a background with 48 dp
 * rounded corners, once, when the view is created. Binding an item changes nothing, so every
 * instance looks the same.
 */
package com.ss.android.ugc.aweme.base.ui.cell;

import app.ui.DpConverter;
import app.ui.GradientDrawableBuilder;
import app.ui.ListItem2;

import android.view.View;

import com.bytedance.ies.powerlist.PowerCell;

public final class SkeletonCell extends PowerCell {
    @Override
    public final void onBindItemView(ListItem2 listItem2) {
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // The lookup result is used without a null check, so the layout must contain this id.
        View findViewById = this.itemView.findViewById(online.lihon.tiktok.R.id.wiv);
        GradientDrawableBuilder gradientDrawableBuilder = new GradientDrawableBuilder();
        gradientDrawableBuilder.color = online.lihon.tiktok.R.attr.a01;
        gradientDrawableBuilder.cornerRadius = DpConverter.dpToPx(48);
        findViewById.setBackground(gradientDrawableBuilder.build(this.itemView.getContext()));
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.drj;
    }
}
