/*
 * Arms a main-thread timeout for each request it forwards. When useTimeout is on, a fresh
 * AtomicBoolean is shared between the TimeoutRunnable and the TimeoutResultConsumer that wraps the
 * downstream handler. Whichever of the timeout and the real result sets the flag first is the one
 * delivered.
 */
package app.ui;

import app.lambda.TimeoutRunnable;

import android.os.Handler;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectMessagePreloadTimeoutSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutProducer extends ForwardingStage {
    public final boolean useTimeout;

    public TimeoutProducer(ForwardingStage downstream, boolean enabled) {
        super(downstream);
        useTimeout = enabled;
    }

    @Override
    public final void handle(ResultHandler resultHandler, DownloadTask6 task) {
        // Each request gets its own flag, so a timeout for one task cannot block another task's
        // result.
        AtomicBoolean completed = useTimeout ? new AtomicBoolean(false) : null;
        TimeoutRunnable timeoutTask = new TimeoutRunnable(completed, task, this, resultHandler, 10);
        if (useTimeout) {
            // Stored on the task so that TimeoutResultConsumer can cancel the pending runnable.
            task.timeoutCallback = timeoutTask;
        }
        // The setting is in seconds; e.g. a value of 5 gives a delay of 5000 ms.
        long timeoutMs = LiveGiftEffectMessagePreloadTimeoutSetting.INSTANCE.getValue() * 1000L;
        // The posting path has to match the path TimeoutResultConsumer uses to cancel, since both
        // depend on this setting.
        if (LiveGiftResourceOptSetting.INSTANCE.getOptimizeDownloadThreadEfficiency()) {
            Handler handler = MainHandlerHolder2.handler.getValue();
            ViewUtils.postDelayed(timeoutMs, handler, timeoutTask);
        } else {
            MainThreadExecutor4.postDelayed(timeoutMs, timeoutTask);
        }
        ForwardingStage nextStage = next;
        if (nextStage != null) {
            // The timeout is posted before forwarding, so even a result delivered at once finds a
            // runnable to cancel.
            nextStage.handle(new TimeoutResultConsumer(resultHandler, completed), task);
        }
    }
}
