/*
 * Singleton property reference that reads currentImageIndex from an InspirationViewState passed as
 * Object and boxes the int. Any other argument type makes get throw ClassCastException.
 */
package app.ui;

public final class CurrentImageIndexProperty extends PropertyReference {
    public static final CurrentImageIndexProperty INSTANCE = new CurrentImageIndexProperty();

    public CurrentImageIndexProperty() {
        super(InspirationViewState.class, "currentImageIndex", "getCurrentImageIndex()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((InspirationViewState) obj).currentImageIndex);
    }
}
