/*
 * Holds one shared instance of itself and no other state.
 */
package app.ui;

public final class NoOpHolder {
    public static final NoOpHolder INSTANCE = new NoOpHolder();
}
