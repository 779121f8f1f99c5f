/*
 * Adapts a playback position source to PositionProvider by returning its current position
 * unchanged on each call.
 */
package app.ui;

public final class PlayerPositionProvider implements PositionProvider {
    public final PlaybackPositionSource player;

    public PlayerPositionProvider(PlaybackPositionSource playbackPositionSource) {
        this.player = playbackPositionSource;
    }

    @Override
    public final long getCurrentPosition() {
        return this.player.getCurrentPosition();
    }
}
