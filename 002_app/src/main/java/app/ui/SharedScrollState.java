/*
 * Holds a token string and a timestamp in static volatile fields.
 */
package app.ui;

public final class SharedScrollState {
    public static volatile String lastToken;
    public static volatile long lastTime;
}
