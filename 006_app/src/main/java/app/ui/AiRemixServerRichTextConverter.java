/*
 * Wires server-side rich text chat messages into the list. StartMessageBuilder turns each
 * AIMessage into a StartRichTextItem, a MessageRenderer wrapping ServerRichTextRenderer draws it,
 * and getWithCell reports AIRemixServerRichTextCell under USER_PROMPT ordering. convert wraps this
 * object in a MessageInterceptorAdapter, and its intercept step passes messages through untouched.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.richtext.cell.AIRemixServerRichTextCell;

import java.util.List;

public final class AiRemixServerRichTextConverter implements ChatMessageRepository<InterceptOrder, StartRichTextItem> {
    public final MessageFactory2<StartRichTextItem> messageBuilder = StartMessageBuilder.INSTANCE;
    public final MessageRenderer messageRenderer = new MessageRenderer(new ServerRichTextRenderer());
    public final InterceptOrder interceptOrder = InterceptOrder.USER_PROMPT;
    public final Class<? extends PowerCell<StartRichTextItem>> cellClass = AIRemixServerRichTextCell.class;

    @Override
    public MessageFactory2<StartRichTextItem> getMessageBuilder() {
        return messageBuilder;
    }

    @Override
    public MessageRenderer getMessageRenderer() {
        return messageRenderer;
    }

    @Override
    public List<AIMessage> intercept(List<AIMessage> items) {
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
    public Class<? extends PowerCell<StartRichTextItem>> getWithCell() {
        return cellClass;
    }
}
