/*
 * Hands delayed tasks to a background notify thread, and buffers them in a queue until that thread
 * has built its Handler. The lock it shares with DownloaderNotifyThread makes the null check and
 * the enqueue atomic against the handler assignment, so each task is either queued before the
 * handler exists or posted straight to it.
 */
package app.ui;

import android.os.Handler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class DownloadNotifier {
    public final Object lock = new Object();
    public final Queue<PendingPost> pendingPosts = new ConcurrentLinkedQueue<>();
    public final DownloaderNotifyThread thread = new DownloaderNotifyThread(this);
    public Handler handler;

    public DownloadNotifier() {
    }

    // Queues the task until the notify thread has created its handler
    public final void post(Runnable runnable, long j) {
        // The fast path reads the handler without locking, so only a null result pays for the
        // lock.
        Handler handler2 = this.handler;
        if (handler2 == null) {
            synchronized (this.lock) {
                // This is checked again under the lock: if the thread set the handler in the
                // meantime, control falls through to a direct post, so nothing is queued once the
                // handler exists.
                if (this.handler == null) {
                    this.pendingPosts.add(new PendingPost(runnable, j));
                    return;
                }
            }
        }
        ViewUtils.postDelayed(j, this.handler, runnable);
    }
}
