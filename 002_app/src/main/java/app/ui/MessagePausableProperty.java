/*
 * Exposes ChatPageState.messagePausable as a StatePropertyReference; get casts its argument to
 * ChatPageState and returns that field, so any other type throws ClassCastException.
 */
package app.ui;

public final class MessagePausableProperty  extends StatePropertyReference {

    public static final MessagePausableProperty INSTANCE =new MessagePausableProperty();

    public MessagePausableProperty() {
        super(ChatPageState.class, "messagePausable", "getMessagePausable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ChatPageState) obj).messagePausable;
    }

}
