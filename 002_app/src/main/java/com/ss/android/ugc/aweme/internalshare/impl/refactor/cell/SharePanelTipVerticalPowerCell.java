/*
 * Shows a tip row that reports 6 columns instead of the base 0, and binds the item's TipInfo into
 * a collapsed TipView.
 */
package com.ss.android.ugc.aweme.internalshare.impl.refactor.cell;

import app.ui.ListItem2;
import app.ui.TipView;
import app.ui.TipInfo;
import app.ui.TipItem;

public final class SharePanelTipVerticalPowerCell extends AbsSharePanelPowerCell {
    @Override
    public final int getColumnCount() {
        return 6;
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.cwi;
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        TipItem tipItem = (TipItem) item;
        TipInfo tipInfo = tipItem.tipInfo;
        // A missing tipInfo leaves the view as it was.
        if (tipInfo == null) return;
        TipView tipView = (TipView) this.itemView.findViewById(online.lihon.tiktok.R.id.w4z);
        if (tipView != null) {
            // Each bind collapses the view before binding the new tip.
            tipView.setExpanded(false);
            tipView.bindTip(tipInfo);
        }
    }
}
