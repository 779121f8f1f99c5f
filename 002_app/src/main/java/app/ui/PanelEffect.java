/*
 * Root type for panel effects; subclasses carry the data.
 */
package app.ui;

public abstract class PanelEffect {
}
