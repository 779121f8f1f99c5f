/*
 * A single-method callback for back presses that returns a boolean result to its caller.
 */
package app.ui;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
