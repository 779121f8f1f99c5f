/*
 * Contract for a playback component. It prepares, plays, pauses, seeks, loops and releases a
 * player, limits playback to a range, and registers player hooks.
 */
package app.ui;

import kotlin.Pair;

public interface PlaybackController2 extends ApiComponent {
    void addPlayerHook(StickerItem9<?> hook);
    void pausePlay();
    boolean isPlaying();
    boolean isReady();
    void prepare();
    void release();
    void removePlayerHook(StickerItem9<?> rangeHookListener);
    void resetPlayback();
    void seekTo(int i, boolean z);
    void setLayout(int i, int i2, int[] iArr);
    void setLooping(boolean isLooping);

    void setProgressRange(Pair<Integer, Integer> range);

    void show();
    Object getPlayer();
    DataRepo getPlaybackRepo();


}
