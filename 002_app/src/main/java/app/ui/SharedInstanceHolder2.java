/*
 * Holds a static mutable INSTANCE field that stays null until assigned.
 */
package app.ui;

public final class SharedInstanceHolder2 {
    public static SharedInstanceHolder2 INSTANCE;
}
