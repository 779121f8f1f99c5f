/*
 * Fixes ItemActionCallback's type parameter to AppBarLayoutHost itself, adding no methods.
 */
package app.ui;

public interface ItemActionListener extends ItemActionCallback<AppBarLayoutHost> {
}
