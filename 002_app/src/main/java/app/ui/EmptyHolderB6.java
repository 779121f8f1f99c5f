/*
 * Offers one static instance, created at class load, with no other state or behavior.
 */
package app.ui;

public final class EmptyHolderB6 {
    public static final EmptyHolderB6 INSTANCE = new EmptyHolderB6();
}
