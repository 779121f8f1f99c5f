/*
 * Single shared active variant of PlaybackState, reached through INSTANCE.
 */
package app.ui;

public final class PlaybackStateActive extends PlaybackState {
    
    public static final PlaybackStateActive INSTANCE = new PlaybackStateActive();
}
