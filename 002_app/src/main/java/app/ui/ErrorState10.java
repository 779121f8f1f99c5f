/*
 * Stateless karaoke error event, shared through its single INSTANCE.
 */
package app.ui;

public final class ErrorState10 extends KaraokeEvent {
    public static final ErrorState10 INSTANCE = new ErrorState10();
}
