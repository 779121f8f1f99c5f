/*
 * Section header cell that shows the item's title and, only when showAction is set, a clickable
 * action area bound to the current item.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.HeaderItem;
import app.ui.ViewUtils;
import app.ui.ViewVisibility3;

import lambdas.HeaderClickListener;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;
import com.bytedance.tux.input.TuxTextView;

public final class InboxSearchHeaderCell extends PowerCell<HeaderItem> {
    public TuxTextView titleView;
    public LinearLayout layoutView;

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a_k;
    }

    @Override
    public final void onBindItemView(HeaderItem item) {
        TextView view = this.titleView;
        view.setText(item.title);
        // The action area is hidden explicitly instead of being left as it is, because a recycled
        // cell may still show it from an earlier header.
        if (!item.showAction) {
            ViewVisibility3.hide(this.layoutView);
            return;
        }

        ViewVisibility3.show(this.layoutView);
        // The listener is replaced on every bind, so the click handler captures the header now
        // shown.
        ViewUtils.setClickListener(this.layoutView, new HeaderClickListener(item, this, 19));
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        this.titleView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.l7b);
        this.layoutView = (LinearLayout) this.itemView.findViewById(online.lihon.tiktok.R.id.l7s);
    }
}
