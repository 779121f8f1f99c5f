/*
 * Property reference whose get casts its argument to AssemShowState and returns its anyAssemShow
 * field. A shared INSTANCE is created once in the static initializer.
 */
package app.ui;

public final class AnyAssemShowReference extends PropertyAccessor {
    public static final AnyAssemShowReference INSTANCE;

    @Override
    public final Object get(final Object o) {
        return ((AssemShowState)o).anyAssemShow;
    }

    static {
        INSTANCE = new AnyAssemShowReference();
    }

    public AnyAssemShowReference() {
        super((Class)AssemShowState.class, "anyAssemShow", "getAnyAssemShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
