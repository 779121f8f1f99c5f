/*
 * Shared accessor that gets listItemState for a ListUiState through ListStates.getListItemState
 * rather than a direct field read.
 */
package app.ui;

public final class ListItemStateAccessorC extends PropertyReference {
    public static final ListItemStateAccessorC INSTANCE = new ListItemStateAccessorC();

    public final Object get(Object obj) {
        return ListStates.getListItemState((ListUiState) obj);
    }

    public ListItemStateAccessorC() {
        super(ListUiState.class, "listItemState", "getListItemState()Ljava/util/List;", 0);
    }
}
