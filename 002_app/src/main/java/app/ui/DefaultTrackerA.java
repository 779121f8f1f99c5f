/*
 * Provides one shared LongPressMarker instance that adds no members.
 */
package app.ui;

public final class DefaultTrackerA implements LongPressMarker {
    public static final DefaultTrackerA INSTANCE = new DefaultTrackerA();
}
