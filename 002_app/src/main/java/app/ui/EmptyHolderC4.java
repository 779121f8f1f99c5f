/*
 * Declares only a static INSTANCE, which is created when the class loads.
 */
package app.ui;

public final class EmptyHolderC4 {
    public static final EmptyHolderC4 INSTANCE = new EmptyHolderC4();
}
