/*
 * An immutable holder for a single enabled flag that is fixed at construction.
 */
package app.ui;

public final class ToggleState4 {
    public final boolean enabled;

    public ToggleState4(boolean enabled) {
        super();
        this.enabled = enabled;
    }
}
