/*
 * Refreshes a contact cell's active-status display when a status map arrives, matching the map's
 * entries to the cell's item by contact id.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.cell.SelectorListContactCell;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ContactSelectionUpdater implements ActiveStatusListener {
    public final SelectorListContactCell cell;

    public ContactSelectionUpdater(SelectorListContactCell cell) {
        this.cell = cell;
    }

    @Override
    public final Object onActiveStatusChanged(Map<String, ActiveStatusEntry> map, Continuation<? super Unit> continuation) {
        ContactItem item = (ContactItem) this.cell.getItem();
        // A cell with no bound item ignores the update.
        if (item != null) {
            SelectorListContactCell selectorListContactCell = this.cell;
            // Ids missing from the map leave the cell's current status as it is. For example, a
            // map holding only other contacts changes nothing here.
            if (map.containsKey(item.contactId)) {
                selectorListContactCell.updateActiveStatus(item, ActiveStatusExtractor.extract(map.get(item.contactId)));
            }
        }
        return Unit.INSTANCE;
    }
}
