/*
 * Property reference to the quickReplySentEvent field of QuickReplyEventHolder; the shared
 * INSTANCE returns that field by casting the object passed to get.
 */
package app.ui;

public final class QuickReplySentEventRef extends PropertyRef {

    public static final QuickReplySentEventRef INSTANCE = new QuickReplySentEventRef();

    public QuickReplySentEventRef() {
        super(QuickReplyEventHolder.class, "quickReplySentEvent", "getQuickReplySentEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickReplyEventHolder) obj).quickReplySentEvent;
    }
}
