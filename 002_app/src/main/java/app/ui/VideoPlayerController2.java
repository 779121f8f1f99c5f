/*
 * Minimal player control: start playback and read the video's width and height.
 */
package app.ui;

public interface VideoPlayerController2 {

    void play();

    int getVideoWidth();

    int getVideoHeight();

}
