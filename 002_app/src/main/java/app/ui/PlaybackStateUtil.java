/*
 * Reports whether the shared player manager instance is currently playing.
 */
package app.ui;

public final class PlaybackStateUtil {
    public static final boolean isVideoPlaying() {
        return PlayerManager2.getInstance().isPlaying();
    }
}
