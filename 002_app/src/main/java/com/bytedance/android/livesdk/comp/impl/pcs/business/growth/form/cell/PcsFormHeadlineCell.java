/*
 * Shows the form's headline: each bind casts the list item to a PurposeBlock and copies its title
 * and subtitle into two text views of the cell layout.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell;

import app.ui.ListItem2;
import app.ui.PurposeBlock;

import android.widget.TextView;

import com.bytedance.ies.powerlist.PowerCell;

import online.lihon.tiktok.R;

/**
 * Headline Cell of PCS Form
 */
public final class PcsFormHeadlineCell extends PowerCell {
    @Override
    public final int getLayoutId() {
        return R.layout.hor;
    }

    @Override
    public final void onBindItemView(ListItem2 item) {
        // The cast throws ClassCastException if this cell is ever bound to an item that is not a
        // PurposeBlock.
        PurposeBlock purposeBlock = (PurposeBlock) item;
        super.onBindItemView(purposeBlock);

        // The views are looked up on every bind instead of being cached in fields.
        TextView textViewTitle = (TextView) itemView.findViewById(R.id.k42);
        TextView textViewSubtitle = (TextView) itemView.findViewById(R.id.k41);

        textViewTitle.setText(purposeBlock.title);
        textViewSubtitle.setText(purposeBlock.subtitle);
    }
}
