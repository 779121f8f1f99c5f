/*
 * Removes its key from ClickRecordStore.pendingClicks when run, under its own trace section name.
 */
package app.ui;

public final class RemoveIntRunnableTrimA implements Runnable {
    public final int key;

    public RemoveIntRunnableTrimA(int key) {
        this.key = key;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("MusicTrimPanelFragment@bc06.initView$lambda$6$$inlined$onClick$default$1$1");
        try {
            // The boxed Integer selects removal by value, not by position.
            ClickRecordStore.pendingClicks.remove(Integer.valueOf(this.key));
        } catch (Throwable trace) {
            // Throwables the filter ignores end the task quietly, and any other one propagates to
            // whatever runs this task.
            if (!ExceptionFilter.shouldIgnore(trace)) {
                throw trace;
            }
        }

        TraceLogger.endSection("MusicTrimPanelFragment@bc06.initView$lambda$6$$inlined$onClick$default$1$1");
    }
}
