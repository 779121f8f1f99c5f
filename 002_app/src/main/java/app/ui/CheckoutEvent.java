/*
 * Abstract base type for checkout events; it declares no members itself.
 */
package app.ui;

public abstract class CheckoutEvent {
}
