/*
 * Stateless singleton panel state for the empty case; use instance.
 */
package app.ui;

public final class ThoughtStateEmpty implements ThoughtPanelState {
    public static final ThoughtStateEmpty instance = new ThoughtStateEmpty();
}
