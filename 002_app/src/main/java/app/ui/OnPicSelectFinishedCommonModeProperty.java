/*
 * Read-only property handle for StateCopier3.onPicSelectFinishedCommonMode; get casts its argument
 * to StateCopier3 and returns that event field.
 */
package app.ui;

public final class OnPicSelectFinishedCommonModeProperty extends PropertyReference {
    public static final OnPicSelectFinishedCommonModeProperty INSTANCE = new OnPicSelectFinishedCommonModeProperty();

    public OnPicSelectFinishedCommonModeProperty() {
        super(StateCopier3.class, "onPicSelectFinishedCommonMode", "getOnPicSelectFinishedCommonMode()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).onPicSelectFinishedCommonMode;
    }
}
