/*
 * Builds the finished form of a rich text chat message. Content blocks are extracted once and
 * shared by the content provider wrapped through LazyFactory.create and by the request behavior;
 * the item gets END status and the chat message as its payload.
 */
package app.ui;

import com.ss.android.ugc.tools.chat.data.ContentBlock;

import java.util.List;

public final class EndMessageBuilder<T extends MessageItem> implements MessageFactory2 {
    public static final EndMessageBuilder INSTANCE = new EndMessageBuilder<>();

    @Override
    public MessageItem buildMessage(AIMessage message) {
        List<ContentBlock> extractBlocks = AIRemixMessageUtils.extractBlocks(message);
        EndRichTextItem endRichTextItem = new EndRichTextItem(message.getMessageId(), MessageStatus3.END, new AvatarImage(LazyFactory.create(new EndContentBlocksProvider(extractBlocks))), new GenerationPayload(message.chatMessage));
        // The request behavior gets true here where StartMessageBuilder passes false, and a second
        // behavior carries the message's current status.
        endRichTextItem.addBehavior(new MessageRequest2(message.getMessageId(), true, extractBlocks));
        endRichTextItem.addBehavior(new MessageStatusRequest(message.chatMessage, message.getMessageId(), message.chatMessage.getMsgStatus()));
        return endRichTextItem;
    }
}
