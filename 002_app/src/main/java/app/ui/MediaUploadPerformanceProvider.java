/*
 * Hands out shared defaults: the upload monitor from MediaUploadMonitorHolder and the no-op detail
 * tracker.
 */
package app.ui;

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor;

/**
 * Default implementation of {@link MediaUploadPerformanceMonitorProvider}.
 */
public final class MediaUploadPerformanceProvider implements MediaUploadPerformanceMonitorProvider {

    @Override
    public void reportUploadEvent(long durationMs, String mediaType, boolean success) {
        throw null;
    }

    @Override
    public IMediaUploadPerformanceMonitor getUploadMonitor() {
        // Same instance on every call; its recorders discard all metrics.
        return MediaUploadMonitorHolder.DEFAULT;
    }

    @Override
    public MediaDetailTracker getDetailTracker() {
        return MediaDetailTrackerHolder.NO_OP;
    }
}
