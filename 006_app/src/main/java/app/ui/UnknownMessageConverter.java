/*
 * Converts a protocol message into an AIChatEditorUnknownPowerItem carrying its chat message,
 * uuid, raw content and sender flag. It first logs a warning that describes the message.
 */
package app.ui;

public final class UnknownMessageConverter<T extends ListItem2> implements MessageFactory2 {
    public final UnknownMessageProtocol protocol;

    public final ListItem2 buildFallbackMessage(AigcProtocol message) {
        BizChatMessage bizMessage = message.chatMessage;
        String content = message.chatMessage.getContent();
        // Null content is logged as empty text, but the item below still receives getContent's
        // original value.
        if (content == null) {
            content = "";
        }
        // Content longer than 500 characters is shortened with StringsCompat.take and tagged with
        // its full length. For example, 1200 characters log as the taken text plus "...(truncated,
        // length=1200)"; content of 500 or fewer characters is logged whole.
        String contentPreview = content.length() > 500
                ? StringsCompat.take(500, content) + "...(truncated, length=" + content.length() + ')'
                : content;
        AiChatLogger.warn(
                "AIChatEditorUnknownProtocol",
                "unknown message fallback: "
                        + "uuid=" + message.getUuid() + ", "
                        + "msgId=" + message.getMessageId() + ", "
                        + "msgType=" + message.getMessageType() + ", "
                        + "scene=" + bizMessage.getScene() + ", "
                        + "conversationId=" + bizMessage.getConversationId() + ", "
                        + "isSentBySelf=" + message.isSentBySelf() + ", "
                        + "content=" + contentPreview + ", "
                        + "ext=" + bizMessage.getExt() + ", "
                        + "localExt=" + bizMessage.getLocalExt()
        );
        String uuid = message.getUuid();
        boolean isSentBySelf = message.isSentBySelf();
        BizChatMessage chatMessage = message.chatMessage;
        return new AIChatEditorUnknownPowerItem(
                chatMessage,
                uuid,
                chatMessage.getContent(),
                isSentBySelf
        );
    }

    public UnknownMessageConverter(UnknownMessageProtocol protocol) {
        this.protocol = protocol;
    }
}
