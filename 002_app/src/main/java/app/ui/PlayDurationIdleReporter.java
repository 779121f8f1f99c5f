/*
 * An idle-time reporter that sends three play-duration events from one captured
 * SlideCancelEventParams: progress, swipe progress, and a slide-cancel event with a derived ratio,
 * page count and time gap. It returns false, so the message queue drops it after a single run.
 */
package app.ui;

import android.os.MessageQueue;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PlayDurationIdleReporter implements MessageQueue.IdleHandler {
    public final SlideCancelEventParams data;

    public PlayDurationIdleReporter(SlideCancelEventParams data) {
        this.data = data;
    }

    @Override
    public final boolean queueIdle() {
        SlideCancelEventParams data = this.data;
        PlayDurationReporter.reportProgress(data.progressRatio, data.velocityLevel, data.playTime, data.aweme, data.enterFrom, "", "", null, false, data.isSlideCancel);

        SlideCancelEventParams data2 = this.data;
        String str = data2.enterFrom;
        String str2 = data2.enterMethod;
        Aweme aweme = data2.aweme;
        float f = data2.swipeDistance;
        long j = data2.playTime;
        boolean z = data2.isSlideCancel;
        PlayDurationReporter.reportSwipeProgress(f, data2.pageIndex, j, aweme, str, str2, "", null, false, z);

        SlideCancelEventParams data3 = this.data;
        int i = data3.pageIndex;
        // The difference between pageIndex and velocityLevel. When it is positive the target ratio
        // is fixed at 1.0; otherwise swipeDistance is used.
        int i2 = i - data3.velocityLevel;
        float f3 = i2 > 0 ? 1.0f : data3.swipeDistance;
        float f4 = data3.progressRatio;
        float f5 = f3 - f4;
        // A negative result is replaced by the distance from progressRatio to 1. For example, a
        // target of 0.2 and a ratio of 0.5 give -0.3, which becomes 0.5.
        if (f5 < 0.0f) {
            f5 = Math.abs(1.0f - f4);
        }
        // The sign of the page difference is dropped, so moving 2 pages either way reports 2.
        int abs = Math.abs(i2);

        SlideCancelEventParams data4 = this.data;
        long j2 = data4.timestamp;
        long j3 = data4.endTime;
        long j4 = j2 - j3;
        // Gaps longer than one day are replaced by a fixed value
        if (Math.abs(j3 - j2) > 86400000) {
            j4 = 1000;
        }
        // The gap is reported as a positive value: timestamp 5000 and endTime 7000 give 2000.
        long abs2 = Math.abs(j4);

        SlideCancelEventParams data5 = this.data;
        PlayDurationReporter.reportSlideCancel(false, data5.enterFrom, data5.enterMethod, data5.aweme, data5.playTime, PlayDurationReporter.formatRatio(f5), abs, abs2, data5.isSlideCancel, "");
        return false;
    }
}
