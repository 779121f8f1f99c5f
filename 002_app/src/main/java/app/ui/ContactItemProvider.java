/*
 * Exposes the ConvSearchHost that serves as the item listener.
 */
package app.ui;

public interface ContactItemProvider {
    ConvSearchHost getItemListener();
}
