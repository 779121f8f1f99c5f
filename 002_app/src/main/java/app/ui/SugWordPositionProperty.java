/*
 * Getter reference for SugMobParam.wordPosition, shared through INSTANCE; get boxes the int with
 * Integer.valueOf since it must return an Object.
 */
package app.ui;

public final class SugWordPositionProperty extends PropertyGetterReference {
    public static final SugWordPositionProperty INSTANCE;

    static {
        INSTANCE = new SugWordPositionProperty();
    }

    public SugWordPositionProperty() {
        super(SugMobParam.class, "wordPosition", "getWordPosition()I", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Integer.valueOf(((SugMobParam)receiver).wordPosition);
    }
}
