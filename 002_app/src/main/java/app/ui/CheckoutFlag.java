/*
 * Marker interface with no methods; PrimaryFlag and SecondaryFlag implement it.
 */
package app.ui;

public interface CheckoutFlag {}
