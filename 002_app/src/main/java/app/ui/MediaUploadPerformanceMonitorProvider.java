package app.ui;

import com.ss.android.ugc.aweme.analytics.IMediaUploadPerformanceMonitor;

/**
 * Provides access to upload performance monitoring.
 */
public interface MediaUploadPerformanceMonitorProvider {

    /**
     * Reports one upload event; the default provider throws on this call.
     */
    void reportUploadEvent(long encryptDurationMs, String channel, boolean isInitial);

    /** Returns the upload performance monitor. */
    IMediaUploadPerformanceMonitor getUploadMonitor();

    /** Returns the media-detail tracker. */
    MediaDetailTracker getDetailTracker();

    /**
     * Companion singleton exposed through the interface type.
     */
    MediaUploadPerformanceMonitorProviderCompanion INSTANCE = MediaUploadPerformanceMonitorProviderCompanion.INSTANCE;
}
