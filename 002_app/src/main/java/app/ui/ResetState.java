/*
 * Stateless reset karaoke event, shared through its single INSTANCE.
 */
package app.ui;

public final class ResetState extends KaraokeEvent {
    public static final ResetState INSTANCE = new ResetState();
}
