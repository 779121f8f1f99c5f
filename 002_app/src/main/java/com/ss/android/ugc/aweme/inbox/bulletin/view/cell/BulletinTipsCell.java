/*
 * Shows a centered tips message row in the bulletin list. As with the time stamp row, the
 * new-layout toggle chooses between two layouts: a code-built FrameLayout whose text view is
 * cached in a field, or the inflated layout resource, where the view is found by id at bind.
 * Binding writes the item's text, makes the view visible and sets the item's bottom padding.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import common.FeatureToggles;
import common.ListItem;
import common.TipsItem;
import common.ViewUtils;
import app.ui.ViewVisibility;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class BulletinTipsCell extends PowerCell {
    /**
     * Non-null only after the code-built layout was created; otherwise bind falls back to the id
     * lookup.
     */
    public TuxTextView tipsTextView;

    @Override
    public final void onBindItemView(ListItem item) {
        TipsItem data = (TipsItem) item;
        super.onBindItemView(data);
        TextView tipsView = this.tipsTextView;
        if (tipsView == null) {
            tipsView = (TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.dc9);
        }
        tipsView.setText(data.text);
        // Visibility is set on each bind rather than left to the layout default.
        ViewVisibility.setVisibility(0, tipsView);
        this.itemView.setPadding(0, 0, 0, data.bottomPadding);
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        if (!FeatureToggles.isNewLayoutEnabled()) {
            return super.onCreateItemView(parent);
        }
        Context context = parent.getContext();
        FrameLayout containerLayout = new FrameLayout(context);
        ViewUtils.setLayoutParams(containerLayout, new ViewGroup.LayoutParams(-1, -2));
        TuxTextView tipsTextView = new TuxTextView(context, null, 6, 0);
        tipsTextView.setId(online.lihon.tiktok.R.id.dc9);
        // Gravity 17 centers wrapped lines inside the view, while layout gravity 1 centers the
        // view itself horizontally between the 20dp side margins.
        tipsTextView.setGravity(17);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 1;
        layoutParams.setMarginStart(DimenUtils.px(DpConverter.dp(20)));
        layoutParams.setMarginEnd(DimenUtils.px(DpConverter.dp(20)));
        layoutParams.topMargin = DimenUtils.px(DpConverter.dp(8));
        layoutParams.bottomMargin = DimenUtils.px(DpConverter.dp(8));
        ViewUtils.applyLayoutParams(tipsTextView, layoutParams);
        tipsTextView.setTextColorRes(online.lihon.tiktok.R.attr.a2d);
        tipsTextView.setTuxFont(71);
        containerLayout.addView(tipsTextView);
        this.tipsTextView = tipsTextView;
        return containerLayout;
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a7_;
    }
}
