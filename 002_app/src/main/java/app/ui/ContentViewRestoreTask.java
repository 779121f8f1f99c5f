/*
 * Shared runnable that takes the recycler view from SharePopupUtils.recyclerRef. If the view is
 * still referenced, attached to a parent, and a positive popup height is recorded, it scrolls the
 * last item into view by that height. The work runs between trace markers, and a thrown error is
 * rethrown unless ExceptionFilter ignores it.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.Reference;

public final class ContentViewRestoreTask implements Runnable {
    public static final ContentViewRestoreTask INSTANCE = new ContentViewRestoreTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TakoContentAssem@bd9.onViewCreated$21$1");
        try {
            Reference reference = SharePopupUtils.recyclerRef;
            if (reference != null) {
                RecyclerView recyclerView = (RecyclerView) reference.get();
                if (recyclerView != null && recyclerView.getParent() != null) {
                    int i = SharePopupUtils.lastPopupHeight;
                    if (i > 0) {
                        SharePopupUtils.scrollLastItemIntoView(recyclerView, i);
                    }
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoContentAssem@bd9.onViewCreated$21$1");
    }
}
