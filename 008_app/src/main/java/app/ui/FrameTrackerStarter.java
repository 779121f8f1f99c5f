/*
 * Starts frame tracking by posting the tracker to the Choreographer inside a trace section.
 * Because doFrame posts itself again, one run keeps it going.
 */
package app.ui;

public final class FrameTrackerStarter implements Runnable {

    public final FrameTracker frameTracker;

    public FrameTrackerStarter(FrameTracker frameTracker) {
        this.frameTracker = frameTracker;
    }

    @Override
    public final void run() {
        FrameTracker tracker = this.frameTracker;
        TraceLogger.beginSection("FpsCollector$FrameTracker@bbc3.start$1L");
        ViewUtils.getChoreographer().postFrameCallback(tracker);
        TraceLogger.endSection("FpsCollector$FrameTracker@bbc3.start$1L");
    }
}
