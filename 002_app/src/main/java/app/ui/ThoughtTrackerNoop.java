/*
 * Member-less singleton; its instance field is the shared object.
 */
package app.ui;

public final class ThoughtTrackerNoop {
    public static final ThoughtTrackerNoop instance = new ThoughtTrackerNoop();
}
