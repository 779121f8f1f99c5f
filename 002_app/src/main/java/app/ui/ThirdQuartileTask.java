/*
 * Runnable that sends the third-quartile play-progress report for the delegate's aweme at the
 * player's current position. It does nothing when the tracked-event set already names
 * "third_quartile". Like the other quartile tasks, it runs inside a TraceHelper section and lets
 * ExceptionGuard decide whether a throwable is swallowed.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Set;

public final class ThirdQuartileTask implements Runnable {
    public final Set<String> trackedEvents;
    public final CommerceVideoDelegateKt videoDelegate;

    public ThirdQuartileTask(Set<String> set, CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.trackedEvents = set;
        this.videoDelegate = commerceVideoDelegateKt;
    }

    @Override // java.lang.Runnable
    public final void run() {
        boolean z;
        TraceHelper.begin("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$6");
        try {
            Set<String> set = this.trackedEvents;
            // Both a null set and a set without "third_quartile" lead to a report; for example,
            // {"first_quartile", "midpoint"} still reports.
            if (set == null || !set.contains("third_quartile")) {
                z = false;
            } else {
                z = true;
            }
            if (!z) {
                PlayProgressTracker tracker = PlayProgressTracker.getInstance();
                Aweme aweme = this.videoDelegate.aweme;
                Context context = this.videoDelegate.context;
                // The delegate's aweme and context are passed as they are at run time, and the
                // position comes from playTaskManager at that moment.
                tracker.trackThirdQuartile(this.videoDelegate.playTaskManager.getCurrentPosition(), context, aweme);
            }
        } catch (Throwable e) {
            if (!ExceptionGuard.shouldSwallow(e)) {
                // On rethrow, TraceHelper.end is skipped, because the throw exits run before that
                // line.
                throw e;
            }
        }
        TraceHelper.end("CommerceVideoDelegateKt@740c.resumePlayProgressTrackInSearch$6");
    }
}
