/*
 * A singleton property reference for the publishEvent field of a CommentActionEvent; get casts its
 * receiver, so any other type throws ClassCastException.
 */
package app.ui;

public final class PublishEventGetterThree extends PropertyGetter {
    public static final PublishEventGetterThree instance = new PublishEventGetterThree();

    public PublishEventGetterThree() {
        super(CommentActionEvent.class, "publishEvent", "getPublishEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((CommentActionEvent) receiver).publishEvent;
    }
}
