/*
 * Read-only property handle for StateCopier3.onPicSelectFinished; get casts its argument to
 * StateCopier3 and returns that event field.
 */
package app.ui;

public final class OnPicSelectFinishedProperty extends PropertyReference {
    public static final OnPicSelectFinishedProperty INSTANCE = new OnPicSelectFinishedProperty();

    public OnPicSelectFinishedProperty() {
        super(StateCopier3.class, "onPicSelectFinished", "getOnPicSelectFinished()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).onPicSelectFinished;
    }
}
