/*
 * Exposes the ComponentItem that gives a toolbar object its position.
 */
package app.ui;

public interface ToolbarPositioned {
    ComponentItem getPosition();
}
