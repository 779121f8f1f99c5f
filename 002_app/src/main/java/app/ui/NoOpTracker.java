/*
 * Fieldless TipState implementation with no members of its own, exposed through INSTANCE.
 */
package app.ui;

public final class NoOpTracker implements TipState {

    public static final NoOpTracker INSTANCE = new NoOpTracker();
}
