/*
 * Declares paired start and stop callbacks for a playback session.
 */
package app.ui;

public interface PlaybackSessionCallback {
    void onStart();
    void onStop();
}
