/*
 * Every session id gets the same shared no-op recorder, so upload metrics are discarded.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor;

public final class DefaultMediaUploadMonitor implements IMediaUploadPerformanceMonitor {
    @Override
    public MetricRecorder createRecorder(String detailSessionId) {
        return MediaDetailMetricHolder.NO_OP;
    }
}
