/*
 * Exposes the GiftHolder2 instance created by GiftHolderFactory's static initializer.
 */
package app.ui;

public final class GiftHolder2 {
    public static final GiftHolder2 INSTANCE = GiftHolderFactory.INSTANCE;
}
