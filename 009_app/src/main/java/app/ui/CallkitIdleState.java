/*
 * Singleton call state for having no call, printed as "None".
 */
package app.ui;

public final class CallkitIdleState extends CallState {
    public static final CallkitIdleState INSTANCE = new CallkitIdleState();

    @Override
    public final String toString() {
        return "None";
    }
}
