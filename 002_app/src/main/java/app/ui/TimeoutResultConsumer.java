/*
 * Receives a real download result, cancels the pending timeout runnable, and forwards the result
 * unless the timeout already claimed the shared completion flag.
 */
package app.ui;

import app.lambda.TimeoutRunnable;

import android.os.Handler;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;
import com.bytedance.common.utility.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutResultConsumer extends ResultHandler {
    /**
     * Null when the producer was built without timeout, which disables duplicate filtering.
     */
    public final AtomicBoolean completed;

    public TimeoutResultConsumer(ResultHandler next, AtomicBoolean completed) {
        super(next);
        this.completed = completed;
    }

    @Override
    public final void handle(DownloadTask6 task) {
        TimeoutRunnable timeoutTask = task.timeoutCallback;
        if (timeoutTask != null) {
            // Cancellation uses the same mechanism the producer chose for posting, which depends
            // on the optimize-thread setting.
            if (LiveGiftResourceOptSetting.INSTANCE.getOptimizeDownloadThreadEfficiency()) {
                Handler handler = MainHandlerHolder2.handler.getValue();
                handler.removeCallbacks(timeoutTask);
            } else {
                MainThreadExecutor4.cancel(timeoutTask);
            }
        }
        AtomicBoolean done = completed;
        // Only the first of the real result and the timeout is passed on.
        if (done != null && !done.compareAndSet(false, true)) {
            if (Logger.debug()) {
                Logger7.logDebug("LiveGiftResourceManageTimeoutProducer_ttlive_gift_render",
                        "onNewResult skip duplicate timeout callback");
            }
        } else {
            // Cleared only on the path that delivers the result, so a skipped duplicate leaves the
            // task unchanged.
            task.timeoutActive = false;
            ResultHandler nextHandler = next;
            if (nextHandler != null) {
                nextHandler.handle(task);
            }
        }
    }
}
