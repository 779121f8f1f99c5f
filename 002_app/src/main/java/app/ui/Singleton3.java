/*
 * Empty final class whose only member is a shared INSTANCE.
 */
package app.ui;

public final class Singleton3 {
    public static final Singleton3 INSTANCE = new Singleton3();
}
