/*
 * Singleton property reference that reads the enableDone event from a DialogEvents object,
 * described by its name and getter signature.
 */
package app.ui;

public final class EnableDonePropertyRef extends PropertyRefBase {

    public static final EnableDonePropertyRef INSTANCE = new EnableDonePropertyRef();

    public EnableDonePropertyRef() {
        super(DialogEvents.class, "enableDone", "getEnableDone()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object o) {
        // An argument that is not a DialogEvents throws ClassCastException.
        return ((DialogEvents) o).enableDone;
    }
}
