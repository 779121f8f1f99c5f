/*
 * Stateless singleton panel state for the loading case; use instance.
 */
package app.ui;

public final class ThoughtStateLoading implements ThoughtPanelState {
    public static final ThoughtStateLoading instance = new ThoughtStateLoading();
}
