package app.ui;

/**
 * Pair of callbacks for playback start and end.
 */
public interface PlayStateListener {
    void onPlayStart();
    void onPlayEnd();
}
