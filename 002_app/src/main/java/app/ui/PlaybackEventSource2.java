/*
 * Measurement lifecycle source that also accepts composite exposure listeners.
 */
package app.ui;

public interface PlaybackEventSource2 extends MeasurementLifecycle {
    void addListener(CompositeExposureListener listener);
}
