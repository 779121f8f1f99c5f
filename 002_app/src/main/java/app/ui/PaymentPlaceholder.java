/*
 * Memberless class offering one shared static instance and nothing else.
 */
package app.ui;

public final class PaymentPlaceholder {
    public static final PaymentPlaceholder instance = new PaymentPlaceholder();
}
