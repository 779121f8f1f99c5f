/*
 * Performs one background refresh step for a key. When forceRefresh is set, it fetches the script
 * again and hands the result to RefreshFetchCallback with the original start time. Otherwise it
 * reports a SkippedResult straight away through dispatchRefresh, which ends the key's pending
 * refresh.
 */
package app.ui;

import android.os.SystemClock;

public final class BackgroundRefreshTask implements Runnable {
    public final AGameScriptFetcher $fetcher;
    public final long $startTime;
    public final boolean $forceRefresh;
    public final ScriptKey $key;

    public BackgroundRefreshTask(final boolean $forceRefresh, final AGameScriptFetcher $fetcher, final ScriptKey $key, final long $startTime) {
        this.$forceRefresh = $forceRefresh;
        this.$fetcher = $fetcher;
        this.$key = $key;
        this.$startTime = $startTime;
    }

    @Override
    public final void run() {
        TraceLogger.begin("AGameScriptLoader@1397.triggerBackgroundRefresh$lambda$25$1L");
        if (this.$forceRefresh) {
            this.$fetcher.fetch(this.$key, new RefreshFetchCallback(this.$key, this.$startTime));
        }
        else {
            // Elapsed time is measured from the original start, so it includes any delay before
            // this task ran.
            final long elapsed = SystemClock.elapsedRealtime() - this.$startTime;
            AGameScriptLoader.dispatchRefresh(this.$key, new SkippedResult(elapsed));
        }
        TraceLogger.end("AGameScriptLoader@1397.triggerBackgroundRefresh$lambda$25$1L");
    }
}
