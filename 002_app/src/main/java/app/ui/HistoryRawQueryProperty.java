/*
 * Shared getter reference for the rawQuery string of a SugItem3; get casts the receiver and
 * returns the field directly.
 */
package app.ui;

public final class HistoryRawQueryProperty extends PropertyGetterReference {
    public static final HistoryRawQueryProperty INSTANCE;

    static {
        INSTANCE = new HistoryRawQueryProperty();
    }

    public HistoryRawQueryProperty() {
        super(SugItem3.class, "rawQuery", "getRawQuery()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SugItem3)receiver).rawQuery;
    }
}
