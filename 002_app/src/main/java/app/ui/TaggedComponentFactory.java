/*
 * Creates a billing presenter from two String arguments.
 */
package app.ui;

public interface TaggedComponentFactory {
    BillingPresenter create(String str, String str2);
}
