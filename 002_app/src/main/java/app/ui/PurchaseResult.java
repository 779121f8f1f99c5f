/*
 * Empty abstract base for purchase outcomes; PurchaseFailure extends it.
 */
package app.ui;

public abstract class PurchaseResult {
}
