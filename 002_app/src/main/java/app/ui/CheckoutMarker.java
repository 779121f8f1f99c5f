/*
 * Sub-interface of CheckoutComponent that adds no methods of its own.
 */
package app.ui;

public interface CheckoutMarker extends CheckoutComponent {
}
