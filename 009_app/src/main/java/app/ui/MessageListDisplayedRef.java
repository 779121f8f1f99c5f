/*
 * Singleton property reference reading the messageListDisplayed List from a MessageListState, so
 * observers see list replacements.
 */
package app.ui;

public final class MessageListDisplayedRef extends PropertyReference {
    public static final MessageListDisplayedRef INSTANCE = new MessageListDisplayedRef();

    public final Object get(Object obj) {
        return ((MessageListState) obj).messageListDisplayed;
    }

    public MessageListDisplayedRef() {
        super(MessageListState.class, "messageListDisplayed", "getMessageListDisplayed()Ljava/util/List;", 0);
    }
}
