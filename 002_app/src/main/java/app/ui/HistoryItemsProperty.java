/*
 * Singleton getter reference exposing HistoryItems.items under the property name historyItems; get
 * casts its receiver and returns the list field itself.
 */
package app.ui;

public final class HistoryItemsProperty extends PropertyGetterReference {
    public static final HistoryItemsProperty INSTANCE;

    static {
        INSTANCE = new HistoryItemsProperty();
    }

    public HistoryItemsProperty() {
        super(HistoryItems.class, "historyItems", "getHistoryItems()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((HistoryItems)receiver).items;
    }
}
