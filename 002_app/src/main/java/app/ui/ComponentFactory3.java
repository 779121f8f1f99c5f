/*
 * Creates a billing presenter from one String argument.
 */
package app.ui;

public interface ComponentFactory3 {
    BillingPresenter create(String str);
}
