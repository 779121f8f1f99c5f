/*
 * Shared accessor that gets listItemState by passing the ListState22 to
 * ListStates.getListItemState instead of reading a field directly.
 */
package app.ui;

public final class ListItemStateAccessor2 extends PropertyReference {
    public static final ListItemStateAccessor2 INSTANCE = new ListItemStateAccessor2();

    public final Object get(Object obj) {
        return ListStates.getListItemState((ListState22) obj);
    }

    public ListItemStateAccessor2() {
        super(ListState22.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
