/*
 * Runnable that asks a source entity view to request a new layout pass inside a trace section,
 * with ExceptionFilter deciding whether failures escape.
 */
package app.ui;

public final class SourceLayoutRunnable implements Runnable {
    public final SourceEntityView layout;

    public SourceLayoutRunnable(SourceEntityView sourceEntityView) {
        this.layout = sourceEntityView;
    }

    public final void run() {
        TraceLogger.beginSection("SourceFromEntitiesLayout@f0f3.setSource$1$2$1");
        try {
            this.layout.requestLayout();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SourceFromEntitiesLayout@f0f3.setSource$1$2$1");
    }
}
