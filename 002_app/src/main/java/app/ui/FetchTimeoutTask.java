/*
 * Runs on the fetcher's scheduler when the load timeout expires. It reports SCRIPT_LOAD_TIMEOUT to
 * the callback only if the shared flag has not already been set.
 */
package app.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

public final class FetchTimeoutTask implements Runnable {
    public final AtomicBoolean $timedOut;
    public final long $timeoutMs;
    public final Function1 $callback;

    public FetchTimeoutTask(final AtomicBoolean $timedOut, final long $timeoutMs, final ScriptKey key,
            final LoadFetchCallback $callback) {
        this.$timedOut = $timedOut;
        this.$timeoutMs = $timeoutMs;
        this.$callback = $callback;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AGameScriptFetcher@8c74.fetchWithFallback$1L");
        // LoadTask hands the same AtomicBoolean to TimeoutGuardCallback, and only the caller that
        // flips it from false delivers here. For example, with LoadTask's 5000 ms the message
        // reads "did not settle within 5000ms".
        if (this.$timedOut.compareAndSet(false, true)) {
            final Function1 $callback = this.$callback;
            $callback.invoke(new FetchFailure(new ScriptError("SCRIPT_LOAD_TIMEOUT",
                    StringBuilderPool.release(StringBuilderPool.acquire()
                            .append("AGame script fetch did not settle within ").append(this.$timeoutMs).append("ms")),
                    null)));
        }
        TraceLogger.end("AGameScriptFetcher@8c74.fetchWithFallback$1L");
    }
}
