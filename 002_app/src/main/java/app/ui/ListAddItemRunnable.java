/*
 * Runnable that inserts one item into a SkylightListViewModel list at a given position, calling
 * the static insertItemAt inside a trace section, with ExceptionFilter deciding on failures.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.skylight.plat.SkylightListViewModel;

public final class ListAddItemRunnable implements Runnable {
    public final ListItem item;
    public final SkylightListViewModel model;
    /**
     * The index is passed unchanged to insertItemAt, so the positions it accepts are set by that
     * method, not here.
     */
    public final int position;

    public ListAddItemRunnable(SkylightListViewModel skylightListViewModel, int i, ListItem listItem) {
        this.model = skylightListViewModel;
        this.position = i;
        this.item = listItem;
    }

    public final void run() {
        TraceLogger.beginSection("SkylightListViewModel@8bc2.listAddItemAt$$inlined$safeMutateListAlways$1");
        try {
            // The model is passed explicitly because insertItemAt is static.
            SkylightListViewModel.insertItemAt(this.model, this.position, this.item);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SkylightListViewModel@8bc2.listAddItemAt$$inlined$safeMutateListAlways$1");
    }
}
