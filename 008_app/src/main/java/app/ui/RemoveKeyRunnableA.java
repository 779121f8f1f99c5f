/*
 * When run, drops its stored key from ClickRecordStore.clicked inside trace markers. A throwable
 * is swallowed if ExceptionFilter calls it ignorable, and otherwise propagates.
 */
package app.ui;

public final class RemoveKeyRunnableA implements Runnable {
    public final int key;

    public RemoveKeyRunnableA(int i) {
        this.key = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MakeupPanelFragment@e4b6.initView$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.clicked.remove(Integer.valueOf(this.key));
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MakeupPanelFragment@e4b6.initView$$inlined$onClick$default$1$1");
    }
}
