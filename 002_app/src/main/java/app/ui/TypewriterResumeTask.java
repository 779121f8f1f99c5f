/*
 * Shared runnable that settles the pending request recorded in LocateScheduler. run wraps
 * resumePendingTypewriter in trace markers and the exception filter. resumePendingTypewriter
 * clears the entry flag for the pending key, calls that key's callback, and then clears the
 * pending state.
 */
package app.ui;

public final class TypewriterResumeTask implements Runnable {
    public static final TypewriterResumeTask INSTANCE = new TypewriterResumeTask();

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TakoTypewriterPauseController@5bc8.pendingResumeRunnable$1");
        try {
            resumePendingTypewriter();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("TakoTypewriterPauseController@5bc8.pendingResumeRunnable$1");
    }

    /**
     * Does nothing unless pendingActive is set; a null key only clears that flag.
     */
    public static void resumePendingTypewriter() {
        if (LocateScheduler.pendingActive) {
            if (LocateScheduler.pendingKey == null) {
                LocateScheduler.pendingActive = false;
                return;
            }
            LocateCallback locateCallback = LocateScheduler.callbacks.get(LocateScheduler.pendingKey);
            LocateCondition locateCondition = LocateScheduler.conditions.get(LocateScheduler.pendingKey);
            ConversationCache.setEntryFlag(LocateScheduler.pendingKey, false);
            // No condition means complete; a false predicate means retry. A true predicate still
            // retries when experiment bit 2 is set (flags 3 give 3 & 2 = 2); otherwise the request
            // completes.
            if (locateCondition == null) {
                if (locateCallback != null) {
                    locateCallback.onComplete();
                }
            } else if (!locateCondition.predicate.invoke().booleanValue()) {
                if (locateCallback != null) {
                    locateCallback.onRetry();
                }
            } else if ((LocateExperiment.getFlags() & 2) != 0) {
                if (locateCallback != null) {
                    locateCallback.onRetry();
                }
            } else if (locateCallback != null) {
                locateCallback.onComplete();
            }
            // Cleared after the callback returns, so a pending key set inside the callback is
            // dropped.
            LocateScheduler.pendingActive = false;
            LocateScheduler.pendingKey = null;
        }
    }
}
