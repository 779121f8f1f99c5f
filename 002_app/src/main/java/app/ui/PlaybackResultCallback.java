/*
 * Playback outcome callback: success, or failure carrying an engine error code.
 */
package app.ui;

public interface PlaybackResultCallback {

    void onSucceeded();

    void onFailed(int engineErrorCode);
}
