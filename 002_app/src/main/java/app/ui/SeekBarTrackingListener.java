/*
 * Receives start, stop and progress-value events relayed from a SeekBar.
 */
package app.ui;

public interface SeekBarTrackingListener {
    void onProgressChanged(int i);

    void onStartTracking();

    void onStopTracking();
}
