/*
 * A checked exception with one shared instance, thrown by PurchaseConfirmMapper for unconfirmed
 * purchases.
 */
package app.ui;

public final class PurchaseAbortException extends Exception {
    public static final PurchaseAbortException INSTANCE = new PurchaseAbortException();
}
