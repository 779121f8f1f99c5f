/*
 * Turns the outcome of a background refetch into a refresh event for the key. A FetchSuccess
 * becomes a new ScriptState, offered to updateScriptState under the loader lock. The event is
 * UpdatedResult if the state is accepted, and SkippedResult if a builtin result is refused over a
 * cached Gecko one. A FetchFailure also yields SkippedResult. The event goes to dispatchRefresh,
 * which notifies listeners and clears the key's refresh marker.
 */
package app.ui;

import android.os.SystemClock;

public final class RefreshResultTask implements Runnable {
    public final long $startTime;
    public final ScriptFetchResult $result;
    public final ScriptKey $key;

    public RefreshResultTask(final ScriptKey $key, final long $startTime, final ScriptFetchResult $result) {
        this.$key = $key;
        this.$startTime = $startTime;
        this.$result = $result;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AGameScriptLoader@1397.triggerBackgroundRefresh$lambda$25$lambda$24$lambda$23$1L");
        final ScriptFetchResult result = this.$result;
        ScriptRefreshEvent scriptRefreshEvent;
        if (result instanceof FetchSuccess) {
            final long n2 = SystemClock.elapsedRealtime() - this.$startTime;
            final FetchSuccess fetchSuccess = (FetchSuccess) result;
            // The new state carries false and the elapsed time since the refresh started.
            final ScriptState scriptState = new ScriptState(fetchSuccess.content, fetchSuccess.source, fetchSuccess.metadata, false, n2);
            final boolean updateScriptState;
            synchronized (AGameScriptLoader.lock) {
                // updateScriptState does not lock itself, so the lock is taken here.
                updateScriptState = AGameScriptLoader.updateScriptState(this.$key, scriptState);
            }
            if (updateScriptState) {
                scriptRefreshEvent = new UpdatedResult(n2);
            }
            else {
                scriptRefreshEvent = new SkippedResult(n2);
            }
        }
        else {
            if (!(result instanceof FetchFailure)) {
                // Only the two known result subtypes are handled; anything else throws before any
                // event is dispatched.
                throw new UnknownStateException();
            }
            scriptRefreshEvent = new SkippedResult(SystemClock.elapsedRealtime() - this.$startTime);
        }
        AGameScriptLoader.dispatchRefresh(this.$key, scriptRefreshEvent);
        TraceLogger.end("AGameScriptLoader@1397.triggerBackgroundRefresh$lambda$25$lambda$24$lambda$23$1L");
    }
}
