/*
 * After a face-fusion page click, removes this tag from the shared pending-click set so the same
 * click can be handled again. The work sits inside a trace section. Errors are rethrown unless the
 * exception guard suppresses them.
 */
package app.ui;

public final class FaceFusionClickRunnable implements Runnable {
    public final int tag;

    public FaceFusionClickRunnable(int tag) {
        this.tag = tag;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("FaceFusionGanPageFragment@5dee.initView$$inlined$onClick$1$1");
        try {
            ClickRecordStore.pendingClickIds.remove(Integer.valueOf(this.tag));
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("FaceFusionGanPageFragment@5dee.initView$$inlined$onClick$1$1");
    }
}
