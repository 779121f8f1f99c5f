/*
 * Memberless class exposing one shared INSTANCE.
 */
package app.ui;

public final class PovNoOpReporters {
    public static final PovNoOpReporters INSTANCE = new PovNoOpReporters();
}
