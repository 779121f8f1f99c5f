/*
 * Runnable that logs a live-show event with its captured parameter map, bracketing
 * LiveEventLogger.logShow in a named Tracer section.
 */
package app.ui;

import java.util.Map;

public final class LiveShowLogTask implements Runnable {
    public final Map params;

    public LiveShowLogTask(Map map) {
        this.params = map;
    }

    @Override
    public final void run() {
        Map map = this.params;
        Tracer.beginSection("LiveLogger@de3e.logLiveShow$1L");
        LiveEventLogger.logShow(map);
        Tracer.endSection("LiveLogger@de3e.logLiveShow$1L");
    }
}
