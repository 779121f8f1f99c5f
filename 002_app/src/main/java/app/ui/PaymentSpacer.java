/*
 * Empty final class with no fields, no methods and no shared instance.
 */
package app.ui;

public final class PaymentSpacer {
}
