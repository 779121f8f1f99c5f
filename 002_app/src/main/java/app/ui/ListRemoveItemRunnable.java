/*
 * Runnable that removes a given item from a SkylightListViewModel list through the static
 * deleteItem, wrapped in a trace section; throwables that ExceptionFilter handles are swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

public final class ListRemoveItemRunnable implements Runnable {
    public final ListItem item;
    public final SkylightListViewModel model;

    public ListRemoveItemRunnable(SkylightListViewModel skylightListViewModel, ListItem listItem) {
        this.model = skylightListViewModel;
        this.item = listItem;
    }

    public final void run() {
        TraceLogger.beginSection("SkylightListViewModel@8bc2.listRemoveItem$$inlined$safeMutateListAlways$1");
        try {
            // Removal identifies the item by the object passed to deleteItem; no index is given.
            SkylightListViewModel.deleteItem(this.model, this.item);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SkylightListViewModel@8bc2.listRemoveItem$$inlined$safeMutateListAlways$1");
    }
}
