/*
 * Holds a shared state value and an enabled flag in static fields.
 */
package app.ui;

public final class SharedState2 {
    public static SharedStateValue state;
    public static boolean enabled;
}
