/*
 * An interface that extends ListItem and adds no members of its own.
 */
package app.ui;

public interface ListItemBase extends ListItem {
}
