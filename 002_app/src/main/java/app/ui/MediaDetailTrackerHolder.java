/*
 * Exposes one shared no-op tracker so callers need not create their own.
 */
package app.ui;

public final class MediaDetailTrackerHolder {

    public static final MediaDetailTrackerHolder INSTANCE = new MediaDetailTrackerHolder();
    public static final NoOpMediaDetailTracker NO_OP = new NoOpMediaDetailTracker();
}
