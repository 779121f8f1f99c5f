/*
 * Singleton property reference with the same owner, name and getter signature as the first one,
 * whose get returns a RichTextState's initialRichTextStyleEvent.
 */
package app.ui;

public final class InitialStyleEventProperty2 extends StatePropertyReference {
    public static final InitialStyleEventProperty2 instance = new InitialStyleEventProperty2();

    public InitialStyleEventProperty2() {
        super(RichTextState.class, "initialRichTextStyleEvent", "getInitialRichTextStyleEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((RichTextState) obj).initialRichTextStyleEvent;
    }
}
