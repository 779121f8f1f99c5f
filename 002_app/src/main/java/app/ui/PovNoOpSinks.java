/*
 * Memberless class exposing one shared INSTANCE.
 */
package app.ui;

public final class PovNoOpSinks {
    public static final PovNoOpSinks INSTANCE = new PovNoOpSinks();
}
