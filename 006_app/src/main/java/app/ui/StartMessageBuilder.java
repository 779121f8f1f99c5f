/*
 * Builds the starting form of a rich text chat message. Blocks are extracted once and shared by
 * the content provider and a single request behavior created with false; the item carries START
 * status and the chat message as its payload.
 */
package app.ui;

import java.util.List;

public final class StartMessageBuilder<T extends MessageItem> implements MessageFactory2 {
    public static final StartMessageBuilder INSTANCE = new StartMessageBuilder<>();

    @Override
    public MessageItem buildMessage(AIMessage aIMessage) {
        List extractBlocks = AIRemixMessageUtils.extractBlocks(aIMessage);
        StartRichTextItem startRichTextItem = new StartRichTextItem(aIMessage.getMessageId(), MessageStatus3.START, new AvatarImage(LazyFactory.create(new StartContentBlocksProvider(extractBlocks))), new GenerationPayload(aIMessage.chatMessage));
        startRichTextItem.addBehavior(new MessageRequest2(aIMessage.getMessageId(), false, extractBlocks));
        return startRichTextItem;
    }
}
