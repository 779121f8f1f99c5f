/*
 * Creates the shared GiftHolder2 once, when this class is initialized.
 */
package app.ui;

public final class GiftHolderFactory {
    public static final GiftHolder2 INSTANCE;

    static {
        INSTANCE = new GiftHolder2();
    }
}
