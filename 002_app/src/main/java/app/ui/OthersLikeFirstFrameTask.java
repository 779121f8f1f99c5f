/*
 * Runnable that fires the first-frame batch of likes on an OthersLikeWidget inside a trace
 * section. It clears the pending flag and both like queues, then shows firstFrameLikeCount likes
 * that all use one bitmap from the widget's LikeHelper.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.like.LikeHelper;
import com.bytedance.android.livesdk.like.widget.OthersLikeWidget;

public final class OthersLikeFirstFrameTask implements Runnable {
    public final OthersLikeWidget widget;

    public OthersLikeFirstFrameTask(OthersLikeWidget widget) {
        this.widget = widget;
    }

    private void firstLike() {
        // Reset state
        OthersLikeWidget widget = this.widget;
        widget.firstFrameLikePending = false;
        widget.pendingLikes.clear();
        this.widget.likeQueue.clear();

        // Fire batch of likes
        OthersLikeWidget widget1 = this.widget;
        int count = widget1.firstFrameLikeCount;
        LikeHelper helper = widget1.likeHelper;
        Bitmap pivot = null;
        // Without a LikeHelper the likes are still shown, with a null bitmap.
        if (helper != null) {
            pivot = helper.getLikeBitmap(null);
        }

        // A count of zero or less shows no likes.
        for (int i = 0; i < count; i++) {
            widget1.showLike(-1, pivot);
        }
    }

    @Override
    public final void run() {
        String tag = "OthersLikeWidget@94ce.firstFrameLikeTask$1";
        TraceLogger.beginSection(tag);
        try {
            firstLike();
        } catch (Throwable e) {
            // Exceptions the filter does not handle are rethrown before endSection runs.
            boolean handled = ExceptionFilter.intercept(e);
            if (!handled) {
                throw e;
            }
        }
        TraceLogger.endSection("OthersLikeWidget@94ce.firstFrameLikeTask$1");
    }
}
