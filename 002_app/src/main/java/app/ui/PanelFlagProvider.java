/*
 * Single-method contract that answers whether a flag is currently enabled.
 */
package app.ui;

public interface PanelFlagProvider {
   boolean isEnabled();
}
