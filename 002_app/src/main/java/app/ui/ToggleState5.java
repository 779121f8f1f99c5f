/*
 * Immutable holder for a single enabled flag.
 */
package app.ui;

public final class ToggleState5 {
    public final boolean enabled;

    public ToggleState5(boolean enabled) {
        this.enabled = enabled;
    }
}
