/*
 * Singleton property reference that reads the photoPageStatus field from a KeyboardState, so
 * callers can select that field by reference.
 */
package app.ui;

public final class PhotoPageStatusProperty extends PropertyRef {
    public static final PhotoPageStatusProperty INSTANCE = new PhotoPageStatusProperty();

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).photoPageStatus;
    }

    public PhotoPageStatusProperty() {
        super(KeyboardState.class, "photoPageStatus", "getPhotoPageStatus()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
