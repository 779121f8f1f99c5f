/*
 * Holds one eagerly created shared LiveHolder instance that has no state.
 */
package app.ui;

public final class LiveHolder {

    public static final LiveHolder instance = new LiveHolder();
}
