/*
 * An empty abstract base for purchase results, which are told apart by subtype.
 */
package app.ui;

public abstract class PurchaseResult2 {
}
