/*
 * Declares playback controls for a sticker panel component, along with boolean queries for the
 * playing and ready states.
 */
package app.ui;

public interface StickerPanel4 extends ApiComponent {
    boolean isPlaying();
    void setLooping(boolean loop);

    boolean isReady();
    void pausePlayback();
    void resumePlayback();
    void stopPlayback();
    void seekToStart();
    void setPlayerState(boolean playing, boolean notify);
}
