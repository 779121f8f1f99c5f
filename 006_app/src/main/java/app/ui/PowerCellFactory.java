/*
 * Contract that pairs a list cell class with a factory for its list items.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;

public interface PowerCellFactory {

    Class<? extends PowerCell<?>> cellClass();

    ListItem2 createListItem(
            KeyedSource keyedSource,
            CellContext cellContext
    );
}
