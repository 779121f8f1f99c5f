/*
 * Declares playback control for one audio source: start it with a volume and optional time bounds,
 * then pause, resume, stop or release it.
 */
package app.ui;

public interface AudioPlayer2 {
    void play(float volume, Integer startTime, Integer endTime, String path, String musicId, String extra);

    void setPlayRange(int start, int end);

    boolean isPlaying();

    int getCurrentPosition();

    void pause();

    void release();

    void resume();

    void setVolume(float volume);

    void stop();
}
