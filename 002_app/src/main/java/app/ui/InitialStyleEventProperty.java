/*
 * Singleton property reference that reads initialRichTextStyleEvent from a RichTextState. Its
 * constructor passes the owner class, the property name and the JVM getter signature to
 * StatePropertyReference.
 */
package app.ui;

public final class InitialStyleEventProperty extends StatePropertyReference {
    public static final InitialStyleEventProperty instance = new InitialStyleEventProperty();

    public InitialStyleEventProperty() {
        super(RichTextState.class, "initialRichTextStyleEvent", "getInitialRichTextStyleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextState) obj).initialRichTextStyleEvent;
    }
}
