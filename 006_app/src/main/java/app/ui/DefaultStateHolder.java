/*
 * Exposes one compile-time constant, zero, as the default state.
 */
package app.ui;

public final class DefaultStateHolder {

    public static final int DEFAULT_STATE = 0;
}
