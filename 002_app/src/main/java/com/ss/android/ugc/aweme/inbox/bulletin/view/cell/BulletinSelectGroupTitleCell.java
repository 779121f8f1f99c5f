/*
 * Binds a group heading row in a bulletin select list, casting the item to SelectGroupTitleItem
 * and writing its title into the text view of the row's layout.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell;

import common.ListItem;
import common.SelectGroupTitleItem;

import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

public final class BulletinSelectGroupTitleCell extends PowerCell {
    @Override
    public final void onBindItemView(ListItem item) {
        SelectGroupTitleItem data = (SelectGroupTitleItem) item;
        super.onBindItemView(data);
        ((TextView) this.itemView.findViewById(online.lihon.tiktok.R.id.w8p)).setText(data.title);
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a8f;
    }
}
