/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.ui;

public final class EmptyHolderA {
    public static final EmptyHolderA INSTANCE = new EmptyHolderA();
}
