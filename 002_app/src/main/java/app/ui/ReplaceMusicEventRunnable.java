/*
 * A Runnable that passes 8 and the held assem's bs() result to ViewUtils.setVisibility, wrapped in
 * TraceLogger begin and end calls that use the same label.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.tns.banner.VideoReviewStatusBarAssem;

public final class ReplaceMusicEventRunnable implements Runnable {
    public final VideoReviewStatusBarAssem assem;

    public ReplaceMusicEventRunnable(VideoReviewStatusBarAssem videoReviewStatusBarAssem) {
        this.assem = videoReviewStatusBarAssem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("VideoReviewStatusBarAssem@4b57.onPromoteReplaceMusicEvent$1");
        try {
            ViewUtils.setVisibility(8, this.assem.bs());
        } catch (Throwable th) {
            // Throwables that AndroidUtils.canSwallow accepts are dropped; any others are rethrown
            // and TraceLogger.end is not reached.
            if (!AndroidUtils.canSwallow(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoReviewStatusBarAssem@4b57.onPromoteReplaceMusicEvent$1");
    }
}
