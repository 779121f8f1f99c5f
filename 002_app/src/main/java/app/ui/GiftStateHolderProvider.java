/*
 * Returns the shared GiftStateHolder kept by GiftStateHolderSingleton.
 */
package app.ui;

public final class GiftStateHolderProvider {
    public static GiftStateHolder holder() {
        return GiftStateHolderSingleton.holder;
    }
}
