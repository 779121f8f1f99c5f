/*
 * Marker interface with no members for touch handling strategies.
 */
package app.ui;

public interface TouchHandler {
}
