/*
 * Shows a centered time label row in the bulletin list. When the new-layout toggle is on, the row
 * is built in code and its label is cached in a field. Otherwise the layout resource is inflated
 * and the label is found by id at bind time. Binding picks either a preformatted string or a
 * freshly formatted relative time, then applies the item's bottom padding.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell;

import common.BulletinFlags;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import common.FeatureToggles;
import common.ListItem;
import app.ui.RelativeTimeFormatter;
import common.TimeStampItem;
import common.ViewUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class BulletinTimeStampCell extends PowerCell {
    /**
     * Set only by the code-built layout; while it is null, the inflated layout is in use.
     */
    public TuxTextView timeTextView;

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a6j;
    }

    @Override
    public final void onBindItemView(ListItem item) {
        TimeStampItem data = (TimeStampItem) item;
        super.onBindItemView(data);
        TextView timeView = this.timeTextView;
        if (timeView == null) {
            timeView = (TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.d6f);
        }
        String text;
        // The precomputed text is used only when the flag is on and the setting equals 1; a null
        // setting or any other value falls back to formatting timestamp during bind.
        if (BulletinFlags.isEnabled()) {
            Integer enableBindOptimization = FeatureToggles.getSettings().enableBindOptimization;
            text = enableBindOptimization != null && enableBindOptimization.intValue() == 1 ? data.formattedTime : RelativeTimeFormatter.format(data.timestamp);
        } else {
            text = RelativeTimeFormatter.format(data.timestamp);
        }
        timeView.setText(text);
        // Reset on every bind, so a reused row takes this item's bottom padding instead of keeping
        // the previous one's.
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
        TuxTextView timeTextView = new TuxTextView(context, null, 6, 0);
        // Same id as in the inflated layout, so the by-id lookup finds the label in either form.
        timeTextView.setId(online.lihon.tiktok.R.id.d6f);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.gravity = 17;
        layoutParams.topMargin = DimenUtils.px(DpConverter.dp(8));
        layoutParams.bottomMargin = DimenUtils.px(DpConverter.dp(8));
        ViewUtils.applyLayoutParams(timeTextView, layoutParams);
        timeTextView.setTextColorRes(online.lihon.tiktok.R.attr.a2d);
        timeTextView.setTuxFont(71);
        containerLayout.addView(timeTextView);
        this.timeTextView = timeTextView;
        return containerLayout;
    }
}
