/*
 * Callbacks for mute changes and for combined pause-and-mute state changes.
 */
package app.ui;

public interface PlaybackToggleListener extends ApiComponent {
    void onMuteChanged(boolean isMuted);

    void onPlaybackChanged(boolean isPaused, boolean isMuted);
}
