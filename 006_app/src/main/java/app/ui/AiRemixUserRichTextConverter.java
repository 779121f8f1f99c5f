/*
 * Wires user-side rich text chat messages into the list. EndMessageBuilder turns each AIMessage
 * into an EndRichTextItem, a MessageRenderer wrapping UserRichTextRenderer draws it, and
 * getWithCell reports AIRemixUserRichTextCell under the same USER_PROMPT ordering as the server
 * converter. convert wraps this object in a MessageInterceptorAdapter.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.richtext.cell.AIRemixUserRichTextCell;

import java.util.List;

public final class AiRemixUserRichTextConverter implements ChatMessageRepository<InterceptOrder, EndRichTextItem> {
    public final MessageFactory2<EndRichTextItem> messageBuilder = EndMessageBuilder.INSTANCE;
    public final MessageRenderer messageRenderer = new MessageRenderer(new UserRichTextRenderer());
    public final InterceptOrder interceptOrder = InterceptOrder.USER_PROMPT;
    public final Class<? extends PowerCell<EndRichTextItem>> cellClass = AIRemixUserRichTextCell.class;

    @Override
    public MessageFactory2<EndRichTextItem> getMessageBuilder() {
        return messageBuilder;
    }

    @Override
    public MessageRenderer getMessageRenderer() {
        return messageRenderer;
    }

    @Override
    public List<AIMessage> intercept(List<AIMessage> items) {
        // Pass-through step: the incoming list is handed back as is, with nothing added, dropped
        // or reordered.
        return items;
    }

    @Override
    public MessageInterceptorAdapter convert() {
        // Each call builds a new adapter around this converter.
        return new MessageInterceptorAdapter(this);
    }

    @Override
    public InterceptOrder getInterceptOrdering() {
        return interceptOrder;
    }

    @Override
    public Class<? extends PowerCell<EndRichTextItem>> getWithCell() {
        return cellClass;
    }
}
