/*
 * Observer that turns each preload stream signal into a ResultEvent3 appended to the shared
 * queue's results: status 0 carries an item, 1 marks completion, -1 carries the failure.
 */
package app.ui;

import android.os.SystemClock;

public final class PreloadObserver implements ChunkObserver<Object> {
    public final long startTime;
    public final PreloadQueue<Object> queue;

    public PreloadObserver(long j, PreloadQueue<Object> preloadQueue) {
        this.startTime = j;
        this.queue = preloadQueue;
    }

    @Override
    public final void onNext(Object obj) {
        // Net duration is recorded only when a positive start time was given; start 1000 and
        // elapsed realtime 1250 record 250 ms.
        if (this.startTime > 0 && (obj instanceof PreloadMetricsHolder)) {
            PreloadMetricsHolder preloadMetricsHolder = (PreloadMetricsHolder) obj;
            if (preloadMetricsHolder != null) {
                preloadMetricsHolder.setPreloadRealNetDurationMs(SystemClock.elapsedRealtime() - this.startTime);
            }
        }
        this.queue.results.add(new ResultEvent3(0, obj));
    }

    @Override
    public final void onComplete() {
        this.queue.results.add(new ResultEvent3(1, null));
    }

    @Override
    public final void onFailed(Throwable th) {
        this.queue.results.add(new ResultEvent3(-1, th));
    }
}
