/*
 * Runnable that removes one click id from ClickRecordStore.pendingClicks inside a trace section.
 */
package app.ui;

public final class CompatClickRemover implements Runnable {

    public final int clickId;

    public CompatClickRemover(int i) {
        this.clickId = i;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("BehaviourContentFragment@6376.compatOnClick$$inlined$onClick$1$1");
        try {
            // The id is boxed, so this removes the entry matching the id's value.
            ClickRecordStore.pendingClicks.remove(Integer.valueOf(this.clickId));
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSwallow(th)) {
                throw th;
            }
        }
        // Reached only when the removal succeeded or ExceptionFilter.shouldSwallow accepted its
        // throwable.
        TraceLogger.endSection("BehaviourContentFragment@6376.compatOnClick$$inlined$onClick$1$1");
    }
}
