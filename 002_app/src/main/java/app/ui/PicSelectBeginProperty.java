/*
 * Read-only property handle for StateCopier3.onPicSelectBegin; get casts its argument to
 * StateCopier3 and returns that event field.
 */
package app.ui;

public final class PicSelectBeginProperty extends PropertyReference {
    public static final PicSelectBeginProperty INSTANCE = new PicSelectBeginProperty();

    public PicSelectBeginProperty() {
        super(StateCopier3.class, "onPicSelectBegin", "getOnPicSelectBegin()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).onPicSelectBegin;
    }
}
