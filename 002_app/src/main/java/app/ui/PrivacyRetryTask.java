package app.ui;

/**
 * Runnable: if the record is still pending and its retry task is still the one captured here,
 * clears the retry task and hands the record back to the manager.
 */
public final class PrivacyRetryTask implements Runnable {
    public final PrivacyDataManager manager;
    public final PrivacyRecord record;
    /**
     * Compared by identity with record.retryTask. If a newer task has replaced it, this retry does
     * nothing.
     */
    public final ObjectRef<Runnable> pendingRunnable;
    public PrivacyRetryTask(PrivacyDataManager m, PrivacyRecord r, ObjectRef<Runnable> pending) {
        this.manager = m; this.record = r; this.pendingRunnable = pending;
    }
    public final void retry() {
        PrivacyDataManager m = manager;
        PrivacyRecord r = record;
        ObjectRef<Runnable> pending = pendingRunnable;
        // Set only when the check passes under the lock. dispatch runs after the lock is released.
        boolean allZero = false;
        synchronized (m.lock) {
            if (m.isPending(r) && r.retryTask == pending.element) {
                r.retryTask = null;
                allZero = true;
            }
        }
        if (allZero) m.dispatch(r);
    }
    @Override
    public void run() {
        TraceLogger.begin("PrivacyDataManager@85c5.scheduleRetry$1");
        try {
            retry();
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("PrivacyDataManager@85c5.scheduleRetry$1");
    }
}
