/*
 * Singleton property reference that reads setRichTextStyleEvent from a RichTextState. The
 * constructor passes the owner class, the name and the JVM getter signature.
 */
package app.ui;

public final class SetStyleEventProperty extends StatePropertyReference {
    public static final SetStyleEventProperty instance = new SetStyleEventProperty();

    public SetStyleEventProperty() {
        super(RichTextState.class, "setRichTextStyleEvent", "getSetRichTextStyleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextState) obj).setRichTextStyleEvent;
    }
}
