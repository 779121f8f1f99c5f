/*
 * Empty-state row of the inspiration list that shows the bound EmptyItem's text in its single text
 * view.
 */
package com.ss.android.ugc.aweme.tako.otherpage.image.create;

import android.view.View;
import android.widget.TextView;

import app.ui.EmptyItem;
import app.ui.ListItem2;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

public final class TakoInspirationEmptyCell extends PowerCell {
    @Override
    public void onBindItemView(ListItem2 listItem) {
        // The list must route only EmptyItem here; any other item type fails this cast.
        EmptyItem item = (EmptyItem) listItem;
        super.onBindItemView(item);

        View view = this.itemView;
        ((TextView) view.findViewById(R.id.yg3)).setText(item.text);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fu5;
    }
}
