/*
 * Collects extra report parameters for a video play failure event between trace markers, returning
 * a HashMap that is empty when there is no provider or it gives no parameters.
 */
package app.ui;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class VideoPlayFailCallable implements Callable {
    public final ReporterListener extraProvider;
    public final String eventName;

    public VideoPlayFailCallable(final SimReporterFactory factory, final ReporterListener provider, final String eventName) {
        this.extraProvider = provider;
        this.eventName = eventName;
    }

    @Override
    public final Object call() {
        final ReporterListener provider = this.extraProvider;
        final String eventName = this.eventName;
        TraceLogger.begin("SimReporterSdkImpl@afcb.reportVideoPlayFailEvent$2L");
        // A new map is built on each call, so the result is never null and is not the provider's
        // map.
        final HashMap<String, Object> result = new HashMap<String, Object>();
        if (provider != null) {
            final HashMap<String, Object> extras = provider.getReportParams(eventName);
            if (extras != null && !extras.isEmpty()) {
                result.putAll(extras);
            }
        }
        TraceLogger.end("SimReporterSdkImpl@afcb.reportVideoPlayFailEvent$2L");
        return result;
    }
}
