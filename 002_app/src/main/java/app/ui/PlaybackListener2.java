/*
 * Callbacks for playback starting, stopping and seeking to a position.
 */
package app.ui;

public interface PlaybackListener2 {
    void onStart();

    void onStop();

    void onSeek(long position);
}
