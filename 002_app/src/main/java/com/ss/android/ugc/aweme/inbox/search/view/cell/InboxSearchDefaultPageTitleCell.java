/*
 * Title row for the search default page; it inflates its own layout and writes the item's title on
 * each bind.
 */
package com.ss.android.ugc.aweme.inbox.search.view.cell;

import app.ui.DefaultPageTitleItem;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

public final class InboxSearchDefaultPageTitleCell extends PowerCell<DefaultPageTitleItem> {
    @Override
    public final void onBindItemView(DefaultPageTitleItem item) {
        // After the base bind, the title view is looked up by id on every bind instead of being
        // cached.
        super.onBindItemView(item);
        ((TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.l7i)).setText(item.title);
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        return ViewUtils.inflate(ViewUtils.layoutInflater(parent.getContext()), online.lihon.tiktok.R.layout.a_n, parent, false);
    }
}
