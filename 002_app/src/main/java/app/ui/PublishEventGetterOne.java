/*
 * A singleton property reference for the publishEvent field of a CommentActionEvent; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class PublishEventGetterOne extends PropertyGetter {
    public static final PublishEventGetterOne instance = new PublishEventGetterOne();

    public PublishEventGetterOne() {
        super(CommentActionEvent.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CommentActionEvent) receiver).publishEvent;
    }
}
