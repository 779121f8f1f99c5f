/*
 * Property reference to the anyAssemShow field of AssemEventHolder; the shared INSTANCE reads that
 * field by casting whatever object is passed to get.
 */
package app.ui;

public final class AnyAssemShowRef extends PropertyRef {

    public static final AnyAssemShowRef INSTANCE = new AnyAssemShowRef();

    public AnyAssemShowRef() {
        super(AssemEventHolder.class, "anyAssemShow", "getAnyAssemShow()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((AssemEventHolder) obj).anyAssemShow;
    }
}
