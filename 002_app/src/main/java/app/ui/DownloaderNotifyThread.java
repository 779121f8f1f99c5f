/*
 * Background looper thread that, once prepared, creates the Handler for its DownloadNotifier and
 * replays the tasks queued before then, all inside a pushed trace context.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import handlerthread.AppContextHolder6;

public final class DownloaderNotifyThread extends AppContextHolder6 {
    public final DownloadNotifier notifier;
    public DownloaderNotifyThread(DownloadNotifier notifier) {
        super("DownloaderNotifyThread");
        this.notifier = notifier;
    }

    public final void bpea_origin_onLooperPrepared() {
        super.onLooperPrepared();
        Looper looper = getLooper();
        Object obj = this.notifier.lock;
        DownloadNotifier downloadNotifier = this.notifier;
        synchronized (obj) {
            // The handler is assigned under the notifier's lock, so a concurrent post() has either
            // already queued its task or will see this handler. After this point nothing more is
            // queued, so the drain loop below ends.
            downloadNotifier.handler = new Handler(looper);
        }
        // Flush the posts queued before the handler existed
        while (!this.notifier.pendingPosts.isEmpty()) {
            // poll returns null on an empty queue, hence the check.
            PendingPost poll = this.notifier.pendingPosts.poll();
            if (poll != null) {
                Handler handler = this.notifier.handler;
                // The stored delay is passed again unchanged at replay, so time the task spent
                // waiting in the queue is not subtracted.
                ViewUtils.postDelayed(poll.delayMillis, handler, poll.task);
            }
        }
    }

    @Override
    public final void onLooperPrepared() {
        // The context is popped only if the push reported it enabled, and the finally block still
        // pops it when the body throws.
        boolean isBPEAEnabled = ServiceLocator.pushTraceContext(this.bpeaTraceContext);
        try {
            bpea_origin_onLooperPrepared();
        } finally {
            if (isBPEAEnabled) {
                ServiceLocator.popTraceContext();
            }
        }
    }
}
