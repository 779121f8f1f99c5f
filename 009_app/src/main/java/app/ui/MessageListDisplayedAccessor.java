/*
 * Accessor shared through INSTANCE that returns the messageListDisplayed list of a
 * MessageListState, and registers the owner class, property name and getter descriptor.
 */
package app.ui;

public final class MessageListDisplayedAccessor extends PropertyReference {
    public static final MessageListDisplayedAccessor INSTANCE = new MessageListDisplayedAccessor();

    public final Object get(Object obj) {
        return ((MessageListState) obj).messageListDisplayed;
    }

    public MessageListDisplayedAccessor() {
        super(MessageListState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }
}
