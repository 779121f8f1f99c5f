/*
 * Drains the shared avatar prefetch queue and starts one image prefetch request for each non-empty
 * batch. The work runs as a Runnable inside a trace section. flush resets flushScheduled before
 * draining. It then copies and empties pendingBatches under the shared lock, so the requests start
 * outside that lock.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class AvatarFlushTask implements Runnable {
    public static final AvatarFlushTask INSTANCE = new AvatarFlushTask();

    public static void flush() {
        AvatarPrefetchCache.flushScheduled.set(false);
        ArrayList pendingSnapshot;
        // Copy and clear under the lock. Batches added after the copy stay queued for a later
        // flush.
        synchronized (AvatarPrefetchCache.lock) {
            ArrayList<List<String>> pending = AvatarPrefetchCache.pendingBatches;
            pendingSnapshot = new ArrayList<>(pending);
            pending.clear();
        }
        if (!pendingSnapshot.isEmpty()) {
            for (List list : (ArrayList<List>) pendingSnapshot) {
                try {
                    if (list != null && !list.isEmpty()) {
                        ((ImagePrefetchRequest) AvatarUtils.createPrefetchRequest(list)).start();
                    }
                    // Each batch's outcome is wrapped as success or failure, so a throwing request
                    // does not stop the remaining batches.
                    ResultBox.constructor_impl(Unit.INSTANCE);
                } catch (Throwable th) {
                    ResultBox.constructor_impl(new ResultFailure(th));
                }
            }
            // Reports the number of batches drained, not the number of keys in them.
            PrefetchMetrics.reportBatchSize(pendingSnapshot.size());
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("InboxSkylightAvatarPrefetcher@79d0.scheduleFlush$1");
        try {
            flush();
        } catch (Throwable e) {
            // A throwable the filter does not handle is rethrown, and then the trace section is
            // not ended.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("InboxSkylightAvatarPrefetcher@79d0.scheduleFlush$1");
    }
}
