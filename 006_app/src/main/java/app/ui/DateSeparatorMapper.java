/*
 * Turns a separator message into AiRemixDateHolderData from its createdAt and the
 * "formatted-timestamp" string stored in its local extension map.
 */
package app.ui;

public final class DateSeparatorMapper<T extends ListItem2> implements MessageFactory2 {
    public static final DateSeparatorMapper INSTANCE = new DateSeparatorMapper<>();

    public final ListItem2 map(AigcProtocol aigcMessage) {
        ChatMessage2 message = aigcMessage.chatMessage;
        return new AiRemixDateHolderData(message.getCreatedAt(), (String) message.getLocalExt().get("formatted-timestamp"));
    }
}
