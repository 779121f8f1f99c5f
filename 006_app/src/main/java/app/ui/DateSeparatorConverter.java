/*
 * Turns a date-separator message into a DateSeparatorItem from its creation time and the
 * "formatted-timestamp" text that DateSeparatorInterceptor stored in the message's local extras.
 */
package app.ui;

public final class DateSeparatorConverter<T extends ListItem2> implements MessageFactory2 {
    public static final DateSeparatorConverter INSTANCE = new DateSeparatorConverter();

    public final ListItem2 convert(AigcProtocol chatMessageUi) {
        long createdAt = chatMessageUi.message.getCreatedAt();
        return new DateSeparatorItem(createdAt, (String) chatMessageUi.message.getLocalExt().get("formatted-timestamp"));
    }
}
