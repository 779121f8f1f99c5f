/*
 * Singleton property reference that reads the updateHint field from a KeyboardState.
 */
package app.ui;

public final class UpdateHintProperty extends PropertyRef {
    public static final UpdateHintProperty INSTANCE = new UpdateHintProperty();

    @Override
    public final Object get(Object obj) {
        return ((KeyboardState) obj).updateHint;
    }

    public UpdateHintProperty() {
        super(KeyboardState.class, "updateHint", "getUpdateHint()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
