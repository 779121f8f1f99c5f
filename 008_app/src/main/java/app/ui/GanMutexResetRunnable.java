/*
 * Re-opens the global click gate by setting the shared flag back to true, inside a trace section.
 * The single shared instance is posted 500 ms after a gated click.
 */
package app.ui;

public final class GanMutexResetRunnable implements Runnable {
    public static final GanMutexResetRunnable INSTANCE = new GanMutexResetRunnable();

    @Override
    public final void run() {
        TraceLogger.beginSection("GanPanelFragment@9fd9.initView$$inlined$onClickMutexGlobal$default$1$1");
        try {
            ClickRecordStore.globalClickEnabled.set(true);
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("GanPanelFragment@9fd9.initView$$inlined$onClickMutexGlobal$default$1$1");
    }
}
