/*
 * Stateless loading karaoke event, used through its single INSTANCE.
 */
package app.ui;

public final class LoadingState12 extends KaraokeEvent {
    public static final LoadingState12 INSTANCE = new LoadingState12();
}
