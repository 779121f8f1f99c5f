/*
 * Callbacks for audio device changes, such as the earphone connection and echo support.
 */
package app.ui;

public interface AudioMonitorListener {
    void onDetectorReset();

    void onEarphoneStateChanged(boolean z);

    void onEchoSupportChanged();

    void onMonitorStopped();
}
