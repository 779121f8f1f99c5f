/*
 * Stateless singleton panel state for the error case; use instance.
 */
package app.ui;

public final class ThoughtStateError implements ThoughtPanelState {
    public static final ThoughtStateError instance = new ThoughtStateError();
}
