/*
 * Describes how unrecognised chat messages are shown. It pairs a renderer built on
 * UnknownMessageRenderFormat, AIChatEditorUnknownCell as the cell class and an
 * UnknownMessageConverter bound to this protocol, and it reports the FALLBACK intercept ordering.
 */
package app.ui;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.tools.aichateditor.chatpage.messages.cell.protocols.AIChatEditorUnknownCell;

import java.util.List;

public final class UnknownMessageProtocol implements ChatMessageRepository<InterceptOrdering, AIChatEditorUnknownPowerItem> {

    public final MessageRenderer cellRegistry = new MessageRenderer(new UnknownMessageRenderFormat());
    public final Class<? extends PowerCell<AIChatEditorUnknownPowerItem>> withCell = AIChatEditorUnknownCell.class;
    /**
     * This is built during field initialization with this, so the converter holds the protocol
     * before the constructor completes.
     */
    public final MessageFactory2<AIChatEditorUnknownPowerItem> interceptor = new UnknownMessageConverter<>(this);

    public final MessageFactory2<AIChatEditorUnknownPowerItem> getInterceptor() {
        return interceptor;
    }

    public final MessageRenderer getCellRegistry() {
        return cellRegistry;
    }

    public final ConvertedProtocol convert() {
        return new ConvertedProtocol(this);
    }

    public final Enum getInterceptOrdering() {
        return InterceptOrdering.FALLBACK;
    }

    public final Class<? extends PowerCell<AIChatEditorUnknownPowerItem>> getWithCell() {
        return withCell;
    }

    /**
     * The message list is returned as is, without filtering or reordering.
     */
    public final List<AigcProtocol> intercept(List<AigcProtocol> list) {
        return list;
    }

}
