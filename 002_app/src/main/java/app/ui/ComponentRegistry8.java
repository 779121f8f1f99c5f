/*
 * Looks up a checkout component instance for a given CheckoutComponent subtype.
 */
package app.ui;

public interface ComponentRegistry8 {
    CheckoutComponent resolve(Class<? extends CheckoutComponent> clazz);
}
