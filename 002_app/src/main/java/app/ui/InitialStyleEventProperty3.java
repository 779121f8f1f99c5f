/*
 * Another singleton reference to RichTextState's initialRichTextStyleEvent. Its get casts the
 * argument to RichTextState, so any other type throws ClassCastException.
 */
package app.ui;

public final class InitialStyleEventProperty3 extends StatePropertyReference {
    public static final InitialStyleEventProperty3 instance = new InitialStyleEventProperty3();

    public InitialStyleEventProperty3() {
        super(RichTextState.class, "initialRichTextStyleEvent", "getInitialRichTextStyleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextState) obj).initialRichTextStyleEvent;
    }
}
