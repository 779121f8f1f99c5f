/*
 * Memberless class exposing one shared INSTANCE.
 */
package app.ui;

public final class PovNoOpCallbacks {
    public static final PovNoOpCallbacks INSTANCE = new PovNoOpCallbacks();
}
