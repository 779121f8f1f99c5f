/*
 * Mutable pair of an enabled flag and an integer mode, which start at false and 0.
 */
package app.ui;

public final class ToggleState {
    public boolean enabled;
    public int mode;
}
