/*
 * Common base type for panel states such as the page list, error and pending action.
 */
package app.ui;

public abstract class PanelState13 {
}
