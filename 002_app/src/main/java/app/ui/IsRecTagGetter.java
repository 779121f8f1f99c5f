/*
 * A singleton property reference that reads the isRecTag field of a UserHolder receiver; the
 * class, name and signature given to PropertyGetter describe that property, and any other receiver
 * type makes get throw ClassCastException.
 */
package app.ui;

public final class IsRecTagGetter extends PropertyGetter {
    public static final IsRecTagGetter instance = new IsRecTagGetter();

    public IsRecTagGetter() {
        super(UserHolder.class, "isRecTag", "isRecTag()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((UserHolder) receiver).isRecTag;
    }
}
