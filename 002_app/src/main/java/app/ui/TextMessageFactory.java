/*
 * Wraps a chat message in a SimpleMessageItem; the argument must be a TextCapableMessage, or the
 * cast throws.
 */
package app.ui;

public final class TextMessageFactory implements MessageFactory {

    @Override
    public final ExtendedMessage create(LiveChatMessage message) {
        TextCapableMessage data = (TextCapableMessage) message;
        return new SimpleMessageItem(data);
    }
}
