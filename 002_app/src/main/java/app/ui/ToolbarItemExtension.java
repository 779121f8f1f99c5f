/*
 * Interface extending ToolbarItem that adds no members of its own.
 */
package app.ui;

public interface ToolbarItemExtension extends ToolbarItem {
}
