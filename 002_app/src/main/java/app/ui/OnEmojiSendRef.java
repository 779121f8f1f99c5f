/*
 * Property reference to the onEmojiSend event of QuickDMBoxModel; the shared INSTANCE reads the
 * field by casting its argument.
 */
package app.ui;

public final class OnEmojiSendRef extends PropertyRef {

    public static final OnEmojiSendRef INSTANCE = new OnEmojiSendRef();

    public OnEmojiSendRef() {
        super(QuickDMBoxModel.class, "onEmojiSend", "getOnEmojiSend()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMBoxModel) obj).onEmojiSend;
    }
}
