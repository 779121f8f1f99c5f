/*
 * Loading row for the selector list: every bind gives the row a fixed height, makes it visible and
 * starts its CaptionLoadingPanel.
 */
package com.ss.android.ugc.tiktok.im.contact.selector.impl.cell;

import app.ui.CaptionLoadingPanel;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ListItem2;
import app.ui.ViewUtils;

import android.view.ViewGroup;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class SelectorLoadingCell extends PowerCell {
    /**
     * Computed once when the class loads: 140 dp converted to pixels.
     */
    public static final int ITEM_HEIGHT = DimenUtils.toPx(DpConverter.toDp(140));
    @Override
    public final int getLayoutId() {
        return R.layout.ico;
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.height = ITEM_HEIGHT;
        ViewUtils.applyLayoutParams(itemView, layoutParams);
        // 0 is View.VISIBLE, which undoes any earlier hiding of a reused row.
        ViewUtils.setVisibility(0, itemView);
        final CaptionLoadingPanel lp = (CaptionLoadingPanel) itemView.findViewById(R.id.gny);
        lp.startLoading();
    }
}
