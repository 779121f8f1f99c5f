/*
 * Classifies a photo holder's screen as black or normal and reports the result for the captured
 * index to the holder's page-state listener. An extra check notification is sent first when the
 * holder asks for one. As in the delayed variant, the check runs inside a trace section and
 * ignorable throwables are swallowed.
 */
package app.ui;

import com.ss.android.ugc.aweme.ui.feed.subphoto.holders.PhotosViewHolderV3;

public final class BlackScreenJudgeRunnable implements Runnable {
    public final PhotosViewHolderV3 holder;
    public final int index;

    public BlackScreenJudgeRunnable(PhotosViewHolderV3 holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    public final void judgeBlackScreen() {
        // The black-screen state is sampled once, before any listener call, so the branch below
        // uses this snapshot even if a callback changes the holder.
        boolean isBlack = holder.isBlackScreen();
        // The check report does not depend on the result, so it can fire together with either
        // onBlackScreen or onNormalScreen.
        if (holder.needsBlackScreenReport()) {
            PhotoPageStateListener listener = holder.pageStateListener;
            if (listener != null) {
                listener.onBlackScreenCheck(index);
            }
        }
        // Exactly one of the two outcome callbacks is attempted on each run. Each one is skipped
        // when the listener is null.
        if (isBlack) {
            PhotoPageStateListener listener2 = holder.pageStateListener;
            if (listener2 != null) {
                listener2.onBlackScreen(index);
            }
        } else {
            PhotoPageStateListener listener3 = holder.pageStateListener;
            if (listener3 != null) {
                listener3.onNormalScreen(index);
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PhotosViewHolderV3@b6aa.judgeBlackScreenWithDelay$1");
        try {
            judgeBlackScreen();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("PhotosViewHolderV3@b6aa.judgeBlackScreenWithDelay$1");
    }
}
