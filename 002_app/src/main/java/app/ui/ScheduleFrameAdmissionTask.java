/*
 * Defers cold-boot admission to the next display frame. When run, it posts a
 * FrameAdmissionCallback with the same owner and flags to the Choreographer, so the admission work
 * runs in that frame and not inside this runnable.
 */
package app.ui;

public final class ScheduleFrameAdmissionTask implements Runnable {

    public final ColdBootAdmissionStrategyTask owner;

    public final boolean admitFrame;

    public final boolean admitFeed;

    public ScheduleFrameAdmissionTask(ColdBootAdmissionStrategyTask owner, boolean admitFrame, boolean admitFeed) {
        this.owner = owner;
        this.admitFrame = admitFrame;
        this.admitFeed = admitFeed;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("ColdBootAdmissionStrategyTask@4995.scheduleFrameAndFeedAdmission$1L");
        // The trace section covers only the posting, not the admission work.
        ChoreographerProvider.getChoreographer().postFrameCallback(new FrameAdmissionCallback(owner, admitFrame, admitFeed));
        TraceLogger.endSection("ColdBootAdmissionStrategyTask@4995.scheduleFrameAndFeedAdmission$1L");
    }
}
