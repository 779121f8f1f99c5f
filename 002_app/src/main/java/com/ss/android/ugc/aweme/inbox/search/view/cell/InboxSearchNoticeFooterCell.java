/*
 * Footer cell that inflates its own layout and, on each bind, writes the item's notice text into a
 * view looked up by id.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.NoticeFooterItem;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

public final class InboxSearchNoticeFooterCell extends PowerCell<NoticeFooterItem> {
    @Override
    public final void onBindItemView(NoticeFooterItem item) {
        // The base bind runs first, then the notice view is fetched by id each time instead of
        // being cached.
        super.onBindItemView(item);
        ((TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.l7k)).setText(item.notice);
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.a_p, parent, false);
    }
}
