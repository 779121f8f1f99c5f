/*
 * Callback pair for pause and play, each given a PlayerSnapshot.
 */
package app.ui;

public interface SkylightPlaybackListener {
    void onPause(PlayerSnapshot snapshot);

    void onPlay(PlayerSnapshot snapshot);
}
