/*
 * Runnable that moves a SelfLikeWidget's like guide forward one step inside a trace section. Each
 * step renders the guide bitmap, lowers guideRemainingCount and shows another like while the count
 * stays positive. A null or recycled bitmap, a count that is not positive or an invalid view
 * clears the guide state instead.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.android.livesdk.like.widget.SelfLikeWidget;

public final class SelfLikeGuideTask implements Runnable {
    public final SelfLikeWidget widget;

    public SelfLikeGuideTask(SelfLikeWidget widget) {
        this.widget = widget;
    }

    public final void guide() {
        SelfLikeWidget widget = this.widget;
        // guidePending is cleared at the start of every step, whichever branch follows.
        widget.guidePending = false;

        // keep guiding while the bitmap is usable and likes remain
        Bitmap bitmap = widget.guideBitmap;
        if (bitmap != null && !(bitmap.isRecycled())) {
            SelfLikeWidget widget2 = this.widget;
            if (widget2.guideRemainingCount > 0 && widget2.isViewValid()) {
                LikeBitmapRenderer handler = this.widget.likeRenderer;
                if (handler != null) {
                    handler.render(bitmap);
                }

                SelfLikeWidget widget3 = this.widget;
                // With guideRemainingCount 2, a step renders, drops the count to 1 and shows a
                // like. With 1, it renders, drops the count to 0 and releases the bitmap without
                // another like.
                int count = widget3.guideRemainingCount - 1;
                widget3.guideRemainingCount = count;
                if (count > 0) {
                    widget3.showLike(0, bitmap);
                    return;
                } else {
                    widget3.guideBitmap = null;
                    return;
                }
            }
        }

        // 默认短路：清空资源
        SelfLikeWidget widget2 = this.widget;
        // Reached when the bitmap is unusable, the count is not positive or the view is invalid.
        // Both fields are reset, so any later step also lands here.
        widget2.guideBitmap = null;
        widget2.guideRemainingCount = 0;
    }

    @Override
    public final void run() {
        String traceName = "SelfLikeWidget@b010.weakLikeGuideTask$1";
        TraceLogger.beginSection(traceName);
        try {
            guide();
        } catch (Throwable e) {
            // Exceptions the filter does not handle are rethrown before endSection runs.
            boolean handled = ExceptionFilter.intercept(e);
            if (!handled) {
                throw e;
            }
        }
        TraceLogger.endSection("SelfLikeWidget@b010.weakLikeGuideTask$1");
    }
}
