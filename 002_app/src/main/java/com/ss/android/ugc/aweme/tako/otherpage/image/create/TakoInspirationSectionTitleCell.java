/*
 * Section heading row of the inspiration list that writes the bound SectionTitleItem's text into
 * its title view.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import android.view.View;
import android.widget.TextView;

import app.ui.ListItem2;
import app.ui.SectionTitleItem;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class TakoInspirationSectionTitleCell extends PowerCell {

    @Override
    public void onBindItemView(ListItem2 listItem) {
        // Only SectionTitleItem may be routed to this cell; other item types fail this cast.
        SectionTitleItem item = (SectionTitleItem) listItem;
        super.onBindItemView(item);
        View view = this.itemView;
        ((TextView) view.findViewById(R.id.yg8)).setText(item.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fu8;
    }

}
