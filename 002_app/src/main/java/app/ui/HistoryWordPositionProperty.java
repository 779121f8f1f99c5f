/*
 * Singleton getter reference for the int wordPosition of a SugItem3; get boxes the value with
 * Integer.valueOf because it must return an Object.
 */
package app.ui;

public final class HistoryWordPositionProperty extends PropertyGetterReference {
    public static final HistoryWordPositionProperty INSTANCE;

    static {
        INSTANCE = new HistoryWordPositionProperty();
    }

    public HistoryWordPositionProperty() {
        super(SugItem3.class, "wordPosition", "getWordPosition()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((SugItem3)receiver).wordPosition);
    }
}
