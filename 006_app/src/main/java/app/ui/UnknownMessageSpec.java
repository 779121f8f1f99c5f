/*
 * Fallback chat message spec. It pairs TextMessageFactory2.INSTANCE and a MessageRenderer with
 * AIRemixUnknownMessageCell at InterceptOrder.FALLBACK. intercept returns its input list
 * unchanged, and convert wraps this spec in a MessageInterceptorAdapter.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.airemix.impl.chatpage.messages.cell.unknown.AIRemixUnknownMessageCell;

import java.util.List;

/**
 * 未知消息的兜底 spec：用 TextMessageFactory2 构建消息，由 AIRemixUnknownMessageCell 展示
 */
public final class UnknownMessageSpec implements app.ui.ChatMessageRepository<app.ui.InterceptOrder, app.ui.TextMessage> {

    /**
     * This ordering is what getInterceptOrdering reports for the spec.
     */
    public final app.ui.InterceptOrder interceptOrder = app.ui.InterceptOrder.FALLBACK;
    public final app.ui.MessageFactory2<app.ui.TextMessage> messageFactory = app.ui.TextMessageFactory2.INSTANCE;
    /**
     * One renderer is created per spec instance and returned from every getRenderer call.
     */
    public final app.ui.MessageRenderer renderer = new app.ui.MessageRenderer(new app.ui.RendererOptions());

    @NonNull@Override
    public app.ui.MessageFactory2<app.ui.TextMessage> getMessageFactory() { return messageFactory; }
    @NonNull@Override
    public app.ui.MessageRenderer getRenderer() { return renderer; }

    @NonNull@Override
    public app.ui.InterceptOrder getInterceptOrdering() { return interceptOrder; }

    @NonNull@Override
    public Class<? extends PowerCell<app.ui.TextMessage>> getWithCell() {
        return AIRemixUnknownMessageCell.class;
    }

    @NonNull@Override
    public List<app.ui.AIMessage> intercept(@NonNull List<app.ui.AIMessage> messages) {
        // UnknownMessageSpec 不拦截，仅提供 cell 和 factory
        return messages;
    }

    @Override
    public app.ui.MessageInterceptorAdapter convert() {
        // Each call creates a new adapter around the same spec.
        return new app.ui.MessageInterceptorAdapter(this);
    }
}
