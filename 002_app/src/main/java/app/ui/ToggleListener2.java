/*
 * Callback that receives a single boolean when a toggle changes.
 */
package app.ui;

public interface ToggleListener2 {
    void onToggle(boolean enabled);
}
