/*
 * Immutable pair of the debug toggle flag and the text that the debug binder displays.
 */
package app.ui;

public final class CaptionDebugState {
    public final String text;
    public final boolean enabled;

    public CaptionDebugState(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }
}
