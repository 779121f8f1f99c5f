/*
 * Root marker interface with no members; SafOptionMarker extends it, and the option singletons
 * implement one or the other.
 */
package app.ui;

public interface SafTypeMarker {
}
