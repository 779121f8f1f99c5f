/*
 * Shared property reference reading the publishEvent field of a CommentActionEvent, with owner
 * class, property name and getter signature given to PropertyReference.
 */
package app.ui;

public final class PublishEventPropertyReference extends PropertyReference {
    public static final PublishEventPropertyReference INSTANCE;

    static {
        INSTANCE = new PublishEventPropertyReference();
    }

    @Override
    public final Object get(final Object o) {
        return ((CommentActionEvent)o).publishEvent;
    }

    public PublishEventPropertyReference() {
        super(CommentActionEvent.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
