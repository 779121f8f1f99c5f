/*
 * Holds one shared CardCrypto instance, created when the class loads.
 */
package app.ui;

public final class SharedInstanceHolder4 {
    public static final CardCrypto instance = new CardCrypto();
}
