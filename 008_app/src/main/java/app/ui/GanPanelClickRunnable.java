/*
 * After a GAN panel click, removes this tag from the shared pending-click set inside a trace
 * section, so the same click can be handled again. Errors are rethrown unless the guard suppresses
 * them.
 */
package app.ui;

public final class GanPanelClickRunnable implements Runnable {
    public final int tag;

    public GanPanelClickRunnable(int tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("GanPanelFragment@9fd9.initView$$inlined$onClick$default$1$1");
        try {
            ClickRecordStore.pendingClickIds.remove(Integer.valueOf(this.tag));
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("GanPanelFragment@9fd9.initView$$inlined$onClick$default$1$1");
    }
}
