/*
 * Fieldless CheckoutAction3 subtype, used through its shared INSTANCE singleton.
 */
package app.ui;

public final class LoadingAction extends CheckoutAction3 {
    public static final LoadingAction INSTANCE = new LoadingAction();
}
