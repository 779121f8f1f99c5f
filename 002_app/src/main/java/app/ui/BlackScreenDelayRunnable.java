/*
 * A delayed task that checks again whether a photo holder is still showing a black screen. If it
 * is, the task reports its captured index through onPageSelected on the holder's page-state
 * listener. The work runs inside a named trace section. Throwables that ExceptionFilter marks as
 * ignorable are swallowed, and any other throwable is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

public final class BlackScreenDelayRunnable implements Runnable {
    public final PhotosViewHolderV3 holder;
    public final int index;

    public BlackScreenDelayRunnable(PhotosViewHolderV3 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PhotosViewHolderV3@b6aa.judgeBlackScreenWithDelay$2");
        try {
            if (holder.isStillBlackScreen()) {
                PhotoPageStateListener listener = holder.pageStateListener;
                // With no listener attached, the recheck still runs but nothing is reported.
                if (listener != null) {
                    listener.onPageSelected(index);
                }
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        // A rethrown throwable skips this line, so the section is closed only on the normal or
        // swallowed path.
        TraceLogger.endSection("PhotosViewHolderV3@b6aa.judgeBlackScreenWithDelay$2");
    }
}
