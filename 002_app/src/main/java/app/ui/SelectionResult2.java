/*
 * Four fixed result constants whose ordinals follow declaration order, 0 to 3.
 */
package app.ui;

public enum SelectionResult2 {
    SUCCESSFUL,
    REREGISTER,
    CANCELLED,
    ALREADY_SELECTED;

    private SelectionResult2() {
    }
}
