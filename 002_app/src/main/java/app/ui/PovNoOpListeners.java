/*
 * Memberless class exposing one shared INSTANCE.
 */
package app.ui;

public final class PovNoOpListeners {
    public static final PovNoOpListeners INSTANCE = new PovNoOpListeners();
}
