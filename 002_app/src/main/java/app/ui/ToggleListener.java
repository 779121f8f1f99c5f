/*
 * Listener that is told the new boolean state whenever something toggles.
 */
package app.ui;

public interface ToggleListener {
    void onToggle(boolean state);
}
