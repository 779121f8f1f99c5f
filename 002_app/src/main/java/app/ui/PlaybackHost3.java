/*
 * Measurement lifecycle and duration source that also exposes its ad, playback state, seeking and
 * source URL.
 */
package app.ui;

public interface PlaybackHost3 extends MeasurementLifecycle, DurationProvider {
    void setListener(CompositeExposureListener listener);

    AdModel getAdModel();

    PlayerListener8 getPlaybackState();

    void seekTo(long position);

    String getSourceUrl();
}
