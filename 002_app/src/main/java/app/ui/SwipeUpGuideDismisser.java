/*
 * Shared consumer that, whatever value it gets, marks the swipe-up guide as dismissed and clears
 * every pending callback on the guide handler, inside a trace section.
 */
package app.ui;

public final class SwipeUpGuideDismisser<T> implements Consumer2 {
    public static final SwipeUpGuideDismisser INSTANCE = new SwipeUpGuideDismisser<>();

    @Override
    public final void accept(Object it) {
        TraceLogger.beginSection("LowActiveSwipeUpExperiment@1fe.showSwipeUpGuideV2Old$3");
        SwipeUpGuideController.guideDismissed = true;
        SwipeUpGuideController.guideHandler.removeCallbacksAndMessages(null);
        TraceLogger.endSection("LowActiveSwipeUpExperiment@1fe.showSwipeUpGuideV2Old$3");
    }
}
