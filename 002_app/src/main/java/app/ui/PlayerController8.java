/*
 * Component API for seeking to a millisecond position and for turning playback on or off.
 */
package app.ui;

public interface PlayerController8 extends ApiComponent {
    void seekTo(int positionMs);
    void setPlaying(boolean playing);
}
