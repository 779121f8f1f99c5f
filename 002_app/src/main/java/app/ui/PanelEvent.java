/*
 * Root type for panel events; subclasses carry the data.
 */
package app.ui;

public abstract class PanelEvent {
}
