/*
 * Function reference to the cart manager's runRetriesAfterNetworkRestored. When invoked it takes
 * the manager's retry lock, cancels and clears each pending retry's scheduled job, and builds a
 * list of the pending retries. After unlocking it logs how many there are and launches one
 * RetryPendingTask per retry in the manager's coroutine scope.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryResumeAction extends FunctionReferenceBase implements Function0 {
    public RetryResumeAction(Object obj) {
        super(0, obj, DefaultUcpCartManager.class, "runRetriesAfterNetworkRestored", "runRetriesAfterNetworkRestored()V", 0);
    }

    @Override
    public final Object invoke() {
        DefaultUcpCartManager defaultUcpCartManager = (DefaultUcpCartManager) this.receiver;
        ReentrantLock lock = defaultUcpCartManager.retryLock;
        lock.lock();
        List pendingList;
        // The try/finally releases the lock even if cancelling a job throws.
        try {
            Iterable iterable = ((LinkedHashMap) defaultUcpCartManager.pendingRetries).values();
            for (PendingRetry pendingRetry : (Iterable<PendingRetry>) iterable) {
                RetryJob job = pendingRetry.scheduledJob;
                if (job != null) {
                    job.cancel();
                }
                // Clearing the field after cancelling means a later pass finds no job to cancel
                // for that entry.
                pendingRetry.scheduledJob = null;
            }
            pendingList = ListUtils3.toList(iterable);
        } finally {
            lock.unlock();
        }
        // Logging and launching happen after the lock is released, so retry tasks start without
        // holding it; with no pending retries nothing is logged or launched.
        if (!pendingList.isEmpty()) {
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append("network restored, resuming ");
            builder.append(pendingList.size());
            builder.append(" pending retries");
            String message = StringBuilderUtils.release(builder);
            UcpLogger.log("retry", message);
            for (PendingRetry pendingRetry : (List<PendingRetry>) pendingList) {
                CoroutineLauncher.launch(defaultUcpCartManager.coroutineScope, null, null, new RetryPendingTask(pendingRetry, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
