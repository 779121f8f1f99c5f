/*
 * Places a create-entry item on the fragment's list adapter. It becomes the adapter's topItem when
 * the list is null, empty or already holds a CreateEntryItem, and otherwise it is inserted at
 * index 0.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.LiveBoardsPageDialogFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardItemAdder extends Lambda implements Function1<CreateEntryItem, Unit> {
    public final LiveBoardsPageDialogFragment fragment;
    
    public BoardItemAdder(LiveBoardsPageDialogFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Unit invoke(CreateEntryItem item) {
        List<ListItem2> items = fragment.getListAdapter().listGetAll();
        if (items == null || items.isEmpty()) {
            fragment.getListAdapter().topItem = item;
            return Unit.INSTANCE;
        }
        // The list is fetched again for the scan, and a null result counts as having no
        // CreateEntryItem.
        items = fragment.getListAdapter().listGetAll();
        boolean hasCreateEntry = false;
        if (items != null) {
            for (ListItem2 x : items) {
                if (x instanceof CreateEntryItem) {
                    hasCreateEntry = true;
                    break;
                }
            }
        }
        // This path never adds a second CreateEntryItem; when one is present, the new item only
        // replaces topItem.
        if (hasCreateEntry) {
            fragment.getListAdapter().topItem = item;
            return Unit.INSTANCE;
        }
        fragment.getListAdapter().listAddItemAt(0, item);
        return Unit.INSTANCE;
    }
}
