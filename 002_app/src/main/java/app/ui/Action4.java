/*
 * Single-method callback, run when the user confirms an action.
 */
package app.ui;

public interface Action4 {
    void onConfirm();
}
