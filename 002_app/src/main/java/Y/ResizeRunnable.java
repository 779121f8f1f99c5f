/*
 * Serves two unrelated deferred jobs chosen by kind, each with its own constructor, though kind is
 * passed in and not fixed by the constructor. Kind 0 applies a video resize for a replay timeline
 * and records the applied values on the resize manager. Kind 1 moves a battle invitation sequence
 * on to the next index. Both run inside a named trace section and pass throwables through
 * ExceptionFilter.
 */
package Y;

import android.util.Size;

import app.ui.BattlePairLinkHelper;
import app.ui.ExceptionFilter;
import app.ui.InviteCallback;
import app.ui.LiveReplayVideoResizeManager;
import app.ui.LogHelper;
import app.ui.ReplayTimeline;
import app.ui.ReplayVideoView;
import app.ui.TraceLogger;
import app.ui.VideoResizer;

import java.util.List;

public class ResizeRunnable implements Runnable {
    // Selects which task run() performs.
    public final int kind;

    public Object target;
    public int index;
    public Object holder;
    public Object extra;
    public boolean flag;
    public int count;

    /**
     * Used for the invite job: the list goes in holder and the callback in extra.
     */
    public ResizeRunnable(BattlePairLinkHelper helper, int index, List list, InviteCallback callback, boolean flag, int count, int kind) {
        this.kind = kind;
        this.target = helper;
        this.index = index;
        this.holder = list;
        this.extra = callback;
        this.flag = flag;
        this.count = count;
    }

    /**
     * Used for the resize job; flag is set to false here and reaches VideoResizer.resize as
     * stored.
     */
    public ResizeRunnable(LiveReplayVideoResizeManager manager, ReplayTimeline timeline, Size size, int index, int count, int kind) {
        this.kind = kind;
        this.target = manager;
        this.holder = timeline;
        this.extra = size;
        this.index = index;
        this.count = count;
        this.flag = false;
    }

    public static final void runScheduleResize(ResizeRunnable task) {
        TraceLogger.beginSection("LiveReplayVideoResizeManager@2201.scheduleResize$1");
        try {
            task.applyResize();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("LiveReplayVideoResizeManager@2201.scheduleResize$1");
    }

    public static final void runInviteByIndex(ResizeRunnable task) {
        TraceLogger.beginSection("BattlePairLinkHelper@8a4e.doInviteByIndex$1");
        try {
            // Both index and count grow by one, so a task holding index 2 and count 0 calls
            // doInviteByIndex with index 3 and count 1; the list, callback and flag pass through
            // unchanged.
            BattlePairLinkHelper helper = (BattlePairLinkHelper)task.target;
            // Continue with the next invitee.
            helper.doInviteByIndex(task.index + 1, (List)task.holder, (InviteCallback)task.extra, task.flag, task.count + 1);
        } catch (Throwable throwable) {
            if (!ExceptionFilter.shouldSwallow(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("BattlePairLinkHelper@8a4e.doInviteByIndex$1");
    }

    /**
     * On every exit, including after an error or a missing view, the manager's pendingResize is
     * reset to null.
     */
    public final void applyResize() {
        try {
            LiveReplayVideoResizeManager manager = (LiveReplayVideoResizeManager)this.target;
            ReplayTimeline timeline = (ReplayTimeline)this.holder;
            Size size = (Size)this.extra;
            int index = this.index;
            int count = this.count;
            boolean flag = this.flag;
            // With no video view the resize is skipped with a warning, yet the size, index, count
            // and flag below are still stored on the manager.
            ReplayVideoView videoView = timeline.getVideoViewFromXml();
            if (videoView != null) {
                VideoResizer.resize(videoView, size, index, count, flag);
            } else {
                LogHelper.warn("LiveReplayVideoResizeManager", "VideoView is null, cannot resize");
            }
            manager.lastSize = size;
            manager.lastIndex = index;
            manager.lastCount = count;
            manager.lastFlag = flag;
            LogHelper.info("LiveReplayVideoResizeManager", "Resize executed successfully");
        } catch (Exception exception) {
            LogHelper.error("LiveReplayVideoResizeManager", "Error executing resize", exception);
        } finally {
            ((LiveReplayVideoResizeManager)this.target).pendingResize = null;
        }
    }

    /**
     * Kind 0 runs the resize and kind 1 the invite step; other values do nothing.
     */
    @Override public final void run() {
        switch (kind) {
            case 0: {
                 ResizeRunnable.runScheduleResize(this);
                break;
            }
            case 1: {
                 ResizeRunnable.runInviteByIndex(this);
                break;
            }
        }
    }

    @Override public String toString() {
        return kind + "_" + super.toString();
    }
}
