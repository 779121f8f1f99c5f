/*
 * Handles a long press on a contact cell by passing it on to the cell's current ContactItem.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell;

public final class ContactCellLongClickListener implements View.OnLongClickListener {
    public final SelectorListContactCell cell;

    public ContactCellLongClickListener(SelectorListContactCell cell) {
        this.cell = cell;
    }

    @Override
    public final boolean onLongClick(View view) {
        ContactItem item = (ContactItem) cell.getItem();
        // A cell with no bound item does nothing.
        if (item != null) {
            item.handleLongClick();
        }
        // Returns true even when there is no item, so the long press is consumed either way and
        // never falls through to a click.
        return true;
    }
}
