/*
 * Provides one shared LongPressMarker instance that declares no members.
 */
package app.ui;

public final class DefaultTrackerB implements LongPressMarker {
    public static final DefaultTrackerB INSTANCE = new DefaultTrackerB();
}
