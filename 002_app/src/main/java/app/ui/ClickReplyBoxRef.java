/*
 * Property reference to the clickReplyBox event on QuickDMBoxModel; the shared INSTANCE reads the
 * field by casting the object it is given.
 */
package app.ui;

public final class ClickReplyBoxRef extends PropertyRef {

    public static final ClickReplyBoxRef INSTANCE = new ClickReplyBoxRef();

    public ClickReplyBoxRef() {
        super(QuickDMBoxModel.class, "clickReplyBox", "getClickReplyBox()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((QuickDMBoxModel) obj).clickReplyBox;
    }
}
