/*
 * Holds a single shared instance in INSTANCE; the class has no other members.
 */
package app.ui;

public final class EmptyHolderA5 {
    public static final EmptyHolderA5 INSTANCE = new EmptyHolderA5();
}
