/*
 * Holds one GiftStateHolder, created when this class is first initialized.
 */
package app.ui;

public final class GiftStateHolderSingleton {
    public static final GiftStateHolder holder = new GiftStateHolder();
}
