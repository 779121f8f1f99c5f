/*
 * Removes its key from the shared ClickRecordStore.records when run, inside a trace section named
 * for the adapter's click handler. Throwables that ExceptionFilter treats as ignorable are
 * swallowed, and all others are rethrown to the caller.
 */
package app.ui;

public final class RemoveHolderKeyRunnable implements Runnable {
    public final int key;

    public RemoveHolderKeyRunnable(int keyValue) {
        this.key = keyValue;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("BaseCreatorSecondObjectAdapter@a42d.onBindViewHolder$$inlined$onClick$1$1");
        try {
            ClickRecordStore.records.remove(Integer.valueOf(this.key));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("BaseCreatorSecondObjectAdapter@a42d.onBindViewHolder$$inlined$onClick$1$1");
    }
}
