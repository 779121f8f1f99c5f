/*
 * Single shared idle variant of PlaybackState, reached through INSTANCE.
 */
package app.ui;

public final class PlaybackStateIdle extends PlaybackState {
    
    public static final PlaybackStateIdle INSTANCE = new PlaybackStateIdle();
}
