/*
 * Records one pending state update for a key and makes sure that only one idle-time flush is
 * scheduled on the current thread's message queue. It writes into the shared PendingUpdateQueue,
 * which FlushIdleHandler later drains.
 */
package app.ui;

import android.os.Looper;

public final class EnqueueRunnable implements Runnable {
    public final PendingUpdateQueue queue;
    public final String key;
    public final StoryMetaState state;

    public EnqueueRunnable(PendingUpdateQueue pendingUpdateQueue, String str, StoryMetaState storyMetaState) {
        this.queue = pendingUpdateQueue;
        this.key = str;
        this.state = storyMetaState;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SocPubFeedVerifyNotifyDispatcher@4e7a.enqueue$1");
        try {
            // A newer state for the same key replaces the older one, so only the latest state is
            // flushed. The key keeps its first insertion position in the LinkedHashMap.
            this.queue.pending.put(this.key, this.state);
            // The flag stops repeated enqueues before the next idle moment from adding extra
            // handlers. FlushIdleHandler clears it.
            if (!this.queue.idleScheduled && !this.queue.pending.isEmpty()) {
                this.queue.idleScheduled = true;
                ViewUtils.addIdleHandler(new FlushIdleHandler(this.queue), Looper.myQueue());
            }
        } catch (Throwable th) {
            // Throwables that ExceptionFilter reports as handled are swallowed, and any other is
            // rethrown.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("SocPubFeedVerifyNotifyDispatcher@4e7a.enqueue$1");
    }
}
