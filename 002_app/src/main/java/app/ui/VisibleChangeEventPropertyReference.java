/*
 * Shared property reference reading the visibleChangeEvent field of a ProfileState2, passing owner
 * class, property name and getter signature to PropertyReference.
 */
package app.ui;

public final class VisibleChangeEventPropertyReference extends PropertyReference {
    public static final VisibleChangeEventPropertyReference INSTANCE;

    static {
        INSTANCE = new VisibleChangeEventPropertyReference();
    }

    @Override
    public final Object get(final Object o) {
        return ((ProfileState2)o).visibleChangeEvent;
    }

    public VisibleChangeEventPropertyReference() {
        super(ProfileState2.class, "visibleChangeEvent",
                "getVisibleChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
