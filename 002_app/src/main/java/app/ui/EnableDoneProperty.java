/*
 * Exposes the enableDone event of a DialogEvents object as a property reference; get casts its
 * argument and reads that field.
 */
package app.ui;

public final class EnableDoneProperty extends PropertyReference {
    public static final EnableDoneProperty INSTANCE = new EnableDoneProperty();

    public EnableDoneProperty() {
        super(DialogEvents.class, "enableDone", "getEnableDone()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public Object get(Object obj) {
        return ((DialogEvents) obj).enableDone;
    }
}
