/*
 * Sets the shared ClickRecordStore mutex back to true, reopening the clicks it guards, inside
 * trace markers. Ignorable errors per ExceptionFilter are swallowed and others rethrown. The
 * single INSTANCE is reused for every post.
 */
package app.ui;

public final class ResetMutexRunnable implements Runnable {
    public static final ResetMutexRunnable INSTANCE = new ResetMutexRunnable();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("MakeupPanelFragment@e4b6.initView$$inlined$onClickMutexGlobal$default$1$1");
        try {
            ClickRecordStore.mutex.set(true);
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("MakeupPanelFragment@e4b6.initView$$inlined$onClickMutexGlobal$default$1$1");
    }
}
