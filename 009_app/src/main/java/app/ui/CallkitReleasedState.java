/*
 * Singleton call state marking a released call, printed as "Released".
 */
package app.ui;

public final class CallkitReleasedState extends CallState {
    public static final CallkitReleasedState INSTANCE = new CallkitReleasedState();

    @Override
    public final String toString() {
        return "Released";
    }
}
