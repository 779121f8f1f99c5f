/*
 * Caps how many LLM slots are in use at once, keeping the count in an atomic integer updated by
 * compare-and-set loops, so callers on any thread need no lock. The limit comes from
 * LlmLimitProvider, release undoes one acquire, and reset drops the count to zero; each outcome is
 * logged through the optional logger.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;

public final class LlmSlotLimiter {

    public final AtomicInteger count = new AtomicInteger(0);
    public final ContextSnapshot logger;

    public LlmSlotLimiter() {
        this(null);
    }

    public LlmSlotLimiter(ContextSnapshot logger) {
        this.logger = logger;
    }

    public final boolean tryAcquire() {
        // Read once per call; if the limit falls below the current count, every acquire is denied
        // until releases bring the count under it.
        int limit = LlmLimitProvider.limit();
        for (;;) {
            int current = count.get();
            if (current >= limit) {
                AutoPickLogger.logEventWithLevel(logger, "llm_denied", LogLevel4.INFO,
                        new Pair<>("phase", "llm"), new Pair<>("current", current), new Pair<>("limit", limit));
                return false;
            }
            int next = current + 1;
            // A failed compare-and-set means another thread moved the count, so the loop rereads
            // it. With limit 3, two threads reading 2 race: one sets 3, the other retries, sees 3
            // and is denied.
            if (count.compareAndSet(current, next)) {
                AutoPickLogger.logEvent(logger, "llm_acquired",
                        new Pair<>("phase", "llm"), new Pair<>("count", next), new Pair<>("limit", limit));
                return true;
            }
        }
    }

    public final void release() {
        for (;;) {
            int current = count.get();
            // Clamped at zero, so a release with nothing held leaves the count at 0 rather than
            // -1.
            int next = Math.max(0, current - 1);
            if (count.compareAndSet(current, next)) {
                int limit = LlmLimitProvider.limit();
                AutoPickLogger.logEvent(logger, "llm_release",
                        new Pair<>("phase", "llm"), new Pair<>("count", next), new Pair<>("limit", limit));
                return;
            }
        }
    }

    public final void reset() {
        // Zeroes the count regardless of holders; their later releases are absorbed by the zero
        // clamp.
        count.set(0);
        AutoPickLogger.logEventWithLevel(logger, "llm_reset", LogLevel4.INFO,
                new Pair<>("phase", "llm"), new Pair<>("count", 0));
    }
}
