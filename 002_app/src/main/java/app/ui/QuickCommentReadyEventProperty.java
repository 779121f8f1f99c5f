/*
 * Singleton property reference that reads the onQuickCommentReadyEvent field of a
 * QuickCommentHost.
 */
package app.ui;

public final class QuickCommentReadyEventProperty
extends PropertyReference {
    public static final QuickCommentReadyEventProperty INSTANCE = new QuickCommentReadyEventProperty();

    public QuickCommentReadyEventProperty() {
        super(QuickCommentHost.class, "onQuickCommentReadyEvent", "getOnQuickCommentReadyEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object object) {
        // The argument is cast without a check; anything that is not a QuickCommentHost throws
        // ClassCastException.
        return ((QuickCommentHost)object).onQuickCommentReadyEvent;
    }
}
