/*
 * Serves one load request for a key. Holding the loader lock, it finds a cached ScriptState, joins
 * an existing wait list, or creates the wait list and becomes the single caller that fetches. A
 * cached state is answered at once with LoadSuccess. A caller that joins returns and is answered
 * when the in-flight load's waiters are notified. The fetching caller starts a fetch guarded by a
 * 5000 ms timeout, then starts preload for the same key.
 */
package app.ui;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class LoadTask implements Runnable {
    public final ScriptKey $key;
    public final Function1 $callback;
    public final long $startTime;

    public LoadTask(final ScriptKey $key, final long $startTime, final LoadCallbackAdapter $callback) {
        this.$key = $key;
        this.$startTime = $startTime;
        this.$callback = $callback;
    }

    @Override
    public final void run() {
        final ScriptKey $key = this.$key;
        final long $startTime = this.$startTime;
        final Function1 $callback = this.$callback;
        TraceLogger.begin("AGameScriptLoader@1397.load$1L");
        ScheduledFuture<?> schedule;
        Pair pair;
        // Deciding under the lock ensures one fetch per key. The pair's second value says whether
        // this caller owns it; for example, with three concurrent loads for an uncached key, the
        // first gets TRUE and the other two are appended with FALSE.
        synchronized (AGameScriptLoader.lock) {
            final ScriptState scriptState = AGameScriptLoader.scriptStates.get($key);
            schedule = null;
            if (scriptState != null) {
                pair = new Pair<>(scriptState, Boolean.FALSE);
            }
            else {
                final Map pendingLoads = AGameScriptLoader.pendingLoads;
                final List list = (List) pendingLoads.get($key);
                if (list != null) {
                    list.add($callback);
                    pair = new Pair<>(null, Boolean.FALSE);
                }
                else {
                    pendingLoads.put($key, ListUtils.mutableListOf(new Function1[] { $callback }));
                    pair = new Pair<>(null, Boolean.TRUE);
                }
            }
        }
        final ScriptState first = (ScriptState) pair.getFirst();
        final boolean b = (Boolean) pair.getSecond();
        if (first != null) {
            // Elapsed time counts from this request's start, not from when the state was cached.
            final ScriptState state = ScriptState.copyWith(first, true, SystemClock.elapsedRealtime() - $startTime);
            $callback.invoke(new LoadSuccess(state));
        }
        else if (b) {
            final AGameScriptFetcher fetcher = AGameScriptLoader.fetcher;
            // notifyLoadResult answers every callback waiting on the key, this one included, since
            // the list was just created with it.
            if (fetcher == null) {
                AGameScriptLoader.notifyLoadResult($key, $startTime, new ScriptError("NOT_INITIALIZED", "AGameScriptLoader.initialize must succeed before preload/load", null));
            }
            else {
                // The timeout task and TimeoutGuardCallback share atomicBoolean, so a late fetch
                // result or a late timeout finds it already set.
                final Long timeoutMs = 5000L;
                final LoadFetchCallback loadFetchCallback = new LoadFetchCallback($key, $startTime);
                final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                if (timeoutMs != null) {
                    final long longValue = timeoutMs;
                    schedule = fetcher.scheduler.schedule(new FetchTimeoutTask(atomicBoolean, longValue, $key, loadFetchCallback), longValue, TimeUnit.MILLISECONDS);
                }
                final TimeoutGuardCallback timeoutGuard = new TimeoutGuardCallback(atomicBoolean, schedule, loadFetchCallback);
                // fetch may call back synchronously on its failure paths, before preload below
                // runs.
                fetcher.fetch($key, new FetchFallbackCallback(timeoutGuard, fetcher, $key));
                // Uses the same start time; preload's own marker keeps this to one refresh per
                // key.
                AGameScriptLoader.preload($key, $startTime);
            }
        }
        TraceLogger.end("AGameScriptLoader@1397.load$1L");
    }
}
