/*
 * Runnable that reports a canvas first draw as a success to CanvasTracker inside a trace section,
 * using the context, tag, stage and start time captured at construction.
 */
package app.ui;

import android.view.View;

public final class CanvasFirstDrawTask implements Runnable {
    public final View view;
    public final AiCanvasContext context;
    public final String tag;
    public final String stage;
    public final long startTime;

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("CanvasOpenPerfTracker@d4db.trackFirstDraw$$inlined$doOnPreDraw$1");
        try {
            CanvasTracker.trackFirstDraw(context, tag, stage, startTime, "success", null);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("CanvasOpenPerfTracker@d4db.trackFirstDraw$$inlined$doOnPreDraw$1");
    }

    public CanvasFirstDrawTask(View view, AiCanvasContext aiCanvasContext, String str, String str2, long startTime) {
        this.view = view;
        this.context = aiCanvasContext;
        this.tag = str;
        this.stage = str2;
        this.startTime = startTime;
    }
}
