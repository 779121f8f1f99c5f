/*
 * A Runnable that removes one integer key from the static ClickRecordStore.pendingKeys collection,
 * with the removal wrapped in TraceLogger begin and end calls.
 */
package app.ui;

public final class HeaderRemoveRunnable implements Runnable {
    public final int key;

    public HeaderRemoveRunnable(int key) {
        this.key = key;
    }

    @Override
    public final void run() {
        TraceLogger.begin("HeaderRecyclerView@f8a7.onBindViewHolder$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.pendingKeys.remove(Integer.valueOf(this.key));
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not handle are rethrown, and the end trace call
            // is then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("HeaderRecyclerView@f8a7.onBindViewHolder$$inlined$onClick$default$1$1");
    }
}
