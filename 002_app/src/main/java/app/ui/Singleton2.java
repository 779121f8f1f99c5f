/*
 * Exposes an eagerly created instance through INSTANCE; the class declares no state.
 */
package app.ui;

public final class Singleton2 {

    public static final Singleton2 INSTANCE = new Singleton2();

}
