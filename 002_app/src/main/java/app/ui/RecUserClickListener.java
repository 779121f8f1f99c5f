/*
 * Forwards a tap on a recommended-user card to the cell, passing the item bound when the listener
 * was made.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.relation.usercard.impl.cell.BaseRectRecUserCell;

public final class RecUserClickListener implements View.OnClickListener {
    public final BaseRectRecUserCell<CellItem2> cell;
    public final CellItem2 item;

    @Override
    public final void onClick(View view) {
        this.cell.onCardClick(this.item);
    }

    public RecUserClickListener(BaseRectRecUserCell<CellItem2> cell, CellItem2 item) {
        this.cell = cell;
        this.item = item;
    }
}
