/*
 * A list-item contract that exposes the next and previous items and a selection flag; diamond
 * panel items implement it.
 */
package app.ui;

public interface SelectableItem5 extends ListItemBase {
    SelectableItem5 getNextItem();

    SelectableItem5 getPrevItem();

    boolean isSelected();
}
