/*
 * Applies a stored frame order to a DualFrameScene when run, passing false as the second argument,
 * inside a TraceLogger begin and end pair.
 */
package app.ui;

public final class FrameOrderChangeRunnable implements Runnable {
    public final FlStartEnd frameOrder;
    public final DualFrameScene scene;

    public FrameOrderChangeRunnable(FlStartEnd flStartEnd, DualFrameScene dualFrameScene) {
        this.scene = dualFrameScene;
        this.frameOrder = flStartEnd;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AIEffectDualFramePreviewScene@5c67.changeFrameOrder$1$1");
        try {
            DualFrameScene dualFrameScene = this.scene;
            dualFrameScene.applyFrameOrder(this.frameOrder, false);
        } catch (Throwable th) {
            // Throwables that ExceptionFilter marks ignorable are swallowed, so the trace still
            // ends; any other is rethrown, and TraceLogger.end is then skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("AIEffectDualFramePreviewScene@5c67.changeFrameOrder$1$1");
    }
}
