/*
 * Singleton property reference that returns the selectedPage pair of a PageSelectionState.
 */
package app.ui;

public final class SelectedPageProperty extends PropertyAccessorRef {
    public static final SelectedPageProperty INSTANCE = new SelectedPageProperty();

    public SelectedPageProperty() {
        super(PageSelectionState.class, "selectedPage", "getSelectedPage()Lkotlin/Pair;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast directly, so a receiver of any other type throws
        // ClassCastException.
        return ((PageSelectionState) receiver).selectedPage;
    }
}
