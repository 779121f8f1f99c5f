/*
 * List cell showing a section title. Binding casts the item to SearchTitleItem, so any other item
 * type throws ClassCastException, and then sets the text from the item's string resource.
 */
package com.ss.android.ugc.aweme.relation.ffp.ui.search;

import app.ui.ListItem2;
import app.ui.SearchTitleItem;

import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class SearchTitleCell extends PowerCell {
    @Override
    public final int getLayoutId() {
        return R.layout.cc9;
    }

    @Override
    public final void onBindItemView(ListItem2 listItem2) {
        SearchTitleItem searchTitleItem = (SearchTitleItem) listItem2;
        super.onBindItemView(searchTitleItem);
        ((TextView) this.itemView.findViewById(R.id.z7_)).setText(searchTitleItem.title.getTextRes());
    }
}
