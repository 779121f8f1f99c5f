/*
 * Runnable that writes the ratio held in a shared FloatRef to storage, reading the ref only when
 * it runs.
 */
package app.ui;

public final class ScrollRatioSaver implements Runnable {
    public final FloatRef ratioRef;

    @Override
    public final void run() {
        TraceLogger.begin("BSRDropFrameHandler@fa9.endScroll$7");
        try {
            StorageManager manager = StorageManager.getInstance();
            manager.storeFloat("last_bad_scroll_ratio", this.ratioRef.element);
        } catch (Throwable th) {
            // Throwables that the filter handles are swallowed; others propagate and skip the
            // trace end call.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("BSRDropFrameHandler@fa9.endScroll$7");
    }

    public ScrollRatioSaver(FloatRef ratioRef) {
        this.ratioRef = ratioRef;
    }
}
