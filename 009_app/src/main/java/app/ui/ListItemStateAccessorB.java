/*
 * Casts its argument to ListState22 and delegates to ListStates.getListItemState, registering a
 * List-returning getter signature with PropertyReference.
 */
package app.ui;

public final class ListItemStateAccessorB extends PropertyReference {
    public static final ListItemStateAccessorB INSTANCE = new ListItemStateAccessorB();

    public final Object get(Object obj) {
        return ListStates.getListItemState((ListState22) obj);
    }

    public ListItemStateAccessorB() {
        super(ListState22.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
