/*
 * Empty abstract supertype; LoadingAction and RetryAction are its singleton subtypes.
 */
package app.ui;

public abstract class CheckoutAction3 {}
