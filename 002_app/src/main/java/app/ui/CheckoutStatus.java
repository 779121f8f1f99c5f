/*
 * Empty abstract supertype whose singleton subtypes include OpenStatus and ClosedStatus.
 */
package app.ui;

public abstract class CheckoutStatus {}
