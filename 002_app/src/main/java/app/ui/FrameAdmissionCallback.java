/*
 * Runs cold-boot admission work inside a Choreographer frame callback, driven by two flags fixed
 * at construction. The frame step reports the task's admission key to LaunchMonitor and then runs
 * one admission runnable. The feed step runs another admission runnable and schedules a
 * high-priority launch task for the FIRST_VIDEO_SHOW stage.
 */
package app.ui;

import adapters.IndexedRunnable;
import adapters.IndexedTaskCallback;

import android.view.Choreographer;

public final class FrameAdmissionCallback implements Choreographer.FrameCallback{

    public final ColdBootAdmissionStrategyTask owner;

    public final boolean admitFrame;

    public final boolean admitFeed;

    public FrameAdmissionCallback(ColdBootAdmissionStrategyTask owner, boolean admitFrame, boolean admitFeed) {
        this.owner = owner;
        this.admitFrame = admitFrame;
        this.admitFeed = admitFeed;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        ColdBootAdmissionStrategyTask task = owner;
        boolean frame = admitFrame;
        boolean feed = admitFeed;
        // When both flags are set, the frame step runs before the feed step within the same
        // callback; with neither set, the frame does nothing.
        if (frame) {
            LaunchMonitor.getInstance().report(task.admissionKey);
            task.runAdmission(new IndexedRunnable(task, 83));
        }
        if (feed) {
            task.runAdmission(new IndexedRunnable(task, 82));
            LaunchStage stage = LaunchStage.FIRST_VIDEO_SHOW;
            int type = TaskPriority.HIGH_PRIORITY.getType();
            IndexedTaskCallback callback = new IndexedTaskCallback(task, 30);
            LaunchTaskScheduler.schedule(new LaunchTask(type, stage, "", callback, true));
        }
    }
}
